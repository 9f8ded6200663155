package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad image downloads (from a loopback server of the test's own) and the ad links. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

  static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      App.idle(10);
    }
  }

  @Test
  public void downloadLandsInLoadedImagesAndFailedOneLeavesItUnchanged() throws Exception {
    App.startPastEmailDialog();
    b4xmainpage page = b4xpages._mainpage(null);
    byte[] image = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9};
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/ad.jpg", exchange -> {
      exchange.sendResponseHeaders(200, image.length);
      exchange.getResponseBody().write(image);
      exchange.close();
    });
    server.start();
    try {
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      int before = page.appContext.loadedImages.getSize();
      page.downloadFile(base + "/missing.jpg", "8.jpg");
      page.downloadFile(base + "/ad.jpg", "9.jpg");
      waitFor(() -> page.appContext.loadedImages.IndexOf("9.jpg") >= 0);
      assertEquals(before + 1, page.appContext.loadedImages.getSize());
      assertEquals(image.length, new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "9.jpg").length());
      assertFalse(new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "8.jpg").exists());
    } finally {
      server.stop(0);
    }
  }

  @Test
  public void moreInfoOpensTheSubscriptionsPage() {
    main activity = App.startPastEmailDialog();
    App.tap(activity, "lblclickmoreinfo");
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, sent.getAction());
    assertTrue(sent.getDataString().startsWith("https://"));
  }
}

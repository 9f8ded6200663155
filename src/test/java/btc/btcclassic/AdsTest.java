/*
 * Tests the ad images and ad links in the app as run under Robolectric. The first test serves a
 * small PNG from an HttpServer on a loopback port chosen by the system. It asks the main page's
 * downloadFile for one missing path and one served path, and checks that only the served one is
 * saved to the internal directory and added to appContext.loadedImages. It then checks that the ad
 * panel later shows that image. The second test clicks the ad-related views and reads back the
 * started ACTION_VIEW intents; AutoModeTest also uses waitFor.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad image downloads (from a loopback server of the test's own) and the ad links. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

  /**
   * Polls done up to 100 times, sleeping 50 ms of real time and advancing the main looper 10 ms
   * per pass, so background work such as a download gets wall-clock time while its main-thread
   * callbacks still run; after about 5 s it returns without failing and leaves the caller's
   * assertions to fail.
   */
  static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Thread.sleep(50);
      App.idle(10);
    }
  }

  /** The size of the bitmap that the ad panel shows (its ImageView gets the decoded image). */
  static String shownAd(main activity) {
    // The panel's first child is taken as the ImageView; the cast to BitmapDrawable fails if no
    // bitmap is set on it.
    ImageView shown = (ImageView) ((ViewGroup) App.view(activity, "panelads")).getChildAt(0);
    Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
    return bitmap.getWidth() + "x" + bitmap.getHeight();
  }

  @Test
  public void downloadLandsInLoadedImagesAndThePanelShowsIt() throws Exception {
    main activity = App.startPastEmailDialog();
    App.idle(2000);
    assertEquals("320x100", shownAd(activity)); // DefaultAd.jpg: the outside image URLs fail here
    b4xmainpage page = b4xpages._mainpage(null);
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // A 7x5 image has a size unlike the default's 320x100, so shownAd can tell which of the two is
    // on screen.
    Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    byte[] image = png.toByteArray();
    // Port 0 lets the system pick a free port; only /ad.png has a handler, so /missing.png gets
    // the server's not-found answer.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/ad.png", exchange -> {
      exchange.sendResponseHeaders(200, image.length);
      exchange.getResponseBody().write(image);
      exchange.close();
    });
    server.start();
    try {
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      // The count is taken first so the check below expects exactly one new entry: the failed
      // download must add nothing.
      int before = page.appContext.loadedImages.getSize();
      page.downloadFile(base + "/missing.png", "8.jpg");
      page.downloadFile(base + "/ad.png", "9.jpg");
      // "9.jpg" is the name the download is saved under, not the served path, and it is also the
      // name entered in loadedImages.
      waitFor(() -> page.appContext.loadedImages.IndexOf("9.jpg") >= 0);
      assertEquals(before + 1, page.appContext.loadedImages.getSize());
      // The saved file has exactly the served length, so the body is written as received.
      assertEquals(image.length, new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "9.jpg").length());
      assertFalse(new File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(), "8.jpg").exists());
    } finally {
      // Stopping in finally frees the port even when an assertion above fails.
      server.stop(0);
    }
    App.idle(40000); // the loop picks up loaded images on its next pass (about 33 s each)
    assertEquals("7x5", shownAd(activity));
  }

  @Test
  public void adPanelsAndMoreInfoOpenTheSubscriptionsPageAndTheSplashTheForum() {
    main activity = App.startPastEmailDialog();
    App.idle(2000);
    String subscriptions = b4xpages._mainpage(null).appContext._subscripsurl;
    // Six actions follow: the more-info label and the four ad panel clicks are expected to open
    // the subscriptions URL, and the splash long press is expected to open a different page,
    // checked first below.
    App.view(activity, "lblclickmoreinfo").performClick();
    App.view(activity, "panelads").performClick();
    App.view(activity, "panelads").performLongClick();
    App.view(activity, "paneltransads").performClick();
    App.view(activity, "paneltransads").performLongClick();
    App.view(activity, "pnlbtcsplash").performLongClick();
    App.idle(500);
    // getNextStartedActivity gives the latest first
    assertEquals("https://forum.example/subscriptions/", shadowOf(activity).getNextStartedActivity().getDataString());
    // The five remaining intents, one for each of the other actions, must each be ACTION_VIEW with
    // the subscriptions URL.
    for (int i = 0; i < 5; i++) {
      Intent sent = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, sent.getAction());
      assertEquals(subscriptions, sent.getDataString());
    }
    // No sixth intent remains, so no action started more than one activity.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}

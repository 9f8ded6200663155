package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import anywheresoftware.b4a.objects.collections.List;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auto replay of recorded hands, and the MQTT connection whose flag ends it. */
@RunWith(RobolectricTestRunner.class)
public class AutoModeTest {

  int port;

  /** The broker setting names a closed loopback port, so no broker on this machine sets the flag by itself. */
  @Before
  public void brokerAtAClosedPort() throws Exception {
    try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      port = free.getLocalPort();
    }
    System.setProperty("btc.mqtt.broker", "tcp://127.0.0.1:" + port);
  }

  @After
  public void clearBrokerSetting() {
    System.clearProperty("btc.mqtt.broker");
  }

  static List entries(String... hands) {
    List l = new List();
    l.Initialize();
    for (String h : hands) {
      l.Add(h);
    }
    return l;
  }

  /** The hand letter of each stored hand, in order. */
  static java.util.List<String> storedHands(b4xmainpage page) {
    java.util.List<String> hands = new ArrayList<>();
    try (Cursor c = (Cursor) page.mainSql.ExecQuery("SELECT hand FROM " + sqlbase.handsTable + " ORDER BY handCount")) {
      while (c.moveToNext()) {
        hands.add(c.getString(0));
      }
    }
    return hands;
  }

  @Test
  public void replayRecordsTheEntriesInOrder() throws Exception {
    main activity = App.startPastEmailDialog();
    b4xmainpage page = b4xpages._mainpage(null);
    List hands = entries("8/3", "2n/9", "T", "1/2/3", "5/5", "B", "/4"); // "/4": no player points, counted as 0
    page.runAutoMode(hands, 0, hands.getSize() - 1, 200); // list, first and last index, pause in ms
    App.idle(3000);
    System.out.println("replayed rows: " + App.tableRows(activity));
    assertEquals(Arrays.asList("1|8|3", "2|2n|9", "3|T|T", "4|5|5", "5||B", "6|0|4"), App.tableRows(activity));
    assertEquals(Arrays.asList("P", "B", "T", "T", "B", "B"), storedHands(page));
  }

  @Test
  public void setMqttFlagStopsTheReplayBeforeTheNextEntry() throws Exception {
    App.startPastEmailDialog();
    b4xmainpage page = b4xpages._mainpage(null);
    assertFalse(page._mqttconnected); // no broker: start-up went on
    page.runAutoMode(entries("P", "B", "T"), 0, 2, 1000);
    App.idle(500);
    page._mqttconnected = true;
    App.idle(3000);
    assertEquals(Arrays.asList("P"), storedHands(page));
  }

  /** With a broker on the setting's port (a loopback mosquitto of the test's own), start-up connects. */
  @Test
  public void startUpConnectsToTheLoopbackBroker() throws Exception {
    Process broker = new ProcessBuilder("/usr/sbin/mosquitto", "-p", String.valueOf(port)).redirectErrorStream(true)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    try {
      for (int i = 0; i < 50 && !listening(port); i++) {
        Thread.sleep(100);
      }
      App.startPastEmailDialog();
      b4xmainpage page = b4xpages._mainpage(null);
      AdsTest.waitFor(() -> page._mqttconnected);
      assertTrue(page._mqttconnected);
    } finally {
      broker.destroy();
    }
  }

  static boolean listening(int port) {
    try (Socket s = new Socket(InetAddress.getLoopbackAddress(), port)) {
      return true;
    } catch (java.io.IOException e) {
      return false;
    }
  }
}

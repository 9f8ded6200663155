package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Numeric entry: with Numeric on (the default) a hand opens the keypad page. */
@RunWith(RobolectricTestRunner.class)
public class NumericTest {

  @Test
  public void keypadRecordsPlayerAndBankerPoints() {
    main activity = App.startPastEmailDialog();
    App.tap(activity, "btnplayer");
    assertEquals("P", App.text(activity, "lblnumericwinninghand"));
    App.tap(activity, "btnp8");
    App.tap(activity, "btnb3");
    App.tap(activity, "btnnumericenter");
    App.idle(2000);
    assertNull(Screens.find(activity, "btnnumericenter"));
    assertEquals(Arrays.asList("1|8|3"), App.tableRows(activity));
    assertTrue(App.text(activity, "lblbanner").endsWith("P:1  B:0  T:0  O/R:0"));
  }
}

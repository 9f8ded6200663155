package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

  /** Taps the hand, then the keys and Enter, and waits out the handler (warnings included). */
  private static void enter(main activity, String hand, String... keys) {
    App.tap(activity, hand);
    for (String key : keys) {
      App.tap(activity, key);
    }
    App.tap(activity, "btnnumericenter");
    App.idle(3000);
  }

  private static int colour(main activity, String key) {
    android.graphics.drawable.Drawable d = App.view(activity, key).getBackground();
    return d instanceof android.graphics.drawable.ColorDrawable
        ? ((android.graphics.drawable.ColorDrawable) d).getColor()
        : ((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor();
  }

  // The chosen key stands out and the others return to their side's colour; the natural key toggles;
  // the clear keys and Clear All clear; Back closes the page without a hand and input is allowed again.
  @Test
  public void keypadSelectsTogglesClearsAndGoesBack() throws Exception {
    main activity = App.startPastEmailDialog();
    b4xmainpage page = b4xpages._mainpage(null);
    int chosen = 0xffffd700;
    App.tap(activity, "btnbanker");
    App.tap(activity, "btnp3");
    App.tap(activity, "btnp5");
    App.tap(activity, "btnb2");
    assertEquals(chosen, colour(activity, "btnp5"));
    assertEquals(page.playerColor, colour(activity, "btnp3"));
    assertEquals(chosen, colour(activity, "btnb2"));
    App.tap(activity, "btnpnumericnatural");
    assertEquals(chosen, colour(activity, "btnpnumericnatural"));
    App.tap(activity, "btnpnumericnatural");
    assertEquals(page.playerColor, colour(activity, "btnpnumericnatural"));
    App.tap(activity, "btnpnumericclear");
    assertEquals(page.playerColor, colour(activity, "btnp5"));
    assertEquals(chosen, colour(activity, "btnb2"));
    App.tap(activity, "btnbnumericclear");
    assertEquals(page.bankerColor, colour(activity, "btnb2"));
    App.tap(activity, "btnp7");
    App.tap(activity, "btnb9");
    App.tap(activity, "btnnumericclearall");
    assertEquals(page.playerColor, colour(activity, "btnp7"));
    assertEquals(page.bankerColor, colour(activity, "btnb9"));
    App.tap(activity, "btnnumericenter");
    App.idle(3000);
    assertEquals(Arrays.asList("1||B"), App.tableRows(activity));
    App.tap(activity, "btnplayer");
    App.tap(activity, "btnp8");
    App.tap(activity, "btnnumericgoback");
    App.idle(1000);
    assertNull(Screens.find(activity, "btnnumericenter"));
    assertEquals(Arrays.asList("1||B"), App.tableRows(activity));
    assertEquals(1, sqlbase._getcountfromdb(null, sqlbase.handsTable));
    enter(activity, "btnplayer");
    assertEquals(Arrays.asList("1||B", "2|P|"), App.tableRows(activity));
  }

  // Numeric Default on (the default): a lone winning count gives the losing side the handler's default
  // (5) or one less than the winning count, whichever is lower, marked "d"; hand 1 and later hands.
  @Test
  public void loneCountDerivesTheLosingCount() {
    main activity = App.startPastEmailDialog();
    enter(activity, "btnplayer", "btnp7");
    enter(activity, "btnbanker", "btnb3");
    enter(activity, "btnplayer", "btnp5");
    enter(activity, "btnbanker", "btnb9");
    assertEquals(Arrays.asList("1|7|5d", "2|2d|3", "3|5|4d", "4|5d|9"), App.tableRows(activity));
  }

  // Each warning shows for its time, then the hand is saved with its letter only.
  @Test
  public void rejectedCountsWarnAndSaveTheLetter() {
    main activity = App.startPastEmailDialog();
    Object[][] cases = {
      {"btnplayer", new String[] {"btnb3"}, "Player Count Must Be Greater.", 1500, "1|P|"},
      {"btnbanker", new String[] {"btnp3"}, "Banker Count Must Be Greater.", 1500, "2||B"},
      {"btnplayer", new String[] {"btnp2", "btnb5"}, "Player Count Must Be Greater.", 1500, "3|P|"},
      {"btnbanker", new String[] {"btnp4", "btnb4"}, "Banker Count Must Be Greater.", 1500, "4||B"},
      {"btnbanker", new String[] {"btnb0"}, "Winning hand cannot be 0 with default setting enabled.", 2500, "5||B"},
    };
    for (Object[] c : cases) {
      App.tap(activity, (String) c[0]);
      for (String key : (String[]) c[1]) {
        App.tap(activity, key);
      }
      App.tap(activity, "btnnumericenter");
      ProgressDialog warning = (ProgressDialog) ShadowDialog.getLatestDialog();
      assertEquals(c[2], shadowOf(warning).getMessage().toString());
      App.idle((Integer) c[3] - 700);
      assertTrue(warning.isShowing());
      App.idle(1200);
      assertFalse(warning.isShowing());
      assertNull(Screens.find(activity, "btnnumericenter"));
      assertEquals(c[4], App.tableRows(activity).get(App.tableRows(activity).size() - 1));
    }
  }

  // A tie: equal points are kept, a lone count holds for both sides, unequal points warn and keep "T".
  @Test
  public void tieKeepsEqualPointsOnly() {
    main activity = App.startPastEmailDialog();
    enter(activity, "btntie", "btnp4", "btnb4");
    enter(activity, "btntie", "btnp6");
    enter(activity, "btntie", "btnp3", "btnb4");
    assertEquals("Tie Count Must Be Equal.", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    assertEquals(Arrays.asList("1|4|4", "2|6|6", "3|T|T"), App.tableRows(activity));
  }

  // A natural key marks "n" on a side above 7, also next to a derived "d" and on a tie.
  @Test
  public void naturalKeysMarkScoresAboveSeven() {
    main activity = App.startPastEmailDialog();
    enter(activity, "btnplayer", "btnp8", "btnpnumericnatural", "btnb3");
    enter(activity, "btnbanker", "btnp6", "btnb9", "btnbnumericnatural");
    enter(activity, "btnplayer", "btnp7", "btnpnumericnatural", "btnb2");
    enter(activity, "btnplayer", "btnp9", "btnpnumericnatural");
    enter(activity, "btntie", "btnp8", "btnpnumericnatural", "btnb8"); // a tie's natural holds for both sides
    assertEquals(Arrays.asList("1|8n|3", "2|6|9n", "3|7|2", "4|9n|5d", "5|8n|8n"), App.tableRows(activity));
  }
}

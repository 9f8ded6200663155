/*
 * Starts the app from main through App and checks the first screen and what survives re-creating
 * the activity. The first test checks the enabled buttons, the zero counts in the banner, the
 * splash panel, an empty table and the start-up text sizes. The second test records three hands
 * and recreates the activity through App.controller. It then checks that the same game goes on: no
 * e-mail dialog, a fourth row, updated banner counts and the same database file name.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started from main. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

  @Test
  public void startShowsMainPageWithButtonsAndEmptyTable() {
    main activity = App.startPastEmailDialog();
    for (String button : new String[] {"btnplayer", "btnbanker", "btntie", "btnundolast", "btnsettings"}) {
      assertTrue(button, App.view(activity, button).isEnabled());
    }
    assertTrue(App.text(activity, "lblbanner").endsWith(": TBL | P:0  B:0  T:0  O/R:0"));
    // App.view asserts that the splash panel is found; its result is not needed.
    App.view(activity, "pnlbtcsplash");
    assertEquals(Arrays.asList(), App.tableRows(activity));
    // start-up's font pass adds 2 to labels and leaves buttons without a "tbl" tag as sized
    assertEquals(12f, sp(App.view(activity, "lblbanner")), 0.01f);
    assertEquals(24f, sp(App.view(activity, "btnplayer")), 0.01f);
  }

  @Test
  public void recreatedActivityGoesOnWithTheSameGame() {
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    for (String hand : new String[] {"btnplayer", "btnbanker", "btnplayer"}) {
      App.tap(activity, hand);
      App.idle(1000);
    }
    String dbFileName = sqlbase.dbFileName;
    // With the same Application, main's onCreate skips initializeProcessGlobals, so module state
    // such as sqlbase.dbFileName carries over.
    activity = App.controller.recreate().get();
    App.idle(1000);
    assertFalse(App.shows(activity, "NO"));
    App.tap(activity, "btnplayer");
    App.idle(1000);
    assertEquals(Arrays.asList("1|P|", "2||B", "3|P|", "4|P|"), App.tableRows(activity));
    // After P, B, P and P, O/R is 1, following the count rules HandRulesTest traces.
    assertTrue(App.text(activity, "lblbanner").endsWith("P:3  B:1  T:0  O/R:1"));
    assertEquals(dbFileName, sqlbase.dbFileName);
    App.tap(activity, "btnsettings");
    // The Numeric check box only has to be found, which shows the settings dialog still opens
    // after re-creation.
    App.checkBox(activity, "Numeric");
  }

  /**
   * getTextSize is in pixels; dividing by scaledDensity gives sp, so 12 sp reads as 12 whatever
   * the test density.
   */
  private static float sp(android.view.View v) {
    return ((android.widget.TextView) v).getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
  }
}

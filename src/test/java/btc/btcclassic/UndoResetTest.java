/*
 * Robolectric tests of undoing the last hand and of resetting the game. A reset comes from a long
 * press on Undo, from the drawer's Start New Game, or from Undo when no hand is left.
 * startAndRecord prepares every scenario: it turns Numeric off so each result tap records one
 * hand, and it waits 1000 ms after each tap. SettingsEmailTest also uses startAndRecord. The
 * assertions read the hands table rows ("number|player|banker"), the banner counts, the next-bet
 * labels and the W/L labels.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Undo the last hand, the prompted reset (Undo long press, the drawer's Start New Game) and the reset when no hand is left. */
@RunWith(RobolectricTestRunner.class)
public class UndoResetTest {

  /**
   * The activity is returned after all hands are recorded, so callers can keep tapping on the same
   * screen.
   */
  static main startAndRecord(String... hands) {
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    for (String hand : hands) {
      App.tap(activity, hand);
      App.idle(1000);
    }
    return activity;
  }

  @Test
  public void undoRemovesTheLastHand() {
    // After P, B, B, undo leaves P, B. The banner then counts P:1 B:1 T:0 O/R:1, and both W/L
    // labels go back to 0/0.
    main activity = startAndRecord("btnplayer", "btnbanker", "btnbanker");
    App.tap(activity, "btnundolast");
    App.idle(2000);
    assertEquals(Arrays.asList("1|P|", "2||B"), App.tableRows(activity));
    assertTrue(App.text(activity, "lblbanner").contains("P:1  B:1  T:0  O/R:1"));
    // the state after the second hand: the third hand had made them B/P and 0/1, 1/0
    assertEquals("P", App.text(activity, "lbltblnext"));
    assertEquals("B", App.text(activity, "lblotblnext"));
    assertEquals("W/L: 0/0", App.text(activity, "lbltblwl"));
    assertEquals("W/L: 0/0", App.text(activity, "lblotblwl"));
    // A new player hand takes number 3, the number the undone hand had.
    App.tap(activity, "btnplayer");
    App.idle(1000);
    assertEquals(Arrays.asList("1|P|", "2||B", "3|P|"), App.tableRows(activity));
  }

  // The undone hand takes its win/loss with it; with Ties off, undo still removes a hidden tie.
  @Test
  public void undoThenTieCountsNoUndoneResultAndUndoWithTiesOffRemovesTheTie() {
    // P, B, P, then undo, leaves P, B. The following tie must show W/L 0/0 on both labels, so no
    // win or loss from the undone P remains.
    main activity = startAndRecord("btnplayer", "btnbanker", "btnplayer");
    App.tap(activity, "btnundolast");
    App.idle(2000);
    App.tap(activity, "btntie");
    App.idle(1000);
    assertEquals("W/L: 0/0", App.text(activity, "lbltblwl"));
    assertEquals("W/L: 0/0", App.text(activity, "lblotblwl"));
    App.tap(activity, "btnplayer");
    App.idle(1000);
    // The hands are now P, B, T, P. After Ties is turned off, the first undo removes hand 4,
    // leaving the hidden tie as the last hand.
    App.settings(activity, "Ties", false);
    App.tap(activity, "btnundolast"); // hand 4: the hidden tie 3 is the new last hand
    App.idle(2000);
    assertEquals(Arrays.asList("1|P|", "2||B"), App.tableRows(activity));
    App.tap(activity, "btnundolast"); // the tie
    App.idle(2000);
    assertEquals(Arrays.asList("1|P|", "2||B"), App.tableRows(activity));
    // The second undo changes nothing visible, since the tie was hidden. The hands table count is
    // compared as the string "2" because ExecQuerySingleResult returns text.
    assertEquals("2", b4xpages._mainpage(null).mainSql.ExecQuerySingleResult("SELECT count(*) FROM " + sqlbase.handsTable));
  }

  @Test
  public void promptedResetNoKeepsTheGameYesEmptiesItAndUndoWithNoHandRestartsWithoutPrompt() {
    main activity = startAndRecord("btnplayer", "btnbanker");
    // A long press on Undo asks before resetting. Answering No must leave both hands and keep the
    // splash panel hidden.
    App.view(activity, "btnundolast").performLongClick();
    App.idle(1000);
    App.button(activity, "No").performClick();
    App.idle(2000);
    assertEquals(Arrays.asList("1|P|", "2||B"), App.tableRows(activity));
    assertNull(Screens.find(activity, "pnlbtcsplash"));
    b4xpages._mainpage(null).drawer._setleftopen(true);
    App.idle(500);
    // Start New Game asks the same question. Yes empties the table, zeroes the banner counts and
    // shows the splash panel.
    App.tap(activity, "btnstartnewgame");
    App.idle(500);
    App.button(activity, "Yes").performClick();
    App.idle(2000);
    assertEquals(Arrays.asList(), App.tableRows(activity));
    assertTrue(App.text(activity, "lblbanner").contains("P:0  B:0  T:0"));
    assertNotNull(Screens.find(activity, "pnlbtcsplash"));
    // With the game already empty, Undo shows the restart message at once, with no Yes/No prompt.
    // After 2000 ms the splash is gone and the table is still empty.
    App.tap(activity, "btnundolast");
    assertTrue(App.shows(activity, "Restarting Game:  Hands Collection Empty."));
    assertFalse(App.shows(activity, "Yes"));
    App.idle(2000);
    assertNull(Screens.find(activity, "pnlbtcsplash"));
    assertEquals(Arrays.asList(), App.tableRows(activity));
  }
}

package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Undo the last hand, and the prompted reset (Undo long press). */
@RunWith(RobolectricTestRunner.class)
public class UndoResetTest {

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
    main activity = startAndRecord("btnplayer", "btnbanker", "btnbanker");
    App.tap(activity, "btnundolast");
    App.idle(2000);
    assertEquals(Arrays.asList("1|P|", "2||B"), App.tableRows(activity));
    assertTrue(App.text(activity, "lblbanner").contains("P:1  B:1  T:0"));
    App.tap(activity, "btnplayer");
    App.idle(1000);
    assertEquals(Arrays.asList("1|P|", "2||B", "3|P|"), App.tableRows(activity));
  }

  @Test
  public void promptedResetYesEmptiesTheGameAndNoKeepsIt() {
    main activity = startAndRecord("btnplayer", "btnbanker");
    App.view(activity, "btnundolast").performLongClick();
    App.idle(1000);
    App.button(activity, "No").performClick();
    App.idle(2000);
    assertEquals(Arrays.asList("1|P|", "2||B"), App.tableRows(activity));
    App.view(activity, "btnundolast").performLongClick();
    App.idle(1000);
    App.button(activity, "Yes").performClick();
    App.idle(2000);
    assertEquals(Arrays.asList(), App.tableRows(activity));
    assertTrue(App.text(activity, "lblbanner").contains("P:0  B:0  T:0"));
  }
}

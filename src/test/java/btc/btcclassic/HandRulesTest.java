package btc.btcclassic;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The table adapter's rules and buildHandRow's count rules, on hands tapped with Numeric off. */
@RunWith(RobolectricTestRunner.class)
public class HandRulesTest {

  /** Taps the hands and returns the stored rows, the given columns joined by "|" (blanks trimmed). */
  private static List<String> record(String columns, String... hands) {
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    for (String hand : hands) {
      App.tap(activity, hand);
      App.idle(1000);
    }
    List<String> rows = new ArrayList<>();
    try (Cursor c = (Cursor) b4xpages._mainpage(null).mainSql.ExecQuery(
        "SELECT " + columns + " FROM " + sqlbase.handsTable + " ORDER BY handCount")) {
      while (c.moveToNext()) {
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < c.getColumnCount(); i++) {
          row.append(i == 0 ? "" : "|").append(c.getString(i) == null ? "" : c.getString(i).trim());
        }
        rows.add(row.toString());
      }
    }
    return rows;
  }

  // Hand 1 gets no predictions; a tie keeps the previous ones and gets no W/L; the hand after a tie is
  // judged and predicted from the last non-tie hand; each hand writes W/L onto the previous row.
  @Test
  public void adapterSetsEventsPredictionsAndWinLossOfThePreviousRow() {
    assertEquals(Arrays.asList(
        "P|0||||",
        "B|1|P|B||",
        "T|3|P|B|0|1",
        "B|2|B|P|0|1",
        "P|1|B|P||"),
        record("hand, handEvent, tblNext, otblNext, tblWL, otblWL",
            "btnplayer", "btnbanker", "btntie", "btnbanker", "btnplayer"));
  }

  // Counts carry over, a tie adds to the tie count only and carries O/R; O/R goes down when a hand
  // repeats the last non-tie hand and up when it changes side, and stays when only ties went before.
  @Test
  public void buildHandRowCarriesCountsOrCountAndNonTieHands() {
    assertEquals(Arrays.asList(
        "T|0|0|1|0|0|",
        "P|1|0|1|0|1|P",
        "T|1|0|2|0|1|P",
        "P|2|0|2|-1|2|P",
        "B|2|1|2|0|3|B",
        "B|2|2|2|-1|4|B",
        "T|2|2|3|-1|4|B",
        "P|3|2|3|0|5|P"),
        record("hand, playerCount, bankerCount, tieCount, orCount, firstNonTieHandPlayed, lastNonTieHand",
            "btntie", "btnplayer", "btntie", "btnplayer", "btnbanker", "btnbanker", "btntie", "btnplayer"));
  }
}

/*
 * Taps Player, Banker, Banker and Tie with Numeric turned off. It then checks those four hands
 * wherever they appear: the table's rows, the banner's counts, the next-hand predictions with
 * their win/loss labels, and the number of rows in the SQLite hands table.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recording hands with P, B and T (Numeric off). */
@RunWith(RobolectricTestRunner.class)
public class HandsTest {

  @Test
  public void handsGoToTableSqliteBannerAndLabels() {
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    for (String hand : new String[] {"btnplayer", "btnbanker", "btnbanker", "btntie"}) {
      App.tap(activity, hand);
      App.idle(1000);
    }
    // Rows read "#|P|B": a player win puts P in the player column, a banker win puts B in the
    // banker column, and a tie puts T in both.
    assertEquals(Arrays.asList("1|P|", "2||B", "3||B", "4|T|T"), App.tableRows(activity));
    assertTrue(App.text(activity, "lblbanner"), App.text(activity, "lblbanner").contains("P:1  B:2  T:1"));
    assertEquals("B", App.text(activity, "lbltblnext"));
    assertEquals("P", App.text(activity, "lblotblnext"));
    assertEquals("W/L: 0/1", App.text(activity, "lbltblwl"));
    assertEquals("W/L: 1/0", App.text(activity, "lblotblwl"));
    b4xmainpage page = b4xpages._mainpage(null);
    // The stored row count must match the four rows shown in the table.
    try (Cursor c = (Cursor) page.mainSql.ExecQuery("SELECT hand FROM " + sqlbase.handsTable + " ORDER BY handCount")) {
      assertEquals(4, c.getCount());
    }
  }
}

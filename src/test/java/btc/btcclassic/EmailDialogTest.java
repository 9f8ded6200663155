/*
 * Tests the first-run e-mail dialog by starting the app without answering it, typing into its
 * field and pressing OK. It then reads the stored address back from the settings database's info
 * table. The stored value and whether the field can still be found check the trimming rule, the
 * kept default, and that an answered dialog is not shown again.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run e-mail dialog. */
@RunWith(RobolectricTestRunner.class)
public class EmailDialogTest {

  /** The info row's user e-mail, read from SQLite. */
  private static String storedEmail() {
    // ExecQuerySingleResult gives the first column of the first row, so the info table is read as
    // a single row.
    b4xmainpage page = b4xpages._mainpage(null);
    return page.settingsSql.ExecQuerySingleResult("SELECT useremail FROM " + sqlbase.infoTableName);
  }

  private static EditText field(main activity) {
    return (EditText) App.view(activity, "textemailcollect");
  }

  @Test
  public void typedAddressIsStoredTrimmedAndDialogNotShownAgain() {
    main activity = App.start();
    assertTrue(App.view(activity, "lblemailcollecttitle").isShown());
    field(activity).setText("  someone@example.com  ");
    App.button(activity, "OK").performClick();
    App.idle(1000);
    assertEquals("someone@example.com", storedEmail());
    assertNull(Screens.find(activity, "textemailcollect"));

    // A second start must skip the dialog and leave the stored address as it was.
    main second = App.start();
    assertNull(Screens.find(second, "textemailcollect"));
    assertEquals("someone@example.com", storedEmail());
  }

  @Test
  public void emptyFieldKeepsStoredDefault() {
    main activity = App.start();
    String before = storedEmail();
    // The stored default before any answer is blank once trimmed.
    assertEquals("", before.trim());
    field(activity).setText("");
    App.button(activity, "OK").performClick();
    App.idle(1000);
    // An empty field writes nothing: the stored value stays the same, yet the dialog still closes.
    assertEquals(before, storedEmail());
    assertNull(Screens.find(activity, "textemailcollect"));
  }
}

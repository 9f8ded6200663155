/*
 * Robolectric tests that drive the main activity through the App helpers. They change options in
 * the settings dialog, record hands by tapping result buttons, and then check the hands table, the
 * stored settings and the e-mail intents started from the left drawer. emailFromDrawer is the
 * shared path for the drawer's e-mail buttons: it opens the drawer, taps the button and returns
 * whatever activity start the tap queued. The e-mail tests also reuse UndoResetTest.startAndRecord
 * to record a sequence of hands.
 */
package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.widget.EditText;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The settings dialog, and e-mailing the game or feedback from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEmailTest {

  @Test
  public void tiesOffHidesTieAndKeepsHandsThenNumericOffRecordsAtOnce() {
    // Numeric goes off first so that a single tap on a result button records the hand without the
    // numeric entry step; the tie (hand 2) is recorded while ties are still shown.
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    App.tap(activity, "btnplayer");
    App.idle(1000);
    App.tap(activity, "btntie");
    App.idle(1000);
    App.settings(activity, "Ties", false);
    // The progress dialog is captured right after Ties is turned off, before the idle, because the
    // assertion at 157 expects it to be closed once 5000 ms have run.
    ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
    assertEquals("Please wait...", shadowOf(progress).getMessage().toString());
    App.idle(5000);
    assertFalse(progress.isShowing());
    assertNull(Screens.find(activity, "btntie"));
    // Rows read "number|player|banker". With the tie hidden, only the first row is checked, and it
    // must be hand 1, "1|P|".
    assertEquals(Arrays.asList("1|P|"), App.tableRows(activity).subList(0, 1));
    App.tap(activity, "btnbanker");
    App.idle(1000);
    // The next banker hand is numbered 3, not 2, because the hidden tie still holds number 2. This
    // is the "keeps hands" part of the test name.
    assertTrue(App.tableRows(activity).contains("3||B"));
    // Numeric off turned Numeric Default off; Cancel keeps Ties off
    App.tap(activity, "btnsettings");
    assertFalse(App.checkBox(activity, "Numeric Default").isChecked());
    // Ties is ticked again but the dialog is cancelled, so the Ties-off setting must survive: the
    // tie button stays hidden and tiesEnable stays false.
    App.checkBox(activity, "Ties").setChecked(true);
    App.button(activity, "Cancel").performClick();
    App.idle(2000);
    assertNull(Screens.find(activity, "btntie"));
    assertFalse(b4xpages._mainpage(null).appContext.tiesEnable);
  }

  @Test
  public void addressWithoutAtAndDotIsRefusedValidOneIsStoredAndReadAtNextStart() throws Exception {
    main activity = App.startPastEmailDialog();
    App.tap(activity, "btnsettings");
    // The address field is taken to be the first shown EditText that findEditText reaches in the
    // open dialog's window.
    EditText address = (EditText) findEditText(activity.getWindow().getDecorView());
    address.setText("abc");
    App.button(activity, "OK").performClick();
    // "abc" has neither an @ nor a dot, so the dialog must stay open (its Cancel button is still
    // found) and sendToEmail must keep its default value.
    App.idle(1000);
    assertNotNull(App.button(activity, "Cancel"));
    assertEquals("example@email.com", b4xpages._mainpage(null).appContext.sendToEmail);
    address.setText("me@mail.example");
    App.checkBox(activity, "Numeric").setChecked(false);
    App.button(activity, "OK").performClick();
    App.idle(2000);
    assertFalse(App.shows(activity, "Cancel"));
    // The accepted address must be written to the info table, read back here through
    // sqlbase._dbread_info.
    datatypes._inforow info = (datatypes._inforow) sqlbase._dbread_info(null, sqlbase.infoTableName).Get(0);
    assertEquals("me@mail.example", info.gameemail);
    // After a second start, the settings are read again. Numeric Default is also false, because
    // turning Numeric off cleared it before OK was pressed.
    App.start();
    context settings = b4xpages._mainpage(null).appContext;
    assertEquals("me@mail.example", settings.sendToEmail);
    assertFalse(settings.numericEnable);
    assertFalse(settings.numericDefaultEnable);
  }

  /**
   * The drawer is opened directly and given 500 ms before the tap. The button must no longer be
   * shown afterwards, meaning the drawer closed. getNextStartedActivity also removes the intent
   * from Robolectric's queue, and it returns null when the tap started nothing.
   */
  static Intent emailFromDrawer(main activity, String button) {
    b4xpages._mainpage(null).drawer._setleftopen(true);
    App.idle(500);
    App.tap(activity, button);
    assertNull(Screens.find(activity, button));
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void emailGameStartsIntentWithTheHands() {
    // The recorded hands are P, B, B, T, B, with Numeric off, so the body has no numeric section
    // (checked at 219–220).
    main activity = UndoResetTest.startAndRecord("btnplayer", "btnbanker", "btnbanker", "btntie", "btnbanker");
    Intent sent = emailFromDrawer(activity, "btnemailgame");
    // The intent targets the Gmail compose activity by class name. The subject ends with a date
    // and a 12-hour time, matched by pattern because it depends on the clock.
    assertEquals("com.google.android.gm.ComposeActivityGmailExternal", sent.getComponent().getClassName());
    assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).matches("Baccarat IQ: Edge Game from \\d\\d/\\d\\d/\\d{4} \\d{1,2}:\\d\\d [AP]M"));
    assertEquals("example@email.com", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("support@mail.example", sent.getStringArrayExtra(Intent.EXTRA_CC)[0]);
    String body = sent.getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(body, body.contains("SBI Format          \nP 1 2 T B 1\n"));
    // row n's W/L columns are what the W/L labels showed after hand n: 0/1 and 1/0 from the third hand on;
    // the newest B hand, stored with an empty player cell, still prints its B
    assertTrue(body, body.contains(" #,P,B,TBLWins,TBLLosses,OTBLWins,OTBLLosses\n"
        + "1,P,,0,0,0,0\n2,,B,0,0,0,0\n3,,B,0,1,1,0\n4,T,T,0,1,1,0\n5,,B,1,1,1,1\n"));
    assertFalse(body, body.contains("Numeric/Naturals Format"));
    assertFalse(body, body.contains("Developer Test"));
  }

  @Test
  public void numericHandsAddNumericAndDeveloperLinesAndNoGmailShowsToast() {
    main activity = App.startPastEmailDialog();
    // Each numeric hand is entered as a result, then a player digit, then a banker digit, then
    // Enter. This gives hands 8/3 and 2/7, which appear as "8/3,2/7" and as the rows "1,8,3,…" and
    // "2,2,7,…".
    for (String[] hand : new String[][] {{"btnplayer", "btnp8", "btnb3"}, {"btnbanker", "btnp2", "btnb7"}}) {
      for (String key : hand) {
        App.tap(activity, key);
      }
      App.tap(activity, "btnnumericenter");
      App.idle(2000);
    }
    String body = emailFromDrawer(activity, "btnemailgame").getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(body, body.contains("Numeric/Naturals Format (P/B if Numeric/Naturals Recorded.)\n8/3,2/7\n"));
    assertTrue(body, body.contains("\n1,8,3,0,0,0,0\n2,2,7,0,0,0,0\n"));
    assertTrue(body, body.contains("Developer Test:\"8/3\", \"2/7\"\n\nVersion: "));
    // With checkActivities(true), Robolectric throws ActivityNotFoundException for intents that
    // resolve to no activity. Gmail's compose activity is then not found, so no intent is queued
    // (null) and the app shows its toast instead. This step comes last because it affects every
    // later start in this test.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertNull(emailFromDrawer(activity, "btnemailgame"));
    assertTrue(App.shows(activity, "Gmail not available on this device."));
  }

  @Test
  public void noHandsSendsNothingAndFeedbackStartsItsIntent() {
    main activity = App.startPastEmailDialog();
    // With no hands recorded, the game e-mail starts nothing, while feedback still starts its
    // intent with fixed recipients and a fixed body.
    assertNull(emailFromDrawer(activity, "btnemailgame"));
    Intent sent = emailFromDrawer(activity, "btnsendfeedback");
    assertEquals("com.google.android.gm.ComposeActivityGmailExternal", sent.getComponent().getClassName());
    assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Baccarat IQ: Edge Feedback "));
    assertEquals("support@mail.example", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    assertEquals("feedback@site.example", sent.getStringArrayExtra(Intent.EXTRA_CC)[0]);
    assertEquals("Baccarat IQ: Edge developed by Example Studio.\n\nPlease include as much detail as possible below,"
        + " including phone type and a screenshot if possible.\n\nThank you!", sent.getStringExtra(Intent.EXTRA_TEXT));
    // below SDK 23 the other Gmail compose activity
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    try {
      assertEquals("com.google.android.gm.ComposeActivityGmail",
          emailFromDrawer(activity, "btnsendfeedback").getComponent().getClassName());
    } finally {
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }
  }

  /**
   * The search is depth first and walks children from last to first, so a later-added view wins
   * over an earlier one. It returns null when no shown EditText exists. The result is typed as
   * View, so callers cast it.
   */
  private static android.view.View findEditText(android.view.View v) {
    if (v instanceof EditText && v.isShown()) {
      return v;
    }
    if (v instanceof android.view.ViewGroup) {
      for (int i = ((android.view.ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
        android.view.View f = findEditText(((android.view.ViewGroup) v).getChildAt(i));
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }
}

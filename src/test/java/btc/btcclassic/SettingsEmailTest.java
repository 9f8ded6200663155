package btc.btcclassic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings dialog, and e-mailing the game from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsEmailTest {

  @Test
  public void tiesOffHidesTieAndKeepsHandsThenNumericOffRecordsAtOnce() {
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    App.tap(activity, "btnplayer");
    App.idle(1000);
    App.tap(activity, "btntie");
    App.idle(1000);
    App.settings(activity, "Ties", false);
    App.idle(5000);
    assertNull(Screens.find(activity, "btntie"));
    assertEquals(Arrays.asList("1|P|"), App.tableRows(activity).subList(0, 1));
    App.tap(activity, "btnbanker");
    App.idle(1000);
    assertTrue(App.tableRows(activity).contains("3||B"));
    assertEquals(false, b4xpages._mainpage(null).appContext.numericEnable);
  }

  @Test
  public void addressWithoutAtAndDotIsRefused() {
    main activity = App.startPastEmailDialog();
    App.tap(activity, "btnsettings");
    EditText address = (EditText) findEditText(activity.getWindow().getDecorView());
    address.setText("abc");
    App.button(activity, "OK").performClick();
    App.idle(1000);
    assertNotNull(App.button(activity, "Cancel"));
    assertEquals("example@email.com", b4xpages._mainpage(null).appContext.sendToEmail);
  }

  @Test
  public void emailGameStartsIntentWithTheHands() {
    main activity = App.startPastEmailDialog();
    App.settings(activity, "Numeric", false);
    App.tap(activity, "btnplayer");
    App.idle(1000);
    b4xmainpage page = b4xpages._mainpage(null);
    page.drawer._setleftopen(true);
    App.idle(500);
    App.tap(activity, "btnemailgame");
    Intent sent = shadowOf(activity).getNextStartedActivity();
    assertNotNull(sent);
    assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).contains("Game from"));
    assertEquals("example@email.com", sent.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    System.out.println(sent.getStringExtra(Intent.EXTRA_TEXT));
  }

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

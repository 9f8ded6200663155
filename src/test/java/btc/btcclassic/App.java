package btc.btcclassic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: start the app from main and use it as a person would. */
final class App {
  private App() {}

  static void idle(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** The controller of the activity that start() created last (to create it again). */
  static ActivityController<main> controller;

  /** Starts the app and lets the start-up run. */
  static main start() {
    controller = Robolectric.buildActivity(main.class).setup();
    idle(1000);
    return controller.get();
  }

  /** Starts the app and answers NO on the first-run e-mail dialog. */
  static main startPastEmailDialog() {
    main activity = start();
    button(activity, "NO").performClick();
    idle(1000);
    return activity;
  }

  static View view(main activity, String name) {
    View v = Screens.find(activity, name);
    assertNotNull(name, v);
    return v;
  }

  static void tap(main activity, String name) {
    view(activity, name).performClick();
    idle(500);
  }

  static String text(main activity, String name) {
    return ((TextView) view(activity, name)).getText().toString();
  }

  /** The shown button with this word on it. */
  static Button button(main activity, String word) {
    View b = find(activity.getWindow().getDecorView(), Button.class, word);
    assertNotNull(word, b);
    return (Button) b;
  }

  /** The shown check box with this word on it (the settings dialog's boolean items). */
  static android.widget.CheckBox checkBox(main activity, String word) {
    View v = find(activity.getWindow().getDecorView(), android.widget.CheckBox.class, word);
    assertNotNull(word, v);
    return (android.widget.CheckBox) v;
  }

  /** Opens Settings, sets the named boolean items and presses OK. */
  static void settings(main activity, String item, boolean on) {
    tap(activity, "btnsettings");
    checkBox(activity, item).setChecked(on);
    button(activity, "OK").performClick();
    idle(2000);
  }

  /** Whether a shown text view (a label, a toast, a button) reads exactly text. */
  static boolean shows(main activity, String text) {
    return find(activity.getWindow().getDecorView(), TextView.class, text) != null;
  }

  private static View find(View v, Class<?> type, String word) {
    if (type.isInstance(v) && v.isShown() && ((TextView) v).getText().toString().equals(word)) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
        View f = find(((ViewGroup) v).getChildAt(i), type, word);
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }

  /** The rows of the table list: "#|P|B" for each row. */
  static List<String> tableRows(main activity) {
    ViewGroup content = (ViewGroup) ((ViewGroup) ((ViewGroup) view(activity, "tblclv")).getChildAt(0)).getChildAt(0);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < content.getChildCount(); i++) {
      ViewGroup row = (ViewGroup) content.getChildAt(i);
      rows.add(((TextView) row.getChildAt(0)).getText() + "|" + ((TextView) row.getChildAt(1)).getText()
          + "|" + ((TextView) row.getChildAt(2)).getText());
    }
    return rows;
  }
}

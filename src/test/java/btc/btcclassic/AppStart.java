package btc.btcclassic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Not a unit test (its name keeps Surefire away): RunApp runs it to start the app and show its first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    try (ActivityController<main> controller = Robolectric.buildActivity(main.class).setup()) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      System.out.println("== first screen ==");
      System.out.print(Screens.describe(controller.get()));
      System.out.println("saved " + Screens.drawToPng(controller.get(), "app-start.png"));
      // Past the first-run dialog, a first hand hides the splash: the ad panel shows the default ad.
      App.button(controller.get(), "NO").performClick();
      App.settings(controller.get(), "Numeric", false);
      App.tap(controller.get(), "btnplayer");
      System.out.println("saved " + Screens.drawToPng(controller.get(), "app-ads.png"));
    }
  }
}

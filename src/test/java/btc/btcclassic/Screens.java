package btc.btcclassic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Test helpers: find views by their designer names, describe the screen, save screenshots as PNG. */
final class Screens {
  private Screens() {}

  /** The shown view whose resource entry name (designer name) is name, or null. */
  static View find(Activity activity, String name) {
    int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    return find(activity.getWindow().getDecorView(), id);
  }

  private static View find(View v, int id) {
    if (v.getId() == id && v.isShown()) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        View found = find(g.getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** One line per visible view: class, designer name, text, bounds on screen. */
  static String describe(Activity activity) {
    StringBuilder sb = new StringBuilder();
    describe(activity.getWindow().getDecorView(), 0, sb);
    return sb.toString();
  }

  private static void describe(View v, int depth, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    int[] xy = new int[2];
    v.getLocationOnScreen(xy);
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() > 0) {
      try {
        sb.append(" ").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException e) {
        // a view id that is no resource
      }
    }
    if (v instanceof TextView) {
      sb.append(" \"").append(((TextView) v).getText()).append('"');
    }
    sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        describe(g.getChildAt(i), depth + 1, sb);
      }
    }
  }

  /** Draws the window into a PNG under target/ (real Skia with GraphicsMode NATIVE). */
  static File drawToPng(Activity activity, String name) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File(System.getProperty("btc.outputDir", "target"));
    dir.mkdirs();
    File file = new File(dir, name);
    try (OutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }
}

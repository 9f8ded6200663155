// Stand-in for the B4A runtime's LayoutValues (anywheresoftware.b4a.keywords.LayoutValues), written from this app's callers; not the original library.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;

/** The screen's size in pixels and its density (Scale: 1 at 160 dpi). */
public class LayoutValues {
	public float Scale;
	public int Width, Height;

	public LayoutValues() {
	}

	/** The current values of the display that c shows on. */
	public static LayoutValues getCurrent(Context c) {
		DisplayMetrics dm = c.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Scale = dm.density;
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	@Override
	public String toString() {
		return Width + " x " + Height + ", scale = " + Scale;
	}
}

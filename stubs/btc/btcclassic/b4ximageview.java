// Stand-in for the B4X library class B4XImageView (btc.btcclassic.b4ximageview), written from this app's callers; not the original library.
package btc.btcclassic;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** An image view built inside a base panel, with the designer properties ResizeMode, BackgroundColor, Round and CornersRadius. */
public class b4ximageview {
	private ViewGroup base;
	private ImageView iv;

	/** Nothing to keep: the view raises no events and is built in _designercreateview. */
	public String _initialize(BA ba, Object callBack, String eventName) {
		return "";
	}

	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		this.base = (ViewGroup) base;
		iv = new ImageView(this.base.getContext());
		String mode = "FIT";
		int color = 0, radius = 0;
		boolean round = false;
		if (props != null && props.IsInitialized()) {
			Object m = props.Get("ResizeMode");
			if (m != null) mode = String.valueOf(m);
			Object c = props.Get("BackgroundColor");
			if (c instanceof Number) color = ((Number) c).intValue();
			Object r = props.Get("CornersRadius");
			if (r instanceof Number) radius = ((Number) r).intValue();
			Object o = props.Get("Round");
			round = o != null && BA.ObjectToBoolean(o);
		}
		iv.setScaleType(scaleType(mode));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(color);
		int w = size(this.base, true), h = size(this.base, false);
		bg.setCornerRadius(round ? Math.min(w, h) / 2f : radius);
		this.base.setBackground(bg);
		this.base.setClipToOutline(true);
		ViewGroup.LayoutParams lp = this.base instanceof BALayout ? new BALayout.LayoutParams(0, 0, w, h) : new ViewGroup.MarginLayoutParams(w, h);
		this.base.addView(iv, lp);
		return "";
	}

	/** FIT, FILL, FILL_NO_DISTORTIONS, FILL_WIDTH, FILL_HEIGHT or NONE as an ImageView scale type. */
	static ImageView.ScaleType scaleType(String mode) {
		switch (mode == null ? "" : mode.toUpperCase()) {
			case "FILL": return ImageView.ScaleType.FIT_XY;
			case "FILL_NO_DISTORTIONS": return ImageView.ScaleType.CENTER_CROP;
			case "NONE": return ImageView.ScaleType.CENTER;
			default: return ImageView.ScaleType.FIT_CENTER;
		}
	}

	private static int size(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int s = lp == null ? -1 : width ? lp.width : lp.height;
		if (s >= 0) return s;
		return width ? v.getWidth() : v.getHeight();
	}
}

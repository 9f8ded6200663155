// Stand-in for the B4X library class BCToast (btc.btcclassic.bctoast), written from this app's callers; not the original library.
package btc.btcclassic;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/** Shows a short message in a rounded label near the bottom of its parent panel, then removes it. */
public class bctoast {
	private ViewGroup parent;
	private TextView label;
	private Runnable hide;
	/** Display duration in milliseconds (0: the default, 2000). */
	public int _durationms;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		Object p = parent == null ? null : parent.getObjectOrNull();
		this.parent = p instanceof ViewGroup ? (ViewGroup) p : null;
		return "";
	}

	public String _show(String text) {
		ViewGroup p = parent != null ? parent : b4xpages.rootPanel;
		int duration = _durationms > 0 ? _durationms : 2000;
		if (p == null) {
			android.widget.Toast.makeText(BA.applicationContext, text, android.widget.Toast.LENGTH_SHORT).show();
			return "";
		}
		if (label == null) {
			label = new TextView(p.getContext());
			label.setTextColor(0xFFFFFFFF);
			label.setGravity(Gravity.CENTER);
			label.setTextSize(16);
			int pad = Common.DipToCurrent(8);
			label.setPadding(pad, pad, pad, pad);
			GradientDrawable bg = new GradientDrawable();
			bg.setColor(0xDD333333);
			bg.setCornerRadius(Common.DipToCurrent(10));
			label.setBackground(bg);
		}
		label.setText(text);
		int pw = ViewWrapper.widthOrScreen(p), ph = ViewWrapper.heightOrScreen(p);
		int w = pw * 9 / 10, h = Common.DipToCurrent(60);
		ViewWrapper.place(p, label, (pw - w) / 2, ph - h - Common.DipToCurrent(60), w, h);
		label.setVisibility(View.VISIBLE);
		label.bringToFront();
		if (hide != null) BA.handler().removeCallbacks(hide);
		final TextView l = label;
		hide = () -> {
			if (l.getParent() instanceof ViewGroup) ((ViewGroup) l.getParent()).removeView(l);
		};
		BA.handler().postDelayed(hide, duration);
		return "";
	}

}

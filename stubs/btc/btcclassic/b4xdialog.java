// Stand-in for the B4X library class B4XDialog (btc.btcclassic.b4xdialog), written from this app's callers; not the original library.
package btc.btcclassic;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

/**
 * A modal dialog over its parent panel: a dimming overlay, and on it a panel with the optional title, the caller's content
 * panel and the buttons. A button (or a tap on the overlay: Cancel) closes it and completes the ResumableSubWrapper that
 * _showcustom returned with XUI.DialogResponse_Positive / _Negative / _Cancel.
 */
public class b4xdialog {
	private BA ba;
	private ViewGroup parent;
	private BALayout overlay;
	private Common.ResumableSubWrapper current;
	public String _title = "";
	public int colorBackground, borderColor, highlightColor, cornerRadius, buttonColor, titleColor, textColor;
	/** A flag the callers set before showing (which B4XDialog option it is, is not known): here, the dialog sits at the top. */
	public boolean _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1;
	/** The same flag, spelled with one v less at another call site. */
	public boolean _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.ba = ba;
		Object p = parent == null ? null : parent.getObjectOrNull();
		this.parent = p instanceof ViewGroup ? (ViewGroup) p : b4xpages.rootPanel;
		colorBackground = 0xFF555555;
		borderColor = 0xFF000000;
		highlightColor = 0xFF0083B8;
		titleColor = 0xFF0083B8;
		textColor = 0xFFFFFFFF;
		buttonColor = 0;
		cornerRadius = 2;
		return "";
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Shows content with the buttons whose text is not empty; the result completes when one is tapped. */
	public Common.ResumableSubWrapper _showcustom(B4XViewWrapper content, Object yes, Object no, Object cancel) {
		if (overlay != null) close(XUI.DialogResponse_Cancel);
		Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
		current = rs;
		android.content.Context c = parent.getContext();
		int pw = ViewWrapper.widthOrScreen(parent), ph = ViewWrapper.heightOrScreen(parent);
		overlay = new BALayout(c);
		overlay.setBackgroundColor(0x88000000);
		overlay.setClickable(true);
		overlay.setOnClickListener(v -> close(XUI.DialogResponse_Cancel));
		ViewWrapper.place(parent, overlay, 0, 0, pw, ph);

		View cv = (View) content.getObject();
		int cw = content.getWidth(), ch = content.getHeight();
		int titleH = _title == null || _title.length() == 0 ? 0 : Common.DipToCurrent(34);
		int buttonsH = Common.DipToCurrent(44), bw = Common.DipToCurrent(80);
		int dw = Math.max(cw, bw), dh = titleH + ch + buttonsH;
		BALayout dialog = new BALayout(c);
		dialog.setClickable(true);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(colorBackground);
		bg.setCornerRadius(Common.DipToCurrent(cornerRadius));
		bg.setStroke(Common.DipToCurrent(1), borderColor);
		dialog.setBackground(bg);
		boolean top = _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 || _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1;
		ViewWrapper.place(overlay, dialog, Math.max(0, (pw - dw) / 2), top ? Common.DipToCurrent(10) : Math.max(0, (ph - dh) / 2), dw, dh);
		if (titleH > 0) {
			TextView t = new TextView(c);
			t.setText(_title);
			t.setTextColor(0xFFFFFFFF);
			t.setBackgroundColor(titleColor);
			t.setGravity(Gravity.CENTER);
			t.setTextSize(16);
			ViewWrapper.place(dialog, t, 0, 0, dw, titleH);
		}
		ViewWrapper.place(dialog, cv, 0, titleH, cw, ch);
		// the buttons, right-aligned: Yes rightmost, then Cancel, then No
		Object[][] buttons = {{yes, XUI.DialogResponse_Positive}, {cancel, XUI.DialogResponse_Cancel}, {no, XUI.DialogResponse_Negative}};
		int right = dw - Common.DipToCurrent(4);
		for (Object[] b : buttons) {
			String text = b[0] == null ? "" : String.valueOf(b[0]);
			if (text.length() == 0) continue;
			final int result = (Integer) b[1];
			Button btn = new Button(c);
			btn.setText(text);
			btn.setTag(result);
			btn.setAllCaps(false);
			btn.setTextColor(textColor);
			btn.setBackgroundColor(buttonColor != 0 && (buttonColor >>> 24) != 0 ? buttonColor : 0x00000000);
			btn.setOnClickListener(v -> close(result));
			right -= bw;
			ViewWrapper.place(dialog, btn, right, titleH + ch + Common.DipToCurrent(2), bw, buttonsH - Common.DipToCurrent(4));
		}
		overlay.bringToFront();
		return rs;
	}

	private void close(int result) {
		if (overlay == null) return;
		BALayout o = overlay;
		overlay = null;
		// the content panel goes back to its owner's hands: take it out of the dialog
		for (int i = 0; i < o.getChildCount(); i++) ((ViewGroup) o.getChildAt(i)).removeAllViews();
		parent.removeView(o);
		Common.ResumableSubWrapper rs = current;
		current = null;
		if (rs != null) rs.complete(result);
	}

}

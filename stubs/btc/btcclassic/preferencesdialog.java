// Stand-in for the B4X library class PreferencesDialog (btc.btcclassic.preferencesdialog), written from this app's callers;
// not the original library.
package btc.btcclassic;

import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A settings form shown over a parent panel: a title, a scrolling list of the items added (separators, text items, boolean
 * items) and OK / Cancel. _showdialog fills the items from a Map; OK asks the listener's "<prefix>_IsValid"(new values) and,
 * when it answers true, writes the values back into the Map, closes and completes with XUI.DialogResponse_Positive; Cancel
 * closes and completes with XUI.DialogResponse_Cancel.
 */
public class preferencesdialog {
	/**
	 * Items added after _initialize are kept in order, and each _showdialog lays them all out
	 * again in an overlay on the parent panel and keeps its result wrapper in current. Only one
	 * form is open at a time: overlay marks it, and close removes it, clears overlay, scroll and
	 * current and completes the wrapper, so any later close call does nothing.
	 */
	public static final int THEME_LIGHT = 0, THEME_DARK = 1;
	public int _theme_dark = THEME_DARK;
	private BA ba;
	private ViewGroup parent;
	private String title = "";
	private int width, height, theme = THEME_LIGHT;
	private Object listener;
	private String prefix = "";
	private BALayout overlay;
	private ScrollView scroll;
	private Common.ResumableSubWrapper current;

	/** One row of the form. */
	private static class Item {
		static final int SEPARATOR = 0, TEXT = 1, BOOLEAN = 2;
		int type;
		String key, title;
		View input; // EditText / CheckBox
		int top;
	}

	private final java.util.ArrayList<Item> items = new java.util.ArrayList<Item>();

	public String _initialize(BA ba, B4XViewWrapper parent, String title, int width, int height) {
		this.ba = ba;
		Object p = parent == null ? null : parent.getObjectOrNull();
		this.parent = p instanceof ViewGroup ? (ViewGroup) p : b4xpages.rootPanel;
		this.title = title == null ? "" : title;
		this.width = width;
		this.height = height;
		items.clear();
		return "";
	}

	public String _settheme(int theme) {
		this.theme = theme;
		return "";
	}

	public String _addseparator(String title) {
		add(Item.SEPARATOR, null, title);
		return "";
	}

	public String _addtextitem(String key, String title) {
		add(Item.TEXT, key, title);
		return "";
	}

	public String _addbooleanitem(String key, String title) {
		add(Item.BOOLEAN, key, title);
		return "";
	}

	/** The object whose "<prefix>_IsValid"(Map) sub is asked on OK. */
	public String _seteventslistener(Object callback, String eventPrefix) {
		this.listener = callback;
		this.prefix = eventPrefix == null ? "" : eventPrefix;
		return "";
	}

	private void add(int type, String key, String title) {
		Item it = new Item();
		it.type = type;
		it.key = key;
		it.title = title == null ? "" : title;
		items.add(it);
	}

	/** Shows the form filled from data; the result completes when it closes. */
	public Common.ResumableSubWrapper _showdialog(Map data, Object yes, Object cancel) {
		// A form that is still open completes with Cancel before the new one takes its place.
		if (overlay != null) close(XUI.DialogResponse_Cancel);
		Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
		current = rs;
		android.content.Context c = parent.getContext();
		boolean dark = theme == THEME_DARK;
		int bgColor = dark ? 0xFF2B2B2B : 0xFFFFFFFF, fg = dark ? 0xFFFFFFFF : 0xFF000000;
		int sepBg = dark ? 0xFF404040 : 0xFFDDDDDD, accent = 0xFF0083B8;
		int pw = ViewWrapper.widthOrScreen(parent), ph = ViewWrapper.heightOrScreen(parent);
		int dw = Math.min(width, pw), dh = Math.min(height, ph);
		overlay = new BALayout(c);
		overlay.setBackgroundColor(0x88000000);
		overlay.setClickable(true);
		ViewWrapper.place(parent, overlay, 0, 0, pw, ph);
		BALayout dialog = new BALayout(c);
		dialog.setClickable(true);
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(bgColor);
		bg.setCornerRadius(Common.DipToCurrent(4));
		dialog.setBackground(bg);
		ViewWrapper.place(overlay, dialog, Math.max(0, (pw - dw) / 2), Math.max(0, (ph - dh) / 2), dw, dh);

		int titleH = Common.DipToCurrent(40), buttonsH = Common.DipToCurrent(48), pad = Common.DipToCurrent(8);
		TextView t = new TextView(c);
		t.setText(title);
		t.setTextColor(0xFFFFFFFF);
		t.setBackgroundColor(accent);
		t.setGravity(Gravity.CENTER);
		t.setTextSize(18);
		ViewWrapper.place(dialog, t, 0, 0, dw, titleH);

		scroll = new ScrollView(c);
		BALayout list = new BALayout(c);
		int y = 0, rowW = dw - 2 * pad;
		for (Item it : items) {
			it.top = y;
			if (it.type == Item.SEPARATOR) {
				TextView s = new TextView(c);
				s.setText(it.title);
				s.setTextColor(fg);
				s.setBackgroundColor(sepBg);
				s.setGravity(Gravity.CENTER_VERTICAL);
				s.setPadding(pad, 0, pad, 0);
				s.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
				int h = Common.DipToCurrent(36);
				ViewWrapper.place(list, s, 0, y, dw, h);
				y += h;
			} else if (it.type == Item.TEXT) {
				int h = Common.DipToCurrent(it.title.length() > 0 ? 70 : 50), top = y;
				if (it.title.length() > 0) {
					TextView l = new TextView(c);
					l.setText(it.title);
					l.setTextColor(fg);
					ViewWrapper.place(list, l, pad, y, rowW, Common.DipToCurrent(20));
					top += Common.DipToCurrent(20);
				}
				EditText e = new EditText(c);
				e.setSingleLine(true);
				e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				e.setTextColor(fg);
				e.setHint(it.key);
				Object v = data.Get(it.key);
				e.setText(v == null ? "" : String.valueOf(v));
				ViewWrapper.place(list, e, pad, top + Common.DipToCurrent(2), rowW, Common.DipToCurrent(46));
				it.input = e;
				y += h;
			} else {
				CheckBox cb = new CheckBox(c);
				cb.setText(it.title);
				cb.setTextColor(fg);
				cb.setChecked(BA.ObjectToBoolean(data.Get(it.key)));
				int h = Common.DipToCurrent(48);
				ViewWrapper.place(list, cb, pad, y, rowW, h);
				it.input = cb;
				y += h;
			}
		}
		scroll.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, y));
		ViewWrapper.place(dialog, scroll, 0, titleH, dw, Math.max(0, dh - titleH - buttonsH));

		// Buttons are placed from the right edge leftwards: OK sits at dw - pad - 90dp and Cancel
		// 90dp to its left, and a button with empty text takes no slot.
		int bw = Common.DipToCurrent(90), right = dw - pad;
		Object[][] buttons = {{yes, XUI.DialogResponse_Positive}, {cancel, XUI.DialogResponse_Cancel}};
		for (Object[] b : buttons) {
			String text = b[0] == null ? "" : String.valueOf(b[0]);
			if (text.length() == 0) continue;
			final int result = (Integer) b[1];
			Button btn = new Button(c);
			btn.setText(text);
			btn.setTag(result);
			btn.setAllCaps(false);
			btn.setTextColor(accent);
			btn.setBackgroundColor(0x00000000);
			btn.setOnClickListener(v -> {
				if (result == XUI.DialogResponse_Positive) ok(data);
				else close(result);
			});
			right -= bw;
			ViewWrapper.place(dialog, btn, right, dh - buttonsH + Common.DipToCurrent(4), bw, buttonsH - Common.DipToCurrent(8));
		}
		overlay.bringToFront();
		return rs;
	}

	/** OK: the listener checks the new values; when valid they go into data and the dialog closes. */
	private void ok(Map data) {
		Map values = new Map();
		values.Initialize();
		for (Item it : items) {
			if (it.type == Item.TEXT) values.Put(it.key, ((EditText) it.input).getText().toString());
			else if (it.type == Item.BOOLEAN) values.Put(it.key, ((CheckBox) it.input).isChecked());
		}
		for (Item it : items) if (it.input instanceof EditText) ((EditText) it.input).setError(null);
		if (listener != null) {
			Object valid = new BA(ba, listener, null, listener.getClass().getName()).raiseEvent(this, prefix + "_IsValid", values);
			// Only an explicit false keeps the form open; any other answer, or no listener,
			// accepts the values.
			if (valid instanceof Boolean && !((Boolean) valid)) return; // stays open; the listener may have marked the item
		}
		BA.IterableList keys = values.Keys();
		for (int i = 0; i < keys.getSize(); i++) data.Put(keys.Get(i), values.Get(keys.Get(i)));
		close(XUI.DialogResponse_Positive);
	}

	/** Scrolls to the item with that key and marks it as wrong. */
	public String _scrolltoitemwitherror(String key) {
		for (Item it : items) {
			if (key == null || !key.equals(it.key)) continue;
			if (scroll != null) scroll.scrollTo(0, it.top);
			if (it.input instanceof EditText) {
				((EditText) it.input).setError("!");
				it.input.requestFocus();
			} else if (it.input != null) it.input.setBackgroundColor(0x40FF0000);
		}
		return "";
	}

	private void close(int result) {
		if (overlay == null) return;
		parent.removeView(overlay);
		overlay = null;
		scroll = null;
		Common.ResumableSubWrapper rs = current;
		current = null;
		if (rs != null) rs.complete(result);
	}

}

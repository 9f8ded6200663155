// Stand-in for the B4A runtime's XUI library (anywheresoftware.b4a.objects.B4XViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * A cross-platform view: wraps any native view (the object is typed Object, as the code casts it to TextView,
 * ImageView, ...). Placement works as in {@link ViewWrapper}; text members need a TextView, panel members a ViewGroup.
 */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

	public B4XViewWrapper() {
	}

	private View view() { return (View) getObject(); }
	private TextView textView() { return (TextView) getObject(); }
	private ViewGroup group() { return (ViewGroup) getObject(); }

	private static B4XViewWrapper wrap(Object o) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(o);
		return w;
	}

	// ---- placement ----
	public int getLeft() { return ViewWrapper.leftOf(view()); }
	public void setLeft(int left) { ViewWrapper.setLeftOf(view(), left); }
	public int getTop() { return ViewWrapper.topOf(view()); }
	public void setTop(int top) { ViewWrapper.setTopOf(view(), top); }
	public int getWidth() { return ViewWrapper.widthOf(view()); }
	public void setWidth(int width) { ViewWrapper.setWidthOf(view(), width); }
	public int getHeight() { return ViewWrapper.heightOf(view()); }
	public void setHeight(int height) { ViewWrapper.setHeightOf(view(), height); }

	/** No animation here: the view takes its final place at once. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewWrapper.setBounds(view(), left, top, width, height);
	}

	// ---- state ----
	public boolean getVisible() { return view().getVisibility() == View.VISIBLE; }
	public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }
	public void SetVisibleAnimated(int duration, boolean visible) { setVisible(visible); }
	public boolean getEnabled() { return view().isEnabled(); }
	public void setEnabled(boolean enabled) { view().setEnabled(enabled); }
	public Object getTag() { return view().getTag(); }
	public void setTag(Object tag) { view().setTag(tag); }
	public int getColor() { return ViewWrapper.colorOf(view()); }
	public void setColor(int color) { ViewWrapper.setColorOf(view(), color); }
	public float getAlpha() { return view().getAlpha(); }
	public void setAlpha(float alpha) { view().setAlpha(alpha); }

	/** Background colour with a border and rounded corners (all in pixels). */
	public void SetColorAndBorder(int backgroundColor, int borderWidth, int borderColor, int borderCornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(backgroundColor);
		d.setCornerRadius(borderCornerRadius);
		d.setStroke(borderWidth, borderColor);
		view().setBackground(d);
	}

	public boolean RequestFocus() { return view().requestFocus(); }

	// ---- text ----
	public String getText() { return textView().getText().toString(); }
	public void setText(CharSequence text) { textView().setText(text); }
	public int getTextColor() { return textView().getCurrentTextColor(); }
	public void setTextColor(int color) { textView().setTextColor(color); }
	/** In sp, as in B4A. */
	public float getTextSize() { return textView().getTextSize() / view().getResources().getDisplayMetrics().scaledDensity; }
	public void setTextSize(float size) { textView().setTextSize(size); }

	/** vertical: TOP/CENTER/BOTTOM; horizontal: LEFT/CENTER/RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		int g = "TOP".equalsIgnoreCase(vertical) ? Gravity.TOP : "BOTTOM".equalsIgnoreCase(vertical) ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		g |= "LEFT".equalsIgnoreCase(horizontal) ? Gravity.LEFT : "RIGHT".equalsIgnoreCase(horizontal) ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		textView().setGravity(g);
	}

	// ---- image ----
	/** An ImageView shows the bitmap; any other view gets it as its background. */
	public void SetBitmap(Object bitmap) {
		Bitmap b = (Bitmap) bitmap;
		if (getObject() instanceof ImageView) ((ImageView) getObject()).setImageBitmap(b);
		else view().setBackground(new BitmapDrawable(view().getResources(), b));
	}

	// ---- panel ----
	/** Loads res/layout/&lt;name&gt;.xml into this panel at the panel's current size (see LayoutBuilder.loadLayout). */
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, group(), getWidth(), getHeight());
	}

	/** Adds view (a native View) to this panel at the given bounds. */
	public void AddView(Object view, int left, int top, int width, int height) {
		ViewWrapper.addViewAt(group(), (View) view, left, top, width, height);
	}

	public B4XViewWrapper GetView(int index) { return wrap(group().getChildAt(index)); }
	public int getNumberOfViews() { return group().getChildCount(); }
	public void RemoveAllViews() { group().removeAllViews(); }

	public void RemoveViewFromParent() {
		if (view().getParent() instanceof ViewGroup) ((ViewGroup) view().getParent()).removeView(view());
	}

	public B4XViewWrapper getParent() { return wrap(view().getParent()); }

	public void BringToFront() {
		View v = view();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup p = (ViewGroup) v.getParent();
			p.removeView(v);
			p.addView(v);
		}
	}

	public void SendToBack() {
		View v = view();
		if (v.getParent() instanceof ViewGroup) {
			ViewGroup p = (ViewGroup) v.getParent();
			p.removeView(v);
			p.addView(v, 0);
		}
	}

	// ---- scroll view (a ScrollView whose single child is the inner panel) ----
	public B4XViewWrapper getScrollViewInnerPanel() { return wrap(((ScrollView) getObject()).getChildAt(0)); }
	public int getScrollViewContentHeight() { return ViewWrapper.heightOf(((ScrollView) getObject()).getChildAt(0)); }
	public void setScrollViewContentHeight(int height) { ViewWrapper.setHeightOf(((ScrollView) getObject()).getChildAt(0), height); }
	public int getScrollViewOffsetY() { return ((ScrollView) getObject()).getScrollY(); }
	public void setScrollViewOffsetY(int y) { ((ScrollView) getObject()).scrollTo(0, y); }

	/** A bitmap. */
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public int getWidth() { return getObject().getWidth(); }
		public int getHeight() { return getObject().getHeight(); }
	}

	/** Cross-platform helpers. Members the code reaches through never-assigned fields are static. */
	public static class XUI {
		public static final int Color_Black = 0xFF000000, Color_White = 0xFFFFFFFF, Color_Transparent = 0,
				Color_Red = 0xFFFF0000, Color_Green = 0xFF00FF00, Color_Blue = 0xFF0000FF, Color_Gray = 0xFF888888,
				Color_LightGray = 0xFFCCCCCC, Color_DarkGray = 0xFF444444, Color_Yellow = 0xFFFFFF00,
				Color_Cyan = 0xFF00FFFF, Color_Magenta = 0xFFFF00FF;
		public static final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3, DialogResponse_Negative = -2;

		public XUI() {
		}

		public static int Color_ARGB(int alpha, int r, int g, int b) { return android.graphics.Color.argb(alpha, r, g, b); }
		public static int Color_RGB(int r, int g, int b) { return android.graphics.Color.rgb(r, g, b); }

		/** A new panel (a BALayout); with an event name, its clicks raise &lt;eventName&gt;_click / _longclick. */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			Context c = ViewWrapper.context(ba);
			BALayout p = new BALayout(c);
			ViewWrapper.wireEvents(ba, p, eventName);
			return wrap(p);
		}

		/** The app's internal files folder (as File.DirInternal). */
		public static String getDefaultFolder() {
			Context c = BA.applicationContext != null ? BA.applicationContext : BA.activity;
			return c.getFilesDir().getAbsolutePath();
		}

		/** B4J sets the data folder with it; on Android it does nothing. */
		public static void SetDataFolder(String appName) {
		}

		public static boolean getIsB4A() { return true; }
		public static boolean getIsB4J() { return false; }
		public static boolean getIsB4i() { return false; }
	}
}

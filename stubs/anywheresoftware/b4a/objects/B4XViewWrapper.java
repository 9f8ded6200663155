// Stand-in for the B4A runtime's XUI library (anywheresoftware.b4a.objects.B4XViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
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
	public int getTop() { return ViewWrapper.topOf(view()); }
	public void setTop(int top) { ViewWrapper.setTopOf(view(), top); }
	public int getWidth() { return ViewWrapper.widthOf(view()); }
	public int getHeight() { return ViewWrapper.heightOf(view()); }

	/** No animation here: the view takes its final place at once. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewWrapper.setBounds(view(), left, top, width, height);
	}

	// ---- state ----
	public boolean getVisible() { return view().getVisibility() == View.VISIBLE; }
	public void setVisible(boolean visible) { view().setVisibility(visible ? View.VISIBLE : View.GONE); }
	public void setEnabled(boolean enabled) { view().setEnabled(enabled); }
	public void setColor(int color) { ViewWrapper.setColorOf(view(), color); }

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
	public void setTextColor(int color) { textView().setTextColor(color); }
	public void setTextSize(float size) { textView().setTextSize(size); }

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

	// ---- scroll view (a ScrollView whose single child is the inner panel) ----
	public int getScrollViewContentHeight() { return ViewWrapper.heightOf(((ScrollView) getObject()).getChildAt(0)); }
	public void setScrollViewContentHeight(int height) { ViewWrapper.setHeightOf(((ScrollView) getObject()).getChildAt(0), height); }

	/** A bitmap. */
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}

	/** Cross-platform helpers. Members the code reaches through never-assigned fields are static. */
	public static class XUI {
		public static final int Color_Black = 0xFF000000;
		public static final int DialogResponse_Positive = -1, DialogResponse_Cancel = -3, DialogResponse_Negative = -2;

		public XUI() {
		}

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

		public static boolean getIsB4J() { return false; }
	}
}

// Stand-in for the B4A runtime's ViewWrapper (anywheresoftware.b4a.objects.ViewWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Base of the view wrappers. Views are placed in absolute pixels inside their {@link BALayout} parent; the
 * left/top/width/height set through a wrapper are kept in the view's layout params, so they read back at once,
 * before Android's layout pass. The static helpers do the same for any view (B4XViewWrapper and the layout
 * loader use them).
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected String eventName = "";

	/** Creates the native view and wires its Click/LongClick events to the subs eventName_click/_longclick, if any. */
	public void Initialize(BA ba, String eventName) {
		this.eventName = eventName == null ? "" : eventName.toLowerCase();
		setObject(createNative(context(ba)));
		wireEvents(ba, getObject(), this.eventName);
	}

	/** The native view a new wrapper of this type makes. */
	@SuppressWarnings("unchecked")
	protected T createNative(Context c) {
		return (T) new View(c);
	}

	/** The context views are made with: the running activity, else the BA's context, else the application. */
	public static Context context(BA ba) {
		if (BA.activity != null) return BA.activity;
		if (ba != null && ba.context != null) return ba.context;
		return BA.applicationContext;
	}

	/** Click/LongClick of v raise eventName_click / eventName_longclick on ba (sender: the view) when the sub exists. */
	public static void wireEvents(final BA ba, View v, String eventName) {
		if (ba == null || eventName == null || eventName.length() == 0) return;
		final String click = eventName.toLowerCase() + "_click", longClick = eventName.toLowerCase() + "_longclick";
		if (ba.subExists(click)) v.setOnClickListener(x -> ba.raiseEvent(x, click));
		if (ba.subExists(longClick)) v.setOnLongClickListener(x -> {
			ba.raiseEvent(x, longClick);
			return true;
		});
	}

	// ---- absolute placement, for any view ----

	private static boolean placedByMargins(View v) {
		ViewParent p = v.getParent();
		return p instanceof FrameLayout && v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams;
	}

	/** The view's layout params, made BALayout params when it has no parent or a BALayout parent. */
	private static ViewGroup.LayoutParams params(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams || placedByMargins(v)) return lp;
		ViewParent p = v.getParent();
		if (p == null || p instanceof BALayout) {
			BALayout.LayoutParams n = lp == null
					? new BALayout.LayoutParams(v.getLeft(), v.getTop(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
					: new BALayout.LayoutParams(lp);
			v.setLayoutParams(n);
			return n;
		}
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(lp);
		}
		return lp;
	}

	public static int leftOf(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).left;
		if (placedByMargins(v)) return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return v.getLeft();
	}

	public static int topOf(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).top;
		if (placedByMargins(v)) return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return v.getTop();
	}

	public static int widthOf(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.width >= 0) return lp.width;
		if (v.getWidth() > 0) return v.getWidth();
		if ((lp == null || lp.width == ViewGroup.LayoutParams.MATCH_PARENT)) {
			ViewParent p = v.getParent();
			if (p instanceof View) return Math.max(0, widthOf((View) p) - (p instanceof BALayout ? leftOf(v) : 0));
			if (lp != null) return v.getResources().getDisplayMetrics().widthPixels;
		}
		return v.getMeasuredWidth();
	}

	public static int heightOf(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.height >= 0) return lp.height;
		if (v.getHeight() > 0) return v.getHeight();
		if ((lp == null || lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
			ViewParent p = v.getParent();
			if (p instanceof View) return Math.max(0, heightOf((View) p) - (p instanceof BALayout ? topOf(v) : 0));
			if (lp != null) return v.getResources().getDisplayMetrics().heightPixels;
		}
		return v.getMeasuredHeight();
	}

	public static void setLeftOf(View v, int left) {
		ViewGroup.LayoutParams lp = params(v);
		if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		v.setLayoutParams(lp);
	}

	public static void setTopOf(View v, int top) {
		ViewGroup.LayoutParams lp = params(v);
		if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		v.setLayoutParams(lp);
	}

	public static void setWidthOf(View v, int width) {
		ViewGroup.LayoutParams lp = params(v);
		lp.width = width;
		v.setLayoutParams(lp);
	}

	public static void setHeightOf(View v, int height) {
		ViewGroup.LayoutParams lp = params(v);
		lp.height = height;
		v.setLayoutParams(lp);
	}

	public static void setBounds(View v, int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = params(v);
		if (lp instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) lp).left = left;
			((BALayout.LayoutParams) lp).top = top;
		} else if (lp instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		}
		lp.width = width;
		lp.height = height;
		v.setLayoutParams(lp);
	}

	/** Declared width, else the laid-out width, else the screen width (unlike {@link #widthOf}, never the parent's or measured width). */
	public static int widthOrScreen(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.width >= 0) return lp.width;
		return v.getWidth() > 0 ? v.getWidth() : v.getResources().getDisplayMetrics().widthPixels;
	}

	/** Declared height, else the laid-out height, else the screen height (unlike {@link #heightOf}). */
	public static int heightOrScreen(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.height >= 0) return lp.height;
		return v.getHeight() > 0 ? v.getHeight() : v.getResources().getDisplayMetrics().heightPixels;
	}

	/** Puts v into parent at left/top with the size (moves it when it is elsewhere); margins for a non-BALayout parent. */
	public static void place(ViewGroup parent, View v, int left, int top, int w, int h) {
		ViewGroup.LayoutParams lp;
		if (parent instanceof BALayout) lp = new BALayout.LayoutParams(left, top, w, h);
		else {
			ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(w, h);
			m.leftMargin = left;
			m.topMargin = top;
			lp = m;
		}
		if (v.getParent() == parent) v.setLayoutParams(lp);
		else {
			if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
			parent.addView(v, lp);
		}
	}

	/** Adds child to parent at the given bounds (a BALayout parent, or a FrameLayout through margins). */
	public static void addViewAt(ViewGroup parent, View child, int left, int top, int width, int height) {
		if (child.getParent() instanceof ViewGroup) ((ViewGroup) child.getParent()).removeView(child);
		if (parent instanceof BALayout) {
			parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
		} else if (parent instanceof FrameLayout) {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height, android.view.Gravity.TOP | android.view.Gravity.LEFT);
			lp.leftMargin = left;
			lp.topMargin = top;
			parent.addView(child, lp);
		} else {
			parent.addView(child, new ViewGroup.LayoutParams(width, height));
		}
	}

	/** Sets the background colour; keeps the corners and border of a rounded (GradientDrawable) background. */
	public static void setColorOf(View v, int color) {
		Drawable d = v.getBackground();
		if (d instanceof GradientDrawable) ((GradientDrawable) d.mutate()).setColor(color);
		else v.setBackgroundColor(color);
	}

	// ---- the wrapper members ----

	public int getLeft() { return leftOf(getObject()); }
	public void setLeft(int left) { setLeftOf(getObject(), left); }
	public int getTop() { return topOf(getObject()); }
	public void setTop(int top) { setTopOf(getObject(), top); }
	public int getWidth() { return widthOf(getObject()); }
	public void setWidth(int width) { setWidthOf(getObject(), width); }
	public int getHeight() { return heightOf(getObject()); }
	public void setHeight(int height) { setHeightOf(getObject(), height); }

	public void SetLayout(int left, int top, int width, int height) {
		setBounds(getObject(), left, top, width, height);
	}

	/** No animation here: the view takes its final place at once. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		setBounds(getObject(), left, top, width, height);
	}

	public Object getTag() { return getObject().getTag(); }
	public void setColor(int color) { setColorOf(getObject(), color); }
	public void setBackground(Drawable d) { getObject().setBackground(d); }

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
	}
}

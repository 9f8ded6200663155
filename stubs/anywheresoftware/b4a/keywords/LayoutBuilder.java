// Stand-in for the B4A runtime's LayoutBuilder (anywheresoftware.b4a.keywords.LayoutBuilder), written from this app's callers; not the original library.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Loads the designer layouts (here Android layout files, res/layout/&lt;name lower-cased, '.' to '_'&gt;.xml) into a
 * panel, binds the named views to the event target's fields, wires their clicks, and runs the layout's designer
 * script (btc.btcclassic.designerscripts.LS_&lt;name&gt;.LS_general) when there is one.
 */
public class LayoutBuilder {
	private static final String SCRIPTS_PACKAGE = "btc.btcclassic.designerscripts.";
	private static double scaleRate = 0.3;

	/** The value type of the anchors map that the designer scripts get: vw wraps the named view. */
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * AutoScaleAll: scales the position, size and text size of every view by
	 * 1 + rate * ((screen width + screen height) / (320dip + 430dip) - 1).
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> anchors) {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		for (ViewWrapperAndAnchor a : anchors.values()) {
			dm = a.vw.getObject().getResources().getDisplayMetrics();
			break;
		}
		double s = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / (750.0 * dm.density) - 1);
		for (ViewWrapperAndAnchor a : anchors.values()) {
			ViewWrapper<?> vw = a.vw;
			vw.SetLayout((int) (vw.getLeft() * s), (int) (vw.getTop() * s), (int) (vw.getWidth() * s), (int) (vw.getHeight() * s));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
			}
		}
	}

	/**
	 * Loads layout name into parent, whose size is width x height pixels (a size of 0 or less means the screen's).
	 * 1. Inflates the layout; each child of the root goes into parent at its own left/top
	 *    (android:layout_marginLeft/Top) and size (android:layout_width/height; match_parent fills the rest of the
	 *    parent, wrap_content takes the view's measured size). Plain FrameLayout/LinearLayout/RelativeLayout panels
	 *    become BALayouts with their children placed the same way, at any depth. A background of the root goes to parent.
	 * 2. Every view with an id is named by its id (lower case) and bound to the field _&lt;name&gt; of ba.target when
	 *    there is one: a wrapper field gets a new wrapper of its type holding the view; a TabStripViewPager field gets
	 *    its strip built in the view; a B4X custom view class (a field type with _designercreateview) is created,
	 *    _initialize(ba, ba.target, name) and _designercreateview(view, label, props) are called with the view as its
	 *    base, then the field is set. Views that a strip or a custom view is built in are BALayouts (a non-panel
	 *    placeholder is replaced by one).
	 * 3. Clicks and long clicks of the other named views raise &lt;name&gt;_click / &lt;name&gt;_longclick on ba when the
	 *    target has that sub (sender: the view).
	 * 4. The designer script LS_general(ba, parent, layoutValues, basePanels, anchors, width, height, density) runs
	 *    when the class exists; anchors holds every named view. Then custom views whose base changed size get
	 *    _base_resize(width, height) when they have it.
	 * Returns the anchors (name to view wrapper).
	 */
	public static Map<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba, ViewGroup parent, int width, int height) {
		Context ctx = parent.getContext();
		String lname = name.toLowerCase(Locale.ROOT);
		if (lname.endsWith(".bal")) lname = lname.substring(0, lname.length() - 4);
		lname = lname.replace('.', '_');
		int id = ctx.getResources().getIdentifier(lname, "layout", ctx.getPackageName());
		if (id == 0) throw new RuntimeException("Layout file not found: " + name + " (res/layout/" + lname + ".xml)");
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		if (width <= 0) width = dm.widthPixels;
		if (height <= 0) height = dm.heightPixels;

		View root = LayoutInflater.from(ctx).inflate(id, null, false);
		ArrayList<View> placed = new ArrayList<>();
		if (root instanceof ViewGroup && !(root instanceof android.widget.AdapterView)) {
			if (root.getBackground() != null) parent.setBackground(root.getBackground());
			moveChildren((ViewGroup) root, parent, width, height, placed);
		} else {
			ViewWrapper.addViewAt(parent, root, 0, 0, width, height);
			placed.add(root);
		}
		LinkedHashMap<String, View> named = new LinkedHashMap<>();
		for (View v : placed) collectNames(v, named);

		Object target = ba == null ? null : ba.target;
		LinkedHashMap<String, Field> fields = new LinkedHashMap<>();
		for (Map.Entry<String, View> e : new ArrayList<>(named.entrySet())) {
			Field f = findField(target, "_" + e.getKey());
			if (f == null) continue;
			fields.put(e.getKey(), f);
			if ((f.getType() == TabStripViewPager.class || isCustomView(f.getType())) && !(e.getValue() instanceof BALayout))
				e.setValue(replaceWithPanel(e.getValue()));
		}

		LinkedHashMap<String, ViewWrapperAndAnchor> anchors = new LinkedHashMap<>();
		for (Map.Entry<String, View> e : named.entrySet()) {
			ConcreteViewWrapper vw = new ConcreteViewWrapper();
			vw.setObject(e.getValue());
			anchors.put(e.getKey(), new ViewWrapperAndAnchor(vw));
		}

		LinkedHashMap<Object, View> customViews = new LinkedHashMap<>();
		for (Map.Entry<String, View> e : named.entrySet()) {
			String n = e.getKey();
			View v = e.getValue();
			Field f = fields.get(n);
			boolean wire = true;
			if (f != null) {
				Object value = bindValue(f.getType(), ba, n, v);
				if (value instanceof TabStripViewPager || isCustomView(f.getType())) wire = false;
				if (value != null && isCustomView(f.getType())) customViews.put(value, v);
				if (value != null) setField(f, target, value);
			}
			if (wire) ViewWrapper.wireEvents(ba, v, n);
		}

		HashMap<View, int[]> sizes = new HashMap<>();
		for (View v : customViews.values()) sizes.put(v, new int[] {ViewWrapper.widthOf(v), ViewWrapper.heightOf(v)});
		runScript(lname, ba, parent, anchors, width, height, dm.density);
		for (Map.Entry<Object, View> e : customViews.entrySet()) {
			View v = e.getValue();
			int w = ViewWrapper.widthOf(v), h = ViewWrapper.heightOf(v);
			int[] before = sizes.get(v);
			if (before[0] == w && before[1] == h) continue;
			Method m = findMethod(e.getKey().getClass(), "_base_resize", 2);
			if (m != null) invoke(m, e.getKey(), (double) w, (double) h);
		}
		return anchors;
	}

	// ---- placing ----

	private static boolean isPlainPanel(View v) {
		Class<?> c = v.getClass();
		return c == FrameLayout.class || c == LinearLayout.class || c == RelativeLayout.class;
	}

	/** Moves the children of from into to (which may be from itself), placed at their own bounds. */
	private static void moveChildren(ViewGroup from, ViewGroup to, int pw, int ph, ArrayList<View> placed) {
		ArrayList<View> kids = new ArrayList<>();
		for (int i = 0; i < from.getChildCount(); i++) kids.add(from.getChildAt(i));
		from.removeAllViews();
		for (View c : kids) {
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			int l = 0, t = 0;
			if (lp instanceof BALayout.LayoutParams) {
				l = ((BALayout.LayoutParams) lp).left;
				t = ((BALayout.LayoutParams) lp).top;
			} else if (lp instanceof ViewGroup.MarginLayoutParams) {
				l = ((ViewGroup.MarginLayoutParams) lp).leftMargin;
				t = ((ViewGroup.MarginLayoutParams) lp).topMargin;
			}
			int w = resolve(lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width, pw - l, c, true);
			int h = resolve(lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height, ph - t, c, false);
			View v = c;
			if (isPlainPanel(c)) v = copyAsPanel(c);
			// views stack in the order they are added (no raised buttons), as panels added later must cover them
			v.setStateListAnimator(null);
			ViewWrapper.addViewAt(to, v, l, t, w, h);
			if (placed != null) placed.add(v);
			if (v != c) moveChildren((ViewGroup) c, (ViewGroup) v, w, h, null);
			else if (c instanceof BALayout) moveChildren((ViewGroup) c, (ViewGroup) c, w, h, null);
		}
	}

	private static int resolve(int size, int available, View v, boolean horizontal) {
		if (size >= 0) return size;
		if (size == ViewGroup.LayoutParams.MATCH_PARENT) return Math.max(0, available);
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		v.measure(spec, spec);
		return horizontal ? v.getMeasuredWidth() : v.getMeasuredHeight();
	}

	/** A new empty BALayout carrying v's id, tag, background and state. */
	private static BALayout copyAsPanel(View v) {
		BALayout b = new BALayout(v.getContext());
		b.setId(v.getId());
		b.setTag(v.getTag());
		b.setBackground(v.getBackground());
		b.setVisibility(v.getVisibility());
		b.setEnabled(v.isEnabled());
		b.setAlpha(v.getAlpha());
		b.setClickable(v.isClickable());
		b.setContentDescription(v.getContentDescription());
		b.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
		return b;
	}

	/** Puts a BALayout (see copyAsPanel) in v's place, with v's bounds and position among its siblings. */
	private static View replaceWithPanel(View v) {
		BALayout b = copyAsPanel(v);
		ViewGroup p = (ViewGroup) v.getParent();
		int index = p.indexOfChild(v);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		p.removeView(v);
		p.addView(b, index, lp);
		return b;
	}

	private static void collectNames(View v, Map<String, View> named) {
		if (v.getId() != View.NO_ID) {
			try {
				named.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT), v);
			} catch (Resources.NotFoundException ignored) {
			}
		}
		if (v instanceof ViewGroup && !(v instanceof android.widget.AdapterView))
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectNames(((ViewGroup) v).getChildAt(i), named);
	}

	// ---- binding ----

	private static boolean isCustomView(Class<?> type) {
		return !ObjectWrapper.class.isAssignableFrom(type) && findMethod(type, "_designercreateview", 3) != null;
	}

	private static Field findField(Object target, String fieldName) {
		if (target == null) return null;
		boolean isStatic = target instanceof Class;
		Field loose = null;
		for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (isStatic && !Modifier.isStatic(f.getModifiers())) continue;
				if (Modifier.isFinal(f.getModifiers())) continue;
				if (f.getName().equals(fieldName)) return f;
				if (loose == null && f.getName().equalsIgnoreCase(fieldName)) loose = f;
			}
		}
		return loose;
	}

	/** The value for a field of this type that stands for view v (null: no suitable value). */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static Object bindValue(Class<?> type, BA ba, String name, View v) {
		try {
			if (type == TabStripViewPager.class) {
				TabStripViewPager t = new TabStripViewPager();
				t.build(ba, name, (ViewGroup) v);
				return t;
			}
			if (ObjectWrapper.class.isAssignableFrom(type)) {
				ObjectWrapper w = (ObjectWrapper) type.getDeclaredConstructor().newInstance();
				w.setObject(v);
				return w;
			}
			if (isCustomView(type)) {
				Object o = type.getDeclaredConstructor().newInstance();
				Method init = findMethod(type, "_initialize", 3);
				if (init != null) invoke(init, o, ba, ba.target, name);
				LabelWrapper lbl = new LabelWrapper();
				lbl.setObject(new TextView(v.getContext()));
				anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
				props.Initialize();
				invoke(findMethod(type, "_designercreateview", 3), o, v, lbl, props);
				return o;
			}
			if (type.isInstance(v)) return v;
			return null;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot bind view " + name + " to a field of type " + type.getName(), e);
		}
	}

	private static void setField(Field f, Object target, Object value) {
		try {
			f.setAccessible(true);
			f.set(Modifier.isStatic(f.getModifiers()) ? null : target, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Method findMethod(Class<?> c, String name, int params) {
		for (Method m : c.getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == params) return m;
		return null;
	}

	private static Object invoke(Method m, Object o, Object... args) {
		try {
			m.setAccessible(true);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : o, args);
		} catch (InvocationTargetException e) {
			Throwable c = e.getCause();
			throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- designer script ----

	private static void runScript(String lname, BA ba, ViewGroup parent, Map<String, ViewWrapperAndAnchor> anchors, int width, int height, float density) {
		Class<?> c;
		try {
			c = Class.forName(SCRIPTS_PACKAGE + "LS_" + lname);
		} catch (ClassNotFoundException e) {
			return;
		}
		Method m = findMethod(c, "LS_general", 8);
		if (m == null) return;
		invoke(m, null, ba, parent, LayoutValues.getCurrent(parent.getContext()), new HashMap<String, Object>(), anchors, width, height, density);
	}
}

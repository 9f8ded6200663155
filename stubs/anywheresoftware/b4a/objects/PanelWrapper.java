// Stand-in for the B4A runtime's PanelWrapper (anywheresoftware.b4a.objects.PanelWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

/** A Panel: a BALayout whose children sit at absolute positions. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createNative(Context c) {
		return new BALayout(c);
	}

	/** Loads res/layout/&lt;name&gt;.xml into this panel at the panel's current size (see LayoutBuilder.loadLayout). */
	public void LoadLayout(String layoutFile, BA ba) {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
	}

	/** The number of child views. */
	public int getSize() { return getObject().getChildCount(); }

	/** The child view at index (the native view). */
	public Object Get(int index) { return getObject().getChildAt(index); }

	/** Every view inside this panel, depth first (a panel comes before its children). */
	public List GetAllViewsRecursive() {
		List l = new List();
		l.Initialize();
		addAll(getObject(), l);
		return l;
	}

	private static void addAll(ViewGroup g, List l) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View v = g.getChildAt(i);
			l.Add(v);
			if (v instanceof ViewGroup) addAll((ViewGroup) v, l);
		}
	}
}

// Stand-in for the B4A runtime's ActivityWrapper (anywheresoftware.b4a.objects.ActivityWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The activity's root panel. A wrapper made with new ActivityWrapper() and never set (as b4xmainpage does)
 * stands for the running activity (BA.activity): its root BALayout, else its content view.
 */
public class ActivityWrapper extends PanelWrapper {
	@Override
	public ViewGroup getObjectOrNull() {
		ViewGroup g = super.getObjectOrNull();
		return g != null ? g : currentRoot();
	}

	@Override
	public ViewGroup getObject() {
		ViewGroup g = getObjectOrNull();
		if (g == null) throw new RuntimeException("Object should first be initialized (ActivityWrapper): no running activity.");
		return g;
	}

	@Override
	public boolean IsInitialized() {
		return getObjectOrNull() != null;
	}

	/** The running activity's root BALayout (the first one under android.R.id.content), else the content view. */
	public static ViewGroup currentRoot() {
		if (BA.activity == null) return null;
		ViewGroup content = BA.activity.findViewById(android.R.id.content);
		if (content == null) return null;
		for (int i = 0; i < content.getChildCount(); i++) {
			View c = content.getChildAt(i);
			if (c instanceof BALayout) return (ViewGroup) c;
		}
		return content;
	}
}

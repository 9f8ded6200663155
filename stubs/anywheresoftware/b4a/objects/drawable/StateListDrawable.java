// Stand-in for the B4A runtime's StateListDrawable (anywheresoftware.b4a.objects.drawable.StateListDrawable), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A drawable that picks one of its drawables by the view's state (the first matching state wins). */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	public void AddState(int state, Drawable drawable) {
		getObject().addState(new int[] {state}, drawable);
	}
}

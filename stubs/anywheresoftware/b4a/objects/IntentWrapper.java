// Stand-in for the B4A runtime's Intent (anywheresoftware.b4a.objects.IntentWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	/** "package/.Activity" or "package/full.Class", as ComponentName.unflattenFromString takes it. */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}
}

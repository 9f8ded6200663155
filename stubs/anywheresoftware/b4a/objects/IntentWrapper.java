// Stand-in for the B4A runtime's Intent (anywheresoftware.b4a.objects.IntentWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Wraps an android.content.Intent. */
public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	public static final String ACTION_SEND = Intent.ACTION_SEND;

	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0) i.setData(Uri.parse(uri));
		setObject(i);
	}

	/** "package/.Activity" or "package/full.Class", as ComponentName.unflattenFromString takes it. */
	public void SetComponent(String component) {
		getObject().setComponent(ComponentName.unflattenFromString(component));
	}

	public void PutExtra(String name, Object value) {
		if (value instanceof String) getObject().putExtra(name, (String) value);
		else if (value instanceof Integer) getObject().putExtra(name, (Integer) value);
		else if (value instanceof Boolean) getObject().putExtra(name, (Boolean) value);
		else getObject().putExtra(name, String.valueOf(value));
	}

	public String getAction() {
		return getObject().getAction();
	}
}

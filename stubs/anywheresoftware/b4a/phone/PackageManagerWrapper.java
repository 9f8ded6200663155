// Stand-in for the Phone library's PackageManager (anywheresoftware.b4a.phone.PackageManagerWrapper), written from this app's callers; not the original library.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** android.content.pm.PackageManager of the app's context. */
public class PackageManagerWrapper {
	private static PackageManager pm() {
		return (BA.applicationContext != null ? BA.applicationContext : BA.activity).getPackageManager();
	}

	/** Package names of the installed packages. */
	public List GetInstalledPackages() {
		List l = new List();
		l.Initialize();
		for (PackageInfo p : pm().getInstalledPackages(0)) l.Add(p.packageName);
		return l;
	}

	/** The launch intent of the package; an uninitialized wrapper when there is none. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper w = new IntentWrapper();
		Intent i = pm().getLaunchIntentForPackage(packageName);
		if (i != null) w.setObject(i);
		return w;
	}
}

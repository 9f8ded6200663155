// Stand-in for the B4A runtime's File (anywheresoftware.b4a.objects.streams.File), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** Files: DirAssets is the APK assets, DirInternal the app's files dir. */
public class File {
	private static final String ASSETS = "AssetsDir";

	private static Context ctx() {
		return BA.applicationContext != null ? BA.applicationContext : BA.activity;
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return ctx().getFilesDir().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		if (ASSETS.equals(dir)) {
			try (InputStream in = ctx().getAssets().open(fileName)) {
				return true;
			} catch (IOException e) {
				return false;
			}
		}
		return new java.io.File(dir, fileName).exists();
	}

	private static String[] assetList(String path) {
		try {
			return ctx().getAssets().list(path);
		} catch (IOException e) {
			return null;
		}
	}

	/** Names of the files in dir (assets too); an uninitialized List when dir does not exist. */
	public static List ListFiles(String dir) {
		List l = new List();
		String[] names = ASSETS.equals(dir) ? assetList("") : new java.io.File(dir).list();
		if (names != null) {
			Arrays.sort(names);
			l.setObject(new ArrayList<Object>(Arrays.asList((Object[]) names)));
		}
		return l;
	}

	public static boolean Delete(String dir, String fileName) {
		if (ASSETS.equals(dir)) return false;
		return new java.io.File(dir, fileName).delete();
	}
}

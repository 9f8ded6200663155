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
	public static final String ContentDir = "ContentDir";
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

	public static String getDirInternalCache() {
		return ctx().getCacheDir().toString();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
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

	public static long Size(String dir, String fileName) {
		return new java.io.File(dir, fileName).length();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	/** An InputStream on a file or an asset (used by loaders of images and data). */
	public static InputStream OpenInputRaw(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir)) return ctx().getAssets().open(fileName);
		return new java.io.FileInputStream(new java.io.File(dir, fileName));
	}
}

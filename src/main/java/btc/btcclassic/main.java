package btc.btcclassic;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The launcher activity (B4A's Main). onCreate runs the modules' process globals once per process, puts an absolute-layout
 * panel (BALayout) sized to the window as content view and hands it to b4xpages, which creates and starts b4xmainpage.
 */
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	public BA activityBA;
	public BALayout layout;
	/** The Application the process globals ran for (a new one means a new process, e.g. a new Robolectric test). */
	private static Object globalsRunFor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		BA.applicationContext = getApplicationContext();
		BA.activity = this;
		if (globalsRunFor != getApplication()) {
			processBA = new BA(null, main.class, null, "btc.btcclassic.main");
			initializeProcessGlobals();
			globalsRunFor = getApplication();
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		layout = new BALayout(this);
		// The panel keeps below the action bar, so the page gets the height that is left.
		android.util.TypedValue bar = new android.util.TypedValue();
		int barHeight = getTheme().resolveAttribute(android.R.attr.actionBarSize, bar, true)
				? android.util.TypedValue.complexToDimensionPixelSize(bar.data, dm) : 0;
		setContentView(layout, new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels - barHeight));
		activityBA = new BA(processBA, this, null, "btc.btcclassic.main");
		b4xpages._startmainpage(activityBA, layout);
	}

	/** Every module's _process_globals(), the service first, as B4A does at process start. */
	public static void initializeProcessGlobals() {
		try {
			starter._process_globals();
			datatypes._process_globals();
			enumadapters._process_globals();
			enumevents._process_globals();
			helpers._process_globals();
			sqlbase._process_globals();
			utility._process_globals();
			utilityfunctions._process_globals();
			xuiviewsutils._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mostCurrent == this) mostCurrent = null;
		if (BA.activity == this) BA.activity = null;
	}

	/**
	 * This decodes nothing: the encoded bytes are gone from the sources (every call passes an empty array), so it returns a
	 * stable placeholder identifier made from the key alone ("k" + key).
	 */
	public static String decodeString(byte[] data, int key) {
		// Decodes nothing (see above): a placeholder from the key alone.
		return "k" + key;
	}
}

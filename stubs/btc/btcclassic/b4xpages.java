// Stand-in for the B4X library B4XPages (code module btc.btcclassic.b4xpages), written from this app's callers; not the original library.
package btc.btcclassic;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Static code module. main hands it the activity's content panel (_startmainpage): it creates the main page, calls its
 * _initialize(ba) and raises B4XPage_Created with the page root (a B4XViewWrapper on that panel). The getters return that page.
 * The page lives as long as the process: an activity created again gets the existing page's root on its panel.
 */
public class b4xpages {
	private static b4xmainpage mainPage;
	private static final b4xpagesmanager manager = new b4xpagesmanager();
	/** The page root: the content panel of the activity that created the page. */
	static ViewGroup rootPanel;

	/** The page manager (the members utility reads). */
	public static class b4xpagesmanager {
		/** Pages are shown one at a time; haptic feedback is skipped while this flag is set. */
		public boolean _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0;
		public final b4xpagelist _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = new b4xpagelist();
	}

	/** The list of pages: only the main page exists. */
	public static class b4xpagelist {
		/** Number of pages. */
		public int _vvvvvvvvvvvvvvvvvvv3() {
			return mainPage == null ? 0 : 1;
		}

		/** Index of the current page. */
		public int _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5() {
			return 0;
		}

		/** Index of the first page. */
		public int _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2() {
			return 0;
		}
	}

	/** Called by main.onCreate with its content panel: creates and starts the main page, or moves its root onto the panel. */
	public static void _startmainpage(BA ba, ViewGroup panel) {
		if (mainPage != null && rootPanel.getContext().getApplicationContext() == BA.applicationContext) {
			((ViewGroup) rootPanel.getParent()).removeView(rootPanel);
			ViewWrapper.place(panel, rootPanel, 0, 0, ViewWrapper.widthOrScreen(panel), ViewWrapper.heightOrScreen(panel));
			return;
		}
		rootPanel = panel;
		B4XViewWrapper root = new B4XViewWrapper();
		root.setObject(panel);
		b4xmainpage page = new b4xmainpage();
		mainPage = page; // set first: the page's _initialize already reaches it through _mainpage(ba)
		try {
			page._initialize(ba);
			Object r = page.callSub("B4XPAGE_CREATED", null, new Object[] {root});
			if (r == BA.SubDelegator.SubNotFound)
				new BA(ba, page, null, "btc.btcclassic.b4xmainpage").raiseEvent(null, "b4xpage_created", root);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static b4xmainpage _mainpage(BA ba) {
		return mainPage;
	}

	/** The page manager. */
	public static b4xpagesmanager _vvvvvvvvvvvvvvvvvvvvv4(BA ba) {
		return manager;
	}
}

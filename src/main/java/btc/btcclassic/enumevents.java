package btc.btcclassic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class enumevents {
/**
 * Single instance created at class load. Every static method reads its module references from it,
 * and those fields start as null, so a call before they are assigned throws NullPointerException.
 */
private static enumevents mostCurrent = new enumevents();
public static int enumZero = 0;
public static int enumOne = 0;
public static int enumTwo = 0;
public static int enumThree = 0;
public Common __c = null;
public dateutils dateUtils = null;
public main mainModule = null;
public starter starterModule = null;
public datatypes dataTypes = null;
public enumadapters enumAdapters = null;
public helpers helpersModule = null;
public sqlbase sqlBase = null;
public sqlhands sqlHands = null;
public strectypes strecTypes = null;
public utility utilityModule = null;
public utilityfunctions utilityFunctions = null;
public b4xpages b4xPages = null;
public b4xcollections b4xCollections = null;
public httputils2service httpUtils2Service = null;
public dbutils dbUtils = null;
public xuiviewsutils xuiViewsUtils = null;

public static String _process_globals() throws Exception {
// Until this runs, all four codes read 0, so enumOne to enumThree cannot be told apart from
// enumZero. Afterwards they are 0 to 3.
enumZero = 0;
enumOne = 1;
enumTwo = 2;
enumThree = 3;
return "";
}

/**
 * Non-services do not implement this method.
 */
public static Object getObject() {
	// Always throws, whatever the module state.
	throw new RuntimeException("Code module does not support this method.");
}
}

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
public static int eventCodeA = 0;
public static int eventCodeB = 0;
public static int eventCodeC = 0;
public static int eventCodeD = 0;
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
// Until this runs, all four codes read 0, so B, C and D cannot be told apart from A. Afterwards
// they are 0 to 3.
eventCodeA = 0;
eventCodeB = 1;
eventCodeC = 2;
eventCodeD = 3;
return "";
}

public static int getSqlResult(BA ba) throws Exception {
	return mostCurrent.utilityModule.getSqlResult(ba);
}

public static int getPageCountValue(BA ba) throws Exception {
	return readPageCountStart(ba);
}
public static int readPageCountStart(BA ba) throws Exception {
	return readPageCountMiddle(ba);
}
public static int readPageCountMiddle(BA ba) throws Exception {
	return readPageCountEnd(ba);
}
public static int readPageCountEnd(BA ba) throws Exception {
	return mostCurrent.dataTypes.getPageCount(ba);
}

/**
 * Each step in this chain only forwards ba unchanged, so the result always equals
 * utilityModule.getEventValue(ba).
 */
public static int getEventValueStart(BA ba) throws Exception {
	return readEventValueA(ba);
}
public static int readEventValueA(BA ba) throws Exception {
	return readEventValueB(ba);
}
public static int readEventValueB(BA ba) throws Exception {
	return readEventValueC(ba);
}
public static int readEventValueC(BA ba) throws Exception {
	return readEventValueD(ba);
}
public static int readEventValueD(BA ba) throws Exception {
	return readEventValueE(ba);
}
public static int readEventValueE(BA ba) throws Exception {
	return readEventValueF(ba);
}
public static int readEventValueF(BA ba) throws Exception {
	return readEventValue(ba);
}
public static int readEventValue(BA ba) throws Exception {
	return mostCurrent.utilityModule.getEventValue(ba);
}

public static int getPagesSize(BA ba) throws Exception {
	return readPagesSize(ba);
}
public static int readPagesSize(BA ba) throws Exception {
	return mostCurrent.b4xPages.getPageState(ba).pages.size();
}

public static int getCurrentPageIndex(BA ba) throws Exception {
	return mostCurrent.b4xPages.getPageState(ba).currentPage.getIndex();
}
/**
 * Non-services do not implement this method.
 */
public static Object getObject() {
	// Always throws, whatever the module state.
	throw new RuntimeException("Code module does not support this method.");
}
}

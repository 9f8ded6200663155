/*
 * Holds two static int values, viewMode and itemType, which _process_globals sets to 0 and 1.
 * Until that call both hold the Java default 0. getObject throws, so these fields are read
 * statically.
 */
package btc.btcclassic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class enumadapters {
private static enumadapters mostCurrent = new enumadapters();
public static int viewMode;
public static int itemType;
public Common __c = null;
public dateutils dateUtilsModule = null;
public main mainModule = null;
public starter starterModule = null;
public datatypes dataTypesModule = null;
public enumevents enumEventsModule = null;
public helpers helpersModule = null;
public sqlbase sqlBaseModule = null;
public sqlhands sqlHandsModule = null;
public strectypes strecTypesModule = null;
public utility utilityModule = null;
public utilityfunctions utilityFunctionsModule = null;
public b4xpages b4xPagesModule = null;
public b4xcollections b4xCollectionsModule = null;
public httputils2service httpUtils2Module = null;
public dbutils dbUtilsModule = null;
public xuiviewsutils xuiViewsUtilsModule = null;

public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
}
/**
 * Until this runs, viewMode and itemType both read 0 and cannot be told apart. Each call sets them
 * back to 0 and 1.
 */
public static String  _process_globals() throws Exception{
viewMode = (int) (0);
itemType = (int) (1);
return "";
}
}

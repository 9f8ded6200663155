/*
 * Static module of small getters that read values held in other modules: two fields of
 * enumadapters, a value from the pages manager, and a fixed key text. _getloopvalue gets the
 * pages-manager value by delegating to _getmanagervalue. The module keeps no state of its own.
 */
package btc.btcclassic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class utilityfunctions {
	private static utilityfunctions mostCurrent = new utilityfunctions();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public starter _starter = null;
	public datatypes _datatypes = null;
	public enumadapters _enumadapters = null;
	public enumevents _enumevents = null;
	public helpers _helpers = null;
	public sqlbase _sqlbase = null;
	public sqlhands _sqlhands = null;
	public strectypes _strectypes = null;
	public utility _utility = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public dbutils _dbutils = null;
	public xuiviewsutils _xuiviewsutils = null;
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	public static int  _getloopvalue(BA _ba) throws Exception{
// Returns exactly what _getmanagervalue returns.
return _getmanagervalue(_ba);
}
public static int  _getadaptervalue(BA _ba) throws Exception{
// Reads the itemType field through the shared instance's enumadapters reference.
return mostCurrent._enumadapters.itemType;
}
public static int  _getmanagervalue(BA _ba) throws Exception{
return mostCurrent._b4xpages._vvvvvvvvvvvvvvvvvvvvv4(_ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2();
}
public static int  _getnestedvalue(BA _ba) throws Exception{
return _getnestedvalue(_ba);
}
public static int  _getadaptervaluealt(BA _ba) throws Exception{
// Same path as _getadaptervalue, but reads the viewMode field.
return mostCurrent._enumadapters.viewMode;
}
public static int  _getselfvalue(BA _ba) throws Exception{
return _getselfvalue(_ba);
}
public static String  _process_globals() throws Exception{
// There are no module globals to reset, so this only returns an empty string.
return "";
}
public static String  _getencodedkey(BA _ba) throws Exception{
return "ENCRYPTION_KEY_PLACEHOLDER";
}
}

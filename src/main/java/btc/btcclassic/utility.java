/*
 * Static helper module with several jobs: it parses text into numbers and booleans with blank and
 * null guards, checks hand rows for numeric values, encrypts and decrypts strings as UTF-8,
 * deep-copies hand rows and lists by serialization, and runs small UI tasks such as progress
 * dialogs, hiding the keyboard, refreshing views and haptic feedback. The methods keep no state
 * between calls except _temptext, which _process_globals resets. Some checks build on others:
 * isColoredHand combines the two hand-row tests, and _parseboolean relies on _isnumber and _trim.
 */
package btc.btcclassic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

public class utility {
	/**
	 * Single shared instance whose module references are read by the page-count, page-value and
	 * haptic helpers.
	 */
	private static utility mostCurrent = new utility();
	public static String _temptext = "";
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
	public utilityfunctions _utilityfunctions = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public dbutils _dbutils = null;
	public xuiviewsutils _xuiviewsutils = null;
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Counterpart of _encryptstring: decrypts with the same password, then decodes every resulting
	 * byte as UTF-8.
	 */
	public static String  _decrypttostring(BA _ba,byte[] _data,String _password) throws Exception{
B4XEncryption _enc = null;
byte[] _decdata = null;
_enc = new B4XEncryption();
_decdata = _enc.Decrypt(_data,_password);
return Common.BytesToString(_decdata,(int) (0),_decdata.length,"utf8");
}
public static String  hideProgress(BA _ba) throws Exception{
Common.ProgressDialogHide();
return "";
}
public static String  _tagtoname(BA _ba,String _value) throws Exception{
return _value;
}
public static String  showProgress(BA _ba,String _title) throws Exception{
Common.ProgressDialogShow(_ba,BA.ObjectToCharSequence(_title));
return "";
}
/**
 * Encodes the text as UTF-8 before encrypting, matching the decoding in _decrypttostring, so a
 * round trip with one password gives back the original text.
 */
public static byte[]  _encryptstring(BA _ba,String _data,String _password) throws Exception{
return new B4XEncryption().Encrypt(_data.getBytes("utf8"),_password);
}
public static String  getDateTimeNow(BA _ba) throws Exception{
String _now = "";
// Date and time text come from the DateTime module's current formats and are joined by an
// underscore.
_now = DateTime.Date(DateTime.getNow())+"_"+DateTime.Time(DateTime.getNow());
return _now;
}
// Returns the installed package name starting with "btc." without that prefix, or "" if none is found.
public static String  _getdbfileprefix(BA _ba) throws Exception{
PackageManagerWrapper _pm = null;
BA.IterableList _packages = null;
String _s = "";
_pm = new PackageManagerWrapper();
_packages = _pm.GetInstalledPackages();
// The first package in the installed-package order that has the prefix wins; for example,
// "btc.btcclassic" gives "btcclassic".
final int limit = _packages.getSize() - 1;
for (int i = 0; i <= limit; i++) {
_s = BA.ObjectToString(_packages.Get(i));
if (_s.startsWith("btc.")) {
return _s.replace("btc.","");
 }
}
return "";
}
public static int  _getpagesvalue(BA _ba) throws Exception{
return mostCurrent._b4xpages._vvvvvvvvvvvvvvvvvvvvv4(_ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5();
}
public static boolean  _arebothnumeric(BA _ba,String _first,String _second) throws Exception{
// The empty checks come first, so "" gives false without reaching IsNumber. Neither argument may
// be null, and the strings are not trimmed here.
return !_first.equals("") && !_second.equals("") && Common.IsNumber(_first) && Common.IsNumber(_second);
}
public static int  _toint(BA _ba,String _value) throws Exception{
// Null, "null" in any casing, blank text and non-numeric text all yield 0.
if (_value != null && !_value.toLowerCase().equals("null") && !_value.trim().equals("") && Common.IsNumber(_value.trim())) {
// Double.parseDouble ignores surrounding whitespace, and the cast truncates toward zero: "3.7"
// gives 3 and "-2.5" gives -2. Values outside the int range clamp to Integer.MAX_VALUE or
// Integer.MIN_VALUE.
return (int) (Double.parseDouble(_value));
}
return 0;
}
public static boolean  isNumericValue(BA _ba,String _value) throws Exception{
// The value must not be null, because trim is called on it first; text that is only whitespace
// gives false.
return !_value.trim().equals("") && Common.IsNumber(_value);
}
public static boolean  _hasnumericplayerandbanker(BA _ba,datatypes._handrow _row) throws Exception{
if (_row == null) {
return false;
}
// Both fields must be non-null. Each one is blank-checked after trimming and then passed untrimmed
// to IsNumber.
return !_row.player.trim().equals("") && !_row.banker.trim().equals("") && Common.IsNumber(_row.player) && Common.IsNumber(_row.banker);
}
public static boolean  _hasnumericties(BA _ba,datatypes._handrow _row) throws Exception{
if (_row == null) {
return false;
}
// Applies the same rule as _hasnumericplayerandbanker, but to the tie pair.
return !_row.playerTie.trim().equals("") && !_row.bankerTie.trim().equals("") && Common.IsNumber(_row.playerTie) && Common.IsNumber(_row.bankerTie);
}
public static boolean  _isvalidnumber(BA _ba,String _value) throws Exception{
// Same test as isNumericValue and _isnumber.
return !_value.trim().equals("") && Common.IsNumber(_value);
}
public static boolean  _isappinstalled(BA _ba,String _packagename) throws Exception{
PackageManagerWrapper _pm = null;
IntentWrapper _intent = null;
_pm = new PackageManagerWrapper();
_intent = new IntentWrapper();
// Installation is judged by whether a launch intent for the package could be obtained;
// IsInitialized is false when none came back.
_intent = _pm.GetApplicationIntent(_packagename);
return _intent.IsInitialized();
}
public static boolean  _isnumber(BA _ba,String _value) throws Exception{
return !_value.trim().equals("") && Common.IsNumber(_value);
}
// Numbers map 1 to True and anything else to False; text accepts "true"/"t" and "false"/"f".
public static boolean  _parseboolean(BA _ba,String _value) throws Exception{
if (_isnumber(_ba,_value)) {
// switchObjectToInt gives 1 only when the truncated value is 1, so "1" and "1.9" are true while
// "0", "2" and "-1" are false.
return BA.switchObjectToInt((int) (Double.parseDouble(_value)),0,1) == 1;
}
if (_trim(_ba,_value).toLowerCase().equals("true")) {
return true;
}
if (_trim(_ba,_value).toLowerCase().equals("false")) {
return false;
}
if (_trim(_ba,_value).toLowerCase().equals("t")) {
return true;
}
if (_trim(_ba,_value).toLowerCase().equals("f")) {
return false;
}
// Any other text, such as "yes", is false.
return false;
}
public static String  _performhaptic(BA _ba,Object _view) throws Exception{
JavaObject _jo = null;
// Feedback runs only while this page-manager flag is false. The view is wrapped in a JavaObject so
// its own performHapticFeedback method can be called by name.
if (!mostCurrent._b4xpages._vvvvvvvvvvvvvvvvvvvvv4(_ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0) {
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _view);
_jo.RunMethod("performHapticFeedback",new Object[]{(Object) (1)});
}
return "";
}
public static int  _getpagecount(BA _ba) throws Exception{
return mostCurrent._b4xpages._vvvvvvvvvvvvvvvvvvvvv4(_ba)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1._vvvvvvvvvvvvvvvvvvv3();
}
// Hand row with numeric texts (player/banker or the tie pair): shown as a coloured score row.
public static boolean  isColoredHand(BA _ba,datatypes._handrow _row) throws Exception{
return _hasnumericplayerandbanker(_ba,_row) || _hasnumericties(_ba,_row);
}
// Hides the soft keyboard from the window of the given view (nothing when there is none).
public static String  hideKeyboard(BA _ba,Object _view) throws Exception{
// A null window token means the view is not attached to a window, so there is nothing to hide.
if (_view instanceof android.view.View && ((android.view.View) _view).getWindowToken() != null) {
android.view.inputmethod.InputMethodManager _imm = (android.view.inputmethod.InputMethodManager) ((android.view.View) _view).getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
if (_imm != null) _imm.hideSoftInputFromWindow(((android.view.View) _view).getWindowToken(), 0);
}
return "";
}
// Redraws the given view (used after a dialog closes over it).
public static String  _refreshview(BA _ba,Object _view) throws Exception{
// requestLayout schedules a new measure and layout pass, and invalidate then asks for a redraw.
if (_view instanceof android.view.View) {
((android.view.View) _view).requestLayout();
((android.view.View) _view).invalidate();
}
return "";
}
public static String  _trim(BA _ba,String _value) throws Exception{
// Null and whitespace-only input both become "", so callers can compare the result without
// checking for null.
if (_value== null) { 
return "";}
if ((_value.trim()).equals("")) { 
return "";}
return _value.trim();
}
public static String  _process_globals() throws Exception{
// Resets the only mutable module-level field.
_temptext = "";
return "";
}
// Deep copy through serialization into an in-memory buffer that grows tenfold until the object fits.
public static datatypes._handrow  _clonerow(BA _ba,datatypes._handrow _original) throws Exception{
RandomAccessFile _raf = null;
datatypes._handrow _newCopy = null;
byte[] _data = null;
int _dataSize = 0;
boolean _failed = false;
_raf = new RandomAccessFile();
// Starts at 8192 bytes; after failures the sizes go 81920, 819200 and so on.
_dataSize = (int) (8192);
_failed = Common.True;
while (_failed) {
_data = new byte[_dataSize];
try {
// Each attempt wraps a fresh array, with false as the little-endian flag. It writes the object
// compressed at position 0 and reads it back from the same position.
_raf.Initialize3(_data,Common.False);
_raf.WriteObject((Object)(_original),Common.True,(long) (0));
_newCopy = new datatypes._handrow();
_newCopy = (datatypes._handrow) (_raf.ReadObject((long) (0)));
_failed = Common.False;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Any exception, not only a full buffer, is stored as the last exception and leads to a retry with
// a larger buffer.
_failed = Common.True;
_dataSize = (int) (_dataSize*10);
 } 
       finally {
// The file is closed after every attempt, whether it worked or not, before the next buffer is
// made.
_raf.Close();
 }
 }
return _newCopy;
}
// Deep copy through serialization into an in-memory buffer that grows tenfold until the list fits.
public static List  _clonelist(BA _ba,List _original) throws Exception{
RandomAccessFile _raf = null;
List _newCopy = null;
byte[] _data = null;
int _dataSize = 0;
boolean _failed = false;
_raf = new RandomAccessFile();
_dataSize = (int) (8192);
_failed = Common.True;
while (_failed) {
_data = new byte[_dataSize];
try {
_raf.Initialize3(_data,Common.False);
// Serializes the underlying java.util.List rather than the wrapper. The list read back is wrapped
// in a new List, so the copy and the original hold separate item objects.
_raf.WriteObject((Object)(_original.getObject()),Common.True,(long) (0));
_newCopy = new List();
_newCopy = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_raf.ReadObject((long) (0))));
_failed = Common.False;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Uses the same retry-and-close rules as _clonerow.
_failed = Common.True;
_dataSize = (int) (_dataSize*10);
 } 
       finally {
_raf.Close();
 }
 }
return _newCopy;
}
}

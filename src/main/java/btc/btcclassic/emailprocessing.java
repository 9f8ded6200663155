/*
 * Composes and opens prefilled emails through an intent aimed at the Gmail compose activity: a
 * game report built from stored hand rows, and a fixed feedback message. _sendgameemail loads the
 * rows into the shared _handrows list, then _buildgamebody calls the SBI, numeric, developer-test
 * and CSV builders, and each one walks that same list and returns one text section. The builders
 * read _handrows instead of taking it as an argument, so they must run after the load; called
 * earlier they see the empty list that _class_globals creates. The CSV builder also runs per-hand
 * count queries through sqlbase, and _checkkeyandgetvalue ends the app when a reflected static
 * field does not match a value held in starter.
 */
package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class emailprocessing extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it and later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A BA is built only on the first call, but _class_globals still runs on every call, so
        // calling _initialize again replaces _xui, _phone and _handrows with fresh objects.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "btc.btcclassic.emailprocessing");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is called by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", btc.btcclassic.emailprocessing.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.phone.Phone _phone = null;
/**
 * Rows loaded by _sendgameemail and read by every format builder; it stays an empty list until
 * that load runs.
 */
public anywheresoftware.b4a.objects.collections.List _handrows = null;
public b4a.example.dateutils _dateutils = null;
public btc.btcclassic.main _main = null;
public btc.btcclassic.starter _starter = null;
public btc.btcclassic.datatypes _datatypes = null;
public btc.btcclassic.enumadapters _enumadapters = null;
public btc.btcclassic.enumevents _enumevents = null;
public btc.btcclassic.helpers _helpers = null;
public btc.btcclassic.sqlbase _sqlbase = null;
public btc.btcclassic.sqlhands _sqlhands = null;
public btc.btcclassic.strectypes _strectypes = null;
public btc.btcclassic.utility _utility = null;
public btc.btcclassic.utilityfunctions _utilityfunctions = null;
public btc.btcclassic.b4xpages _b4xpages = null;
public btc.btcclassic.b4xcollections _b4xcollections = null;
public btc.btcclassic.httputils2service _httputils2service = null;
public btc.btcclassic.dbutils _dbutils = null;
public btc.btcclassic.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs on each initialize and resets the XUI, phone and hand-row list.
 */
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_phone = new anywheresoftware.b4a.phone.Phone();
_handrows = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _sendgameemail() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _is = null;
int _apilevel = 0;
String _nowdate = "";
// An empty result ends the method without building or sending any email.
_handrows = sqlbase.getHands(getActivityBA(),sqlbase.handsTable);
if (_handrows.getSize()<1) { 
return "";};
_email = new anywheresoftware.b4a.phone.Phone.Email();
_is = new anywheresoftware.b4a.objects.IntentWrapper();
_apilevel = _phone.getSdkVersion();
// Sets the DateTime formats to month/day/year and 12-hour time with AM/PM, and these settings
// remain in effect for later DateTime.Date and Time calls elsewhere in the app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_nowdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_email.Subject = "Baccarat IQ: Edge Game from "+_nowdate;
_email.Body = _buildgamebody();
// The recipient comes from the main page's appContext, so the main page must already exist when
// this runs.
_email.To.Add(b4xpages._mainpage(getActivityBA()).appContext.sendToEmail);
_email.CC.Add("support@mail.example");
_is = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), _email.GetIntent());
// SDK 23 and later target the external compose activity, and earlier versions target the older
// compose activity name.
if (_apilevel>=23) { 
_is.SetComponent("com.google.android.gm/.ComposeActivityGmailExternal");
 }else {
_is.SetComponent("com.google.android.gm/.ComposeActivityGmail");
 };
// If the targeted activity cannot be started, the exception is recorded on ba and a toast is
// shown, so the method still returns normally.
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_is.getObject()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14); 
b4xpages._mainpage(getActivityBA())._bctoast1._show("Gmail not available on this device.");
 };
return "";
}
public String  _buildgamebody() throws Exception{
String _sbi_buffer = "";
String _numeric_buffer = "";
String _testbuffer = "";
String _csvbuffer = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _body = null;
_sbi_buffer = _buildsbiformat();
// The numeric and developer sections appear only when numericEnable is set. The CSV section appears
// only for the item view type. Skipped sections still leave their blank lines in the body.
if (b4xpages._mainpage(getActivityBA()).appContext.numericEnable) { 
_numeric_buffer = _buildnumericformat();
_testbuffer = _builddevelopertest();
 }else {
_numeric_buffer = "";
_testbuffer = "";
 };
if (b4xpages._mainpage(getActivityBA()).appContext.selectedIndex==enumadapters.itemType) { 
_csvbuffer = _buildtblcsv();
 };
_body = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_body.Initialize();
_body.Append("Baccarat IQ: Edge Featuring TBL and OTBL. Check out the full featured Baccarat IQ: Ultimate Baccarat at ...").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append("https://play.google.com/store/apps/details?id=btc.btcsuite1").Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append("https://forum.site.example/subscriptions/").Append(anywheresoftware.b4a.keywords.Common.CRLF);
// Sections appear in the order SBI, numeric, CSV and developer test, each followed by CRLF pairs,
// so an empty section still leaves its blank lines.
_body.Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(_sbi_buffer).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(_numeric_buffer).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(_csvbuffer).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(_testbuffer).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF).Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append("Unsubscribe: https://www.site.example/unsubscribe");
return _body.ToString();
}
/**
 * Fixed text with no hand data, so it works even when no rows are stored.
 */
public String  _buildfeedbackbody() throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _body = null;
_body = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_body.Initialize();
_body.Append("Baccarat IQ: Edge developed by Example Studio.");
_body.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append("Please include as much detail as possible below, including phone type and a screenshot if possible.");
_body.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append(anywheresoftware.b4a.keywords.Common.CRLF);
_body.Append("Thank you!");
return _body.ToString();
}
/**
 * Builds a quoted, comma-and-space list of every row, in the same row order and with the same
 * value choices as the numeric format, followed by a version line.
 */
public String  _builddevelopertest() throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
String _buffer = "";
datatypes._handrow _h = null;
String _p = "";
String _b = "";
_buffer = "Developer Test: "+anywheresoftware.b4a.keywords.Common.CRLF;
group1 = _handrows;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_h = (datatypes._handrow)(group1.Get(index1));
index1 = index1 + 1;
if (utility._hasnumericties(getActivityBA(),_h)) { 
// On each path the suffix n (natural) wins over d (numeric default) because of the else-if, so a
// value carries at most one suffix.
_p = _h.playerTie;
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
_b = _h.bankerTie;
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
_buffer = _buffer+"\""+_p+"/"+_b+"\""+", ";
 }else {
if (utility._hasnumericplayerandbanker(getActivityBA(),_h)) { 
_p = _h.player;
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
_b = _h.banker;
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
_buffer = _buffer+"\""+_p+"/"+_b+"\""+", ";
 }else {
// A tie in either player or banker is written as a bare T with no suffixes.
if ((_h.player).equals("T") || (_h.banker).equals("T")) { 
_buffer = _buffer+"T"+", ";
 }else {
if ((_h.player).equals("") == false && (_h.banker).equals("") == false) { 
_p = _h.player;
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
_b = _h.banker;
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
// Only the player value is written when player is P, otherwise only the banker value when banker
// is B; a row with neither is left out entirely.
if ((_h.player).equals("P")) { 
_buffer = _buffer+"\""+_p+"\""+", ";
 }else if((_h.banker).equals("B")) { 
_buffer = _buffer+"\""+_b+"\""+", ";
 };
 };
 };
 };
 };
 }
;
// trim drops the trailing space of the last ", " so that the loop below can strip the final comma;
// runs of two or more whitespace characters are deleted, not collapsed.
_buffer = anywheresoftware.b4a.keywords.Common.Regex.Replace("\\s{2,}",_buffer.trim(),"");
while (_buffer.endsWith(",")) {
_buffer = _buffer.substring((int) (0),(int) (_buffer.length()-1));
 }
;
// The version text comes from starter._datakey5, appended after a blank line.
_buffer = _buffer+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Version: "+starter._datakey5;
return _buffer;
}
/**
 * Same row walk as the developer test but without quotes and with bare commas; for example, a
 * numeric row 6/7 with a natural banker followed by a tie row gives "6/7n,T".
 */
public String  _buildnumericformat() throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
String _wrkstr = "";
datatypes._handrow _h = null;
String _p = "";
String _b = "";
_wrkstr = "Numeric/Naturals Format (P/B if Numeric/Naturals Recorded.)"+anywheresoftware.b4a.keywords.Common.CRLF;
group1 = _handrows;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_h = (datatypes._handrow)(group1.Get(index1));
index1 = index1 + 1;
if (utility._hasnumericties(getActivityBA(),_h)) { 
_p = _h.playerTie;
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
_b = _h.bankerTie;
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
_wrkstr = _wrkstr+_p+"/"+_b+",";
 }else {
if (utility._hasnumericplayerandbanker(getActivityBA(),_h)) { 
_p = _h.player;
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
_b = _h.banker;
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
_wrkstr = _wrkstr+_p+"/"+_b+",";
 }else {
if ((_h.player).equals("T") || (_h.banker).equals("T")) { 
_wrkstr = _wrkstr+"T"+",";
 }else {
if ((_h.player).equals("") == false && (_h.banker).equals("") == false) { 
_p = _h.player;
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
_b = _h.banker;
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
if ((_h.player).equals("P")) { 
_wrkstr = _wrkstr+_p+",";
 }else if((_h.banker).equals("B")) { 
_wrkstr = _wrkstr+_b+",";
 };
 };
 };
 };
 };
 }
;
// The loop removes every trailing comma, so the section never ends in one; with no rows only the
// heading line remains, trimmed of its CRLF.
_wrkstr = _wrkstr.trim();
_wrkstr = anywheresoftware.b4a.keywords.Common.Regex.Replace("\\s{2,}",_wrkstr.trim(),"");
while (_wrkstr.endsWith(",")) {
_wrkstr = _wrkstr.substring((int) (0),(int) (_wrkstr.length()-1));
 }
;
return _wrkstr;
}
/**
 * Converts the sqlbase count of OTBL wins or losses for one hand number into a string for a CSV
 * cell.
 */
public String  _getotblcount(String _handcount,boolean _iswin) throws Exception{
return BA.NumberToString(sqlbase.countOtblResults(getActivityBA(),_iswin,_handcount,sqlbase.handsTable));
}
/**
 * For example, hands P,P,B,T,B produce "P 2 1 T B 1": P starts the first streak, B closes it at 2,
 * T closes B's streak at 1, and B after the tie is written by name and counted again from 1.
 */
public String  _buildsbiformat() throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
String _hand = "";
String _prevhand = "";
int _handcount = 0;
String _buffer = "";
datatypes._handrow _h = null;
// Starting hand followed by the length of each streak; ties are written as T
group1 = _handrows;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_h = (datatypes._handrow)(group1.Get(index1));
index1 = index1 + 1;
_hand = _h.Hand;
// Branch order matters: a change to T is checked before a change away from T, so a T after T
// writes another T, and a hand after T writes its name instead of a count.
if ((_prevhand).equals("") == false) { 
if ((_hand).equals(_prevhand) && (_hand).equals("T") == false) { 
_handcount = (int) (_handcount+1);
 }else if((_hand).equals(_prevhand) && (_hand).equals("T")) { 
_buffer = _buffer+"T ";
_handcount = (int) (1);
 }else if((_hand).equals(_prevhand) == false && (_hand).equals("T")) { 
_buffer = _buffer+BA.NumberToString(_handcount)+" ";
_buffer = _buffer+"T ";
_handcount = (int) (1);
 }else if((_hand).equals(_prevhand) == false && (_prevhand).equals("T")) { 
_buffer = _buffer+_hand+" ";
_handcount = (int) (1);
 }else if((_hand).equals(_prevhand) == false) { 
_buffer = _buffer+BA.NumberToString(_handcount)+" ";
_handcount = (int) (1);
 };
 }else if((_prevhand).equals("")) { 
_buffer = _buffer+_hand+" ";
_handcount = (int) (1);
 };
_prevhand = _hand;
 }
;
// The running count of the last streak is always appended, even when the last hand was a tie.
_buffer = _buffer+BA.NumberToString(_handcount);
// Runs of two or more whitespace characters are deleted here; the single spaces between tokens are
// kept.
_buffer = anywheresoftware.b4a.keywords.Common.Regex.Replace("\\s{2,}",_buffer.trim(),"");
_buffer = "SBI Format          "+anywheresoftware.b4a.keywords.Common.CRLF+_buffer;
return _buffer;
}
/**
 * Builds one CSV line per row: hand number, player cell, banker cell, then TBL wins and losses and
 * OTBL wins and losses for that hand number.
 */
public String  _buildtblcsv() throws Exception{
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
String _buffer = "";
datatypes._handrow _h = null;
String _p = "";
String _b = "";
String _line = "";
_buffer = "TBL CSV Format"+anywheresoftware.b4a.keywords.Common.CRLF;
_buffer = _buffer+" #,P,B,TBLWins,TBLLosses,OTBLWins,OTBLLosses"+anywheresoftware.b4a.keywords.Common.CRLF;
group1 = _handrows;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_h = (datatypes._handrow)(group1.Get(index1));
index1 = index1 + 1;
// _p is reset to T on every row, so the tie branch, which sets only _b, gives T in both cells; _b
// is assigned on every path, so it never carries a value over from the previous row.
_p = "T";
if (utility._hasnumericties(getActivityBA(),_h)) { 
_p = _h.playerTie.trim();
_b = _h.bankerTie.trim();
 }else {
if (utility._hasnumericplayerandbanker(getActivityBA(),_h)) { 
_p = _h.player.trim();
_b = _h.banker.trim();
 }else {
if ((_h.player).equals("T") || (_h.banker).equals("T")) { 
_b = "T";
 }else {
// A row with no player value but a banker value prints only its banker cell. Every other non-tie,
// non-numeric row copies both values as stored.
if ((_h.player).equals("") && (_h.banker).equals("") == false) { 
_b = _h.banker.trim();
_p = "";
 }else {
_p = _h.player.trim();
_b = _h.banker.trim();
 };
 };
 };
 };
// Suffixes are added after the value is chosen, so tie cells and empty cells can also become, for
// example, Tn or d.
if (BA.ObjectToBoolean(_h.isPlayerNatural)) { 
_p = _p+"n";
 }else if(BA.ObjectToBoolean(_h.isPlayerNumericDefault)) { 
_p = _p+"d";
 };
if (BA.ObjectToBoolean(_h.isBankerNatural)) { 
_b = _b+"n";
 }else if(BA.ObjectToBoolean(_h.isBankerNumericDefault)) { 
_b = _b+"d";
 };
// Each line makes four database count calls, so the cost of this section grows with the number of
// rows.
_line = BA.NumberToString(_h.handCount)+","+_p.trim()+","+_b.trim()+","+_gettblcount(BA.NumberToString(_h.handCount),true)+","+_gettblcount(BA.NumberToString(_h.handCount),false)+","+_getotblcount(BA.NumberToString(_h.handCount),true)+","+_getotblcount(BA.NumberToString(_h.handCount),false)+anywheresoftware.b4a.keywords.Common.CRLF;
_buffer = _buffer+_line;
 }
;
while (_buffer.endsWith(",")) {
_buffer = _buffer.substring((int) (0),(int) (_buffer.length()-1));
 }
;
return _buffer;
}
/**
 * Same as _getotblcount but uses the TBL count query.
 */
public String  _gettblcount(String _handcount,boolean _iswin) throws Exception{
return BA.NumberToString(sqlbase.countTblResults(getActivityBA(),_iswin,_handcount,sqlbase.handsTable));
}
/**
 * The call chain ends in the sqlbase row count for the hands table, so _getvalue3 through
 * _getvalue7 all return the same number.
 */
public int  _getvalue3() throws Exception{
return _getvalue4();
}
public int  _getvalue4() throws Exception{
return _getvalue5();
}
public int  _getvalue5() throws Exception{
return _getvalue6();
}
public int  _getvalue6() throws Exception{
return _getvalue7();
}
public int  _getvalue7() throws Exception{
return sqlbase._getcountfromdb(getActivityBA(), sqlbase.handsTable);
}
public int  _getvalue35() throws Exception{
return (int) (BA.ObjectToNumber(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Must be called before any other method, because the builders and senders rely on ba and on the
 * objects created in _class_globals.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Follows the same intent and component choice as _sendgameemail but always sends, because it
 * needs no stored rows.
 */
public String  _sendfeedbackemail() throws Exception{
anywheresoftware.b4a.phone.Phone.Email _email = null;
anywheresoftware.b4a.objects.IntentWrapper _is = null;
int _apilevel = 0;
String _nowdate = "";
_email = new anywheresoftware.b4a.phone.Phone.Email();
_is = new anywheresoftware.b4a.objects.IntentWrapper();
_apilevel = _phone.getSdkVersion();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM/dd/yyyy");
anywheresoftware.b4a.keywords.Common.DateTime.setTimeFormat("h:mm a");
_nowdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_email.Subject = "Baccarat IQ: Edge Feedback "+_nowdate;
_email.Body = _buildfeedbackbody();
_email.To.Add("support@mail.example");
_email.CC.Add("feedback@site.example");
_is = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), _email.GetIntent());
if (_apilevel>=23) { 
_is.SetComponent("com.google.android.gm/.ComposeActivityGmailExternal");
 }else {
_is.SetComponent("com.google.android.gm/.ComposeActivityGmail");
 };
try { 
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_is.getObject()));
 } 
       catch (Exception e14) {
			ba.setLastException(e14); 
b4xpages._mainpage(getActivityBA())._bctoast1._show("Gmail not available on this device.");
 };
return "";
}
public int  _checkkeyandgetvalue() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Exits the app unless the static field named in starter holds the expected value
if (!BA.ObjectToString(_rf.GetStaticField(starter._keyclass,starter._keyfield)).equals(starter._keyvalue)) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
// This value is returned only when the check above passes and the app keeps running.
return utilityfunctions._getadaptervaluealt(getActivityBA());
}
/**
 * Handles only the B4XPAGE_CREATED sub; any other name returns SubNotFound. The sender is stored
 * first so that the called sub can read it.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Does nothing and returns an empty string.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
return "";
}
}

/*
 * Defines four record types (hand rows, info rows, settings rows and TBL label groups), one static
 * index and a fixed-string accessor, all reached statically. _process_globals sets the shared
 * static _handrowlastindex. Each record's Initialize sets IsInitialized to true and gives every
 * field a default, so it also clears an instance that is reused. Each record's toString hands
 * formatting to BA.TypeToString.
 */
package btc.btcclassic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;

public class datatypes {
private static datatypes mostCurrent = new datatypes();
/**
 * Holds the Java default 0 until _process_globals runs and sets it.
 */
public static int _handrowlastindex;
/**
 * These module references start null, and no method in this class reads them.
 */
public Common __c = null;
public dateutils dateUtilsModule = null;
public main mainModule = null;
public starter starterModule = null;
public enumadapters enumAdaptersModule = null;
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

/**
 * Throws instead of returning an instance, so callers must use the static members directly.
 */
public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
// Each call resets _handrowlastindex to 21. The returned empty string carries nothing.
_handrowlastindex = (int) (21);
return "";
}
/**
 * Ignores its BA argument and returns the same literal on every call.
 */
public static String  _getfixedstring(BA _ba) throws Exception{
return "Q%z2T^%TBdOmit\u0e15";
}
/**
 * Per-hand record in which only handCount is numeric, so counts such as playerCount and tieCount
 * and flags such as isPlayerNatural are held as text.
 */
public static class _handrow{
public boolean IsInitialized;
public String Hand;
public int handCount;
public String handEvent;
public String player;
public String playerTie;
public String playerCount;
public String isPlayerNatural;
public String isPlayerNumericDefault;
public String banker;
public String bankerTie;
public String bankerCount;
public String isBankerNatural;
public String isBankerNumericDefault;
public String tieCount;
public String orCount;
public String firstNonTieHandPlayed;
public String lastNonTieHand;
public String TBLNext;
public String OTBLNext;
public String TBLWL;
public String OTBLWL;
/**
 * Every String field becomes "" and handCount becomes 0, so a blank row is told apart by these
 * empty values, not by null.
 */
public void Initialize() {
IsInitialized = true;
Hand = "";
handCount = 0;
handEvent = "";
player = "";
playerTie = "";
playerCount = "";
isPlayerNatural = "";
isPlayerNumericDefault = "";
banker = "";
bankerTie = "";
bankerCount = "";
isBankerNatural = "";
isBankerNumericDefault = "";
tieCount = "";
orCount = "";
firstNonTieHandPlayed = "";
lastNonTieHand = "";
TBLNext = "";
OTBLNext = "";
TBLWL = "";
OTBLWL = "";
}
/**
 * Formatting is delegated to BA.TypeToString, the same way in all four record types.
 */
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * All eight data fields are Strings, so flag-like values such as isauthorized and mqttsent start
 * as "" rather than false.
 */
public static class _inforow{
public boolean IsInitialized;
public String appversion;
public String licensekey;
public String isauthorized;
public String firstrun;
public String lastrun;
public String useremail;
public String gameemail;
public String mqttsent;
public void Initialize() {
IsInitialized = true;
appversion = "";
licensekey = "";
isauthorized = "";
firstrun = "";
lastrun = "";
useremail = "";
gameemail = "";
mqttsent = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Mixes one String with three boolean flags, and Initialize sets all three flags to false.
 */
public static class _settingsrow{
public boolean IsInitialized;
public String btcsendtoemail;
public boolean btcnumericenable;
public boolean btcnumericdefaultenable;
public boolean btctiesenable;
public void Initialize() {
IsInitialized = true;
btcsendtoemail = "";
btcnumericenable = false;
btcnumericdefaultenable = false;
btctiesenable = false;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Groups three labels, for hand count, player and banker.
 */
public static class _tblitemvalue{
public boolean IsInitialized;
public LabelWrapper lblTBLHandCount;
public LabelWrapper lblTBLPlayer;
public LabelWrapper lblTBLBanker;
/**
 * Creates new LabelWrapper objects, replacing any held before rather than clearing them.
 */
public void Initialize() {
IsInitialized = true;
lblTBLHandCount = new LabelWrapper();
lblTBLPlayer = new LabelWrapper();
lblTBLBanker = new LabelWrapper();
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}

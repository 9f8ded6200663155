/*
 * Holds the settings state for a page and drives the settings dialog around it. loadSettings
 * resets the four settings to their defaults, builds the dialog and a key-to-value map from the
 * fields, then lets a row read from the settings table override them; that map is later the
 * baseline of old values. When the dialog's input is validated, _validatesettings checks the
 * address, copies changed values into the fields, saves a settings row only if something changed
 * and asks the main page to redraw when needed. The four _setnm_ strings are the shared keys
 * linking dialog items, map entries and fields.
 */
package btc.btcclassic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

/**
 * Runs as a B4A class instance; _initialize must be called before any other sub so that ba exists
 * and the globals are set.
 */
public class context extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the table of sub methods is built once by reflection and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA only on the first call, then runs _class_globals, so calling it again resets
	 * the globals but keeps the same BA.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "btc.btcclassic.context");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as the
        // class_globals event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", btc.btcclassic.context.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
/**
 * Set to the page view when B4XPAGE_CREATED arrives through callSub.
 */
public B4XViewWrapper pageWrapper = null;

	/**
	 * State machine for _showsettingsdialog: state 0 shows a toast and starts the dialog, and the
	 * dialog's completion resumes it in state 1.
	 */
	public static class ResumableSub_ShowSettingsDialog extends BA.ResumableSub {
		public ResumableSub_ShowSettingsDialog(btc.btcclassic.context parent) {
			this.parent = parent;
		}
		btc.btcclassic.context parent;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			// Each pass runs the current state; state -1 ends the sub, so case 1 falls out of the
			// switch and returns on the next pass.
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
this.state = -1;
// The toast duration is copied from the main page before showing, so a changed toastvalue applies
// to this toast.
b4xpages._mainpage(ba)._bctoast1._durationms = b4xpages._mainpage(ba)._toastvalue;
b4xpages._mainpage(ba)._bctoast1._show("Redraw after settings changes can take up to 30 seconds...");
// resumes in state 1 once the dialog is closed
Common.WaitFor("complete", ba, this, parent.settingsDialog._showdialog(parent.settingsMap, "OK", "Cancel"));
this.state = 1;
return;
case 1:
this.state = -1;
// The dialog's result arrives as the first element of the resume arguments.
_result = (Integer) result[0];
b4xpages._mainpage(ba)._bctoast1._durationms = b4xpages._mainpage(ba)._toastvalue;
break;

					}
				}
			}
		}
public String  _b4xpage_created(B4XViewWrapper _pageview) throws Exception{
pageWrapper = _pageview;
return "";
}
public preferencesdialog settingsDialog = null;
/**
 * Holds the values last built from the fields; _validatesettings compares the dialog's new values
 * against it as strings.
 */
public anywheresoftware.b4a.objects.collections.Map settingsMap = null;
public boolean needsRefresh = false;
public String sendToEmail = "";
public boolean numericEnable = false;
public boolean numericDefaultEnable = false;
public boolean tiesEnable = false;
public String emailPlaceholder = "";
/**
 * The three allow flags are the default values that _backupsettings copies into the live settings.
 */
public boolean allowNumeric = false;
public boolean allowNumericDefault = false;
public boolean allowTies = false;
/**
 * Used as both the dialog item keys and the map keys, so dialog values, the map and the fields
 * stay matched.
 */
public String _setnm_btcsendtoemail = "";
public String _setnm_btcnumericenable = "";
public String _setnm_btcnumericdefaultenable = "";
public String _setnm_btctiesenable = "";
/**
 * Filled by _loadimageurls with nine address strings; loadedImages is only re-initialized there.
 */
public anywheresoftware.b4a.objects.collections.List imageUrls = null;
public anywheresoftware.b4a.objects.collections.List loadedImages = null;
public String _subscripsurl = "";
public boolean hasEmail = false;
// Set while the e-mail authorization dialog is shown (written by the main page).
public boolean _isdialogvisible = false;
// Counts derived from numeric defaults are left out of the statistics when set.
public boolean numericDefaultsOnly = false;
// Set by sqlbase.completeSetup when the app version changed; sqlbase.loadTable then rebuilds the settings table and clears it.
public boolean upgraded = false;
/**
 * Reset to zero by _class_globals; setDefaultSelection copies enumadapters.itemType into it.
 */
public int selectedIndex = 0;
public String  _loadimageurls() throws Exception{
loadedImages.Initialize();
imageUrls.Initialize();
imageUrls.Add((Object)("https://vendor.example/app/1.png"));
imageUrls.Add((Object)("https://vendor.example/app/2.png"));
imageUrls.Add((Object)("https://vendor.example/app/3.png"));
imageUrls.Add((Object)("https://vendor.example/app/4.png"));
imageUrls.Add((Object)("https://vendor.example/app/5.png"));
imageUrls.Add((Object)("https://vendor.example/app/6.png"));
imageUrls.Add((Object)("https://vendor.example/app/7.png"));
imageUrls.Add((Object)("https://vendor.example/app/8.png"));
imageUrls.Add((Object)("https://vendor.example/app/9.png"));
return "";
}
/**
 * Sets hasEmail from the first row of the info table: true only when its useremail is non-empty
 * after utility._trim.
 */
public String  _refreshhasemail() throws Exception{
anywheresoftware.b4a.objects.collections.List _devemaillist = null;
btc.btcclassic.datatypes._inforow _newrow = null;
hasEmail = __c.False;
_devemaillist = new anywheresoftware.b4a.objects.collections.List();
_devemaillist.Initialize();
_devemaillist = sqlbase._dbread_info(ba, sqlbase.infoTableName);
// An empty table leaves hasEmail false.
if (_devemaillist.getSize()>0) { 
_newrow = (btc.btcclassic.datatypes._inforow)(_devemaillist.Get((int) (0)));
if ((utility._trim(ba, _newrow.useremail)).equals("")) { 
hasEmail = __c.False;
 }else {
hasEmail = __c.True;
 };
 };
return "";
}
public strectypes structTypes = null;
public starter starterModule = null;
public utilityfunctions utilityFunctions = null;
public utility utility = null;
public sqlhands sqlHands = null;
public sqlbase sqlBase = null;
public xuiviewsutils xuiViewsUtils = null;
public dbutils dbUtils = null;
public main mainModule = null;
public httputils2service httpUtilsService = null;
public helpers helpers = null;
public dateutils dateUtils = null;
public enumadapters enumAdapters = null;
public enumevents enumEvents = null;
public b4xcollections b4xCollections = null;
public b4xpages b4xPages = null;
public datatypes dataTypes = null;
/**
 * Gives every field its starting value; the defaults here are what _backupsettings later copies
 * into the live settings.
 */
public String _class_globals() throws Exception{
pageWrapper = new anywheresoftware.b4a.objects.B4XViewWrapper();
settingsDialog = new preferencesdialog();
settingsMap = new anywheresoftware.b4a.objects.collections.Map();
needsRefresh = __c.False;
sendToEmail = "";
numericEnable = __c.False;
numericDefaultEnable = __c.False;
tiesEnable = __c.False;
// This placeholder also becomes the default sendToEmail value through _backupsettings.
emailPlaceholder = "example@email.com";
allowNumeric = __c.True;
allowNumericDefault = __c.True;
allowTies = __c.True;
_setnm_btcsendtoemail = "setnm_BTCSendToEmail";
_setnm_btcnumericenable = "setnm_BTCNumericEnable";
_setnm_btcnumericdefaultenable = "setnm_BTCNumericDefaultEnable";
_setnm_btctiesenable = "setnm_BTCTiesEnable";
imageUrls = new anywheresoftware.b4a.objects.collections.List();
loadedImages = new anywheresoftware.b4a.objects.collections.List();
_subscripsurl = "https://forum.vendor.example/subscriptions/";
hasEmail = __c.False;
selectedIndex = (int) (0);
return "";
}
public String  setDefaultSelection() throws Exception{
selectedIndex = enumadapters.itemType;
return "";
}
/**
 * Resets the four live settings to their defaults rather than saving a copy of them.
 */
public String  _backupsettings() throws Exception{
sendToEmail = emailPlaceholder;
numericEnable = allowNumeric;
numericDefaultEnable = allowNumericDefault;
tiesEnable = allowTies;
return "";
}
/**
 * Packs the four live settings into a row for sqlbase._dbupdate_settings, with the address
 * trimmed.
 */
public btc.btcclassic.datatypes._settingsrow  _getsettingsrow() throws Exception{
btc.btcclassic.datatypes._settingsrow _settings = null;
_settings = new btc.btcclassic.datatypes._settingsrow();
_settings.Initialize();
_settings.btcsendtoemail = utility._trim(ba, sendToEmail);
_settings.btcnumericenable = numericEnable;
_settings.btcnumericdefaultenable = numericDefaultEnable;
_settings.btctiesenable = tiesEnable;
if (true) return _settings;
return null;
}
/**
 * Builds a fresh map of the four live settings under the _setnm_ keys; booleans are stored as
 * booleans and read back later as "true" or "false" strings.
 */
public anywheresoftware.b4a.objects.collections.Map  _buildsettingsmap() throws Exception{
anywheresoftware.b4a.objects.collections.Map _newmap = null;
_newmap = new anywheresoftware.b4a.objects.collections.Map();
_newmap.Initialize();
_newmap.Put((Object)(_setnm_btcsendtoemail),(Object)(utility._trim(ba, sendToEmail)));
_newmap.Put((Object)(_setnm_btcnumericenable),(Object)(numericEnable));
_newmap.Put((Object)(_setnm_btcnumericdefaultenable),(Object)(numericDefaultEnable));
_newmap.Put((Object)(_setnm_btctiesenable),(Object)(tiesEnable));
if (true) return _newmap;
return null;
}
/**
 * Inverse of _getsettingsrow: copies a stored row into the live fields, trimming the address.
 */
public String  _applysettingsrow(btc.btcclassic.datatypes._settingsrow _settings) throws Exception{
sendToEmail = utility._trim(ba, _settings.btcsendtoemail);
numericEnable = _settings.btcnumericenable;
numericDefaultEnable = _settings.btcnumericdefaultenable;
tiesEnable = _settings.btctiesenable;
return "";
}
public String  _createsettingsdialog() throws Exception{
// The dialog is parented to the main page root and sized to 98% of the width and 80% of the
// height.
settingsDialog._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), b4xpages._mainpage(ba)._root.getObject()),"BTC Suite Settings",Common.PerXToCurrent(98.0F,ba),Common.PerYToCurrent(80.0F,ba));
settingsDialog._settheme(settingsDialog._theme_dark);
settingsDialog._addseparator("Baccarat IQ: Edge Settings");
settingsDialog._addseparator("Send To Email Address (example@email.com)");
// The item keys must equal the map keys from _buildsettingsmap for the dialog to show and return
// the live values.
settingsDialog._addtextitem(_setnm_btcsendtoemail,"");
settingsDialog._addbooleanitem(_setnm_btcnumericenable,"Numeric");
settingsDialog._addbooleanitem(_setnm_btcnumericdefaultenable,"Numeric Default");
settingsDialog._addbooleanitem(_setnm_btctiesenable,"Ties");
return "";
}
/**
 * Registered under the pfdialog prefix in registerDialog; it just forwards to _validatesettings.
 */
public boolean  _pfdialog_isvalid(anywheresoftware.b4a.objects.collections.Map _newsettings) throws Exception{
if (true) return _validatesettings(_newsettings);
return false;
}
public String  registerDialog() throws Exception{
if (settingsMap.IsInitialized()==__c.False) { 
settingsMap.Initialize();};
settingsMap = _buildsettingsmap();
b4xpages._mainpage(ba).xui.SetDataFolder("BTCSuite1");
// Makes this instance the dialog's listener with event prefix pfdialog.
settingsDialog._seteventslistener(this,"pfdialog");
return "";
}
public String  loadSettings() throws Exception{
btc.btcclassic.datatypes._settingsrow _settings = null;
needsRefresh = __c.False;
_loadimageurls();
// Defaults are applied before reading storage, so with no stored row the defaults remain in force.
_backupsettings();
_createsettingsdialog();
if (settingsMap.IsInitialized()==__c.False) { 
settingsMap.Initialize();};
settingsMap = _buildsettingsmap();
// stored settings override the defaults when present
_settings = sqlbase._dbread_settings(ba, sqlbase.settingsTableName);
// After applying the stored row the map is rebuilt so that it matches the stored values.
if (_settings != null) { 
_applysettingsrow(_settings);
settingsMap = _buildsettingsmap();
 };
// Run last so hasEmail reflects the current info table.
_refreshhasemail();
return "";
}
public Object _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Starts the resumable sub; it returns to the caller when the dialog starts waiting.
 */
public void  _showsettingsdialog() throws Exception{
new ResumableSub_ShowSettingsDialog(this).resume(ba, null);
}
/**
 * Returns true and applies the changes when the address passes; otherwise scrolls the dialog to
 * the address item and returns false.
 */
public boolean  _validatesettings(anywheresoftware.b4a.objects.collections.Map _newsettings) throws Exception{
String _email = BA.ObjectToString(_newsettings.Get(_setnm_btcsendtoemail));
// an empty address is allowed, otherwise it needs "@" and "."
if (utility._trim(ba, _email).equals("") || utility._trim(ba, _email).contains("@")
        && utility._trim(ba, _email).contains(".")) { 
BA.IterableList _keys = _newsettings.Keys();
int _size = _keys.getSize();
btc.btcclassic.datatypes._inforow _inforow = null;
// Stays 1 unless at least one value differs from the map, which decides whether a settings row is
// written.
int _nochanges = 1;
boolean _redraw = false;
for (int _i = 0; _i < _size; _i++) {
String _key = BA.ObjectToString(_keys.Get(_i));
String _newvalue = BA.ObjectToString(_newsettings.Get(_key));
// Old and new values are compared as strings, e.g. true versus "true" counts as unchanged.
String _oldvalue = BA.ObjectToString(settingsMap.Get(_key));
// For the address key the trimmed address is written to gameemail of the first info row and saved
// on every validation, even when unchanged; any failure is only recorded as the last exception.
if (_key.equals(_setnm_btcsendtoemail)) { 
try {
anywheresoftware.b4a.objects.collections.List _infolist = new anywheresoftware.b4a.objects.collections.List();
_infolist = sqlbase._dbread_info(ba, sqlbase.infoTableName);
if (_infolist.getSize()>0) { 
_inforow = new btc.btcclassic.datatypes._inforow();
_inforow.Initialize();
_inforow = (btc.btcclassic.datatypes._inforow)(_infolist.Get((int) (0)));
_inforow.gameemail = utility._trim(ba, _email);
 };
sqlbase.updateInfoRow(ba, _inforow, sqlbase.infoTableName);
 } 
       catch (Exception e) {
			ba.setLastException(e);
 };
 };
if (!_newvalue.equals(_oldvalue)) { 
// The index comes from the key's position among the four names, e.g. the ties key gives 3.
switch (BA.switchObjectToInt(_key, _setnm_btcsendtoemail, _setnm_btcnumericenable,
        _setnm_btcnumericdefaultenable, _setnm_btctiesenable)) {
case 0:
sendToEmail = utility._trim(ba, _newvalue);
break;
case 1:
numericEnable = utility._parseboolean(ba, _newvalue);
// turning numeric off also turns its default off
if (!numericEnable) { 
numericDefaultEnable = __c.False;
_newsettings.Put((Object)(_setnm_btcnumericdefaultenable),(Object)(false));
 };
break;
case 2:
numericDefaultEnable = utility._parseboolean(ba, _newvalue);
break;
case 3:
tiesEnable = utility._parseboolean(ba, _newvalue);
// The main page receives the new ties flag and a redraw is requested afterwards.
b4xpages._mainpage(ba)._settiesenable(tiesEnable);
_redraw = true;
break;
// A key other than the four names also requests a redraw.
default:
_redraw = true;
break;
}
_nochanges = 0;
 };
}
// The row is built from the fields after all changes in the loop are applied.
if (_nochanges == 0) { 
sqlbase._dbupdate_settings(ba, _getsettingsrow(), sqlbase.settingsTableName);
 };
if (_redraw) { 
b4xpages._mainpage(ba)._redraw(_redraw);
 };
if (true) return true;
 };
// Reached only when the address is non-empty and lacks "@" or ".".
settingsDialog._scrolltoitemwitherror(_setnm_btcsendtoemail);
return false;
}
/**
 * Target of the complete event the resumable sub waits for.
 */
public void  _complete(int _result) throws Exception{
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}

package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class numericprocessing extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance. Only the first instance to initialise fills it, and later
     * instances reuse that table.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Sets up this instance's runtime context once, then runs the class globals. A second call
     * with ba already set skips the setup but runs the globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "btc.btcclassic.numericprocessing");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are run directly through reflection. Otherwise they are raised
        // as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", btc.btcclassic.numericprocessing.class).invoke(this, new Object[] {null});
		}else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public datatypes._handrow _currenthand = null;
public int _selecteddigit = 0;
public int _presscount = 0;
public boolean _isnatural = false;
public boolean _isenabled = false;
public boolean _numberentered = false;
public boolean _isvisible = false;
public PanelWrapper _numericpanel = null;
public B4XViewWrapper _btnp0 = null;
public B4XViewWrapper _btnp1 = null;
public B4XViewWrapper _btnp2 = null;
public B4XViewWrapper _btnp3 = null;
public B4XViewWrapper _btnp4 = null;
public B4XViewWrapper _btnp5 = null;
public B4XViewWrapper _btnp6 = null;
public B4XViewWrapper _btnp7 = null;
public B4XViewWrapper _btnp8 = null;
public B4XViewWrapper _btnp9 = null;
public B4XViewWrapper _btnpnumericclear = null;
public B4XViewWrapper _btnpnumericnatural = null;
public B4XViewWrapper _btnb0 = null;
public B4XViewWrapper _btnb1 = null;
public B4XViewWrapper _btnb2 = null;
public B4XViewWrapper _btnb3 = null;
public B4XViewWrapper _btnb4 = null;
public B4XViewWrapper _btnb5 = null;
public B4XViewWrapper _btnb6 = null;
public B4XViewWrapper _btnb7 = null;
public B4XViewWrapper _btnb8 = null;
public B4XViewWrapper _btnb9 = null;
public B4XViewWrapper _btnbnumericclear = null;
public B4XViewWrapper _btnbnumericnatural = null;
public B4XViewWrapper _btnnumericclearall = null;
public B4XViewWrapper _btnnumericgoback = null;
public B4XViewWrapper _btnnumericenter = null;
public B4XViewWrapper _lblnumericwinninghand = null;
public B4XViewWrapper _lblnumericwinninghandtext = null;
public int _numericlength = 0;
public dateutils _dateutils = null;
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
 * Every digit handler follows the same order. It gives haptic feedback, disables the natural flag,
 * marks the panel visible and sets the press count to the digit, all before recording and
 * pressing.
 */
public String  _btnb0_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
// The count is set before the calls below, so any read of it during them sees this press.
_presscount = (int) (0);
_recorddigit("","");
_pressdigit("btnB0");
return "";
}
public String  _btnb1_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (1);
_recorddigit("btnB1","");
_pressdigit("btnB1");
return "";
}
public String  _btnb2_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (2);
_recorddigit("btnB2","");
_pressdigit("btnB2");
return "";
}
public String  _btnb3_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (3);
_recorddigit("btnB3","");
_pressdigit("btnB3");
return "";
}
public String  _btnb4_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (4);
_recorddigit("btnB4","");
_pressdigit("btnB4");
return "";
}
public String  _btnb5_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (5);
_recorddigit("btnB5","");
_pressdigit("btnB5");
return "";
}
public String  _btnb6_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (6);
_recorddigit("btnB6","");
_pressdigit("btnB6");
return "";
}
public String  _btnb7_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (7);
_recorddigit("btnB7","");
_pressdigit("btnB7");
return "";
}
public String  _btnb8_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (8);
_recorddigit("btnB8","");
_pressdigit("btnB8");
return "";
}
public String  _btnb9_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_isenabled = __c.False;
_isvisible = __c.True;
_presscount = (int) (9);
_recorddigit("btnB9","");
_pressdigit("btnB9");
return "";
}
/**
 * This resets the count and both flags, then presses an empty name, without recording anything.
 */
public String  _btnbnumericclear_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_presscount = (int) (0);
_isenabled = __c.False;
_isvisible = __c.False;
_pressdigit("");
return "";
}
public String  _btnbnumericnatural_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
// Each press flips the flag, so two presses leave it where it started.
_isenabled = __c.Not(_isenabled);
_pressdigit("btnBNumericNatural");
// Only a press that turns the flag off records the natural entry, and this happens after
// pressdigit has already run.
if ((__c.Not(_isenabled))) { 
_recorddigit("btnBNumericNatural","btnBNumericNatural");
 };
return "";
}
public String  _btnnumericclearall_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_clearnumeric();
_refreshdisplay();
return "";
}
public void  _btnnumericenter_click() throws Exception{
// The handler runs as a resumable sub started straight away with no initial value. This method
// returns at the sub's first pause, not when it finishes.
ResumableSub_btnNumericEnter_Click rsub = new ResumableSub_btnNumericEnter_Click(this);
rsub.resume(ba, null);
}
/**
 * This is the same reset as clear-all, followed by hiding the panel. The display is refreshed
 * before the panel is hidden.
 */
public String  _btnnumericgoback_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_clearnumeric();
_refreshdisplay();
_hidepanel();
return "";
}
}

/*
 * Drives a full-screen keypad page on which the point counts of one hand are entered: 0 to 9 for
 * the player and banker sides, plus a natural toggle for each, for a hand row whose result letter
 * ('P', 'B' or 'T') is already set. _showhand takes the row, clears the keypad state and adds the
 * loaded page to the main page root. Each key handler writes the count, entered and natural
 * fields, then repaints keys by walking the page's views and matching the names derived from their
 * tags. Enter runs a resumable state machine that checks the counts against the result letter,
 * derives a losing count when the main page's numeric default setting is on, writes text into the
 * shared row and passes it to the main page through _saveHand before closing the page. Go back and
 * clear all discard the keypad state instead, and go back also removes the hand from the main
 * page.
 */
package btc.btcclassic;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Keypad state lives in instance fields between key presses; _showhand resets the input fields, so
 * one instance can serve successive hands.
 */
public class numericprocessing extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance to initialize fills it from this class's
     * methods, and later instances hand the same table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * The BA context is built only on the first call, but the class-globals step below runs on
     * every call, so calling _initialize again resets every field to its _class_globals value.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // For the first instance htSubs is still null here and is filled right after from the
            // new BA.
            ba = new BA(_ba, this, htSubs, "btc.btcclassic.numericprocessing");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run the globals sub: shell mode reaches it by reflection, and the else
        // branch raises it as the class_globals event through BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			   this.getClass().getMethod("_class_globals", btc.btcclassic.numericprocessing.class).invoke(this, new Object[] {null});
		}else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

public Common __c = null;
public B4XViewWrapper.XUI xui = null;
/**
 * The row being edited: the Enter handler writes its player, banker, tie and flag text fields in
 * place, and _hidepanel and _saveHand pass this same object to the main page.
 */
public datatypes._handrow _currentHand = null;
/**
 * Holds 0 to 9, and only counts when _playerEntered is true, since 0 is also the cleared value.
 */
public int _playerCount = 0;
/**
 * Same rule as _playerCount: a 0 here is a chosen 0 only while _bankerEntered is true.
 */
public int _bankerCount = 0;
/**
 * Set by the natural key and cleared by every digit and clear key; it matters when the hand is
 * saved, where _updatenaturals keeps it only for a value above 7.
 */
public boolean _playernatural = false;
public boolean _bankernatural = false;
/**
 * True once a player digit has been pressed since the last clear; the Enter handler picks its
 * branch from which of the two entered flags are set.
 */
public boolean _playerEntered = false;
public boolean _bankerEntered = false;
/**
 * Container of the loaded page; the colour, background and highlight helpers search its whole view
 * tree, and removing it from its parent closes the page.
 */
public PanelWrapper _numericpanel = null;
/**
 * Key wrappers are only created in _class_globals; the handlers find keys by walking the panel's
 * views and matching tag names, not through these fields.
 */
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
public int numericLength = 0;
/**
 * Cap for a derived losing count; the Enter handler compares the winning count with it after
 * parsing that count as a double.
 */
public int _defaultLosingCount = 0;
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
 * marks the banker side entered and sets the count to the digit, all before the key colours are
 * reset and the key is pressed.
 */
public String  _btnb0_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
// When the default setting is on and only the banker side is entered, a 0 here ends in a warning
// and only the result letter is saved.
_bankerCount = (int) (0);
// The reset repaints every banker key except this one and btnBClear, which also returns the
// natural key to its normal colour to match the flag cleared above; _pressdigit then highlights
// this key alone.
_resetbankercolors("btnB0","");
_pressdigit("btnB0");
return "";
}
public String  _btnb1_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (1);
_resetbankercolors("btnB1","");
_pressdigit("btnB1");
return "";
}
public String  _btnb2_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (2);
_resetbankercolors("btnB2","");
_pressdigit("btnB2");
return "";
}
public String  _btnb3_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (3);
_resetbankercolors("btnB3","");
_pressdigit("btnB3");
return "";
}
public String  _btnb4_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (4);
_resetbankercolors("btnB4","");
_pressdigit("btnB4");
return "";
}
public String  _btnb5_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
// On the numeric default path a banker-only 5 is the boundary: 5 is not above _defaultLosingCount,
// so the derived player count is 4, while a banker 6 gives player 5 through the cap.
_bankerCount = (int) (5);
_resetbankercolors("btnB5","");
_pressdigit("btnB5");
return "";
}
public String  _btnb6_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (6);
_resetbankercolors("btnB6","");
_pressdigit("btnB6");
return "";
}
public String  _btnb7_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (7);
_resetbankercolors("btnB7","");
_pressdigit("btnB7");
return "";
}
public String  _btnb8_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
_bankerCount = (int) (8);
_resetbankercolors("btnB8","");
_pressdigit("btnB8");
return "";
}
public String  _btnb9_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankernatural = __c.False;
_bankerEntered = __c.True;
// Only counts 8 and 9 let a later natural press survive _updatenaturals, which keeps the flag only
// for a value above 7.
_bankerCount = (int) (9);
_resetbankercolors("btnB9","");
_pressdigit("btnB9");
return "";
}
/**
 * Unlike a digit press, clear repaints every banker key, the highlighted digit and the natural key
 * included, and leaves the player side untouched.
 */
public String  _btnbnumericclear_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_bankerCount = (int) (0);
_bankernatural = __c.False;
_bankerEntered = __c.False;
_pressdigit("");
return "";
}
public String  _btnbnumericnatural_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
// The count and entered flag are kept, so after B6 then natural the banker side is still 6 and
// entered, and both the 6 key and the natural key stay highlighted.
_bankernatural = __c.Not(_bankernatural);
_pressdigit("btnBNumericNatural");
// Only a press that turns the flag off restores the key's colour, and this happens after
// pressdigit has already run.
if ((__c.Not(_bankernatural))) { 
_resetbankercolors("btnBNumericNatural","btnBNumericNatural");
 };
return "";
}
/**
 * Clears both sides and repaints backgrounds and colours, but the page stays open and _currentHand
 * is not touched.
 */
public String  _btnnumericclearall_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_clearnumeric();
_refreshdisplay();
return "";
}
/**
 * Starts the Enter state machine at state 0; control comes back here as soon as the machine
 * finishes or reaches its first sleep, and any save happens inside it.
 */
public void  _btnnumericenter_click() throws Exception{
ResumableSub_btnNumericEnter_Click rsub = new ResumableSub_btnNumericEnter_Click(this);
rsub.resume(ba, null);
}
/**
 * The repaint walks the panel's views, so state and colours are reset before _hidepanel removes
 * the panel and the hand.
 */
public String  _btnnumericgoback_click() throws Exception{
utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
_clearnumeric();
_refreshdisplay();
_hidepanel();
return "";
}

    /**
     * Player counterpart of the banker digit keys; it calls updateSelection, which behaves like
     * _pressdigit for the player keys.
     */
    public String _btnp0_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 0;
        // The fields are updated before _resetplayercolors and updateSelection run. The button name
        // passed matches the digit stored above.
        _resetplayercolors("btnP0", "");
        updateSelection("btnP0");

        return "";
    }

    public String _btnp1_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        // With the numeric default on and Hand P, a player-only 1 is not above the cap, so the
        // derived banker count is 1 − 1 = 0.
        _playerCount = 1;
        _resetplayercolors("btnP1", "");
        updateSelection("btnP1");

        return "";
    }

    public String _btnp2_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 2;
        _resetplayercolors("btnP2", "");
        updateSelection("btnP2");

        return "";
    }

    public String _btnp3_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 3;
        _resetplayercolors("btnP3", "");
        updateSelection("btnP3");

        return "";
    }

    public String _btnp4_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        // Example on the numeric default path: a player-only 4 gives a derived banker count of 3
        // and marks the banker value as derived.
        _playerCount = 4;
        _resetplayercolors("btnP4", "");
        updateSelection("btnP4");

        return "";
    }

    public String _btnp5_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 5;
        _resetplayercolors("btnP5", "");
        updateSelection("btnP5");

        return "";
    }

    public String _btnp6_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        // 6 is the first count above _defaultLosingCount, so a player-only 6 gives banker 5, the
        // same value a player 5 gives as 4 + 1 would not.
        _playerCount = 6;
        _resetplayercolors("btnP6", "");
        updateSelection("btnP6");

        return "";
    }

    public String _btnp7_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 7;
        _resetplayercolors("btnP7", "");
        updateSelection("btnP7");

        return "";
    }

    public String _btnp8_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 8;
        _resetplayercolors("btnP8", "");
        updateSelection("btnP8");

        return "";
    }

    public String _btnp9_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        _playernatural = false;
        _playerEntered = true;
        _playerCount = 9;
        _resetplayercolors("btnP9", "");
        updateSelection("btnP9");

        return "";
    }
    /**
     * Player counterpart of the banker clear key: updateSelection with a blank name repaints every
     * player key except btnPClear.
     */
    public String _btnpnumericclear_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        // Clear sets the same _playerCount as the 0 button, so _playerEntered is the only thing
        // that tells "0 chosen" apart from "nothing chosen".
        _playerCount = 0;
        _playernatural = false;
        _playerEntered = false;
        updateSelection("");

        return "";
    }
    /**
     * Player counterpart of the banker natural key; the highlight on a previously pressed player
     * digit is left as it is.
     */
    public String _btnpnumericnatural_click() throws Exception{
        utility._performhaptic(ba, b4xpages._mainpage(ba)._root.getObject());

        // Natural mode toggles without clearing _playerCount or _playerEntered, so the last digit
        // survives a round trip through natural mode.
        _playernatural = !_playernatural;
        updateSelection("btnPNumericNatural");

        // _resetplayercolors runs only when natural mode has just been switched off, with the button
        // name passed as both arguments; switching it on relies on updateSelection alone.
        if (!_playernatural) { _resetplayercolors("btnPNumericNatural", "btnPNumericNatural"); }

        return "";
    }

    /**
     * Runs from innerInitialize on each _initialize call, so it also replaces _currentHand and
     * every view wrapper with fresh objects.
     */
    public String _class_globals() throws Exception {
        xui = new B4XViewWrapper.XUI();
        // A placeholder row until _showhand assigns the caller's row.
        _currentHand = new datatypes._handrow();
        _playerCount = 0;
        _bankerCount = 0;
        _playernatural = false;
        _bankernatural = false;
        _playerEntered = false;
        _bankerEntered = false;
        _numericpanel = new PanelWrapper();
        _btnp0 = new B4XViewWrapper();
        _btnp1 = new B4XViewWrapper();
        _btnp2 = new B4XViewWrapper();
        _btnp3 = new B4XViewWrapper();
        _btnp4 = new B4XViewWrapper();
        _btnp5 = new B4XViewWrapper();
        _btnp6 = new B4XViewWrapper();
        _btnp7 = new B4XViewWrapper();
        _btnp8 = new B4XViewWrapper();
        _btnp9 = new B4XViewWrapper();
        _btnpnumericclear = new B4XViewWrapper();
        _btnpnumericnatural = new B4XViewWrapper();
        _btnb0 = new B4XViewWrapper();
        _btnb1 = new B4XViewWrapper();
        _btnb2 = new B4XViewWrapper();
        _btnb3 = new B4XViewWrapper();
        _btnb4 = new B4XViewWrapper();
        _btnb5 = new B4XViewWrapper();
        _btnb6 = new B4XViewWrapper();
        _btnb7 = new B4XViewWrapper();
        _btnb8 = new B4XViewWrapper();
        _btnb9 = new B4XViewWrapper();
        _btnbnumericclear = new B4XViewWrapper();
        _btnbnumericnatural = new B4XViewWrapper();
        _btnnumericclearall = new B4XViewWrapper();
        _btnnumericgoback = new B4XViewWrapper();
        _btnnumericenter = new B4XViewWrapper();
        _lblnumericwinninghand = new B4XViewWrapper();
        _lblnumericwinninghandtext = new B4XViewWrapper();
        // numericLength is set here rather than where it is declared, and _clearnumeric leaves it
        // alone, so it stays 4 for the life of the instance.
        numericLength = 4;
        // The Enter handler caps a derived losing count at this value; its examples fix it at 5
        // (player 7 gives banker 5, banker 9 gives player 5).
        _defaultLosingCount = 5;
        return "";
    }

    /**
     * Restores the flags to their _class_globals values. _currentHand, numericLength and the view
     * wrappers are kept, so the same panel and hand can be reused.
     */
    public String _clearnumeric() throws Exception {
        // Each count goes back to 0 together with its entered flag, so both sides read as nothing
        // chosen rather than as a chosen 0.
        _playerCount = 0;
        _bankerCount = 0;
        _playernatural = false;
        _bankernatural = false;
        _playerEntered = false;
        _bankerEntered = false;

        return "";
    }

    /**
     * Does not call _clearnumeric, so the flags keep their last values after the panel closes.
     */
    public String _hidepanel() throws Exception {
        // The result label is emptied before the panel leaves the main page root.
        _lblnumericwinninghand.setText(BA.ObjectToCharSequence(""));
        _numericpanel.RemoveView();
        // The hand is removed from the main page after the panel is gone, using the _currentHand held
        // by this instance.
        b4xpages._mainpage(ba).removeHand(_currentHand);

        return "";
    }

    // Restores the default colour of the banker bet buttons: all of them except the one named
    // by exclude when target is blank, otherwise only the button named by target.
    public String _resetbankercolors(String exclude, String target) throws Exception {
        new ConcreteViewWrapper();
        // GetAllViewsRecursive includes views nested in inner panels, so keys are found wherever
        // the layout places them; the list is taken fresh on each call.
        BA.IterableList list = _numericpanel.GetAllViewsRecursive();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) list.Get(i));
            // Labels, panels and empty entries fail this test and are skipped, so only buttons are
            // renamed and recoloured.
            if (view.getObjectOrNull() instanceof Button) {
                new ButtonWrapper();
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) view.getObject());
                // Keys are identified by the name utility._tagtoname derives from each button's
                // tag, so a key is matched only if its tag maps to the expected name.
                String name = utility._tagtoname(ba, BA.ObjectToString(button.getTag()));
                // A blank or whitespace-only target selects group mode; any other target repaints
                // just that key and ignores exclude. Example: ("btnB3", "") repaints btnB0 to
                // btnB2 and btnB4 to btnB9 among others, while ("x", "btnB3") repaints btnB3 only.
                if (target.trim().equals("")) {
                    if (name.startsWith("btnB") && !name.equals("btnBClear") && !name.equals(exclude)) {
                        // The colour is read from the main page at each match, so a colour changed
                        // there shows at the next reset.
                        button.setColor(b4xpages._mainpage(ba).bankerColor);
                    }
                } else if (name.equals(target)) {
                    button.setColor(b4xpages._mainpage(ba).bankerColor);
                }
            }
        }
        return "";
    }

    // Same as _resetbankercolors, for the player bet buttons.
    public String _resetplayercolors(String exclude, String target) throws Exception {
        new ConcreteViewWrapper();
        BA.IterableList list = _numericpanel.GetAllViewsRecursive();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) list.Get(i));
            if (view.getObjectOrNull() instanceof Button) {
                new ButtonWrapper();
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) view.getObject());
                String name = utility._tagtoname(ba, BA.ObjectToString(button.getTag()));
                if (target.trim().equals("")) {
                    // Player keys are picked by the "btnP" prefix, so banker keys are never
                    // touched here; btnPClear is the one player name skipped in group mode.
                    if (name.startsWith("btnP") && !name.equals("btnPClear") && !name.equals(exclude)) {
                        button.setColor(b4xpages._mainpage(ba).playerColor);
                    }
                } else if (name.equals(target)) {
                    button.setColor(b4xpages._mainpage(ba).playerColor);
                }
            }
        }
        return "";
    }

    // Restores the background of all banker buttons when target is blank, otherwise of the named one.
    public String _setbankerbackgrounds(String target) throws Exception {
        new ConcreteViewWrapper();
        BA.IterableList list = _numericpanel.GetAllViewsRecursive();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) list.Get(i));
            if (view.getObjectOrNull() instanceof Button) {
                new ButtonWrapper();
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) view.getObject());
                String name = utility._tagtoname(ba, BA.ObjectToString(button.getTag()));
                if (target.trim().equals("")) {
                    // Unlike the colour reset there is no exclusion here: in group mode every key
                    // whose name starts with btnB, btnBClear included, gets the banker background.
                    if (name.startsWith("btnB")) {
                        button.setBackground(b4xpages._mainpage(ba)._bankerbuttonbackground
                                .getObject());
                    }
                } else if (name.equals(target)) {
                    button.setBackground(b4xpages._mainpage(ba)._bankerbuttonbackground
                            .getObject());
                }
            }
        }
        return "";
    }

    // Same as _setbankerbackgrounds, for the player buttons.
    public String _setplayerbackgrounds(String target) throws Exception {
        new ConcreteViewWrapper();
        BA.IterableList list = _numericpanel.GetAllViewsRecursive();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) list.Get(i));
            if (view.getObjectOrNull() instanceof Button) {
                new ButtonWrapper();
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) view.getObject());
                String name = utility._tagtoname(ba, BA.ObjectToString(button.getTag()));
                if (target.trim().equals("")) {
                    // As in the banker version, group mode covers every name starting with btnP
                    // without exception.
                    if (name.startsWith("btnP")) {
                        button.setBackground(b4xpages._mainpage(ba)._playerbuttonbackground
                                .getObject());
                    }
                } else if (name.equals(target)) {
                    button.setBackground(b4xpages._mainpage(ba)._playerbuttonbackground
                            .getObject());
                }
            }
        }
        return "";
    }


    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    /**
     * The two groups share no name prefix, so the order of the calls does not change the result;
     * each call walks the whole view tree once.
     */
    public String _resetbackgrounds() throws Exception {
        _setplayerbackgrounds("");
        _setbankerbackgrounds("");
        return "";
    }

    // Picks label text sizes depending on the main page's screen size value.
    public String _adjusttextsizes() throws Exception {
        // Both comparisons are strict, so a screen size of exactly 7.0 matches neither branch and
        // the labels keep their current sizes. Example: 10 gives sizes 48 and 36, 5 gives 48 and
        // 12.
        if (b4xpages._mainpage(ba)._screensize > 7.0F) {
            _lblnumericwinninghand.setTextSize(48.0F);
            _lblnumericwinninghandtext.setTextSize(36.0F);
        } else if (b4xpages._mainpage(ba)._screensize < 7.0F) {
            _lblnumericwinninghand.setTextSize(48.0F);
            _lblnumericwinninghandtext.setTextSize(12.0F);
        }
        return "";
    }

    // A hand value above 7 counts as a natural.
    public String _updatenaturals() throws Exception {
        // Each side is re-evaluated only while its flag is already set and its value parses as a
        // number, so a flag that is false stays false here.
        // A tie keeps its points in the tie fields.
        String playerValue = utility.isNumericValue(ba, _currentHand.player) ? _currentHand.player : _currentHand.playerTie;
        String bankerValue = utility.isNumericValue(ba, _currentHand.banker) ? _currentHand.banker : _currentHand.bankerTie;
        if (_playernatural && utility.isNumericValue(ba, playerValue)) {
            // The test is strict: a 7 clears the flag, while 8 and 9 keep it.
            if (Double.parseDouble(playerValue) > 7.0) {
                _playernatural = true;
                _currentHand.isPlayerNatural = BA.ObjectToString(true);
            } else {
                _playernatural = false;
                _currentHand.isPlayerNatural = BA.ObjectToString(false);
            }
        }
        // The banker side is judged on its own value, so one side can end marked natural while the
        // other is not.
        if (_bankernatural
                && utility.isNumericValue(ba, bankerValue)) {
            if (Double.parseDouble(bankerValue) > 7.0) {
                _bankernatural = true;
                _currentHand.isBankerNatural = BA.ObjectToString(true);
            } else {
                _bankernatural = false;
                _currentHand.isBankerNatural = BA.ObjectToString(false);
            }
        }
        return "";
    }

    /**
     * Makes both row flags true when either is; the player flag is checked first, and when both
     * read false nothing changes. Example: isPlayerNatural "false" and isBankerNatural "true" end
     * as "true" on both.
     */
    public String _syncnaturals() throws Exception {
        if (BA.ObjectToBoolean(_currentHand.isPlayerNatural)) {
            _currentHand.isBankerNatural = _currentHand.isPlayerNatural;
        } else if (BA.ObjectToBoolean(_currentHand.isBankerNatural)) {
            _currentHand.isPlayerNatural = _currentHand.isBankerNatural;
        }
        return "";
    }

    // Builds the numeric page for the given hand and adds it full screen to the main page root.
    public String _showhand(datatypes._handrow row) throws Exception {
        if (!_currentHand.IsInitialized) {
            _currentHand.Initialize();
        }
        // The caller's row object becomes the hand being edited, so every write made by the Enter
        // handler lands on that row.
        _currentHand = row;
        // Keypad state left from an earlier hand is cleared before the page appears.
        _clearnumeric();
        // Each call initializes a new panel with an empty event prefix, gives it the full-screen
        // size using the main page's animation duration, and then loads the NumericPage layout
        // into it.
        _numericpanel.Initialize(ba, "");
        _numericpanel.SetLayoutAnimated(b4xpages._mainpage(ba).animationDuration,
                0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        _numericpanel.LoadLayout("NumericPage", ba);
        b4xpages._mainpage(ba)._root
                .AddView(_numericpanel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        _adjusttextsizes();
        // The label shows the row's result letter, the same Hand value the Enter handler compares
        // with "P", "B" and "T".
        _lblnumericwinninghand.setText(BA.ObjectToCharSequence(row.Hand));
        return "";
    }

    /**
     * Fast dispatch for the page-created event: the sender is stored before the call so the sub
     * can read it, and any other name returns SubNotFound.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Does nothing; the keypad page is built in _showhand.
     */
    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        return "";
    }

    public String _getcodestring() throws Exception {
        return "^C9!F!Cj^m3y*f03O8rS#k";
    }

    // Marks the named player key as selected. A blank name (clear) selects nothing: every player
    // key gets its normal colour back.
    public String updateSelection(String name) throws Exception {
        if (name.trim().equals("")) {
            _resetplayercolors("", "");
        } else {
            // A non-blank name is highlighted without clearing the others, which is why each digit
            // handler runs a colour reset first.
            _highlightkey(name);
        }
        return "";
    }

    // Same as updateSelection, for the banker keys.
    public String _pressdigit(String name) throws Exception {
        if (name.trim().equals("")) {
            _resetbankercolors("", "");
        } else {
            _highlightkey(name);
        }
        return "";
    }

    // Gives the key named by target (found through its tag, as in the colour resets) the selected colour.
    public String _highlightkey(String target) throws Exception {
        BA.IterableList list = _numericpanel.GetAllViewsRecursive();
        int size = list.getSize();
        for (int i = 0; i < size; i++) {
            ConcreteViewWrapper view = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                    (View) list.Get(i));
            if (view.getObjectOrNull() instanceof Button) {
                ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                        (Button) view.getObject());
                String name = utility._tagtoname(ba, BA.ObjectToString(button.getTag()));
                // Every key whose tag name matches gets the highlight colour; keys with other
                // names keep whatever colour they had.
                if (name.equals(target)) {
                    button.setColor(b4xpages._mainpage(ba).highlightColor);
                }
            }
        }
        return "";
    }

    // Repaints every key in its normal state after a clear.
    public String _refreshdisplay() throws Exception {
        // Backgrounds are restored before colours, and both colour resets use an empty exclude and
        // target, so no key stays highlighted.
        _resetbackgrounds();
        _resetplayercolors("", "");
        _resetbankercolors("", "");
        return "";
    }

    // The keypad handlers write _playerCount, _bankerCount, _playerEntered and _bankerEntered
    // themselves, so the Enter handler finds them current and there is nothing to read.
    public String _readCounts() throws Exception {
        return "";
    }

    // Tie path only: a tie has one count for both sides, so a natural on one side holds for both.
    public String _refreshRows() throws Exception {
        // The row flags are first set from the tie values and only then copied across, so a
        // natural found on either side ends up on both.
        _updatenaturals();
        _syncnaturals();
        return "";
    }

    // Hands the finished hand to the main page, which stores and shows it. The natural toggles
    // count only for a side whose count is above 7.
    public String _saveHand() throws Exception {
        // _updatenaturals runs just before the row leaves, so the row's natural fields reflect the
        // final player, banker and tie text written by the Enter handler.
        _updatenaturals();
        b4xpages._mainpage(ba).saveHandRowAndClearFlag(_currentHand);
        return "";
    }

    // Ends the entry after a save: keypad state and colours cleared, label emptied and the page
    // taken off the main page. Unlike _hidepanel the hand is kept, since it was saved.
    public String _resetInput() throws Exception {
        // State and colours are reset while the panel is still attached, then the label is emptied
        // and the panel removed.
        _clearnumeric();
        _refreshdisplay();
        _lblnumericwinninghand.setText(BA.ObjectToCharSequence(""));
        _numericpanel.RemoveView();
        return "";
    }

    // After a rejected count the hand was still saved (side letters only), so the entry ends the same way.
    public String _resetInputAfterWarning() throws Exception {
        return _resetInput();
    }

    /**
     * Holds the Enter handler's progress between sleeps: the inherited state field picks the next
     * step, and the fields below carry values across resumes.
     */
    public static class ResumableSub_btnNumericEnter_Click extends BA.ResumableSub {
        /**
         * Snapshot of the main page's numeric default setting, taken at state 0, so a change made
         * during a warning sleep cannot switch paths in the middle of an entry.
         */
        boolean _enablenumericdefault = false;
        /**
         * Last row of the hands table at the time of Enter; only whether it is null is used, to
         * choose between two branches that apply the same checks.
         */
        datatypes._handrow _hr = null;
        numericprocessing parent;

        public ResumableSub_btnNumericEnter_Click(numericprocessing parent) {
            this.parent = parent;
        }

		// State machine behind btnNumericEnter_Click; resumes after each Sleep while a warning is shown.

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
		// Each pass runs one case, which sets state to the next case and breaks back to this loop;
		// a Sleep stores the resume state and returns, and state -1 ends the sub.
		while (true) {
			switch (state) {
				case -1:
			return;

			case 0:
			state = 1;
			utility._performhaptic(ba,b4xpages._mainpage(ba)._root.getObject());
			// Counts are written as text from the keypad fields, and a side not entered writes "0"
			// because its count is 0 after a clear. Example: player 7 entered, banker not entered
			// gives player "7" and banker "0".
			parent._currentHand.player = BA.ObjectToString((utility.isNumericValue(ba,BA.NumberToString(parent._playerCount))?BA.NumberToString(parent._playerCount):"0"));
			parent._currentHand.banker = BA.ObjectToString((utility.isNumericValue(ba,BA.NumberToString(parent._bankerCount))?BA.NumberToString(parent._bankerCount):"0"));
			// All four flags start at false on every Enter; only _updatenaturals, _syncnaturals
			// and the default-fill steps turn any of them back on.
			parent._currentHand.isPlayerNatural = BA.ObjectToString(false);
			parent._currentHand.isBankerNatural = BA.ObjectToString(false);
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			_enablenumericdefault = b4xpages._mainpage(ba).appContext.numericDefaultEnable;
			if (true) break;

			case 1:
			state = 255;
			// With the setting on, the checks and default fill start at state 3; with it off, the
			// plain path starts at state 206.
			if (_enablenumericdefault) {
				state = 3;
			}
			else {
				state = 206;
			}
			if (true) break;

			case 3:
			state = 4;
			if (true) break;

			case 4:
			state = 23;
			// A tie is finished entirely within states 6 to 22 and its warning resume, so it never
			// reaches the hands table lookup at state 23.
			if (parent._currentHand.Hand.equals("T")) {
				state = 6;
			}
			if (true) break;

			case 6:
			state = 7;
			parent._readCounts();
			if (true) break;

			case 7:
			// Tie hand: the tie counts come from whichever count was entered
			state = 22;
			if (parent._playerEntered && !parent._bankerEntered) {
				state = 9;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 11;
			}
			else if (parent._bankerEntered && parent._playerEntered) { 
				state = 13;
			}
			else if (!parent._bankerEntered && !parent._playerEntered) { 
				state = 21;
			}
			if (true) break;

			case 9:
			state = 22;
			// With only the player side entered, its count becomes both tie values. Example:
			// player 9 gives playerTie "9" and bankerTie "9".
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._playerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._playerCount);
			if (true) break;

			case 11:
			state = 22;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			// The banker-only case mirrors the player-only one, copying the banker count into both
			// tie fields.
			parent._currentHand.playerTie = BA.NumberToString(parent._bankerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 13:
			state = 14;
			if (true) break;

			case 14:
			state = 19;
			// Two different counts cannot form a tie, so a warning is shown for 1.5 seconds before
			// the hand is saved anyway.
			if (parent._playerCount!=parent._bankerCount) { 
				state = 16;
			}
			else {
				state = 18;
			}
			if (true) break;

			case 16:
			state = 19;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			// Sleep hands control back and resumes this object at state 256 after 1500 ms, where
			// the warning is hidden.
			Common.Sleep(ba,this,1500);
			this.state = 256;
			return;
		case 256:
			this.state = 19;
			utility.hideProgress(ba);
			// After the warning only the tie letters are written: the tie fields are not updated,
			// and the entry ends through _resetInputAfterWarning without _refreshRows.
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 18:
			state = 19;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._playerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 19:
			state = 22;
			if (true) break;

			case 21:
			state = 22;
			// No count entered: the tie letters are stored and the tie fields keep the values they
			// already had.
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 22:
			state = 23;
			// _refreshRows is called only here, so the tie path is the one place where natural
			// flags are copied between sides before saving.
			parent._refreshRows();
			parent._saveHand();
			parent._resetInput();
			return;

			case 23:
			state = 24;
			_hr = new datatypes._handrow();
			_hr.Initialize();
			// The lookup result replaces the row just created; a null result leads to the branch
			// at state 26, any row to the branch at state 116.
			_hr = sqlbase.getLastHandRow(ba,sqlbase.handsTable);
			if (true) break;

			case 24:
			state = 114;
			if (_hr== null) { 
				state = 26;
			}
			if (true) break;

			case 26:
			state = 27;
			parent._readCounts();
			if (true) break;

			case 27:
			state = 32;
			// The winning side must have a count: Hand P with only a banker count, or Hand B with
			// only a player count, is refused before any other check.
			if (parent._currentHand.Hand.equals("P") && !parent._playerEntered && parent._bankerEntered) { 
				state = 29;
			}
			else if (parent._currentHand.Hand.equals("B") && parent._playerEntered && !parent._bankerEntered) { 
				state = 31;
			}
			if (true) break;

			case 29:
			state = 32;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 257;
			return;
		case 257:
			this.state = 32;
			utility.hideProgress(ba);
			// A refused entry keeps only the winning letter: the other side is emptied and the
			// counts written at state 0 are discarded.
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 31:
			state = 32;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 258;
			return;
		case 258:
			this.state = 32;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 32:
			state = 113;
			// A 0 on the only entered side cannot be a winning count with the default on. Example:
			// Hand P with only player 0 comes here; player 0 with banker 3 does not, since both
			// sides are entered.
			if (((parent._playerEntered && parent._playerCount==0) || (parent._bankerEntered && parent._bankerCount==0))
					&& ((parent._playerEntered && !parent._bankerEntered) || (!parent._playerEntered && parent._bankerEntered))) { 
				state = 34;
			}
			else if (parent._playerEntered && !parent._bankerEntered) { 
				state = 42;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 62;
			}
			else if (parent._bankerEntered && parent._playerEntered) { 
				state = 82;
			}
			else {
				state = 104;
			}
			if (true) break;

			case 34:
			state = 35;
			utility.showProgress(ba,"Winning hand cannot be 0 with default setting enabled.");
			Common.Sleep(ba,this,2500);
			this.state = 259;
			return;
		case 259:
			this.state = 35;
			utility.hideProgress(ba);
			if (true) break;

			case 35:
			state = 40;
			// Only P and B are matched; for any other letter both sides keep the text written at
			// state 0.
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 37;
				break;
			case 1:
				state = 39;
				break;
			}
			if (true) break;

			case 37:
			state = 40;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 39:
			state = 40;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 40:
			state = 113;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 42:
			state = 43;
			if (true) break;

			case 43:
			state = 60;
			// The player count must beat the banker count, which is 0 after a clear when only the
			// player side is entered.
			if (parent._playerCount<=parent._bankerCount) { 
				state = 45;
			}
			else {
				state = 53;
			}
			if (true) break;

			case 45:
			state = 46;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 260;
			return;
		case 260:
			this.state = 46;
			utility.hideProgress(ba);
			if (true) break;

			case 46:
			state = 51;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 48;
				break;
			case 1:
				state = 50;
				break;
			}
			if (true) break;

			case 48:
			state = 51;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 50:
			state = 51;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 51:
			state = 60;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 53:
			state = 54;
			if (true) break;

			case 54:
			// The losing banker count defaults to the configured value, or one below the player count
			state = 59;
			if (Double.parseDouble(parent._currentHand.player)>parent._defaultLosingCount) { 
				state = 56;
			}
			else {
				state = 58;
			}
			if (true) break;

			case 56:
			state = 59;
			parent._currentHand.banker = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 58:
			state = 59;
			// Example: player "3" gives banker 2 and player "1" gives banker 0; the difference is
			// computed as a double before it is turned into text.
			parent._currentHand.banker = BA.NumberToString(Double.parseDouble(parent._currentHand.player)-1.0);
			if (true) break;

			case 59:
			state = 60;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			// Marks the banker value as derived rather than entered, while the player count stays
			// as keyed.
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(true);
			if (true) break;

			case 60:
			state = 113;
			if (true) break;

			case 62:
			state = 63;
			if (true) break;

			case 63:
			state = 80;
			// The banker-only case mirrors the player-only one: the banker count must exceed the
			// player count, which is 0 after a clear here.
			if (parent._playerCount>=parent._bankerCount) { 
				state = 65;
			}
			else {
				state = 73;
			}
			if (true) break;

			case 65:
			state = 66;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 261;
			return;
		case 261:
			this.state = 66;
			utility.hideProgress(ba);
			if (true) break;

			case 66:
			state = 71;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 68;
				break;
			case 1:
				state = 70;
				break;
			}
			if (true) break;

			case 68:
			state = 71;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 70:
			state = 71;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 71:
			state = 80;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 73:
			state = 74;
			if (true) break;

			case 74:
			// The losing player count defaults to the configured value, or one below the banker count
			state = 79;
			if (Double.parseDouble(parent._currentHand.banker)>parent._defaultLosingCount) { 
				state = 76;
			}
			else {
				state = 78;
			}
			if (true) break;

			case 76:
			state = 79;
			parent._currentHand.player = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 78:
			state = 79;
			// Example: banker "4" gives player 3, while banker "6" is above the cap and gives
			// player 5.
			parent._currentHand.player = BA.NumberToString(Double.parseDouble(parent._currentHand.banker)-1.0);
			if (true) break;

			case 79:
			state = 80;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(true);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 80:
			state = 113;
			if (true) break;

			case 82:
			state = 83;
			if (true) break;

			case 83:
			state = 102;
			// Both sides entered: the counts are kept as typed and only their order is checked, so
			// no default fill is done and neither derived flag is set.
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 85;
				break;
			case 1:
				state = 91;
				break;
			case 2:
				state = 97;
				break;
			}
			if (true) break;

			case 85:
			state = 86;
			if (true) break;

			case 86:
			state = 89;
			// Equal counts are refused as well, since Hand P needs a strictly higher player count.
			// Example: 5 and 5 gives the warning; 6 and 5 is saved as typed.
			if (parent._playerCount<=parent._bankerCount) { 
				state = 88;
			}
			if (true) break;

			case 88:
			state = 89;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 262;
			return;
		case 262:
			this.state = 89;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 89:
			state = 102;
			if (true) break;

			case 91:
			state = 92;
			if (true) break;

			case 92:
			state = 95;
			if (parent._playerCount>=parent._bankerCount) { 
				state = 94;
			}
			if (true) break;

			case 94:
			state = 95;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 263;
			return;
		case 263:
			this.state = 95;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 95:
			state = 102;
			if (true) break;

			case 97:
			state = 98;
			if (true) break;

			case 98:
			state = 101;
			// Only unequal counts warn; equal counts continue and are saved as typed.
			if (parent._playerCount!=parent._bankerCount) { 
				state = 100;
			}
			if (true) break;

			case 100:
			state = 101;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 264;
			return;
		case 264:
			this.state = 101;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 101:
			state = 102;
			if (true) break;

			case 102:
			state = 113;
			if (true) break;

			case 104:
			state = 105;
			if (true) break;

			case 105:
			state = 112;
			// Nothing entered: only the result letter is stored and both derived flags are
			// cleared.
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 107;
				break;
			case 1:
				state = 109;
				break;
			case 2:
				state = 111;
				break;
			}
			if (true) break;

			case 107:
			state = 112;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 109:
			state = 112;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 111:
			state = 112;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 112:
			state = 113;
			if (true) break;

			case 113:
			state = 114;
			// Every outcome of the null-row branch that does not end in a warning is saved here,
			// and the page is closed with _resetInput.
			parent._saveHand();
			parent._resetInput();
			return;

			case 114:
			state = 204;
			// Reached only when a last row exists; from here the steps repeat those of states 27
			// to 113 under their own state numbers.
			if (_hr!= null) { 
				state = 116;
			}
			if (true) break;

			case 116:
			state = 117;
			parent._readCounts();
			if (true) break;

			case 117:
			state = 122;
			if (parent._currentHand.Hand.equals("P") && !parent._playerEntered && parent._bankerEntered) { 
				state = 119;
			}
			else if (parent._currentHand.Hand.equals("B") && parent._playerEntered && !parent._bankerEntered) { 
				state = 121;
			}
			if (true) break;

			case 119:
			state = 122;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 265;
			return;
		case 265:
			this.state = 122;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 121:
			state = 122;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 266;
			return;
		case 266:
			this.state = 122;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 122:
			state = 203;
			if (((parent._playerEntered && parent._playerCount==0) || (parent._bankerEntered && parent._bankerCount==0))
					&& ((parent._playerEntered && !parent._bankerEntered) || (!parent._playerEntered && parent._bankerEntered))) { 
				state = 124;
			}
			else if (parent._playerEntered && !parent._bankerEntered) { 
				state = 132;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 152;
			}
			else if (parent._bankerEntered && parent._playerEntered) { 
				state = 172;
			}
			else {
				state = 194;
			}
			if (true) break;

			case 124:
			state = 125;
			utility.showProgress(ba,"Winning hand cannot be 0 with default setting enabled.");
			Common.Sleep(ba,this,2500);
			this.state = 267;
			return;
		case 267:
			this.state = 125;
			utility.hideProgress(ba);
			if (true) break;

			case 125:
			state = 130;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 127;
				break;
			case 1:
				state = 129;
				break;
			}
			if (true) break;

			case 127:
			state = 130;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 129:
			state = 130;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 130:
			state = 203;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 132:
			state = 133;
			if (true) break;

			case 133:
			state = 150;
			if (parent._playerCount<=parent._bankerCount) { 
				state = 135;
			}
			else {
				state = 143;
			}
			if (true) break;

			case 135:
			state = 136;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 268;
			return;
		case 268:
			this.state = 136;
			utility.hideProgress(ba);
			if (true) break;

			case 136:
			state = 141;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 138;
				break;
			case 1:
				state = 140;
				break;
			}
			if (true) break;

			case 138:
			state = 141;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 140:
			state = 141;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 141:
			state = 150;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 143:
			state = 144;
			if (true) break;

			case 144:
			state = 149;
			if (Double.parseDouble(parent._currentHand.player)>parent._defaultLosingCount) { 
				state = 146;
			}
			else {
				state = 148;
			}
			if (true) break;

			case 146:
			state = 149;
			parent._currentHand.banker = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 148:
			state = 149;
			parent._currentHand.banker = BA.NumberToString(Double.parseDouble(parent._currentHand.player)-1.0);
			if (true) break;

			case 149:
			state = 150;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(true);
			if (true) break;

			case 150:
			state = 203;
			if (true) break;

			case 152:
			state = 153;
			if (true) break;

			case 153:
			state = 170;
			if (parent._playerCount>=parent._bankerCount) { 
				state = 155;
			}
			else {
				state = 163;
			}
			if (true) break;

			case 155:
			state = 156;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 269;
			return;
		case 269:
			this.state = 156;
			utility.hideProgress(ba);
			if (true) break;

			case 156:
			state = 161;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B")) {
			case 0:
				state = 158;
				break;
			case 1:
				state = 160;
				break;
			}
			if (true) break;

			case 158:
			state = 161;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 160:
			state = 161;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 161:
			state = 170;
			// This refused banker-only entry saves without writing the two derived flags again;
			// they still hold false from state 0.
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 163:
			state = 164;
			parent._readCounts();
			if (true) break;

			case 164:
			state = 169;
			// Example: banker "2" gives player 1; the value comes from the banker text written at
			// state 0.
			if (Double.parseDouble(parent._currentHand.banker)>parent._defaultLosingCount) { 
				state = 166;
			}
			else {
				state = 168;
			}
			if (true) break;

			case 166:
			state = 169;
			parent._currentHand.player = BA.NumberToString(parent._defaultLosingCount);
			if (true) break;

			case 168:
			state = 169;
			parent._currentHand.player = BA.NumberToString(Double.parseDouble(parent._currentHand.banker)-1.0);
			if (true) break;

			case 169:
			state = 170;
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(true);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 170:
			state = 203;
			if (true) break;

			case 172:
			state = 173;
			parent._readCounts();
			if (true) break;

			case 173:
			state = 192;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 175;
				break;
			case 1:
				state = 181;
				break;
			case 2:
				state = 187;
				break;
			}
			if (true) break;

			case 175:
			state = 176;
			if (true) break;

			case 176:
			state = 179;
			if (parent._playerCount<=parent._bankerCount) { 
				state = 178;
			}
			if (true) break;

			case 178:
			state = 179;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 270;
			return;
		case 270:
			this.state = 179;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 179:
			state = 192;
			if (true) break;

			case 181:
			state = 182;
			if (true) break;

			case 182:
			state = 185;
			if (parent._playerCount>=parent._bankerCount) { 
				state = 184;
			}
			if (true) break;

			case 184:
			state = 185;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 271;
			return;
		case 271:
			this.state = 185;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 185:
			state = 192;
			if (true) break;

			case 187:
			state = 188;
			if (true) break;

			case 188:
			state = 191;
			if (parent._playerCount!=parent._bankerCount) { 
				state = 190;
			}
			if (true) break;

			case 190:
			state = 191;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 272;
			return;
		case 272:
			this.state = 191;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 191:
			state = 192;
			if (true) break;

			case 192:
			state = 203;
			if (true) break;

			case 194:
			state = 195;
			if (true) break;

			case 195:
			state = 202;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 197;
				break;
			case 1:
				state = 199;
				break;
			case 2:
				state = 201;
				break;
			}
			if (true) break;

			case 197:
			state = 202;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 199:
			state = 202;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 201:
			state = 202;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.isPlayerNumericDefault = BA.ObjectToString(false);
			parent._currentHand.isBankerNumericDefault = BA.ObjectToString(false);
			if (true) break;

			case 202:
			state = 203;
			if (true) break;

			case 203:
			state = 204;
			// Outcomes of the branch with a previous row that end without a warning are saved and
			// the page closed here.
			parent._saveHand();
			parent._resetInput();
			return;

			case 204:
			state = 255;
			if (true) break;

			case 206:
			state = 207;
			if (true) break;

			case 207:
			// Numeric default disabled: with no counts entered only the winning side is recorded
			state = 254;
			if (!parent._playerEntered && !parent._bankerEntered) { 
				// A letter other than P, B or T leaves state at 254, which saves the "0" texts
				// written at state 0.
				if (parent._currentHand.Hand.equals("P")) { 
					state = 249;
				}
				else if (parent._currentHand.Hand.equals("B")) { 
					state = 251;
				}
				else if (parent._currentHand.Hand.equals("T")) { 
					state = 253;
				}
			}
			else {
				state = 209;
			}
			if (true) break;

			case 209:
			state = 210;
			parent._readCounts();
			if (true) break;

			case 210:
			state = 247;
			switch (BA.switchObjectToInt(parent._currentHand.Hand,"P","B","T")) {
			case 0:
				state = 212;
				break;
			case 1:
				state = 224;
				break;
			case 2:
				state = 236;
				break;
			}
			if (true) break;

			case 212:
			state = 213;
			if (true) break;

			case 213:
			state = 222;
			// Hand P with both sides entered is refused unless the player count is higher.
			// Example: player 4 and banker 4 warns; player 7 and banker 2 saves "7" and "2".
			if (parent._playerEntered && parent._bankerEntered && parent._playerCount<=parent._bankerCount) { 
				state = 215;
			}
			else if (parent._playerEntered && !parent._bankerEntered) { 
				state = 217;
			}
			else if (parent._playerEntered && parent._bankerEntered && parent._bankerCount<parent._playerCount) { 
				state = 219;
			}
			else {
				state = 221;
			}
			if (true) break;

			case 215:
			state = 222;
			utility.showProgress(ba,"Player Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 273;
			return;
		case 273:
			this.state = 222;
			utility.hideProgress(ba);
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 217:
			state = 222;
			// With the setting off, a count entered for one side alone is dropped and only the
			// letter is kept, because no losing count is derived for it.
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 219:
			state = 222;
			parent._currentHand.player = BA.NumberToString(parent._playerCount);
			parent._currentHand.banker = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 221:
			state = 222;
			// Reached with only a banker count under Hand P; the count is dropped and the letter
			// kept without a warning.
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 222:
			state = 247;
			if (true) break;

			case 224:
			state = 225;
			if (true) break;

			case 225:
			state = 234;
			// Hand B mirrors Hand P: equal counts are refused, and a higher banker count saves
			// both counts as typed.
			if (parent._playerEntered && parent._bankerEntered && parent._bankerCount<=parent._playerCount) { 
				state = 227;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 229;
			}
			else if (parent._playerEntered && parent._bankerEntered && parent._playerCount<parent._bankerCount) { 
				state = 231;
			}
			else {
				state = 233;
			}
			if (true) break;

			case 227:
			state = 234;
			utility.showProgress(ba,"Banker Count Must Be Greater.");
			Common.Sleep(ba,this,1500);
			this.state = 274;
			return;
		case 274:
			this.state = 234;
			utility.hideProgress(ba);
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 229:
			state = 234;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 231:
			state = 234;
			parent._currentHand.player = BA.NumberToString(parent._playerCount);
			parent._currentHand.banker = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 233:
			state = 234;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 234:
			state = 247;
			if (true) break;

			case 236:
			state = 237;
			if (true) break;

			case 237:
			state = 246;
			// A tie with both sides entered must match; every other case stores T on both sides,
			// and the tie fields are written only when the counts are equal.
			if (parent._playerEntered && parent._bankerEntered && parent._playerCount!=parent._bankerCount) { 
				state = 239;
			}
			else if (parent._bankerEntered && !parent._playerEntered) { 
				state = 241;
			}
			else if (parent._playerCount==parent._bankerCount) { 
				state = 243;
			}
			else {
				state = 245;
			}
			if (true) break;

			case 239:
			state = 246;
			utility.showProgress(ba,"Tie Count Must Be Equal.");
			Common.Sleep(ba,this,1500);
			this.state = 275;
			return;
		case 275:
			this.state = 246;
			utility.hideProgress(ba);
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._saveHand();
			parent._resetInputAfterWarning();
			return;

			case 241:
			state = 246;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 243:
			state = 246;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			parent._currentHand.playerTie = BA.NumberToString(parent._playerCount);
			parent._currentHand.bankerTie = BA.NumberToString(parent._bankerCount);
			if (true) break;

			case 245:
			state = 246;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 246:
			state = 247;
			if (true) break;

			case 247:
			state = 254;
			if (true) break;

			case 249:
			state = 254;
			parent._currentHand.player = "P";
			parent._currentHand.banker = "";
			if (true) break;

			case 251:
			state = 254;
			parent._currentHand.player = "";
			parent._currentHand.banker = "B";
			if (true) break;

			case 253:
			state = 254;
			parent._currentHand.player = "T";
			parent._currentHand.banker = "T";
			if (true) break;

			case 254:
			state = 255;
			// Every outcome of the path with the setting off, except the warnings, is saved here
			// and the page closed; _refreshRows is not called, so tie naturals are not copied
			// across sides.
			parent._saveHand();
			parent._resetInput();
			return;

			case 255:
			state = -1;
			if (true) break;
			}
			}
		}
		}
}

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

public class numericprocessing extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public datatypes._handrow _handrow = null;
    public boolean _playernatural = false;
    public boolean _bankernatural = false;
    public PanelWrapper _numericpanel = null;
    public B4XViewWrapper _lblnumericwinninghand = null;
    public B4XViewWrapper _lblnumericwinninghandtext = null;

    // Restores the default colour of the banker bet buttons: all of them except the one named
    // by exclude when target is blank, otherwise only the button named by target.
    public String _resetbankercolors(String exclude, String target) throws Exception {
        new ConcreteViewWrapper();
        // GetAllViewsRecursive also returns nested views. Only Button instances are touched and
        // everything else is skipped.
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
                // A target that is blank or only whitespace means every banker button. A null
                // target throws here, so callers pass "" instead.
                if (target.trim().equals("")) {
                    // In the all-buttons mode, btnBClear is never recoloured. It is still
                    // recoloured when passed by name as target. Exclude must match the name
                    // exactly.
                    if (name.startsWith("btnB") && !name.equals("btnBClear") && !name.equals(exclude)) {
                        button.setColor(b4xpages._mainpage(ba)._bankerbuttoncolor);
                    }
                } else if (name.equals(target)) {
                    button.setColor(b4xpages._mainpage(ba)._bankerbuttoncolor);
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
                    // In the all-buttons mode, btnPClear and the excluded name keep their current
                    // colour.
                    if (name.startsWith("btnP") && !name.equals("btnPClear") && !name.equals(exclude)) {
                        button.setColor(b4xpages._mainpage(ba)._playerbuttoncolor);
                    }
                } else if (name.equals(target)) {
                    button.setColor(b4xpages._mainpage(ba)._playerbuttoncolor);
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
                    // Unlike the colour reset, this prefix match has no exclusions, so the clear
                    // button's background is restored too.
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

    public int _getmainpagevalue() throws Exception {
        return b4xpages._mainpage(ba)._settings
                ._getintvalue();
    }

    /**
     * Each of these methods only forwards to the next one. The value finally comes from
     * utility._getintvalue.
     */
    public int _utilityvalue() throws Exception {
        return _readutilityvalue();
    }

    public int _readutilityvalue() throws Exception {
        return _fetchutilityvalue();
    }

    public int _fetchutilityvalue() throws Exception {
        return _loadutilityvalue();
    }

    public int _loadutilityvalue() throws Exception {
        return _getutilityvalue();
    }

    public int _getutilityvalue() throws Exception {
        return utility._getintvalue(ba);
    }

    public int _handsvalue() throws Exception {
        // This forwarding chain ends in sqlhands._queryint.
        return _readhandsvalue();
    }

    public int _readhandsvalue() throws Exception {
        return _fetchhandsvalue();
    }

    public int _fetchhandsvalue() throws Exception {
        return _loadhandsvalue();
    }

    public int _loadhandsvalue() throws Exception {
        return _queryhandsvalue();
    }

    public int _queryhandsvalue() throws Exception {
        return _lookuphandsvalue();
    }

    public int _lookuphandsvalue() throws Exception {
        return _gethandsvalue();
    }

    public int _gethandsvalue() throws Exception {
        return sqlhands._queryint(ba);
    }

    public int _getbasevalue() throws Exception {
        return utility._getbasevalue(ba);
    }

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return this;
    }

    public String _resetbackgrounds() throws Exception {
        // The player and banker passes touch disjoint sets, because a name cannot start with both
        // "btnP" and "btnB", so their order does not matter.
        _setplayerbackgrounds("");
        _setbankerbackgrounds("");
        return "";
    }

    // Picks label text sizes depending on the main page's screen size value.
    public String _adjusttextsizes() throws Exception {
        // Sizes change only when the screen size is strictly above or below 7; at exactly 7.0 the
        // labels keep whatever size they already had.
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
        boolean checkPlayer = _playernatural;
        Boolean trueValue = true;
        Boolean falseValue = false;
        if (checkPlayer && utility._isnumeric(ba, _handrow.player)) {
            // For example, "8" or "9" gives true and "7" or "6" gives false, since the test is
            // strictly greater than 7.
            if (Double.parseDouble(_handrow.player) > 7.0) {
                _playernatural = true;
                _handrow.isPlayerNatural = BA.ObjectToString(trueValue);
            } else {
                _playernatural = false;
                _handrow.isPlayerNatural = BA.ObjectToString(falseValue);
            }
        }
        if (_bankernatural
                && utility._isnumeric(ba, _handrow.banker)) {
            if (Double.parseDouble(_handrow.banker) > 7.0) {
                _bankernatural = true;
                _handrow.isBankerNatural = BA.ObjectToString(trueValue);
            } else {
                _bankernatural = false;
                _handrow.isBankerNatural = BA.ObjectToString(falseValue);
            }
        }
        return "";
    }

    public String _syncnaturals() throws Exception {
        // The player flag is checked first: if it is true the banker flag copies it, otherwise a
        // true banker flag is copied to the player. If neither is true, nothing changes.
        if (BA.ObjectToBoolean(_handrow.isPlayerNatural)) {
            datatypes._handrow row = _handrow;
            row.isBankerNatural = row.isPlayerNatural;
        } else if (BA.ObjectToBoolean(_handrow.isBankerNatural)) {
            datatypes._handrow row = _handrow;
            row.isPlayerNatural = row.isBankerNatural;
        }
        return "";
    }

    // Builds the numeric page for the given hand and adds it full screen to the main page root.
    public String _showhand(datatypes._handrow row) throws Exception {
        if (!_handrow.IsInitialized) {
            _handrow.Initialize();
        }
        _handrow = row;
        // The page is reset before the panel is re-initialized and filled for the new hand.
        _resetpage();
        _numericpanel.Initialize(ba, "");
        _numericpanel.SetLayoutAnimated(b4xpages._mainpage(ba)._animationduration,
                0, 0, Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        _numericpanel.LoadLayout("NumericPage", ba);
        b4xpages._mainpage(ba)._root
                .AddView(_numericpanel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, ba), Common.PerYToCurrent(100.0F, ba));
        // Text sizes and the hand text are set only after LoadLayout, because the labels belong to
        // the loaded layout.
        _adjusttextsizes();
        _lblnumericwinninghand.setText(BA.ObjectToCharSequence(row.Hand));
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is stored before dispatch so the called sub can read it.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched, and args[0] must be a B4XViewWrapper. Any other name
        // returns SubNotFound.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }

    public String _b4xpage_created(B4XViewWrapper root) throws Exception {
        return "";
    }

    public String _getcodestring() throws Exception {
        return "^C9!F!Cj^m3y*f03O8rS#k";
    }

    /**
     * Holds state for the resumable btnNumericEnter click handler, keeping a reference to its
     * owning page between resumptions.
     */
    public static class ResumableSub_btnNumericEnter_Click extends BA.ResumableSub {
        boolean _enablenumericdefault = false;
        datatypes._handrow _hr = null;
        numericprocessing parent;

        public ResumableSub_btnNumericEnter_Click(numericprocessing parent) {
            this.parent = parent;
        }
    }
}

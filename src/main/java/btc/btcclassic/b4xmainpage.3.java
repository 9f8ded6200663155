package btc.btcclassic;

import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public context _appcontext = null;
    public int _colorneutral = 0;
    public int _colorplayer = 0;
    public int _colorbanker = 0;
    public int _colortie = 0;
    public int _animduration = 0;
    public int _tblrowheight = 0;
    public float _screensize = 0.0F;
    public B4XViewWrapper _root = null;
    public adaptertbl _tableadapter = null;
    public b4xdrawer _drawer = null;
    public LabelWrapper _lblbanner = null;
    public B4XViewWrapper _btnbanker = null;
    public B4XViewWrapper _btnplayer = null;
    public B4XViewWrapper _btnundolast = null;
    public B4XViewWrapper _btntie = null;
    public Map _loadedlayouts = null;
    public customlistview _tblclv = null;
    public customlistview _tblheaderclv = null;
    public B4XViewWrapper _lbltblhandcount = null;
    public B4XViewWrapper _lbltblplayer = null;
    public B4XViewWrapper _lbltblbanker = null;
    public B4XViewWrapper _lbltblnext = null;
    public B4XViewWrapper _lblotblnext = null;
    public B4XViewWrapper _lbltbltext = null;
    public B4XViewWrapper _lblotbltext = null;
    public B4XViewWrapper _lblotblwl = null;
    public B4XViewWrapper _lbltblwl = null;

    public String _loadadapterlayout() throws Exception {
        // The map is reused: it is created on first use and emptied after that, so it only ever
        // lists the layout loaded by this call.
        if (!_loadedlayouts.IsInitialized()) {
            _loadedlayouts.Initialize();
        } else {
            _loadedlayouts.Clear();
        }
        if (_appcontext._selectedindex == enumadapters._itemtype) {
            b4xpages._mainpage(ba)._tsmain.LoadLayout("BTC.TBL", BA.ObjectToCharSequence("TBL"));
            // Key 0 records the name of the layout that was just loaded.
            _loadedlayouts.Put(0, "TBL");
        }
        return "";
    }

    public String _panelads_click() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(_appcontext._subscripsurl));
        return "";
    }

    public String _panelads_longclick() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(_appcontext._subscripsurl));
        return "";
    }

    public String _paneltransads_click() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(_appcontext._subscripsurl));
        return "";
    }

    public String _paneltransads_longclick() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser(_appcontext._subscripsurl));
        return "";
    }

    /**
     * Unlike the ad panels, this opens a fixed address instead of the context's subscription URL.
     */
    public String _pnlbtcsplash_longclick() throws Exception {
        utility._performhaptic(ba, _root.getObject());
        new Phone.PhoneIntents();
        Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://forum.example/subscriptions/"));
        return "";
    }

    public String _navigateto(String _pgname, boolean _recreate) throws Exception {
        // The drawer is closed before the page switch.
        if (_drawer._getvisible()) {
            _drawer._setvisible(false);
        }
        // The page name and recreate flag are stored on starter before the page count is read.
        starter._dataka = _pgname;
        starter._iscreated = _recreate;
        utility._getpagecount(ba);
        return "";
    }

    public String _onhandrow(datatypes._handrow _hand) throws Exception {
        _processhand(_hand);
        return "";
    }

    public String _processhand(datatypes._handrow _hand) throws Exception {
        if (_appcontext._selectedindex == enumadapters._itemtype) {
            // For the table adapter the row is prepared first, so what gets saved and what drives
            // the next labels is the prepared row.
            _hand = _tableadapter._preparerow(_hand);
        }
        // The hand is saved before the labels and step 4 run, so both work from the stored state.
        sqlbase._savehand(ba, _hand, sqlbase._handtable);
        _updatenextlabels(_hand);
        _processaddhandsstep4();
        return "";
    }

    public void _processaddhandsstep4() throws Exception {
        // The resumable sub runs until its first wait point and then returns, so callers do not
        // wait for it to finish.
        new ResumableSub_ProcessAddHandsStep4(this).resume(ba, null);
    }

    public void _redrawafterchanges(boolean _resetgame) throws Exception {
        new ResumableSub_RedrawAfterChanges(this, _resetgame).resume(ba, null);
    }

    public void _resetgame(boolean _reload, String _userat) throws Exception {
        new ResumableSub_ResetGame(this, _reload, _userat).resume(ba, null);
    }

    // Adds a row showing only the winning side (P, B or T) to the table list.
    public String _addtblhandrow(datatypes._handrow _hand) throws Exception {
        datatypes._tblitemvalue _itemvalue = new datatypes._tblitemvalue();
        _itemvalue.Initialize();
        new B4XViewWrapper();
        B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _panel.SetLayoutAnimated(_animduration, 0, 0, Common.PerXToCurrent(99.0F, ba), _tblrowheight);
        _panel.LoadLayout("BTC.TBLItemLayout", ba);
        // The label fields now refer to the views that LoadLayout just placed in this panel, so
        // they have to be filled after that call.
        _lbltblhandcount.setText(BA.ObjectToCharSequence(_hand.handCount));
        _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.player));
        _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.banker));
        // P maps to 0, B to 1 and T to 2. Any other value matches no branch, so the labels keep
        // the scores set just above and their current colours.
        int _handindex = BA.switchObjectToInt(_hand.Hand, "P", "B", "T");
        if (_handindex != 0) {
            if (_handindex != 1) {
                if (_handindex == 2) {
                    _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.Hand));
                    _lbltblplayer.setColor(_colortie);
                    _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.Hand));
                    _lbltblbanker.setColor(_colortie);
                }
            } else {
                _lbltblplayer.setText(BA.ObjectToCharSequence(""));
                _lbltblplayer.setColor(_colorneutral);
                _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.banker));
                _lbltblbanker.setColor(_colorbanker);
            }
        } else {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.player));
            _lbltblplayer.setColor(_colorplayer);
            _lbltblbanker.setText(BA.ObjectToCharSequence(""));
            _lbltblbanker.setColor(_colorneutral);
        }
        // The label views are stored in the item value because the same fields are bound to new
        // views when the next row loads its layout.
        _itemvalue.lblTBLHandCount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblhandcount.getObject());
        _itemvalue.lblTBLPlayer = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblplayer.getObject());
        _itemvalue.lblTBLBanker = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblbanker.getObject());
        // The entry at the last visible index is removed before the new row is added at the end of
        // the list.
        int _lastindex = _tblclv._getlastvisibleindex();
        _tblclv._removeat(_lastindex);
        _tblclv._add(_panel, _itemvalue);
        return "";
    }

    // Adds a row showing both scores, marked "n" for naturals and "d" for numeric defaults.
    public String _addtblscorerow(datatypes._handrow _hand) throws Exception {
        datatypes._tblitemvalue _itemvalue = new datatypes._tblitemvalue();
        _itemvalue.Initialize();
        new B4XViewWrapper();
        B4XViewWrapper _panel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _panel.SetLayoutAnimated(_animduration, 0, 0, Common.PerXToCurrent(99.0F, ba), _tblrowheight);
        _panel.LoadLayout("BTC.TBLItemLayout", ba);
        _lbltblhandcount.setText(BA.ObjectToCharSequence(_hand.handCount));
        // Falls back to the tie value when the side has no score of its own.
        if (utility._hasvalue(ba, _hand.player)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.player));
        } else {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_hand.playerTie));
        }
        if (utility._hasvalue(ba, _hand.banker)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.banker));
        } else {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_hand.bankerTie));
        }
        // Both labels must hold numeric text here or parseDouble throws. Colours are chosen before
        // the "n" and "d" suffixes are added, because a text such as "8n" would no longer parse.
        if (Double.parseDouble(_lbltblplayer.getText()) > Double.parseDouble(_lbltblbanker.getText())) {
            _lbltblplayer.setColor(_colorplayer);
        } else if (Double.parseDouble(_lbltblbanker.getText()) > Double.parseDouble(_lbltblplayer.getText())) {
            _lbltblbanker.setColor(_colorbanker);
        } else if (_lbltblplayer.getText().equals(_lbltblbanker.getText())) {
            _lbltblplayer.setColor(_colortie);
            _lbltblbanker.setColor(_colortie);
        } else {
            _lbltblplayer.setColor(_colorneutral);
            _lbltblbanker.setColor(_colorneutral);
        }
        // Natural suffixes go on before numeric-default ones, so a side with both flags reads like
        // "8nd".
        if (BA.ObjectToBoolean(_hand.isPlayerNatural)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_lbltblplayer.getText() + "n"));
        }
        if (BA.ObjectToBoolean(_hand.isBankerNatural)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_lbltblbanker.getText() + "n"));
        }
        if (BA.ObjectToBoolean(_hand.isPlayerNumericDefault)) {
            _lbltblplayer.setText(BA.ObjectToCharSequence(_lbltblplayer.getText() + "d"));
        }
        if (BA.ObjectToBoolean(_hand.isBankerNumericDefault)) {
            _lbltblbanker.setText(BA.ObjectToCharSequence(_lbltblbanker.getText() + "d"));
        }
        _itemvalue.lblTBLHandCount = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblhandcount.getObject());
        _itemvalue.lblTBLPlayer = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblplayer.getObject());
        _itemvalue.lblTBLBanker = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) _lbltblbanker.getObject());
        int _lastindex = _tblclv._getlastvisibleindex();
        _tblclv._removeat(_lastindex);
        _tblclv._add(_panel, _itemvalue);
        return "";
    }

    // Sizes for larger screens above 7, smaller ones otherwise.
    public String _setfontsizes() throws Exception {
        float _size = _screensize;
        // The 7 boundary belongs to the smaller sizes. A size that is NaN matches neither branch
        // and leaves every font unchanged.
        if (_size > 7.0F) {
            _btnplayer.setTextSize(48.0F);
            _btnbanker.setTextSize(48.0F);
            _btntie.setTextSize(48.0F);
            _btnundolast.setTextSize(18.0F);
            _lblbanner.setTextSize(24.0F);
            _lbltblnext.setTextSize(96.0F);
            _lblotblnext.setTextSize(96.0F);
            _lbltbltext.setTextSize(24.0F);
            _lblotbltext.setTextSize(24.0F);
            _lbltblwl.setTextSize(18.0F);
            _lblotblwl.setTextSize(18.0F);
            if (_appcontext._selectedindex == enumadapters._itemtype) {
                // Puts the table list directly under its header. For example, a header at top 40
                // with height 60 places the list at 100.
                _tblclv._asview().setTop(_tblheaderclv._asview().getTop() + _tblheaderclv._asview().getHeight());
            }
        } else if (_size <= 7.0F) {
            _btnplayer.setTextSize(24.0F);
            _btnbanker.setTextSize(24.0F);
            _btntie.setTextSize(24.0F);
            _btnundolast.setTextSize(9.0F);
            _lbltblnext.setTextSize(36.0F);
            _lblotblnext.setTextSize(36.0F);
            _lbltbltext.setTextSize(16.0F);
            _lblotbltext.setTextSize(16.0F);
            _lbltblwl.setTextSize(10.0F);
            _lblotblwl.setTextSize(10.0F);
        }
        return "";
    }
}

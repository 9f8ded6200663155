package btc.btcclassic;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public context appContext = null;
	public TabStripViewPager _tsmain = null;
	public int animationDuration = 0;
	public LabelWrapper _lblbanner = null;
	public B4XViewWrapper _btnbanker = null;
	public B4XViewWrapper _btnplayer = null;
	public B4XViewWrapper _btnundolast = null;
	public B4XViewWrapper _btntie = null;
	public Map pageNames = null;
	public customlistview _tblclv = null;
	public B4XViewWrapper _btnstartnewgame = null;
	public B4XViewWrapper _btnsendfeedback = null;
	public boolean adsEnabled = false;
	public starter starterModule = null;
	public enumadapters enumAdapters = null;
	public sqlbase db = null;

/**
 * Sets the enabled state of the six action buttons and the adsEnabled flag together, so they
 * always match _allow.
 */
public static class ResumableSub_SetAllowNextHand extends BA.ResumableSub {
public ResumableSub_SetAllowNextHand(b4xmainpage parent,boolean _allow) {
this.parent = parent;
this._allow = _allow;
}
b4xmainpage parent;
boolean _allow;
boolean _go = false;
List _golist = null;
String _s = "";
BA.IterableList loopGroup;
int loopLength;
int loopIndex;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
if (_allow) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
_go = parent.__c.True;
_golist = new List();
_golist.Initialize();
if (true) break;

case 4:
this.state = 13;
if (parent.appContext.selectedIndex==parent.enumAdapters.itemType) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// On the itemType tab, a hidden list view adds "f". That blocks enabling the hand buttons until
// the list is shown.
if (parent._tblclv._asview().getVisible()) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
_golist.Add((Object)("t"));
if (true) break;

case 11:
this.state = 12;
_golist.Add((Object)("f"));
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
// loop over the collected flags
this.state = 20;
loopGroup = _golist;
loopIndex = 0;
loopLength = loopGroup.getSize();
this.state = 27;
if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 19;
if ((_s).equals("f")) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_go = parent.__c.False;
// leave the loop
this.state = 20;
if (true) break;

case 19:
this.state = 28;
if (true) break;

case 20:
this.state = 23;
// Enabling goes ahead only if no flag is "f". If the selected index is not itemType, the flag list
// stays empty and _go stays True, so the buttons are enabled.
if (_go) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
parent._btnplayer.setEnabled(_allow);
parent._btnbanker.setEnabled(_allow);
parent._btntie.setEnabled(_allow);
parent._btnsendfeedback.setEnabled(_allow);
parent._btnstartnewgame.setEnabled(_allow);
parent._btnundolast.setEnabled(_allow);
parent.adsEnabled = _allow;
// This waits animationDuration before the sub completes, so callers that wait for it resume only
// after the animation time.
parent.__c.Sleep(ba,this,parent.animationDuration);
this.state = 29;
return;
case 29:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
if (true) break;

// Disabling skips the flag check entirely, so buttons and ads are always turned off when _allow is
// false.
case 25:
this.state = 26;
parent._btnplayer.setEnabled(_allow);
parent._btnbanker.setEnabled(_allow);
parent._btntie.setEnabled(_allow);
parent._btnsendfeedback.setEnabled(_allow);
parent._btnstartnewgame.setEnabled(_allow);
parent._btnundolast.setEnabled(_allow);
parent.adsEnabled = _allow;
parent.__c.Sleep(ba,this,parent.animationDuration);
this.state = 30;
return;
case 30:
this.state = 26;
if (true) break;

case 26:
this.state = -1;
if (true) break;
case 27:
this.state = 20;
if (loopIndex < loopLength) {
this.state = 15;
_s = BA.ObjectToString(loopGroup.Get(loopIndex));}
if (true) break;
case 28:
this.state = 27;
loopIndex++;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_SetAppBanner extends BA.ResumableSub {
public ResumableSub_SetAppBanner(b4xmainpage parent,int _i,boolean _fromtabswitch) {
this.parent = parent;
this._i = _i;
this._fromtabswitch = _fromtabswitch;
}
b4xmainpage parent;
int _i;
boolean _fromtabswitch;
String _s = "";
datatypes._handrow _hr = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Sleep(0) returns control once before the banner is built, so the label is updated on a later
// message-loop pass.
parent.__c.Sleep(ba,this,(int)(0));
this.state = 13;
return;
case 13:
this.state = 1;
_s = "";
if (true) break;

case 1:
this.state = 6;
// A tab switch supplies the page index in _i. Otherwise the tab strip's current page is looked up
// in pageNames.
if (_fromtabswitch) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_s = BA.ObjectToString(parent.pageNames.Get(_i));
 if (true) break;

case 5:
this.state = 6;
_s = BA.ObjectToString(parent.pageNames.Get(parent._tsmain.getCurrentPage()));
 if (true) break;

case 6:
this.state = 7;
_hr = parent.db._readhandrow(ba,parent.db._handrowkey);
if (true) break;

case 7:
this.state = 12;
// No stored hand row shows every count as 0.
if (_hr!= null) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Each count that is null is shown as "0", so the banner never prints "null".
parent._lblbanner.setText(BA.ObjectToCharSequence(("")+parent.__c.SmartStringFormatter("",(Object)(parent.starterModule.dataKeyE))+": "+parent.__c.SmartStringFormatter("",(Object)(_s))+" | P:"+parent.__c.SmartStringFormatter("",(Object)((_hr.playerCount != null)?(_hr.playerCount):("0")))+"  B:"+parent.__c.SmartStringFormatter("",(Object)((_hr.bankerCount != null)?(_hr.bankerCount):("0")))+"  T:"+parent.__c.SmartStringFormatter("",(Object)((_hr.tieCount != null)?(_hr.tieCount):("0")))+"  O/R:"+parent.__c.SmartStringFormatter("",(Object)((_hr.orCount != null)?(_hr.orCount):("0")))+("")));
 if (true) break;

case 11:
this.state = 12;
parent._lblbanner.setText(BA.ObjectToCharSequence(parent.__c.SmartStringFormatter("",(Object)(parent.starterModule.dataKeyE))+": "+parent.__c.SmartStringFormatter("",(Object)(_s))+" | P:0  B:0  T:0  O/R:0"));
 if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
}

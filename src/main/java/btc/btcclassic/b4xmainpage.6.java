package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public context appContext = null;
    public TabStripViewPager _tsmain = null;
    public int animationDuration = 0;
    public customlistview _tblclv = null;
    public boolean allowNextHand = false;
    public starter starterModule = null;
    public enumadapters enumAdapters = null;
    public enumevents enumEvents = null;
    public sqlbase database = null;
    public utility utilityModule = null;

public static class ResumableSub_ProcessAddHandsStep4 extends BA.ResumableSub {
    datatypes._handrow _lasthandshr = null;
    b4xmainpage parent;

    public ResumableSub_ProcessAddHandsStep4(b4xmainpage parent) {
        this.parent = parent;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {

            switch (state) {
                case -1:
return;

            case 0:
//C
this.state = 1;
 break;

case 1:
//try
this.state = 16;
this.catchState = 15;
this.state = 3;
 break;

case 3:
//C
this.state = 4;
this.catchState = 15;
parent.database.prepareDatabase(ba);
_lasthandshr = parent.database.getLastHand(ba,parent.database.handsTable /*String*/ );
 break;

case 4:
//if
this.state = 13;
// getLastHand can give null, and then the display and the sleep are skipped.
if (_lasthandshr!= null) { 
this.state = 6;
} break;

case 6:
//C
this.state = 7;
 break;

case 7:
//if
this.state = 12;
// A paused starter always shows the row. When not paused, a row whose handEvent is the enumThree
// text is not shown, but the sleep at state 12 still runs.
if (parent.starterModule._ispaused /*boolean*/ ==parent.__c.True) { 
this.state = 9;
}else if(parent.starterModule._ispaused /*boolean*/ ==parent.__c.False && _lasthandshr.handEvent.equals(BA.NumberToString(parent.enumEvents.enumThree))==false) { 
this.state = 11;
} break;

case 9:
//C
this.state = 12;
parent.addSingleHandRowToDisplay(_lasthandshr);
 break;

case 11:
//C
this.state = 12;
parent.addSingleHandRowToDisplay(_lasthandshr);
 break;

case 12:
//C
this.state = 13;
parent.__c.Sleep(ba,this, parent.animationDuration /*int*/ );
this.state = 17;
return;

case 13:
//C
this.state = 16;
 break;

case 15:
//C
this.state = 16;
this.catchState = 0;
 break;

// This block runs after both the normal path and the catch at state 15, so the banner is always
// reset and next hands are allowed again.
case 16:
//C
this.state = -1;
this.catchState = 0;
parent.setAppBanner(parent._tsmain.getCurrentPage(),parent.__c.False);
parent.setAllowNextHand(parent.__c.True);
 break;

case 17:
//C
this.state = 13;
 break;

default:
 break;
            }
        } 
        catch (Exception e) {
            // A catchState of 0 means no try block is active, so the exception leaves the sub;
            // otherwise control jumps to the catch state and the exception is recorded.
            if (catchState == 0) 
                throw e;

            state = catchState;
            ba.setLastException(e);
        }
    } 

}
}

public static class ResumableSub_RedrawAfterChanges extends BA.ResumableSub {
    BA.IterableList handGroup;
    int handGroupLength;
    int handGroupIndex;
    List _temphandlist = null;
    datatypes._handrow _lasthand = null;
    int _i = 0;
    int _c = 0;
    datatypes._handrow _hr = null;
    b4xmainpage parent;
    boolean _haschanged;

    public ResumableSub_RedrawAfterChanges(b4xmainpage parent,
            boolean _haschanged) {
        this.parent = parent;
        this._haschanged = _haschanged;
    }

    @Override
    public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
        try {

            switch (state) {
                case -1:
return;

            case 0:
//C
this.state = 1;
 break;

case 1:
//try
this.state = 51;
this.catchState = 50;
this.state = 3;
 break;

case 3:
//C
this.state = 4;
this.catchState = 50;
 break;

case 4:
//if
this.state = 7;
// Returning here ends the sub before the final block at state 51, so the labels, the banner and
// allowNextHand are left as they were.
if (_haschanged==parent.__c.False) { 
this.state = 6;
} break;

case 6:
//C
this.state = 7;
return;

case 7:
//C
this.state = 8;
parent.utilityModule.showProgress(ba,parent.starterModule._datakeyf /*String*/ );
parent.__c.Sleep(ba,this, parent.animationDuration /*int*/ );
this.state = 52;
return;

case 8:
//if
this.state = 11;
if (parent.appContext.selectedIndex==parent.enumAdapters.itemType) { 
this.state = 10;
} break;

case 10:
//C
this.state = 11;
// The list is hidden and emptied before the rebuild, and the 1 ms sleep lets the UI apply this
// first.
parent._tblclv._asview().setVisible(parent.__c.False);
parent._tblclv._clear();
parent.__c.Sleep(ba,this, 1);
this.state = 53;
return;

case 11:
//C
this.state = 12;
_temphandlist = new List();
_temphandlist.Initialize();
// All rows are read before both tables are cleared, because the loop writes every row back one at
// a time.
_temphandlist = parent.database.getHands(ba,parent.database.handsTable /*String*/ );
parent.database.clearTable(ba,parent.database.handsTable /*String*/ );
parent.database.clearTable(ba,parent.database.workTable /*String*/ );
parent.refreshTableIfVisible();
parent.allowNextHand = parent.__c.True;
_lasthand = new datatypes._handrow();
_lasthand.Initialize();
// _i is the row count and _c is a 1-based counter, so _c >= _i only for the last row. With 5 rows
// that happens when _c is 5, and that row gets the doubled pause. With no rows the loop is skipped
// and _lasthand stays the empty row made above.
_i = _temphandlist.getSize();
_c = 1;
 break;

case 12:
//for each
this.state = 27;
handGroup = _temphandlist;
handGroupIndex = 0;
handGroupLength = handGroup.getSize();
this.state = 54;
 break;

case 14:
//C
this.state = 15;
parent.__c.Sleep(ba,this, 0);
this.state = 56;
return;

case 15:
//if
this.state = 20;
if (_c>=_i) { 
this.state = 17;
}else { 
this.state = 19;
} break;

case 17:
//C
this.state = 20;
parent.allowNextHand = parent.__c.False;
parent.__c.Sleep(ba,this, parent.animationDuration * 2);
this.state = 57;
return;

case 19:
//C
this.state = 20;
parent.__c.Sleep(ba,this, parent.animationDuration /*int*/ );
this.state = 58;
return;

case 20:
//C
this.state = 21;
parent.__c.Sleep(ba,this, 0);
this.state = 59;
return;

case 21:
//if
this.state = 26;
// Flagged or marked rows are saved through the call that also clears their flag.
if (parent.utilityModule.isFlaggedHand(ba,_hr) || parent.utilityModule.isMarkedHand(ba,_hr)) { 
this.state = 23;
}else { 
this.state = 25;
} break;

case 23:
//C
this.state = 26;
parent.saveHandRowAndClearFlag(_hr);
 break;

case 25:
//C
this.state = 26;
parent.saveHandRow(_hr);
 break;

case 26:
//C
this.state = 55;
_c = _c + 1;
// The last processed row feeds updateNextLabels in the final block.
_lasthand = _hr;
 break;

case 27:
//C
this.state = 28;
parent.allowNextHand = parent.__c.False;
parent.utilityModule.hideProgress(ba);
 break;

case 28:
//if
this.state = 48;
if (parent.appContext.selectedIndex==parent.enumAdapters.itemType) { 
this.state = 30;
} break;

case 30:
//C
this.state = 31;
 break;

case 31:
//if
this.state = 44;
if (parent.allowNextHand==parent.__c.False) { 
this.state = 33;
} break;

case 33:
//C
this.state = 34;
 break;

case 34:
//try
this.state = 43;
this.catchState = 42;
this.state = 36;
 break;

case 36:
//C
this.state = 37;
this.catchState = 42;
 break;

case 37:
//if
this.state = 40;
// The size check keeps the scroll index at 0 or above. An error here resumes at state 42, which
// restores the outer catch state 50.
if (parent._tblclv._getsize()>0) { 
this.state = 39;
} break;

case 39:
//C
this.state = 40;
parent._tblclv._asview().setVisible(parent.__c.True);
parent._tblclv._scrolltoitem((int) (parent._tblclv._getsize()-1));
 break;

case 40:
//C
this.state = 43;
 break;

case 42:
//C
this.state = 43;
this.catchState = 50;
 break;

case 43:
//C
this.state = 44;
this.catchState = 50;
 break;

case 44:
//if
this.state = 47;
// The list is shown here even when the branch above did not show it.
if (parent._tblclv._asview().getVisible()==parent.__c.False) { 
this.state = 46;
} break;

case 46:
//C
this.state = 47;
parent._tblclv._asview().setVisible(parent.__c.True);
 break;

case 47:
//C
this.state = 48;
 break;

case 48:
//C
this.state = 51;
 break;

case 50:
//C
this.state = 51;
this.catchState = 0;
 break;

case 51:
//C
this.state = -1;
this.catchState = 0;
parent.updateNextLabels(_lasthand);
parent.setAppBanner(parent._tsmain.getCurrentPage(),parent.__c.False);
parent.setAllowNextHand(parent.__c.True);
 break;

case 52:
//C
this.state = 8;
 break;

case 53:
//C
this.state = 11;
 break;

case 54:
//C
this.state = 27;
// State 54 is the loop head, and state 55 advances the index and returns here.
if (handGroupIndex < handGroupLength) {
this.state = 14;
_hr = (datatypes._handrow) handGroup.Get(handGroupIndex);
} break;

case 55:
//C
this.state = 54;
handGroupIndex++;
 break;

case 56:
//C
this.state = 15;
 break;

case 57:
//C
this.state = 20;
 break;

case 58:
//C
this.state = 20;
 break;

case 59:
//C
this.state = 21;
 break;

default:
 break;
            }
        } 
        catch (Exception e) {
            if (catchState == 0) 
                throw e;

            state = catchState;
            ba.setLastException(e);
        }
    } 

}
}
}

package btc.btcclassic;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public ActivityWrapper _activity = null;
	public context _context = null;
	public b4xdialog _dialog = null;
	public B4XViewWrapper _lblemailcollecttitle = null;
	public B4XViewWrapper _textemailcollect = null;
	public float _displayscale = 0f;
	public B4XViewWrapper.XUI _xui = null;
	public String _isauthorized = "";
	public int _counterl = 0;
	public boolean _mqttconnected = false;
	public starter _starter = null;
	public sqlbase _sqlbase = null;
	public utility _utility = null;
	public b4xpages _b4xpages = null;

	// Replays the hands in _tl from _starthandnumber to _stophandnumber. An entry is either
	// "player/banker" (n marks a natural, d a numeric default) or a single hand string.
	public static class ResumableSub_RunAutoMode extends BA.ResumableSub {
		public ResumableSub_RunAutoMode(btc.btcclassic.b4xmainpage parent,List _tl,int _starthandnumber,int _stophandnumber,int _sleepdelay) {
			this.parent = parent;
			this._tl = _tl;
			this._starthandnumber = _starthandnumber;
			this._stophandnumber = _stophandnumber;
			this._sleepdelay = _sleepdelay;
		}
		btc.btcclassic.b4xmainpage parent;
		List _tl;
		int _starthandnumber;
		int _stophandnumber;
		int _sleepdelay;
		int limit3;
		int step3;
		List _worklist = null;
		int _i = 0;
		int _x = 0;
		String _s = "";
		boolean _isplayernatural = false;
		boolean _isbankernatural = false;
		boolean _isplayernumericdefault = false;
		boolean _isbankernumericdefault = false;
		String _p = "";
		String _b = "";
		String _pbt = "";
		datatypes._handrow _hr = null;
		String _p1 = "";
		String _b1 = "";
		String _hand = "";

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						_worklist = new List();
						_worklist.Initialize();
						break;
					case 1:
						//for
						this.state = 60;
						step3 = 1;
						limit3 = _stophandnumber;
						_i = _starthandnumber ;
						this.state = 61;
						if (true) break;

					case 61:
						this.state = 60;
						// Both bounds are inclusive list indexes. With _stophandnumber at 0, the
						// body runs only when _starthandnumber is 0 or less.
						if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
						if (true) break;

					case 62:
						this.state = 61;
						_i = ((int)(0 + _i + step3)) ;
						if (true) break;

					case 3:
						this.state = 4;
						if (true) break;

					case 4:
						//if
						this.state = 11;
						if (_stophandnumber!=0) { 
						this.state = 6;
						}if (true) break;

					case 6:
						this.state = 7;
						if (true) break;

					case 7:
						//if
						this.state = 10;
						if (_i==12) { 
						this.state = 9;
						}if (true) break;

					case 9:
						this.state = 10;
						_x = (int) (0);
						;
						if (true) break;

					case 10:
						this.state = 11;
						;
						if (true) break;

					case 11:
						this.state = 12;
						;
						// Set before the connection check, so after a stop it holds the index of
						// the entry that was not replayed.
						parent._counterl = _i;
						if (true) break;

					case 12:
						//if
						this.state = 15;
						// Checked on every entry. Once connected, the replay ends at once without
						// reading, saving or pausing on the current entry.
						if (parent._mqttconnected) { 
						this.state = 14;
						}if (true) break;

					case 14:
						this.state = 15;
						
						this.state = 60;
						if (true) break;

					case 15:
						this.state = 16;
						// _i indexes _tl directly, so an index beyond the list's end fails here.
						_s /*String*/  = BA.ObjectToString(_tl.Get(_i));
						_worklist = Common.ArrayToList(Common.Regex.Split("/",_s));
						if (true) break;

					case 16:
						//select
						this.state = 59;
						// Two parts take the player/banker path and one part is saved as a raw
						// hand. Any other count skips the entry with no save and no pause.
						switch (BA.switchObjectToInt(_worklist.getSize(),2,1)) {
							case 0: {
								this.state = 18;
								break;
							}
							case 1: {
								this.state = 58;
								break;
							}
						}
						if (true) break;

					case 18:
						this.state = 19;
						_isplayernatural /*boolean*/  = false;
						_isbankernatural /*boolean*/  = false;
						_isplayernumericdefault /*boolean*/  = false;
						_isbankernumericdefault /*boolean*/  = false;
						if (true) break;

					case 19:
						//if
						this.state = 22;
						// Flags are read from the raw parts, before n and d are stripped below.
						if (BA.ObjectToString(_worklist.Get((int) (0))).contains("n")) { 
						this.state = 21;
						}if (true) break;

					case 21:
						this.state = 22;
						_isplayernatural /*boolean*/  = true;
						if (true) break;

					case 22:
						//if
						this.state = 25;
						if (BA.ObjectToString(_worklist.Get((int) (0))).contains("d")) { 
						this.state = 24;
						}if (true) break;

					case 24:
						this.state = 25;
						_isplayernumericdefault /*boolean*/  = true;
						if (true) break;

					case 25:
						//if
						this.state = 28;
						if (BA.ObjectToString(_worklist.Get((int) (1))).contains("n")) { 
						this.state = 27;
						}if (true) break;

					case 27:
						this.state = 28;
						_isbankernatural /*boolean*/  = true;
						if (true) break;

					case 28:
						//if
						this.state = 31;
						if (BA.ObjectToString(_worklist.Get((int) (1))).contains("d")) { 
						this.state = 30;
						}if (true) break;

					case 30:
						this.state = 31;
						_isbankernumericdefault /*boolean*/  = true;
						if (true) break;

					case 31:
						this.state = 32;
						// Every n and d is removed. For example, "7n/3d" gives player "7" and
						// banker "3", with isPlayerNatural and isBankerNumericDefault true.
						_p = BA.ObjectToString(_worklist.Get((int) (0))).replace("/","").replace("n","").replace("d","").trim();
						_b = BA.ObjectToString(_worklist.Get((int) (1))).replace("/","").replace("n","").replace("d","").trim();
						_pbt = "";
						if (true) break;

					case 32:
						//if
						this.state = 39;
						// A part that is not a number throws here and ends the replay. Values are
						// truncated to int first, so "5.5" against "5.2" counts as a tie "T".
						if ((int)(Double.parseDouble(_p)) > (int)(Double.parseDouble(_b))) { 
						this.state = 34;
						}else if((int)(Double.parseDouble(_b)) > (int)(Double.parseDouble(_p))) { 
						this.state = 36;
						}else if((int)(Double.parseDouble(_p)) == (int)(Double.parseDouble(_b))) { 
						this.state = 38;
						}if (true) break;

					case 34:
						this.state = 39;
						_pbt = "P";
						if (true) break;

					case 36:
						this.state = 39;
						_pbt = "B";
						if (true) break;

					case 38:
						this.state = 39;
						_pbt = "T";
						if (true) break;

					case 39:
						//if
						this.state = 42;
						if (_pbt.equals("")) { 
						this.state = 41;
						}if (true) break;

					case 41:
						this.state = 42;
						this.state = 59;
						if (true) break;

					case 42:
						this.state = 43;
						_hr = parent.buildHandRow(_pbt);
						_p1 = (BA.ObjectToString((utility.isNumericValue(ba,_p) ? _p : "0")));
						_b1 = (BA.ObjectToString((utility.isNumericValue(ba,_b) ? _b : "0")));
						if (true) break;

					case 43:
						//if
						this.state = 56;
						if ((_hr.Hand /*String*/ ).equals("T")) { 
						this.state = 45;
						}else {
						this.state = 55;}
						if (true) break;

					case 45:
						this.state = 46;
						if (true) break;

					case 46:
						//if
						this.state = 53;
						// The equality test truncates to int, but the later tests compare full
						// doubles. When the values differ, the larger one goes into both tie
						// fields; 6 and 4 both become "6".
						if ((int)(Double.parseDouble(_p1)) == (int)(Double.parseDouble(_b1))) { 
						this.state = 48;
						}else if(Double.parseDouble(_p1) > Double.parseDouble(_b1)) { 
						this.state = 50;
						}else if(Double.parseDouble(_b1) > Double.parseDouble(_p1)) { 
						this.state = 52;
						}if (true) break;

					case 48:
						this.state = 53;
						_hr.playerTie /*String*/  = _p1;
						_hr.bankerTie /*String*/  = _b1;
						if (true) break;

					case 50:
						this.state = 53;
						_hr.playerTie /*String*/  = _p1;
						_hr.bankerTie /*String*/  = _p1;
						if (true) break;

					case 52:
						this.state = 53;
						_hr.playerTie /*String*/  = _b1;
						_hr.bankerTie /*String*/  = _b1;
						if (true) break;

					case 53:
						this.state = 56;
						;
						if (true) break;

					case 55:
						this.state = 56;
						_hr.player /*String*/  = _p1;
						_hr.banker /*String*/  = _b1;
						if (true) break;

					case 56:
						this.state = 59;
						// Flags are stored as the text form of the boolean, not as a boolean.
						_hr.isPlayerNatural = BA.ObjectToString(_isplayernatural);
						_hr.isBankerNatural = BA.ObjectToString(_isbankernatural);
						_hr.isPlayerNumericDefault = BA.ObjectToString(_isplayernumericdefault);
						_hr.isBankerNumericDefault = BA.ObjectToString(_isbankernumericdefault);
						parent.saveHandRowAndClearFlag(_hr);
						// A pause follows only a saved entry; the loop resumes through case 63.
						Common.Sleep(ba,this,_sleepdelay);
						this.state = 63;
						return;
					case 63:
						this.state = 59;
						;
						if (true) break;

					case 58:
						this.state = 59;
						// A single-part entry loses every n and d before saving, so "Pn" is saved
						// as "P".
						_hand = _s.replace("/","").replace("n","").replace("d","").trim();
						parent.saveHand(_hand);
						Common.Sleep(ba,this,_sleepdelay);
						this.state = 64;
						return;
					case 64:
						this.state = 59;
						if (true) break;

					case 59:
						this.state = 62;
						if (true) break;

					case 60:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}

	// Shows the e-mail collection dialog and stores the entered address in the info row.
	public static class ResumableSub_RunEmailAuthorization extends BA.ResumableSub {
		public ResumableSub_RunEmailAuthorization(btc.btcclassic.b4xmainpage parent) {
			this.parent = parent;
		}
		btc.btcclassic.b4xmainpage parent;
		B4XViewWrapper _p = null;
		Common.ResumableSubWrapper _rs = null;
		StringBuilderWrapper _sb = null;
		int _result = 0;
		List _irlist = null;
		String _s = "";
		datatypes._inforow _ir = null;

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
						//if
						this.state = 4;
						// The dialog is built once, on first use, over the activity's root view.
						if (!parent._dialog.IsInitialized()) { 
						this.state = 3;
						}if (true) break;

					case 3:
						this.state = 4;
						parent._dialog._initialize(ba,(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), parent._activity.getObject()));
						if (true) break;

					case 4:
						this.state = 5;
						_p = new B4XViewWrapper();
						_p = B4XViewWrapper.XUI.CreatePanel(ba,"");
						// The panel is sized to 98% of the width and 40% of the height.
						_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),Common.PerXToCurrent((float) (98),ba),Common.PerYToCurrent((float) (40),ba));
						_p.LoadLayout("BTC.EmailAuthDialog",ba);
						parent._dialog._title = "Thank You & Welcome";
						parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = true;
						parent._context._isdialogvisible = true;
						_rs = new Common.ResumableSubWrapper();
						// The dialog is shown before the message text is filled in; the wait for
						// its result comes later, in case 10.
						_rs = parent._dialog._showcustom(_p,(Object)("OK"),(Object)("NO"),(Object)(""));
						_sb = new StringBuilderWrapper();
						_sb.Initialize();
						_sb.Append("Thank you for downloading Baccarat IQ: Edge! ");
						_sb.Append("We would like to get to know you. ");
						_sb.Append("Please enter your Email address for communication and app support. ").Append("\n").Append("\n");
						_sb.Append("Web:         www.example").Append("\n");
						_sb.Append("Email:       support@vendor.example").Append("\n");
						_sb.Append("Call/Text: +1(000) 0-000-555-0100").Append("\n");
						if (true) break;

					case 5:
						//if
						this.state = 10;
						// A larger title text is used when the display scale is above 7.
						if (parent._displayscale > 7) { 
						this.state = 7;
						}else {
						this.state = 9;}
						if (true) break;

					case 7:
						this.state = 10;
						parent._lblemailcollecttitle.setTextSize((float) (21));
						if (true) break;

					case 9:
						this.state = 10;
						parent._lblemailcollecttitle.setTextSize((float) (16));
						if (true) break;

					case 10:
						this.state = 11;
						parent._lblemailcollecttitle.setText(BA.ObjectToCharSequence(_sb.ToString()));
						parent._textemailcollect.RequestFocus();
						// Execution pauses until the dialog closes; result[0] then holds the
						// button code.
						Common.WaitFor("complete", ba, this, _rs);
						this.state = 24;
						return;
					case 24:
						this.state = 11;
						// The button code is not used below, so the address is stored whichever
						// button closed the dialog.
						_result = (Integer) result[0];
						_irlist = new List();
						_irlist = sqlbase.getInfoRows(ba,sqlbase.database);
						// The stored starter.userEmail is the default whenever the field gives no
						// usable address.
						_s = starter.userEmail;
						if (true) break;

					case 11:
						//if
						this.state = 18;
						if (parent._textemailcollect.IsInitialized()) { 
						this.state = 13;
						}if (true) break;

					case 13:
						this.state = 14;
						if (true) break;

					case 14:
						//if
						this.state = 17;
						// These checks run on the untrimmed text, so text made only of spaces
						// passes and is stored as an empty string.
						if (!parent._textemailcollect.getText().equals("") && !parent._textemailcollect.getText().equals("null") && !parent._textemailcollect.getText().equals("Null")) { 
						this.state = 16;
						}if (true) break;

					case 16:
						this.state = 17;
						_s = parent._textemailcollect.getText().trim();
						if (true) break;

					case 17:
						this.state = 18;
						;
						if (true) break;

					case 18:
						//if
						this.state = 23;
						// Only the first info row is ever updated. With no rows, a new one is
						// inserted with first and last run both set to now.
						if (_irlist.getSize() > 0) { 
						this.state = 20;
						}else {
						this.state = 22;}
						if (true) break;

					case 20:
						this.state = 23;
						_ir = (datatypes._inforow) _irlist.Get((int) (0));
						_ir.useremail = _s;
						// The license key is reset to a single space on every save.
						_ir.licensekey = " ";
						sqlbase.updateInfoRow(ba,_ir,sqlbase.database);
						if (true) break;

					case 22:
						this.state = 23;
						_ir = new datatypes._inforow();
						_ir.Initialize();
						_ir.appversion = starter.appVersion;
						_ir.firstrun = utility.getDateTimeNow(ba);
						_ir.lastrun = utility.getDateTimeNow(ba);
						_ir.isauthorized = b4xpages._mainpage(ba)._isauthorized;
						_ir.gameemail = " ";
						_ir.licensekey = " ";
						_ir.useremail = _s;
						sqlbase.insertInfoRow(ba,_ir,sqlbase.database);
						if (true) break;

					case 23:
						this.state = -1;
						if (true) break;
				}
			}
		}
	}
}

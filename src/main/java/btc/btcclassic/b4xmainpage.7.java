package btc.btcclassic;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import b4a.example3.customlistview;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public context _appcontext = null;
	public bctoast _toast = null;
	public TabStripViewPager _tsmain = null;
	public int _bordercolor = 0;
	public int _panelcolor = 0;
	public int _animationduration = 0;
	public float _screensize = 0.0F;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public adaptertbl _tableadapter = null;
	public b4xdialog _dialog = null;
	public customlistview _tblclv = null;
	public B4XViewWrapper _lbltblnext = null;
	public B4XViewWrapper _lblotblnext = null;
	public B4XViewWrapper _lbltbltext = null;
	public B4XViewWrapper _lblotbltext = null;
	public B4XViewWrapper _lblotblwl = null;
	public B4XViewWrapper _lbltblwl = null;
	public B4XViewWrapper _pnlbtcsplash = null;
	public B4XViewWrapper _btnstop = null;
	public B4XViewWrapper _panelads = null;
	public enumadapters _enumadapters = null;
	public sqlbase _sqlbase = null;
	public utility _utility = null;

	/**
	 * Runs the reset across the pause for the confirmation dialog; each resume call continues from
	 * the saved state. With the prompt bypassed, the optional message is shown in a toast instead.
	 */
	public static class ResumableSub_ResetGame extends BA.ResumableSub {
		public ResumableSub_ResetGame(btc.btcclassic.b4xmainpage parent,boolean _bypassprompt,String _optionaltoastmessage) {
			this.parent = parent;
			this._bypassprompt = _bypassprompt;
			this._optionaltoastmessage = _optionaltoastmessage;
		}
		btc.btcclassic.b4xmainpage parent;
		boolean _bypassprompt;
		String _optionaltoastmessage;
		int _userresponse = 0;
		anywheresoftware.b4a.objects.B4XViewWrapper dialogPanel = null;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				try {
					switch (state) {
					case -1:
						return;
					case 0: {
						this.state = 1;
						if (true) break;
					}
					case 1: {
						//try block: any failure jumps to state 30
						this.state = 31;
						this.catchState = 30;
						this.state = 3;
						if (true) break;
					}
					case 3: {
						this.state = 4;
						this.catchState = 30;
						// Matches no dialog response, so the reset runs only if a positive answer
						// is stored later.
						_userresponse = -9999;
						if (true) break;
					}
					case 4: {
						//if
						this.state = 15;
						if (!_bypassprompt) {
							this.state = 6;
						}
						else if (_bypassprompt) {
							this.state = 14;
						}
						if (true) break;
					}
					case 6: {
						this.state = 7;
						dialogPanel = new B4XViewWrapper();
						dialogPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
						dialogPanel.setColor(parent._panelcolor);
						if (true) break;
					}
					case 7: {
						//if
						this.state = 12;
						// A screen size of exactly 7.0 takes neither branch, so the panel keeps
						// the size it was created with.
						if (parent._screensize > 7.0F) {
							this.state = 9;
						}
						else if (parent._screensize < 7.0F) {
							this.state = 11;
						}
						if (true) break;
					}
					case 9: {
						this.state = 12;
						dialogPanel.SetLayoutAnimated(parent._animationduration,(int) (0),(int) (0),Common.DipToCurrent((int) (500)),Common.DipToCurrent((int) (100)));
						if (true) break;
					}
					case 11: {
						this.state = 12;
						dialogPanel.SetLayoutAnimated(parent._animationduration,(int) (0),(int) (0),Common.DipToCurrent((int) (350)),Common.DipToCurrent((int) (80)));
						if (true) break;
					}
					case 12: {
						this.state = 15;
						dialogPanel.SetColorAndBorder(parent._panelcolor,Common.DipToCurrent((int) (2)),parent._bordercolor,Common.DipToCurrent((int) (10)));
						dialogPanel.LoadLayout("CustomDialog",ba);
						parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1 = true;
						//wait for the user to answer the dialog
						Common.WaitFor("complete", ba, this, parent._dialog._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv3(dialogPanel,"Yes","No",""));
						// The dialog's answer arrives through resume into state 32, which then
						// returns to the answer check in state 15.
						this.state = 32;
						return;
					}
					case 14: {
						this.state = 15;
						parent._toast._show("Restarting Game: "+_optionaltoastmessage);
						// Skipping the prompt counts as a "Yes".
						_userresponse = B4XViewWrapper.XUI.DialogResponse_Positive;
						if (true) break;
					}
					case 15: {
						//if
						this.state = 28;
						// "No", cancel or any other answer skips the reset and goes straight to
						// the cleanup in state 31.
						if (_userresponse == B4XViewWrapper.XUI.DialogResponse_Positive) {
							this.state = 17;
						}
						if (true) break;
					}
					case 17: {
						this.state = 18;
						if (true) break;
					}
					case 18: {
						//if
						this.state = 21;
						// The list and its adapter are cleared only when the table adapter is
						// active.
						if (parent._appcontext._adaptertype == enumadapters._table) {
							this.state = 20;
						}
						if (true) break;
					}
					case 20: {
						this.state = 21;
						parent._tblclv._clear();
						parent._tableadapter._reset();
						if (true) break;
					}
					case 21: {
						this.state = 22;
						sqlbase._execnonquery(ba, sqlbase._firstresetquery);
						sqlbase._execnonquery(ba, sqlbase._secondresetquery);
						parent._setappbanner(parent._tsmain.getCurrentPage(), false);
						if (true) break;
					}
					case 22: {
						//if
						this.state = 27;
						// A prompted reset shows the splash and hides the ads panel; a bypassed
						// reset only hides the splash.
						if (!_bypassprompt) {
							this.state = 24;
						}
						else
						{this.state = 26;}
						if (true) break;
					}
					case 24: {
						this.state = 27;
						parent._pnlbtcsplash.setVisible(true);
						parent._panelads.setVisible(false);
						if (true) break;
					}
					case 26: {
						this.state = 27;
						parent._pnlbtcsplash.setVisible(false);
						if (true) break;
					}
					case 27: {
						this.state = 28;
						if (true) break;
					}
					case 28: {
						this.state = 31;
						if (true) break;
					}
					// The exception is stored with setLastException and not rethrown; control then
					// goes to the cleanup.
					case 30: {
						//catch
						this.state = 31;
						this.catchState = 0;
						if (true) break;
					}
					// The stop button and both table label sets are hidden, and the next hand is
					// allowed again, whether the reset ran, was declined or failed.
					case 31: {
						//always runs at the end, also after an error
						this.state = -1;
						this.catchState = 0;
						parent._btnstop.setEnabled(false);
						parent._btnstop.setVisible(false);
						parent._lbltblnext.setVisible(false);
						parent._lbltbltext.setVisible(false);
						parent._lbltblwl.setVisible(false);
						parent._lblotblnext.setVisible(false);
						parent._lblotbltext.setVisible(false);
						parent._lblotblwl.setVisible(false);
						parent._setallownexthand(true);
						if (true) break;
					}
					case 32: {
						this.state = 15;
						_result = (Integer) result[0];
						utility._refreshview(ba, parent._root.getObject());
						_userresponse = _result;
						if (true) break;
					}
					}
				} catch (Exception e) {
					// With catchState 0, no try block is active, so the exception leaves resume.
					if (catchState == 0)
						throw e;
					else {
						state = catchState;
						ba.setLastException(e);
					}
				}
			}
		}
	}
}

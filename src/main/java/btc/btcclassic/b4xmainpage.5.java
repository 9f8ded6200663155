package btc.btcclassic;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public ActivityWrapper activity = null;
public context appContext = null;
public mqtt mqttClient2 = null;
public bctoast toast = null;
public int startIndex = 0;
public TabStripViewPager _tsmain = null;
public int borderColor = 0;
public int colorNeutral = 0;
public int bankerScore = 0;
public int altFillColor = 0;
public int colorWin = 0;
public int accentColor = 0;
public int cardsLeft = 0;
public int blueColor = 0;
public int counterI = 0;
public StateListDrawable activeDrawable = null;
public StateListDrawable altFillState = null;
public int animationDuration = 0;
public float screenDiagonal = 0.0F;
public B4XViewWrapper adsPanel = null;
public adaptertbl tableAdapter = null;
public b4xdrawer drawer = null;
public ColorDrawable colorDrawableA = null;
public ColorDrawable altFillDrawable = null;
public LabelWrapper _lblbanner = null;
public b4xdialog confirmDialog = null;
public B4XViewWrapper _lbltblnext = null;
public B4XViewWrapper _lblotblnext = null;
public B4XViewWrapper _lbltbltext = null;
public B4XViewWrapper _lblotbltext = null;
public B4XViewWrapper _lblotblwl = null;
public B4XViewWrapper _lbltblwl = null;
public B4XViewWrapper _pnlbtcsplash = null;
public boolean allowNextHand = false;
public String dateHelper = "";
public String falseText = "";
public B4XViewWrapper _btnstop = null;
public B4XViewWrapper _panelads = null;
public starter starterModule = null;
public enumadapters enumAdapters = null;

/**
 * State machine behind the page's start-up sub: each resume call runs states until one returns, so
 * work can pause at Sleep and continue later with the same fields.
 */
public static class ResumableSub_AfterPageCreated extends BA.ResumableSub {
    public ResumableSub_AfterPageCreated(b4xmainpage parent) {
        this.parent = parent;
    }
    b4xmainpage parent;

    @Override
    public void resume(BA ba, Object[] result) throws Exception {
        // break only leaves the switch, so the loop runs straight on into the new state; only
        // return or the terminal state ends this resume call.
        while (true) {
            try {
                switch (state) {
                    case -1: // TERMINAL STATE
                        return;

                    case 0: // MAIN PROCEDURE START
                        // Set before the fall-through so a later resume lands in the init check,
                        // not back at the start.
                        state = 1;
                        parent.dateHelper = "true";
                        parent.falseText = "false";

                        parent.screenDiagonal = parent.getScreenDiagonal();

                        parent.borderColor = 0xffffd700;     /* Gold */
                        parent.colorNeutral = 0xff000000;    /* Black */
                        parent.altFillColor = 0xffdc143c;    /* Crimson */
                        parent.colorWin = 0xff89001b;        /* Dark red */
                        parent.bankerScore = 0xff1e90ff;     /* Dodger Blue */
                        parent.accentColor = 0xff32cd32;     /* Lime Green */
                        parent.cardsLeft = 0xffffff00;       /* Yellow */
                        parent.blueColor = 0xff1e0036;       /* Dark purple */
                        parent.counterI = 0xff113600;        /* Dark green */
                        parent.animationDuration = 100;

                        parent._lblbanner.setText(BA.ObjectToCharSequence(starter.bannerText));
                        // fall through to next case

                    case 1:
                        // The context is initialized only on the first pass; a context that is
                        // already set up keeps its state.
                        if (!parent.appContext.IsInitialized()) {
                            state = 3; // Go initialize app context
                        } else {
                            state = 4; // Skip initialize
                        }
                        break;

                    case 3:
                        state = 4;
                        parent.appContext._initialize(ba);
                        // fall through to next case

                    case 4:
                        // Default selection and settings load run before the branches below, which
                        // read hasEmail, tiesEnable and selectedIndex from the context.
                        state = 5;
                        parent.appContext.setDefaultSelection();
                        parent.initializeIfNeeded();
                        parent.resetAndReload();
                        parent.prepareDatabase();
                        parent.loadSettings();
                        parent.appContext.loadSettings();
                        break;

                    case 5:
                        if (!parent.appContext.hasEmail) {
                            state = 7; // run email auth
                        } else {
                            state = 8; // skip
                        }
                        break;

                    case 7:
                        state = 8;
                        parent.runEmailAuthorization();
                        break;

                    case 8: // try...catch start
                        // Overwritten at once by the try body state; what matters is that
                        // catchState points at 12 for the connect call.
                        state = 13;   // after the catch block
                        catchState = 12; // catch handler state
                        state = 10;   // try body
                        break;

                    case 10:
                        state = 13; // after try body
                        catchState = 12; // error goes to catch state
                        // A failing connect is routed to state 12, so start-up goes on without a
                        // connection.
                        parent.mqttClient2.connect();
                        break;

                    // The exception has already been stored through setLastException; nothing else
                    // acts on it here.
                    case 12: // catch: the exception is ignored
                        state = 13;
                        catchState = 0; // no nested try-catch
                        break;

                    case 13: // end of try/catch
                        state = 14;
                        // Clearing catchState makes any exception from here on rethrow to the
                        // caller instead of looping back to the catch state.
                        catchState = 0;
                        // register dialog + initialize drawer & confirm dialog
                        parent.appContext.registerDialog();
                        // DipToCurrent turns 250 dip into pixels for the current screen density.
                        parent.drawer._initialize(ba, parent, "DrawerPageLeft",
                                parent.adsPanel, anywheresoftware.b4a.keywords.Common.DipToCurrent(250));
                        parent.drawer.getPanel().LoadLayout("DrawerPageLeft", ba);
                        // The height is 35% of the screen height, while the width stays at the
                        // same 250 dip.
                        parent.drawer.setDrawerSize(
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(250),
                                anywheresoftware.b4a.keywords.Common.PerYToCurrent(35f, ba));
                        parent.confirmDialog._initialize(ba, parent.adsPanel);

                        // Initialize drawables & state list drawables
                        parent.activeDrawable.Initialize();
                        parent.altFillState.Initialize();

                        // Initialize2 takes fill colour, corner radius, border width and border
                        // colour, so both button backgrounds get a 10 dip corner and a 2 dip gold
                        // border.
                        parent.colorDrawableA.Initialize2(parent.bankerScore,
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(2),
                                parent.borderColor);
                        parent.altFillDrawable.Initialize2(parent.altFillColor,
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(10),
                                anywheresoftware.b4a.keywords.Common.DipToCurrent(2),
                                parent.borderColor);

                        // Both lists hold only an enabled state, so a disabled view matches no
                        // entry in these lists.
                        parent.activeDrawable.AddState(android.R.attr.state_enabled,
                                parent.colorDrawableA.getObject());
                        parent.altFillState.AddState(android.R.attr.state_enabled,
                                parent.altFillDrawable.getObject());

                        parent.confirmDialog.colorBackground = parent.colorNeutral;
                        parent.confirmDialog.borderColor = parent.borderColor;
                        parent.confirmDialog.highlightColor = parent.borderColor;
                        parent.confirmDialog.cornerRadius = 2;
                        parent.confirmDialog.buttonColor = 10;
                        parent.confirmDialog.titleColor = parent.colorNeutral;
                        parent.confirmDialog.textColor = parent.borderColor;

                        parent.setTieEnabled(parent.appContext.tiesEnable);
                        parent.applyFontSizes();
                        break;

                    case 14:
                        // The table row reset runs only when the table adapter is the selected
                        // one.
                        if (parent.appContext.selectedIndex == enumadapters.adapterTbl) {
                            state = 16; // run custom tbl setup
                        } else {
                            state = 17; // skip
                        }
                        break;

                    case 16:
                        state = 17;
                            parent.tableAdapter.reset();
                            parent.addEmptyTableRow();
                            break;

                    case 17:
                            // Marks the sub as finished in case the code after the UI setup is
                            // never reached; it is set to 18 just before the pause.
                            state = -1;
                            // final UI setup tasks
                            parent.initPanel((anywheresoftware.b4a.objects.PanelWrapper)
                                    anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                            new anywheresoftware.b4a.objects.PanelWrapper(),
                                            (ViewGroup) parent.activity.getObject()));
                            parent.refreshViews();
                            parent.setAppBanner(parent._tsmain.getCurrentPage(), false);
                            parent._pnlbtcsplash.setVisible(true);
                            parent.allowNextHand = false;
                            parent.setAllowNextHand(true);
                            parent._btnstop.setEnabled(false);
                            parent._btnstop.setVisible(false);
                            parent._lbltblnext.setVisible(false);
                            parent._lbltbltext.setVisible(false);
                            parent._lbltblwl.setVisible(false);
                            parent._lblotblnext.setVisible(false);
                            parent._lblotbltext.setVisible(false);
                            parent._lblotblwl.setVisible(false);
                            parent.toast._initialize(ba,
                                    (anywheresoftware.b4a.objects.B4XViewWrapper)
                                            anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
                                                    new anywheresoftware.b4a.objects.B4XViewWrapper(),
                                                    parent.activity.getObject()));
                            // The toast copies the index at this moment; a later change to
                            // startIndex does not reach it.
                            parent.toast.startIndex = parent.startIndex;
                            // Page index 1 is the second tab, scrolled to with animation.
                            parent._tsmain.ScrollTo(1, true);
                            parent._panelads.setVisible(false);
                            parent._panelads.setEnabled(false);
                            // small delay before calling runAdLoop
                            anywheresoftware.b4a.keywords.Common.Sleep(ba, this, 500);
                        // Sleep returns at once here; the framework calls resume again after about
                        // 500 ms, and the run then continues at state 18.
                        state = 18;
                        return;

                    case 18:
                        state = -1;
                        parent.runAdLoop();
                        break;
                }
            } catch (Exception e) {
                // Inside a try block jump to its catch state; otherwise rethrow
                if (catchState == 0) {
                    throw e;
                }
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}

}

package btc.btcclassic;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class numericprocessing extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper.XUI xui = null;
    public datatypes._handrow handRow = null;

    /**
     * Holds 0 to 9, and only counts when numberEntered is true, since 0 is also the cleared value.
     */
    public int selectedDigit = 0;
    public int pressCount = 0;
    public boolean isNatural = false;
    public boolean isEnabled = false;
    public boolean numberEntered = false;
    public boolean isVisible = false;
    public PanelWrapper numericPanel = null;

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
     * Each handler returns an empty string, as every sub in this class does.
     */
    public String _btnp0_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        // Choosing a digit always turns natural mode off, so a digit and natural mode are never
        // both active after this handler.
        isNatural = false;
        numberEntered = true;
        selectedDigit = 0;
        // The fields are updated before setPressed and updateSelection run. The button name passed
        // matches the digit stored above.
        setPressed("btnP0", "");
        updateSelection("btnP0");

        return "";
    }

    public String _btnp1_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 1;
        setPressed("btnP1", "");
        updateSelection("btnP1");

        return "";
    }

    public String _btnp2_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 2;
        setPressed("btnP2", "");
        updateSelection("btnP2");

        return "";
    }

    public String _btnp3_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 3;
        setPressed("btnP3", "");
        updateSelection("btnP3");

        return "";
    }

    public String _btnp4_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 4;
        setPressed("btnP4", "");
        updateSelection("btnP4");

        return "";
    }

    public String _btnp5_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 5;
        setPressed("btnP5", "");
        updateSelection("btnP5");

        return "";
    }

    public String _btnp6_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 6;
        setPressed("btnP6", "");
        updateSelection("btnP6");

        return "";
    }

    public String _btnp7_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 7;
        setPressed("btnP7", "");
        updateSelection("btnP7");

        return "";
    }

    public String _btnp8_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 8;
        setPressed("btnP8", "");
        updateSelection("btnP8");

        return "";
    }

    public String _btnp9_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        isNatural = false;
        numberEntered = true;
        selectedDigit = 9;
        setPressed("btnP9", "");
        updateSelection("btnP9");

        return "";
    }
    public String _btnpnumericclear_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        // Clear sets the same selectedDigit as the 0 button, so numberEntered is the only thing
        // that tells "0 chosen" apart from "nothing chosen".
        selectedDigit = 0;
        isNatural = false;
        numberEntered = false;
        updateSelection("");

        return "";
    }
    public String _btnpnumericnatural_click() throws Exception{
        utility.performHaptic(ba, b4xpages.getMainPage(ba).pageReference.getObject());

        // Natural mode toggles without clearing selectedDigit or numberEntered, so the last digit
        // survives a round trip through natural mode.
        isNatural = !isNatural;
        updateSelection("btnPNumericNatural");

        // setPressed runs only when natural mode has just been switched off, with the button name
        // passed as both arguments; switching it on relies on updateSelection alone.
        if (!isNatural) { setPressed("btnPNumericNatural", "btnPNumericNatural"); }

        return "";
    }

    public String _class_globals() throws Exception {
        xui = new B4XViewWrapper.XUI();
        handRow = new datatypes._handrow();
        selectedDigit = 0;
        pressCount = 0;
        isNatural = false;
        isEnabled = false;
        numberEntered = false;
        isVisible = false;
        numericPanel = new PanelWrapper();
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
        // numericLength is set here rather than where it is declared, and resetState leaves it
        // alone, so it stays 4 for the life of the instance.
        numericLength = 4;
        return "";
    }

    /**
     * Restores the flags to their _class_globals values. handRow, numericLength and the view
     * wrappers are kept, so the same panel and hand can be reused.
     */
    public String resetState() throws Exception {
        selectedDigit = 0;
        pressCount = 0;
        isNatural = false;
        isEnabled = false;
        numberEntered = false;
        isVisible = false;

        return "";
    }

    /**
     * Does not call resetState, so the flags keep their last values after the panel closes.
     */
    public String closeNumericPanel() throws Exception {
        // The label is emptied before the panel is detached, so its text is not left over when the
        // panel is shown again.
        _lblnumericwinninghand.setText(BA.ObjectToCharSequence(""));
        numericPanel.RemoveView();
        // The hand is removed from the main page after the panel is gone, using the handRow held
        // by this instance.
        b4xpages.getMainPage(ba).removeHand(handRow);

        return "";
    }
}

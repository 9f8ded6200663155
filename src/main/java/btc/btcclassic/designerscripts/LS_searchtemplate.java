/*
 * Sets the scale rate to 0.3, then scales every view in vwAndAs through scaleAll. No view gets an
 * explicit position, so the result rests wholly on that scaling.
 */
package btc.btcclassic.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_searchtemplate
{
    public static void LS_general(BA ba,android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, 
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAs, int pWidth, int pHeight, float s) throws Exception{
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
            anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAndAs);
   
    }
}

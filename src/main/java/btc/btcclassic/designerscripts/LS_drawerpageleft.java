/*
 * Scales every view in vwAndAs at rate 0.3, then places four named views as fractions of pWidth
 * and pHeight. The explicit setters run after scaleAll, so their values are the ones left for
 * these views.
 */
package btc.btcclassic.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_drawerpageleft
{
    public static void LS_general(BA ba,android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, 
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAs, int pWidth, int pHeight, float s) throws Exception{
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
            anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAndAs);
            // This view spans 0.01 to 0.32 of the height and 0.01 to 0.99 of the width. The three
            // buttons below all fall inside that vertical band and share left 0.04 and right 0.93.
            vwAndAs.get("pnlleftdrawer").vw.setTop((int)(0.01*pHeight));
            vwAndAs.get("pnlleftdrawer").vw.setHeight((int)(0.32*pHeight-0.01*pHeight));
            vwAndAs.get("pnlleftdrawer").vw.setLeft((int)(0.01*pWidth));
            vwAndAs.get("pnlleftdrawer").vw.setWidth((int)(0.99*pWidth-0.01*pWidth));
            vwAndAs.get("btnemailgame").vw.setTop((int)(0.02*pHeight));
            vwAndAs.get("btnemailgame").vw.setHeight((int)(0.09*pHeight-0.02*pHeight));
            vwAndAs.get("btnemailgame").vw.setLeft((int)(0.04*pWidth));
            vwAndAs.get("btnemailgame").vw.setWidth((int)(0.93*pWidth-0.04*pWidth));
            vwAndAs.get("btnsendfeedback").vw.setTop((int)(0.1*pHeight));
            vwAndAs.get("btnsendfeedback").vw.setHeight((int)(0.17*pHeight-0.1*pHeight));
            vwAndAs.get("btnsendfeedback").vw.setLeft((int)(0.04*pWidth));
            vwAndAs.get("btnsendfeedback").vw.setWidth((int)(0.93*pWidth-0.04*pWidth));
            // The gap above this button is 0.05 of the height, against 0.01 between the first two
            // buttons.
            vwAndAs.get("btnstartnewgame").vw.setTop((int)(0.22*pHeight));
            vwAndAs.get("btnstartnewgame").vw.setHeight((int)(0.29*pHeight-0.22*pHeight));
            vwAndAs.get("btnstartnewgame").vw.setLeft((int)(0.04*pWidth));
            vwAndAs.get("btnstartnewgame").vw.setWidth((int)(0.93*pWidth-0.04*pWidth));
   
    }
}

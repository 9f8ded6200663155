/*
 * Positions the views of one layout as fractions of the parent size pWidth by pHeight. LS_general
 * looks each view up by name in vwAndAs and sets top, height, left and width from two fractional
 * edges, so the view's far edge lands near the second fraction. Only the scale rate is set here
 * and scaleAll is not called, so the listed views are placed only by the setters below. A name
 * absent from vwAndAs makes get return null, and the .vw access then throws a
 * NullPointerException.
 */
package btc.btcclassic.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_btcsuite
{
    public static void LS_general(BA ba,android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, 
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAs, int pWidth, int pHeight, float s) throws Exception{
            // Sets the rate for later scaling but moves nothing itself, since no scaleAll call
            // follows in this method.
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
            
            // Each size is the difference of two unrounded products, truncated once. With pWidth
            // 480 the left edge is (int)4.8 = 4 and the width is (int)(475.2 - 4.8) = 470, so the
            // right edge sits at 474, one pixel short of (int)475.2.
            vwAndAs.get("pnltabstrip").vw.setTop((int)(0.01*pHeight));
            vwAndAs.get("pnltabstrip").vw.setHeight((int)(0.99*pHeight-0.01*pHeight));
            vwAndAs.get("pnltabstrip").vw.setLeft((int)(0.01*pWidth));
            vwAndAs.get("pnltabstrip").vw.setWidth((int)(0.99*pWidth-0.01*pWidth));
            vwAndAs.get("lblbanner").vw.setTop((int)(0.01*pHeight));
            vwAndAs.get("lblbanner").vw.setHeight((int)(0.04*pHeight-0.01*pHeight));
            vwAndAs.get("lblbanner").vw.setLeft((int)(0.01*pWidth));
            vwAndAs.get("lblbanner").vw.setWidth((int)(0.8*pWidth-0.01*pWidth));
            vwAndAs.get("pnlbtcsplash").vw.setTop((int)(0.24*pHeight));
            vwAndAs.get("pnlbtcsplash").vw.setHeight((int)(0.96*pHeight-0.24*pHeight));
            vwAndAs.get("pnlbtcsplash").vw.setLeft((int)(0.02*pWidth));
            vwAndAs.get("pnlbtcsplash").vw.setWidth((int)(0.79*pWidth-0.02*pWidth));
            vwAndAs.get("tsmain").vw.setTop((int)(0.05*pHeight));
            vwAndAs.get("tsmain").vw.setHeight((int)(0.97*pHeight-0.05*pHeight));
            vwAndAs.get("tsmain").vw.setLeft((int)(0.01*pWidth));
            vwAndAs.get("tsmain").vw.setWidth((int)(0.8*pWidth-0.01*pWidth));
            // Below this view, the column from 0.81 to 0.97 of the width holds five more views,
            // with tops at 0.15, 0.3, 0.49, 0.65 and 0.85 of the height. The pair at 0.49 and 0.65
            // is only 0.01 apart.
            vwAndAs.get("btnsettings").vw.setTop((int)(0.02*pHeight));
            vwAndAs.get("btnsettings").vw.setHeight((int)(0.08*pHeight-0.02*pHeight));
            vwAndAs.get("btnsettings").vw.setLeft((int)(0.87*pWidth));
            vwAndAs.get("btnsettings").vw.setWidth((int)(0.97*pWidth-0.87*pWidth));
            vwAndAs.get("btnstop").vw.setTop((int)(0.3*pHeight));
            vwAndAs.get("btnstop").vw.setHeight((int)(0.45*pHeight-0.3*pHeight));
            vwAndAs.get("btnstop").vw.setLeft((int)(0.81*pWidth));
            vwAndAs.get("btnstop").vw.setWidth((int)(0.97*pWidth-0.81*pWidth));
            vwAndAs.get("btnundolast").vw.setTop((int)(0.15*pHeight));
            vwAndAs.get("btnundolast").vw.setHeight((int)(0.25*pHeight-0.15*pHeight));
            vwAndAs.get("btnundolast").vw.setLeft((int)(0.81*pWidth));
            vwAndAs.get("btnundolast").vw.setWidth((int)(0.97*pWidth-0.81*pWidth));
            vwAndAs.get("btnplayer").vw.setTop((int)(0.49*pHeight));
            vwAndAs.get("btnplayer").vw.setHeight((int)(0.64*pHeight-0.49*pHeight));
            vwAndAs.get("btnplayer").vw.setLeft((int)(0.81*pWidth));
            vwAndAs.get("btnplayer").vw.setWidth((int)(0.97*pWidth-0.81*pWidth));
            vwAndAs.get("btnbanker").vw.setTop((int)(0.65*pHeight));
            vwAndAs.get("btnbanker").vw.setHeight((int)(0.8*pHeight-0.65*pHeight));
            vwAndAs.get("btnbanker").vw.setLeft((int)(0.81*pWidth));
            vwAndAs.get("btnbanker").vw.setWidth((int)(0.97*pWidth-0.81*pWidth));
            vwAndAs.get("btntie").vw.setTop((int)(0.85*pHeight));
            vwAndAs.get("btntie").vw.setHeight((int)(0.97*pHeight-0.85*pHeight));
            vwAndAs.get("btntie").vw.setLeft((int)(0.81*pWidth));
            vwAndAs.get("btntie").vw.setWidth((int)(0.97*pWidth-0.81*pWidth));
   
    }
}

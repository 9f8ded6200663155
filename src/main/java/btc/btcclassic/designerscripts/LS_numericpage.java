/*
 * Scales all views in vwAndAs at rate 0.3, then overrides the positions of two labels and a grid
 * of buttons, all as fractions of pWidth and pHeight. The buttons form nine rows of three in the
 * right half. Columns start at 0.5, 0.66 and 0.82 of the width, each 0.15 wide with 0.01 between
 * them. Rows start every 0.1 of the height from 0.1 to 0.9, each 0.09 tall. Because the setters
 * run after scaleAll, their values replace whatever scaling did to these views. Every looked-up
 * name must be present in vwAndAs, or get returns null and the .vw access throws.
 */
package btc.btcclassic.designerscripts;

import anywheresoftware.b4a.BA;

import java.util.Map;

public class LS_numericpage
{
    public static void LS_general(BA ba,android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, 
        Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> vwAndAs, int pWidth, int pHeight, float s) throws Exception{
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
            // Scaling covers every view in the map, including any not named below, and those keep
            // only their scaled positions.
            anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(vwAndAs);
            // Row tops and heights in pixels, with pHeight 720: the top is (int)72.0 = 72 and the
            // height is (int)(136.8 - 72.0) = (int)64.8 = 64, leaving an 8-pixel gap before the
            // next row at 144.
            vwAndAs.get("btnp1").vw.setTop((int)(0.1*pHeight));
            vwAndAs.get("btnp1").vw.setHeight((int)(0.19*pHeight-0.1*pHeight));
            // Column left edges are truncated products, so the three columns begin at
            // (int)(0.5*pWidth), (int)(0.66*pWidth) and (int)(0.82*pWidth). Each width is
            // truncated separately from its own difference of products.
            vwAndAs.get("btnp1").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnp1").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnp2").vw.setTop((int)(0.1*pHeight));
            vwAndAs.get("btnp2").vw.setHeight((int)(0.19*pHeight-0.1*pHeight));
            vwAndAs.get("btnp2").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnp2").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnp3").vw.setTop((int)(0.1*pHeight));
            vwAndAs.get("btnp3").vw.setHeight((int)(0.19*pHeight-0.1*pHeight));
            vwAndAs.get("btnp3").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnp3").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            vwAndAs.get("btnp4").vw.setTop((int)(0.2*pHeight));
            vwAndAs.get("btnp4").vw.setHeight((int)(0.29*pHeight-0.2*pHeight));
            vwAndAs.get("btnp4").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnp4").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnp5").vw.setTop((int)(0.2*pHeight));
            vwAndAs.get("btnp5").vw.setHeight((int)(0.29*pHeight-0.2*pHeight));
            vwAndAs.get("btnp5").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnp5").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnp6").vw.setTop((int)(0.2*pHeight));
            vwAndAs.get("btnp6").vw.setHeight((int)(0.29*pHeight-0.2*pHeight));
            vwAndAs.get("btnp6").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnp6").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            // Rows step by 0.1 while each is 0.09 tall, leaving 0.01 of the height between
            // neighbouring rows. Changing one row's fractions without the others can make adjacent
            // buttons overlap.
            vwAndAs.get("btnp7").vw.setTop((int)(0.3*pHeight));
            vwAndAs.get("btnp7").vw.setHeight((int)(0.39*pHeight-0.3*pHeight));
            vwAndAs.get("btnp7").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnp7").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnp8").vw.setTop((int)(0.3*pHeight));
            vwAndAs.get("btnp8").vw.setHeight((int)(0.39*pHeight-0.3*pHeight));
            vwAndAs.get("btnp8").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnp8").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnp9").vw.setTop((int)(0.3*pHeight));
            vwAndAs.get("btnp9").vw.setHeight((int)(0.39*pHeight-0.3*pHeight));
            vwAndAs.get("btnp9").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnp9").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            // This row, at 0.4 to 0.49 of the height, places a view on each side of btnp0. It
            // reuses the column edges of the rows above.
            vwAndAs.get("btnpnumericclear").vw.setTop((int)(0.4*pHeight));
            vwAndAs.get("btnpnumericclear").vw.setHeight((int)(0.49*pHeight-0.4*pHeight));
            vwAndAs.get("btnpnumericclear").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnpnumericclear").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnp0").vw.setTop((int)(0.4*pHeight));
            vwAndAs.get("btnp0").vw.setHeight((int)(0.49*pHeight-0.4*pHeight));
            vwAndAs.get("btnp0").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnp0").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnpnumericnatural").vw.setTop((int)(0.4*pHeight));
            vwAndAs.get("btnpnumericnatural").vw.setHeight((int)(0.49*pHeight-0.4*pHeight));
            vwAndAs.get("btnpnumericnatural").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnpnumericnatural").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            // A second block with the same layout starts here, with rows at 0.5, 0.6 and 0.7 and
            // its bottom row at 0.8. The two blocks share columns and differ only by 0.4 in their
            // tops.
            vwAndAs.get("btnb1").vw.setTop((int)(0.5*pHeight));
            vwAndAs.get("btnb1").vw.setHeight((int)(0.59*pHeight-0.5*pHeight));
            vwAndAs.get("btnb1").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnb1").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnb2").vw.setTop((int)(0.5*pHeight));
            vwAndAs.get("btnb2").vw.setHeight((int)(0.59*pHeight-0.5*pHeight));
            vwAndAs.get("btnb2").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnb2").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnb3").vw.setTop((int)(0.5*pHeight));
            vwAndAs.get("btnb3").vw.setHeight((int)(0.59*pHeight-0.5*pHeight));
            vwAndAs.get("btnb3").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnb3").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            vwAndAs.get("btnb4").vw.setTop((int)(0.6*pHeight));
            vwAndAs.get("btnb4").vw.setHeight((int)(0.69*pHeight-0.6*pHeight));
            vwAndAs.get("btnb4").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnb4").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnb5").vw.setTop((int)(0.6*pHeight));
            vwAndAs.get("btnb5").vw.setHeight((int)(0.69*pHeight-0.6*pHeight));
            vwAndAs.get("btnb5").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnb5").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnb6").vw.setTop((int)(0.6*pHeight));
            vwAndAs.get("btnb6").vw.setHeight((int)(0.69*pHeight-0.6*pHeight));
            vwAndAs.get("btnb6").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnb6").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            vwAndAs.get("btnb7").vw.setTop((int)(0.7*pHeight));
            vwAndAs.get("btnb7").vw.setHeight((int)(0.79*pHeight-0.7*pHeight));
            vwAndAs.get("btnb7").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnb7").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnb8").vw.setTop((int)(0.7*pHeight));
            vwAndAs.get("btnb8").vw.setHeight((int)(0.79*pHeight-0.7*pHeight));
            vwAndAs.get("btnb8").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnb8").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnb9").vw.setTop((int)(0.7*pHeight));
            vwAndAs.get("btnb9").vw.setHeight((int)(0.79*pHeight-0.7*pHeight));
            vwAndAs.get("btnb9").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnb9").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            vwAndAs.get("btnbnumericclear").vw.setTop((int)(0.8*pHeight));
            vwAndAs.get("btnbnumericclear").vw.setHeight((int)(0.89*pHeight-0.8*pHeight));
            vwAndAs.get("btnbnumericclear").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnbnumericclear").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnb0").vw.setTop((int)(0.8*pHeight));
            vwAndAs.get("btnb0").vw.setHeight((int)(0.89*pHeight-0.8*pHeight));
            vwAndAs.get("btnb0").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnb0").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnbnumericnatural").vw.setTop((int)(0.8*pHeight));
            vwAndAs.get("btnbnumericnatural").vw.setHeight((int)(0.89*pHeight-0.8*pHeight));
            vwAndAs.get("btnbnumericnatural").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnbnumericnatural").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            // The last row at 0.9 ends at 0.99 of the height, leaving 0.01 of the parent below it.
            vwAndAs.get("btnnumericclearall").vw.setTop((int)(0.9*pHeight));
            vwAndAs.get("btnnumericclearall").vw.setHeight((int)(0.99*pHeight-0.9*pHeight));
            vwAndAs.get("btnnumericclearall").vw.setLeft((int)(0.5*pWidth));
            vwAndAs.get("btnnumericclearall").vw.setWidth((int)(0.65*pWidth-0.5*pWidth));
            vwAndAs.get("btnnumericgoback").vw.setTop((int)(0.9*pHeight));
            vwAndAs.get("btnnumericgoback").vw.setHeight((int)(0.99*pHeight-0.9*pHeight));
            vwAndAs.get("btnnumericgoback").vw.setLeft((int)(0.66*pWidth));
            vwAndAs.get("btnnumericgoback").vw.setWidth((int)(0.81*pWidth-0.66*pWidth));
            vwAndAs.get("btnnumericenter").vw.setTop((int)(0.9*pHeight));
            vwAndAs.get("btnnumericenter").vw.setHeight((int)(0.99*pHeight-0.9*pHeight));
            vwAndAs.get("btnnumericenter").vw.setLeft((int)(0.82*pWidth));
            vwAndAs.get("btnnumericenter").vw.setWidth((int)(0.97*pWidth-0.82*pWidth));
            // The two labels share the band from 0.15 to 0.35 of the width, left of the grid. This
            // one spans 0.35 to 0.4 of the height, and the next starts where it ends, at 0.4, and
            // runs to 0.55.
            vwAndAs.get("lblnumericwinninghandtext").vw.setTop((int)(0.35*pHeight));
            vwAndAs.get("lblnumericwinninghandtext").vw.setHeight((int)(0.4*pHeight-0.35*pHeight));
            vwAndAs.get("lblnumericwinninghandtext").vw.setLeft((int)(0.15*pWidth));
            vwAndAs.get("lblnumericwinninghandtext").vw.setWidth((int)(0.35*pWidth-0.15*pWidth));
            // With pHeight 720, this label's top is (int)288.0 = 288 and its height is (int)(396.0
            // - 288.0) = 108. The label above ends at about 288 too, so the two meet with no gap.
            vwAndAs.get("lblnumericwinninghand").vw.setTop((int)(0.4*pHeight));
            vwAndAs.get("lblnumericwinninghand").vw.setHeight((int)(0.55*pHeight-0.4*pHeight));
            vwAndAs.get("lblnumericwinninghand").vw.setLeft((int)(0.15*pWidth));
            vwAndAs.get("lblnumericwinninghand").vw.setWidth((int)(0.35*pWidth-0.15*pWidth));
   
    }
}

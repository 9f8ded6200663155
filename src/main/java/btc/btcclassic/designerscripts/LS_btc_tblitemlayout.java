/*
 * Gives the three labels of a table row a fixed 34-dip height after scaling, the same height the
 * table layout gives its header. This keeps row cells aligned with the header cells.
 */
package btc.btcclassic.designerscripts;

public class LS_btc_tblitemlayout{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map basePanels, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchors);
anchors.get("lbltblhandcount").vw.setHeight((int)((34d * scale)));
anchors.get("lbltblbanker").vw.setHeight((int)((34d * scale)));
anchors.get("lbltblplayer").vw.setHeight((int)((34d * scale)));
}
}

/*
 * Lays out the table screen at runtime, using only positions read from anchored views already
 * sized, so the order of the statements matters. After everything is scaled, the list and its
 * header take 30% of the width. Two columns of labels sit to the right of the list, with an ads
 * panel and an overlay panel below them. The list is then stretched down to the overlay, and a
 * hint label goes under it. For example, with scale 2, a header top of 0 and a header height of
 * 68, lbltblnext starts at 0 + 68 + 10 = 78.
 */
package btc.btcclassic.designerscripts;

public class LS_btc_tbl{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map basePanels, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> anchors, int width, int height, float scale) throws Exception{
// Scaling runs before any explicit size is set, so every value set below overrides the scaled
// designer value.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(anchors);
// The container fills 98% of the height, e.g. 980 of a 1000-pixel screen.
anchors.get("pnltbl").vw.setHeight((int)((height*0.98d)));
anchors.get("tblheaderclv").vw.setHeight((int)((34d * scale)));
anchors.get("tblclv").vw.setTop((int)((36d * scale)));
// With a width of 1000 this gives the list and header a width of 300 each.
anchors.get("tblclv").vw.setWidth((int)((width*0.3d)));
anchors.get("tblheaderclv").vw.setWidth((int)((width*0.3d)));
anchors.get("lbltblnext").vw.setTop((int)((anchors.get("tblheaderclv").vw.getTop() + anchors.get("tblheaderclv").vw.getHeight()) + 5d * scale));
// The first label column starts 5 dip to the right of the list's right edge.
anchors.get("lbltblnext").vw.setLeft((int)((anchors.get("tblclv").vw.getLeft() + anchors.get("tblclv").vw.getWidth()) + 5d * scale));
anchors.get("lbltblnext").vw.setHeight((int)((height*0.15d)));
anchors.get("lbltblnext").vw.setWidth((int)((width*0.3d)));
anchors.get("lblotblnext").vw.setTop((int)((anchors.get("tblheaderclv").vw.getTop() + anchors.get("tblheaderclv").vw.getHeight()) + 5d * scale));
// The second column is placed after the first, so it depends on the left and width of lbltblnext
// set just above.
anchors.get("lblotblnext").vw.setLeft((int)((anchors.get("lbltblnext").vw.getLeft() + anchors.get("lbltblnext").vw.getWidth()) + 5d * scale));
anchors.get("lblotblnext").vw.setHeight((int)((height*0.15d)));
anchors.get("lblotblnext").vw.setWidth((int)((width*0.3d)));
// The text label sits 2 dip below the header top and takes the header's height, which keeps it
// level with the header row.
anchors.get("lbltbltext").vw.setTop((int)((anchors.get("tblheaderclv").vw.getTop()) + 2d * scale));
anchors.get("lbltbltext").vw.setLeft((int)((anchors.get("tblclv").vw.getLeft() + anchors.get("tblclv").vw.getWidth()) + 5d * scale));
anchors.get("lbltbltext").vw.setWidth((int)((anchors.get("lbltblnext").vw.getWidth())));
anchors.get("lbltbltext").vw.setHeight((int)((anchors.get("tblheaderclv").vw.getHeight())));
anchors.get("lblotbltext").vw.setTop((int)((anchors.get("tblheaderclv").vw.getTop()) + 2d * scale));
anchors.get("lblotbltext").vw.setLeft((int)((anchors.get("lblotblnext").vw.getLeft())));
anchors.get("lblotbltext").vw.setWidth((int)((anchors.get("lbltblnext").vw.getWidth())));
anchors.get("lblotbltext").vw.setHeight((int)((anchors.get("tblheaderclv").vw.getHeight())));
anchors.get("lbltblwl").vw.setTop((int)((anchors.get("lbltblnext").vw.getTop() + anchors.get("lbltblnext").vw.getHeight()) + 2d * scale));
anchors.get("lbltblwl").vw.setLeft((int)((anchors.get("tblclv").vw.getLeft() + anchors.get("tblclv").vw.getWidth()) + 5d * scale));
anchors.get("lbltblwl").vw.setWidth((int)((anchors.get("lbltblnext").vw.getWidth())));
anchors.get("lbltblwl").vw.setHeight((int)((anchors.get("tblheaderclv").vw.getHeight())));
anchors.get("lblotblwl").vw.setTop((int)((anchors.get("lblotblnext").vw.getTop() + anchors.get("lblotblnext").vw.getHeight()) + 2d * scale));
anchors.get("lblotblwl").vw.setLeft((int)((anchors.get("lblotblnext").vw.getLeft())));
anchors.get("lblotblwl").vw.setWidth((int)((anchors.get("lbltblnext").vw.getWidth())));
anchors.get("lblotblwl").vw.setHeight((int)((anchors.get("tblheaderclv").vw.getHeight())));
// The ads panel starts 5 dip under the lower-left label and spans both label columns plus the
// 5-dip gap between them.
anchors.get("panelads").vw.setTop((int)((anchors.get("lbltblwl").vw.getTop() + anchors.get("lbltblwl").vw.getHeight()) + 5d * scale));
anchors.get("panelads").vw.setLeft((int)((anchors.get("lbltblwl").vw.getLeft())));
anchors.get("panelads").vw.setWidth((int)((anchors.get("lbltblwl").vw.getWidth() + anchors.get("lblotblwl").vw.getWidth()) + 5d * scale));
// At this point tblclv's height is still its scaled designer value, so the ads panel reaches from
// its own top down to that bottom edge.
anchors.get("panelads").vw.setHeight((int)((anchors.get("tblclv").vw.getTop() + anchors.get("tblclv").vw.getHeight()) - anchors.get("panelads").vw.getTop()));
anchors.get("paneltransads").vw.setTop((int)((anchors.get("panelads").vw.getTop())));
anchors.get("paneltransads").vw.setLeft((int)((anchors.get("lbltblnext").vw.getLeft())));
// The overlay spans from the left edge of the first column to the right edge of the second column.
anchors.get("paneltransads").vw.setWidth((int)((anchors.get("lblotblnext").vw.getLeft() + anchors.get("lblotblnext").vw.getWidth()) - anchors.get("lbltblnext").vw.getLeft()));
anchors.get("paneltransads").vw.setHeight((int)((anchors.get("panelads").vw.getHeight()) - 32d * scale));
// The list height is set last and depends on paneltransads. Moving it above the panelads height
// line changes panelads' height.
anchors.get("tblclv").vw.setHeight((int)((anchors.get("paneltransads").vw.getTop() + anchors.get("paneltransads").vw.getHeight()) - anchors.get("tblheaderclv").vw.getHeight()- 10d * scale));
// The hint label sits 35 dip below the overlay.
anchors.get("lblclickmoreinfo").vw.setTop((int)((anchors.get("paneltransads").vw.getTop() + anchors.get("paneltransads").vw.getHeight()) + 35d * scale));
anchors.get("lblclickmoreinfo").vw.setLeft((int)((anchors.get("tblclv").vw.getLeft())+10d * scale));
// The label is inset 10 dip from the list's left edge and ends 10 dip before the overlay's right
// edge, so both sides keep the same margin.
anchors.get("lblclickmoreinfo").vw.setWidth((int)((anchors.get("paneltransads").vw.getLeft() + anchors.get("paneltransads").vw.getWidth()) - anchors.get("tblclv").vw.getLeft()- 10d * scale));
anchors.get("lblclickmoreinfo").vw.setHeight((int)(50d * scale));
}
}

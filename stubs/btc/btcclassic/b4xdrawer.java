// Stand-in for the B4X library class B4XDrawer (btc.btcclassic.b4xdrawer), written from this app's callers; not the original library.
package btc.btcclassic;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * A left drawer over a parent panel: a dimming overlay (a tap on it closes the drawer) and the drawer panel, which slides in
 * from the left edge. A swipe to the right that starts at the parent's left edge opens it.
 */
public class b4xdrawer {
	private BA ba;
	private Object callBack;
	private String eventName = "";
	private ViewGroup parent;
	private BALayout overlay, leftPanel;
	private View edge;
	private int drawerWidth, drawerHeight;
	private boolean open;
	public int _animationduration = 200;

	/**
	 * Adds the overlay, the drawer panel and a 20dip edge strip straight onto parent and creates
	 * no center panel, unlike B4XDrawer, where the caller loads its main layout into CenterPanel.
	 */
	public String _initialize(BA ba, Object callBack, String eventName, B4XViewWrapper parent, int sideWidth) {
		this.ba = ba;
		this.callBack = callBack;
		this.eventName = eventName == null ? "" : eventName.toLowerCase();
		this.parent = (ViewGroup) parent.getObject();
		android.content.Context c = this.parent.getContext();
		drawerWidth = sideWidth;
		drawerHeight = ViewWrapper.heightOrScreen(this.parent);
		overlay = new BALayout(c);
		overlay.setBackgroundColor(0x88000000);
		overlay.setClickable(true);
		overlay.setOnClickListener(v -> setOpen(false));
		overlay.setVisibility(View.GONE);
		leftPanel = new BALayout(c);
		leftPanel.setBackgroundColor(0xFFFFFFFF);
		leftPanel.setClickable(true);
		leftPanel.setVisibility(View.GONE);
		edge = new View(c);
		edge.setOnTouchListener(new View.OnTouchListener() {
			float startX;

			@Override
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getActionMasked() == MotionEvent.ACTION_DOWN) startX = e.getRawX();
				else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getRawX() - startX > Common.DipToCurrent(20) && !open) setOpen(true);
				return true;
			}
		});
		ViewWrapper.place(this.parent, overlay, 0, 0, ViewWrapper.widthOrScreen(this.parent), ViewWrapper.heightOrScreen(this.parent));
		ViewWrapper.place(this.parent, leftPanel, 0, 0, drawerWidth, drawerHeight);
		ViewWrapper.place(this.parent, edge, 0, 0, Common.DipToCurrent(20), ViewWrapper.heightOrScreen(this.parent));
		return "";
	}

	/** The drawer panel (the caller loads its layout into it). */
	public B4XViewWrapper getPanel() {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(leftPanel);
		return w;
	}

	public void setDrawerSize(int width, int height) {
		drawerWidth = width;
		drawerHeight = height;
		ViewWrapper.place(parent, leftPanel, 0, 0, width, height);
		if (!open) leftPanel.setTranslationX(-width);
	}

	public boolean _getleftopen() {
		return open;
	}

	public String _setleftopen(boolean b) {
		setOpen(b);
		return "";
	}

	private void setOpen(boolean b) {
		if (b == open) return;
		open = b;
		ViewWrapper.place(parent, overlay, 0, 0, ViewWrapper.widthOrScreen(parent), ViewWrapper.heightOrScreen(parent));
		if (b) {
			overlay.setVisibility(View.VISIBLE);
			leftPanel.setVisibility(View.VISIBLE);
			overlay.bringToFront();
			leftPanel.bringToFront();
			leftPanel.setTranslationX(-drawerWidth);
			leftPanel.animate().translationX(0).setDuration(_animationduration).start();
		} else {
			overlay.setVisibility(View.GONE);
			leftPanel.animate().translationX(-drawerWidth).setDuration(_animationduration)
					.withEndAction(() -> { if (!open) leftPanel.setVisibility(View.GONE); }).start();
			edge.bringToFront();
		}
		if (ba != null && callBack != null && eventName.length() > 0)
			new BA(ba, callBack, null, callBack.getClass().getName()).raiseEvent(this, eventName + "_stateChanged", b);
	}

}

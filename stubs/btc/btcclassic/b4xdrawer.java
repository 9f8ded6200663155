// Stand-in for the B4X library class B4XDrawer (btc.btcclassic.b4xdrawer), written from this app's callers; not the original library.
package btc.btcclassic;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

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

	public String _initialize(BA ba, Object callBack, String eventName, B4XViewWrapper parent, int sideWidth) {
		this.ba = ba;
		this.callBack = callBack;
		this.eventName = eventName == null ? "" : eventName.toLowerCase();
		this.parent = (ViewGroup) parent.getObject();
		android.content.Context c = this.parent.getContext();
		drawerWidth = sideWidth;
		drawerHeight = height(this.parent);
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
		place(this.parent, overlay, 0, 0, width(this.parent), height(this.parent));
		place(this.parent, leftPanel, 0, 0, drawerWidth, drawerHeight);
		place(this.parent, edge, 0, 0, Common.DipToCurrent(20), height(this.parent));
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
		place(parent, leftPanel, 0, 0, width, height);
		if (!open) leftPanel.setTranslationX(-width);
	}

	public boolean _getleftopen() {
		return open;
	}

	public String _setleftopen(boolean b) {
		setOpen(b);
		return "";
	}

	public boolean _getvisible() {
		return open;
	}

	public String _setvisible(boolean b) {
		setOpen(b);
		return "";
	}

	private void setOpen(boolean b) {
		if (b == open) return;
		open = b;
		place(parent, overlay, 0, 0, width(parent), height(parent));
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

	private static int width(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.width >= 0) return lp.width;
		return v.getWidth() > 0 ? v.getWidth() : v.getResources().getDisplayMetrics().widthPixels;
	}

	private static int height(View v) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp != null && lp.height >= 0) return lp.height;
		return v.getHeight() > 0 ? v.getHeight() : v.getResources().getDisplayMetrics().heightPixels;
	}

	private static void place(ViewGroup parent, View v, int left, int top, int w, int h) {
		ViewGroup.LayoutParams lp;
		if (parent instanceof BALayout) lp = new BALayout.LayoutParams(left, top, w, h);
		else {
			ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(w, h);
			m.leftMargin = left;
			m.topMargin = top;
			lp = m;
		}
		if (v.getParent() == parent) v.setLayoutParams(lp);
		else {
			if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
			parent.addView(v, lp);
		}
	}
}

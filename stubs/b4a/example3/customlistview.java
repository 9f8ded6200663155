// Stand-in for the B4X library class xCustomListView (b4a.example3.customlistview), written from this app's callers;
// not the original library.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * A vertical scrolling list of panels. The layout loader builds it on its placeholder view (_designercreateview): a
 * ScrollView fills the placeholder, and each added panel is placed in the scroll content at its offset, items separated by
 * the divider.
 */
public class customlistview {
	/** One list item: its panel, its top in the scroll content, its height and the value given to _add. */
	public static class _clvitem {
		public B4XViewWrapper Panel;
		public int Offset;
		public int Size;
		public Object Value;
	}

	/** The scroll view (its content height is read and set by the callers). */
	public B4XViewWrapper _sv = new B4XViewWrapper();
	private B4XViewWrapper base = new B4XViewWrapper();
	private BA ba;
	private Object callBack;
	private String eventName = "";
	private ScrollView scroll;
	private BALayout content;
	private final java.util.ArrayList<_clvitem> items = new java.util.ArrayList<_clvitem>();
	private int dividerSize;
	private int pendingScroll = -1;

	public String _initialize(BA ba, Object callBack, String eventName) {
		this.ba = ba;
		this.callBack = callBack;
		this.eventName = eventName == null ? "" : eventName.toLowerCase();
		dividerSize = Common.DipToCurrent(2);
		return "";
	}

	public boolean IsInitialized() {
		return ba != null;
	}

	/** Builds the list inside the placeholder view base (or in a panel that takes its place when base is no ViewGroup). */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		View b = (View) base;
		ViewGroup host;
		if (b instanceof ViewGroup) host = (ViewGroup) b;
		else {
			host = new BALayout(b.getContext());
			ViewGroup parent = (ViewGroup) b.getParent();
			if (parent != null) {
				int i = parent.indexOfChild(b);
				parent.removeView(b);
				parent.addView(host, i, b.getLayoutParams());
			} else host.setLayoutParams(b.getLayoutParams());
		}
		if (props != null && props.IsInitialized()) {
			Object d = props.Get("DividerHeight");
			if (d instanceof Number) dividerSize = Common.DipToCurrent(((Number) d).intValue());
			Object c = props.Get("DividerColor");
			if (c instanceof Number) host.setBackgroundColor(((Number) c).intValue());
		}
		this.base.setObject(host);
		scroll = new ScrollView(host.getContext());
		scroll.setFillViewport(false);
		content = new BALayout(host.getContext()) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				// the scroll content is as high as set (items and dividers), also inside the ScrollView's unbounded measure
				super.onMeasure(widthSpec, heightSpec);
				ViewGroup.LayoutParams lp = getLayoutParams();
				if (lp != null && lp.height >= 0) setMeasuredDimension(getMeasuredWidth(), lp.height);
			}
		};
		scroll.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		ViewWrapper.place(host, scroll, 0, 0, ViewWrapper.widthOrScreen(host), ViewWrapper.heightOrScreen(host));
		_sv.setObject(scroll);
		// the designer script may resize the placeholder after this: the scroll view follows it
		host.addOnLayoutChangeListener((v, l, t, r, bt, ol, ot, or, ob) -> {
			if (r - l != or - ol || bt - t != ob - ot) {
				ViewWrapper.place(host, scroll, 0, 0, r - l, bt - t);
				for (_clvitem it : items) ViewWrapper.place(content, (View) it.Panel.getObject(), 0, it.Offset, r - l, it.Size);
			}
		});
		content.addOnLayoutChangeListener((v, l, t, r, bt, ol, ot, or, ob) -> {
			if (pendingScroll >= 0) {
				scroll.scrollTo(0, pendingScroll);
				pendingScroll = -1;
			}
		});
		return "";
	}

	/** The list's base view. */
	public B4XViewWrapper _asview() {
		return base;
	}

	/** Appends pnl (sized by the caller; its width becomes the list width) with its value. */
	public String _add(B4XViewWrapper pnl, Object value) {
		View v = (View) pnl.getObject();
		_clvitem it = new _clvitem();
		it.Panel = pnl;
		it.Value = value;
		it.Size = pnl.getHeight();
		it.Offset = contentHeight();
		items.add(it);
		ViewWrapper.place(content, v, 0, it.Offset, ViewWrapper.widthOrScreen((View) base.getObject()), it.Size);
		setContentHeight(it.Offset + it.Size + dividerSize);
		if (ba != null && callBack != null) v.setOnClickListener(x -> {
			int i = items.indexOf(it);
			if (i >= 0) new BA(ba, callBack, null, callBack.getClass().getName()).raiseEvent(this, eventName + "_itemclick", i, it.Value);
		});
		return "";
	}

	/** Removes the item at index and moves the later items up. */
	public String _removeat(int index) {
		_clvitem it = items.remove(index);
		content.removeView((View) it.Panel.getObject());
		int shift = it.Size + dividerSize;
		for (int i = index; i < items.size(); i++) {
			_clvitem o = items.get(i);
			o.Offset -= shift;
			ViewWrapper.place(content, (View) o.Panel.getObject(), 0, o.Offset, ViewWrapper.widthOrScreen((View) base.getObject()), o.Size);
		}
		setContentHeight(Math.max(0, contentHeight() - shift));
		return "";
	}

	public String _clear() {
		content.removeAllViews();
		items.clear();
		setContentHeight(0);
		scroll.scrollTo(0, 0);
		return "";
	}

	public int _getsize() {
		return items.size();
	}

	public B4XViewWrapper _getpanel(int index) {
		return items.get(index).Panel;
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	public float _getdividersize() {
		return dividerSize;
	}

	/** Index of the item that holds view (the item's panel or one of its children), or -1. */
	public int _getitemfromview(B4XViewWrapper view) {
		Object o = view.getObject();
		while (o instanceof View) {
			for (int i = 0; i < items.size(); i++)
				if (items.get(i).Panel.getObject() == o) return i;
			o = ((View) o).getParent();
		}
		return -1;
	}

	/** Index of the last item that is at least partly visible. */
	public int _getlastvisibleindex() {
		int bottom = scroll.getScrollY() + ViewWrapper.heightOrScreen(scroll);
		for (int i = 0; i < items.size(); i++) {
			_clvitem it = items.get(i);
			if (it.Offset + it.Size + dividerSize >= bottom) return i;
		}
		return items.size() - 1;
	}

	/** Scrolls so that the item's top is at the top (or the list is at its end). */
	public String _scrolltoitem(int index) {
		int max = Math.max(0, contentHeight() - ViewWrapper.heightOrScreen(scroll));
		int y = Math.min(max, items.get(index).Offset);
		scroll.scrollTo(0, y);
		if (scroll.getScrollY() != y) pendingScroll = y; // before the layout pass the ScrollView clamps to its old content
		return "";
	}

	private int contentHeight() {
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		return lp == null ? 0 : Math.max(0, lp.height);
	}

	private void setContentHeight(int h) {
		ViewGroup.LayoutParams lp = content.getLayoutParams();
		lp.height = h;
		content.setLayoutParams(lp);
	}

}

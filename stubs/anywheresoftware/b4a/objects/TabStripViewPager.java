// Stand-in for the B4A runtime's TabStripViewPager (anywheresoftware.b4a.objects.TabStripViewPager), written from this app's callers; not the original library.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Pages with titles, as a plain panel: a row of tab titles at the top and a page area below it that shows the
 * current page. LoadLayout adds a page and loads a layout into it; selecting another page (tapping its title or
 * ScrollTo) raises &lt;eventname&gt;_pageselected(position). The object is the panel that holds both.
 */
public class TabStripViewPager extends AbsObjectWrapper<ViewGroup> {
	private BA ba;
	private String eventName = "";
	private LinearLayout tabs;
	private BALayout pageArea;
	private final ArrayList<View> pages = new ArrayList<>();
	private final ArrayList<TextView> titles = new ArrayList<>();
	private int current;
	private int tabHeight;

	/** Builds the strip inside base (the layout loader passes the view placed by the designer). */
	public void build(BA ba, String eventName, ViewGroup base) {
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName.toLowerCase();
		Context c = base.getContext();
		tabHeight = (int) (48 * c.getResources().getDisplayMetrics().density);
		tabs = new LinearLayout(c);
		tabs.setOrientation(LinearLayout.HORIZONTAL);
		pageArea = new BALayout(c);
		ViewWrapper.addViewAt(base, tabs, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, tabHeight);
		ViewWrapper.addViewAt(base, pageArea, 0, tabHeight, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		setObject(base);
	}

	/** Adds a page titled title and loads the layout into it (fields and events go to the BA given at creation). */
	public void LoadLayout(String layout, CharSequence title) {
		Context c = pageArea.getContext();
		final int index = pages.size();
		BALayout page = new BALayout(c);
		page.setVisibility(index == current ? View.VISIBLE : View.GONE);
		pageArea.addView(page, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		pages.add(page);
		TextView t = new TextView(c);
		t.setText(title);
		t.setGravity(Gravity.CENTER);
		t.setAllCaps(true);
		t.setOnClickListener(v -> ScrollTo(index, true));
		tabs.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		titles.add(t);
		updateTitles();
		int w = ViewWrapper.widthOf(getObject()), h = Math.max(0, ViewWrapper.heightOf(getObject()) - tabHeight);
		LayoutBuilder.loadLayout(layout, ba, page, w, h);
	}

	public int getCurrentPage() {
		return current;
	}

	/** Shows page index (clamped to the pages there are); raises _pageselected when the page changes. No animation. */
	public void ScrollTo(int index, boolean smooth) {
		if (pages.isEmpty()) return;
		index = Math.max(0, Math.min(index, pages.size() - 1));
		if (index == current) return;
		current = index;
		for (int i = 0; i < pages.size(); i++) pages.get(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
		updateTitles();
		if (ba != null && eventName.length() > 0) ba.raiseEvent(getObject(), eventName + "_pageselected", current);
	}

	private void updateTitles() {
		for (int i = 0; i < titles.size(); i++) {
			TextView t = titles.get(i);
			t.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
			t.setTextColor(i == current ? Color.WHITE : Color.LTGRAY);
		}
	}
}

/*
 * Wraps the inflated header in a container whose height starts at 0, so the header takes no space
 * until the list sets a visible height during a pull. setState looks up the hint text by state
 * index, and getVisibleHeight reads back the last height set.
 */
package com.tencent.ilive.litelivelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-to-refresh header of LiteLiveListView (layout lite_live_listview_header): its visible height follows the
 * pull; state 0 pull, 1 release to refresh, 2 refreshing, 3 done.
 */
public class LiteLiveListViewHeader extends LinearLayout {
    private final LinearLayout container;
    private final TextView hintView;
    private final View timeContainer;

    public LiteLiveListViewHeader(Context context) {
        super(context);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lite_live_listview_header, null);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        hintView = container.findViewById(R.id.xlistview_header_hint_textview);
        timeContainer = container.findViewById(R.id.xlistview_header_time);
    }

    public void setState(int state) {
        int[] hints = {R.string.xlistview_header_hint_normal, R.string.xlistview_header_hint_ready,
                R.string.xlistview_header_hint_loading, R.string.xlistview_header_hint_done};
        // States outside 0 to 3 leave the current text unchanged.
        if (state >= 0 && state < hints.length) {
            hintView.setText(hints[state]);
        }
    }

    public void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        // Negative heights clamp to 0; for example -20 hides the header rather than failing.
        lp.height = Math.max(height, 0);
        container.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Reads the layout height directly, so it is the last value set, not a measured size.
        return container.getLayoutParams().height;
    }

    public void setTimeContainerVisible(boolean visible) {
        timeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows a hint text and a progress bar inside an inflated content view; the list drives it through
 * setState and, as the user pulls, through setBottomMargin. Once setNoMore is called, the noMore
 * flag turns setState into a no-op and the no-more hint stays until setEnableLoadMore clears the
 * flag and resets to state 0. hide and show set the content height to zero or back to wrap
 * content, so the footer can take no space without being removed.
 */
package com.tencent.ilive.litelivelistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The load-more footer of LiteLiveListView (layout lite_live_listview_footer): its bottom margin follows the pull;
 * state 0 normal, 1 release to load, 2 loading; once there is no more, it shows the no-more hint.
 */
public class LiteLiveListViewFooter extends LinearLayout {
    private final View contentView;
    private final TextView hintView;
    private final View progressBar;
    private String normalHint;
    private String readyHint;
    private String loadingHint;
    /**
     * Starts empty, so calling setNoMore before setNoMoreHint shows a blank hint.
     */
    private String noMoreHint = "";
    private boolean noMore;

    public LiteLiveListViewFooter(Context context) {
        super(context);
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lite_live_listview_footer, null);
        addView(moreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        hintView = moreView.findViewById(R.id.xlistview_footer_hint_textview);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        normalHint = context.getString(R.string.xlistview_footer_hint_normal);
        readyHint = context.getString(R.string.xlistview_footer_hint_ready);
        loadingHint = context.getString(R.string.xlistview_footer_hint_loading);
    }

    public void setState(int state) {
        if (noMore) {
            return;
        }
        // Any state other than 1 or 2, such as 0 or an out-of-range value, shows the normal hint
        // with the progress bar hidden.
        progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        hintView.setText(state == 1 ? readyHint : state == 2 ? loadingHint : normalHint);
    }

    /** The hints of the states 0, 1 and 2. */
    public void setHint(String normal, String ready, String loading) {
        normalHint = normal;
        readyHint = ready;
        loadingHint = loading;
        // Refreshes the text at once only while noMore is false; otherwise the new hints appear
        // after setEnableLoadMore.
        setState(0);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setNoMore() {
        noMore = true;
        progressBar.setVisibility(View.GONE);
        hintView.setText(noMoreHint);
    }

    public void setEnableLoadMore() {
        noMore = false;
        setState(0);
    }

    public void setTextColor(int color) {
        hintView.setTextColor(color);
    }

    public void setBottomMargin(int height) {
        // A negative margin is ignored, so the previous margin stays.
        if (height < 0) {
            return;
        }
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    public void hide() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void show() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }
}

package com.tencent.kandian.biz.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.kandian.biz.browser.plugin.WebViewPluginEngine;
import com.tencent.smtt.sdk.WebView;

/**
 * The browser's web view: holds its plugin engine, reports scroll changes and the pull past the page's top
 * (over-scroll) to the page that shows the host tip and the pull-down refresh.
 */
public class TouchWebView extends WebView {

    /** Told while the page is pulled down past its top, and when the finger lifts. */
    public interface OnOverScrollHandler {
        void onBack();

        void onOverScroll(int deltaY);
    }

    /** Told of each scroll of the page: new and old x and y, and the view that scrolled. */
    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt, View view);
    }

    private WebViewPluginEngine pluginEngine;
    private OnOverScrollHandler overScrollHandler;
    private OnScrollChangedListener scrollChangedListener;
    private float downY;
    private boolean overScrolling;

    public TouchWebView(Context context) {
        this(context, null);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View page = getChildAt(0);
        if (page != null) {
            page.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (scrollChangedListener != null) {
                    scrollChangedListener.onScrollChanged(x, y, oldX, oldY, this);
                }
            });
        }
    }

    public WebViewPluginEngine getPluginEngine() {
        return pluginEngine;
    }

    public void setPluginEngine(WebViewPluginEngine pluginEngine) {
        this.pluginEngine = pluginEngine;
    }

    public void setOnOverScrollHandler(OnOverScrollHandler handler) {
        overScrollHandler = handler;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        scrollChangedListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (overScrollHandler != null) {
            View page = getChildAt(0);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    overScrolling = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaY = (int) (event.getY() - downY);
                    // Only a pull down while the page stands at its top is an over-scroll.
                    if (deltaY > 0 && (page == null || page.getScrollY() <= 0)) {
                        overScrolling = true;
                        overScrollHandler.onOverScroll(deltaY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (overScrolling) {
                        overScrolling = false;
                        overScrollHandler.onBack();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

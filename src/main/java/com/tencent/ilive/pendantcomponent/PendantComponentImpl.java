/*
 * Builds one frame over the video that holds a picture view and, once it is first needed, a web
 * view. onCreate must come first: it places the container and the picture view, and the show paths
 * return early without them. showPandant(bean) picks web or picture, then showPandant() makes the
 * container visible and reports its height after layout. hidePandent reports the hide. The
 * container's visibility is the only shown or hidden state.
 */
package com.tencent.ilive.pendantcomponent;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponentAdapter;
import com.tencent.ilive.pendantcomponent_interface.PendantListener;
import com.tencent.ilive.pendantcomponent_interface.model.PendantBean;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's pendants (the picture and web cards over the video): one pendant at a time in its slot, a web page
 * (type 1) or a picture (types 2 and 3) no larger than the maximum sizes given.
 */
public class PendantComponentImpl extends UIBaseComponent implements PendantComponent {
    private PendantComponentAdapter adapter;
    private FrameLayout container;
    private ImageView picView;
    private WebView webView;
    /**
     * The last bean given to showPandant(bean). showPandant() reuses it, and updateWebPendantData
     * edits it in place.
     */
    private PendantBean bean;
    private PendantListener listener;
    private PendantWebScrollControl scrollControl;
    /**
     * A value of 0 or less means wrap content. Both are read only when the web view is first
     * created.
     */
    private int webMaxWidth, webMaxHeight;
    private boolean showDefaultPic;
    private int defaultPicResId;

    @Override
    public void init(PendantComponentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        container = new FrameLayout(rootView.getContext());
        container.setVisibility(View.GONE);
        // A ViewStub cannot hold children, so the container takes its place at the same index with
        // the stub's layout params. Any other root must be a ViewGroup, or the cast fails.
        if (rootView instanceof ViewStub) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            int index = parent.indexOfChild(rootView);
            parent.removeViewAt(index);
            parent.addView(container, index, rootView.getLayoutParams());
        } else {
            ((ViewGroup) rootView).addView(container);
        }
        picView = new ImageView(rootView.getContext());
        // Keeps the picture's aspect ratio, and lets setMaxWidth and setMaxHeight cap its size;
        // those caps only take effect with adjustViewBounds on.
        picView.setAdjustViewBounds(true);
        container.addView(picView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showPandant(PendantBean bean) {
        // Before onCreate there is no container, so the bean is dropped and not stored.
        if (bean == null || container == null) {
            return;
        }
        this.bean = bean;
        // Any value other than 1 hides the pendant. The bean is still stored, so a later
        // showPandant() also refuses to show it.
        if (bean.pendantVisible != 1) {
            hidePandent();
            return;
        }
        // Only type 1 is a web pendant; every other type, not just 2 and 3, takes the picture
        // branch.
        if (bean.pendantType == 1) {
            picView.setVisibility(View.GONE);
            showWebPendant(bean.webPendantUrl);
        } else {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
            picView.setVisibility(View.VISIBLE);
            // With no cover and no default picture, the picture view keeps whatever image it
            // showed before.
            if (!TextUtils.isEmpty(bean.picPendantCoverUrl)) {
                getImageLoader().displayImage(bean.picPendantCoverUrl, picView);
            } else if (showDefaultPic) {
                picView.setImageResource(defaultPicResId);
            }
        }
        showPandant();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void showWebPendant(String url) {
        // Created once and then reused; later calls only reload the page. For example, a max size
        // of 0 by 300 gives a wrap-content width and a height of 300 px, and a later
        // setWebPendantMaxSize does not resize it.
        if (webView == null) {
            webView = new WebView(container.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            // Colour 0 is fully transparent, so the video shows through the page.
            webView.setBackgroundColor(0);
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (scrollControl != null) {
                        int action = event.getActionMasked();
                        // Forbids room paging while a finger is down or moving, and allows it
                        // again on UP or CANCEL. Returning false lets the web view still handle
                        // the touch.
                        scrollControl.onScroll(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
                    }
                    return false;
                }
            });
            container.addView(webView, new FrameLayout.LayoutParams(webMaxWidth > 0 ? webMaxWidth
                    : ViewGroup.LayoutParams.WRAP_CONTENT, webMaxHeight > 0 ? webMaxHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        webView.setVisibility(View.VISIBLE);
        // An empty url keeps the page that is already loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void showPandant() {
        // Skipping when the container is already visible keeps the listener from hearing a second
        // show.
        if (container == null || bean == null || bean.pendantVisible != 1 || currentVisible()) {
            return;
        }
        container.setVisibility(View.VISIBLE);
        // Reported after the next layout: a container just switched from gone has no height yet.
        container.post(() -> {
            // Checked again because hidePandent may run before this posted task does.
            if (listener != null && currentVisible()) {
                listener.onPendantShow(container.getHeight());
            }
        });
    }

    @Override
    public void hidePandent() {
        // This also covers a missing container, and it means onPendantHide fires only on a real
        // change from visible to gone.
        if (!currentVisible()) {
            return;
        }
        container.setVisibility(View.GONE);
        if (listener != null) {
            listener.onPendantHide();
        }
    }

    @Override
    public boolean currentVisible() {
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    @Override
    public void hideWebContainerView(boolean hide) {
        // Toggles only the web view; the container and the listener are untouched.
        if (webView != null) {
            webView.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void hideHalfWebViewDialog() {
        // A pendant opens no half-screen page here, so there is none to close.
    }

    @Override
    public void updateWebPendantData(PendantBean update) {
        // Copies only webPendantData into the stored bean; the page already loaded is not
        // reloaded.
        if (bean != null && update != null) {
            bean.webPendantData = update.webPendantData;
        }
    }

    @Override
    public void setWebPendantMaxSize(int width, int height) {
        webMaxWidth = width;
        webMaxHeight = height;
    }

    @Override
    public void setPicPendantMaxSize(int width, int height) {
        // Applied straight to the view and not kept, so a call made before onCreate is lost.
        if (picView != null) {
            picView.setMaxWidth(width);
            picView.setMaxHeight(height);
        }
    }

    @Override
    public void setShowDefaultPic(boolean show, int picResId) {
        // Takes effect on the next showPandant(bean) whose cover URL is empty.
        showDefaultPic = show;
        defaultPicResId = picResId;
    }

    @Override
    public void setPendantListener(PendantListener listener) {
        this.listener = listener;
    }

    @Override
    public void setPendantScrollControl(PendantWebScrollControl control) {
        // Read on every touch, so it can be set, replaced or cleared to null at any time.
        scrollControl = control;
    }
}

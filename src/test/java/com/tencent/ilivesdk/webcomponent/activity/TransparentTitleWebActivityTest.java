/*
 * Opens the web activity the way the app does, through StartWebViewHelper, and builds it from the
 * intent that the helper started. jsbridge URLs are then fed straight to the web view's
 * OkWebViewClient, as if the page had navigated to them. After each call the title view is
 * checked: hidden at first, shown with the set text, then hidden again.
 */
package com.tencent.ilivesdk.webcomponent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.StartWebViewHelper;
import com.tencent.ilivesdk.webcomponent.widget.CommonActionBar;
import com.tencent.okweb.webview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A room's web page (the anchor's data page) opens as TransparentTitleWebActivity; the page's calls to its
 * "ui" module come through the okweb bridge and drive the see-through title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class TransparentTitleWebActivityTest {

    @Test
    public void pageCallsDriveTheTitleBar() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, TransparentTitleWebActivity.class).putExtra("url", "https://live.example/data");
        // startInnerWebView returns true and starts the activity from the application; Robolectric
        // records that intent, which is then used to build the page.
        assertTrue(StartWebViewHelper.startInnerWebView(app, intent));
        TransparentTitleWebActivity page = Robolectric.buildActivity(TransparentTitleWebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        CommonActionBar bar = (CommonActionBar) page.mTitle;
        assertEquals(View.GONE, bar.mTitle.getVisibility());

        // The okweb view is the first child of web_container.
        BaseWebView web = (BaseWebView) ((ViewGroup) page.findViewById(R.id.web_container)).getChildAt(0);
        // Each URL names the ui module, a method and its query parameters; both calls are made
        // before the checks, so the text and the visibility are checked together.
        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://ui/setTitle?title=Rank");
        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://ui/easeShowNavBar?show=1");
        assertEquals("Rank", bar.mTitle.getText().toString());
        assertEquals(View.VISIBLE, bar.mTitle.getVisibility());

        web.mOkWebViewClient.shouldOverrideUrlLoading(web, "jsbridge://ui/easeShowNavBar?show=0");
        assertEquals(View.GONE, bar.mTitle.getVisibility());
    }
}

/*
 * Hosts a web page under a title bar that page script can switch between a hidden style and a
 * shown style. initActionBar looks up the bar's views, keeps them in fields and builds a
 * CommonActionBar whose buttons depend on intent extras. hideTitle and showTitle later restyle
 * those same views, so they need initActionBar to have run first. The page reaches them, and a
 * close with a custom transition, through TransparentUIJavascriptInterface, which
 * registerJSModuleExtra registers. A cover image from the "cover_url" extra can be shown while
 * loading, and extras returned for request code 100 are passed back to script as a callback.
 */
package com.tencent.ilivesdk.webcomponent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.FadeInBitmapDisplayer;
import com.tencent.ilivesdk.webcomponent.R;
import com.tencent.ilivesdk.webcomponent.WebComponentManager;
import com.tencent.ilivesdk.webcomponent.js.AppJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.js.UIJavascriptInterface;
import com.tencent.ilivesdk.webcomponent.utils.LogUtil;
import com.tencent.ilivesdk.webcomponent.widget.CommonActionBar;
import com.tencent.okweb.framework.calljs.JSCallDispatcher;
import com.tencent.okweb.framework.component.ITitle;
import com.tencent.okweb.framework.core.client.BaseWebClient;
import com.tencent.okweb.framework.jsmodule.NewJavascriptInterface;

import java.util.Map;

/**
 * 带透明标题栏的网页Activity
 */
public class TransparentTitleWebActivity extends BaseWebActivity {

    // 动画持续时间
    private static final int ANIMATION_DURATION = 300;
    private String mCoverUrl;
    /**
     * Built once in the constructor: the same default drawable is shown while loading, on failure
     * and for an empty URL, images fade in over 200 ms, and RGB_565 uses 2 bytes per pixel instead
     * of the 4 of ARGB_8888.
     */
    private final DisplayImageOptions mBkgImgOptions;
    private ImageView mBackView;
    private View mTitleTextView;
    private View mDivider;
    private View mTitleBackground;
    private String mPayCallback;

    public TransparentTitleWebActivity() {
        mBkgImgOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.transparent_web_default_bkg)
                .showImageOnLoading(R.drawable.transparent_web_default_bkg)
                .showImageOnFail(R.drawable.transparent_web_default_bkg)
                .displayer(new FadeInBitmapDisplayer(200))
                .build();
    }

    /**
     * Calls super.finish() and then overrides the transition with the enter and exit animations,
     * so this close differs from the plain finish() used by the title bar buttons.
     */
    public void finishThis() {
        super.finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_transparent_title_webview;
    }

    /**
     * Background color 0 is fully transparent in Android color ints; the fields come from
     * initActionBar and are null before it runs.
     */
    public void hideTitle() {
        this.mTitleBackground.setBackgroundColor(0);
        this.mTitleTextView.setVisibility(View.GONE);
        this.mBackView.setImageResource(R.drawable.back_light);
        this.mDivider.setVisibility(View.GONE);
        // With right_close set, the right button switches to loading_cancel here and to pm_close
        // in showTitle.
        if (getIntent().getBooleanExtra("right_close", false)) {
            mTitle.setRightImage(R.drawable.loading_cancel);
        }
    }

    @Override
    public ITitle initActionBar() {
        View inflate = findViewById(R.id.action_bar);
        CommonActionBar title;
        // The action_bar view itself is the view that gets recolored, so it is also stored as the
        // title background.
        this.mTitleBackground = inflate;
        this.mTitleTextView = inflate.findViewById(R.id.title);
        this.mBackView = inflate.findViewById(R.id.leftImage);
        this.mTitleBackground.setBackgroundColor(16250871);
        this.mTitleTextView.setVisibility(View.GONE);
        this.mBackView.setImageResource(R.drawable.back_light);
        this.mDivider = inflate.findViewById(R.id.divider_line);
        this.mDivider.setVisibility(View.GONE);
        title = new CommonActionBar(this, inflate);
        // The three button setups exclude each other: right_close wins over hide_title_left, and
        // only the else branch keeps a working back button.
        if (getIntent().getBooleanExtra("right_close", false)) {
            title.hideLeftButton();
            title.setRightImage(R.drawable.loading_cancel);
            title.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else if (getIntent().getBooleanExtra("hide_title_left", false)) {
            title.hideLeftButton();
        } else {
            title.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        return title;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle extras;
        int payResult;
        float payAmount;

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; any other code just reaches the superclass, and
        // missing data or extras sends nothing to the page.
        switch (requestCode) {
            case 100:
                if (data != null && (extras = data.getExtras()) != null) {
                    // Absent keys read as 0 and 0.0f; for example pay_result 1 and pay_amount 6.0
                    // give a callback with errCode 0, result 1 and amount 6.0.
                    payResult = extras.getInt("pay_result");
                    payAmount = extras.getFloat("pay_amount");
                    LogUtil.d(TAG, "onActivityResult: payResult=" + payResult + " payAmount=" +
                            payAmount);

                    JSCallDispatcher.with(webClient.getJsSender())
                            .callback(mPayCallback)
                            .errCode(0)
                            .useOldFunc(false)
                            .addResultKV("result", payResult)
                            .addResultKV("amount", payAmount)
                            .dispatcher();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // cover_url stays null when the intent has no extras, which makes
                // showCoverWhenLoading do nothing.
                this.mCoverUrl = bundle.getString("cover_url");
            }
        }
        setTheme(R.style.WhiteBackground);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerJSModuleExtra() {
        super.registerJSModuleExtra();
        // Adds the transparent-title interface on top of the modules the superclass registers.
        registerJSModuleExtra(new TransparentUIJavascriptInterface(this.webClient));
        AppJavascriptInterface appJs = (AppJavascriptInterface) this.webClient.getJsModuleProvider()
                .getJSModule("app",
                        AppJavascriptInterface.class);
        // The "app" module may not be registered, so the page-finish hook is attached only when
        // the lookup returns one.
        if (appJs != null) {
            appJs.setPageFinishListener(new AppJavascriptInterface.PageFinishListener() {
                @Override
                public void finish() {
                    if (mTitle != null) {
                        mTitle.hideRightButton();
                    }
                }
            });
        }
    }

    public void showCoverWhenLoading() {
        // Both null and empty cover_url skip the cover; otherwise the view is made visible before
        // loading so the placeholder from mBkgImgOptions shows at once.
        if (!TextUtils.isEmpty(this.mCoverUrl)) {
            ImageView backGroundCover = findViewById(R.id.background_cover);
            backGroundCover.setVisibility(View.VISIBLE);
            WebComponentManager.getInstance().getImageLoader().displayImage(this.mCoverUrl, backGroundCover,
                    this.mBkgImgOptions);
        }
    }

    /**
     * Reverses hideTitle on the same views.
     */
    public void showTitle() {
        this.mTitleBackground.setBackgroundColor(-526345);
        this.mTitleTextView.setVisibility(View.VISIBLE);
        this.mBackView.setImageResource(R.drawable.back);
        this.mDivider.setVisibility(View.VISIBLE);
        if (getIntent().getBooleanExtra("right_close", false)) {
            mTitle.setRightImage(R.drawable.pm_close);
        }
    }

    /**
     * An inner class so its script-facing methods can call the enclosing activity through
     * TransparentTitleWebActivity.this.
     */
    public class TransparentUIJavascriptInterface extends UIJavascriptInterface {

        public TransparentUIJavascriptInterface(BaseWebClient manager) {
            super(manager);
        }

        @NewJavascriptInterface
        public void closeCurrentWebViewEaseOut(Map<String, String> param) {
            TransparentTitleWebActivity.this.finishThis();
        }

        @NewJavascriptInterface
        public void easeShowNavBar(Map<String, String> data) {
            // Only the exact string "0" hides the bar; {"show":"1"}, any other value or a missing
            // key shows it.
            if ("0".equals(data.get("show"))) {
                TransparentTitleWebActivity.this.hideTitle();
            } else {
                TransparentTitleWebActivity.this.showTitle();
            }
        }

    }

}

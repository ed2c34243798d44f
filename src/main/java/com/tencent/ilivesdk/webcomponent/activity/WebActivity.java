package com.tencent.ilivesdk.webcomponent.activity;

/**
 * The SDK's plain web page (a page's ui.openUrl in a new page, the live rules).
 */
public class WebActivity extends BaseWebActivity {
}

package com.tencent.ilive.pages.activity;

import com.tencent.ilivesdk.webcomponent.activity.WebActivity;

/** The real-name auth page an anchor must pass before a live (PrepareModule): the SDK's web page at the intent's "url". */
public class AuthWebActivity extends WebActivity {
}

package com.tencent.ilive.pages.liveprepare.activity;

import com.tencent.ilivesdk.webcomponent.activity.WebActivity;

/** The goods page the prepare page opens (CommodityModule): the SDK's web page at the intent's "url". */
public class CommodityWebActivity extends WebActivity {
}

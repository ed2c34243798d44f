package com.tencent.ilive.pages.activity;

import com.tencent.ilivesdk.webcomponent.activity.WebActivity;

/** The real-name auth page a viewer passes before joining the voice chat room (BaseAudChatRoomModule): the SDK's web page at the intent's "url". */
public class AuthWebActivity extends WebActivity {
}

package com.tencent.kandian.biz.flutter

import com.tencent.kandian.biz.flutter.baseactivity.FlutterLightBaseActivity

/** The debug entry into the Flutter app: its start page, with no page name given. */
class FlutterEntryActivity : FlutterLightBaseActivity()

package com.tencent.kandian.biz.live.activity

import com.tencent.ilive.pages.liveprepare.LivePrepareActivity

/** The anchor's prepare page before a live starts: the live SDK's prepare page, under the app's own activity. */
class RIJLivePrepareActivity : LivePrepareActivity()

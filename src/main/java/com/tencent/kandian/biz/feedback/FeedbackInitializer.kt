package com.tencent.kandian.biz.feedback

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.startup.annotation.AppInitializer

/**
 * The start-up slot of user feedback. Log upload for feedback is set up by the log initializer
 * (LogManager.init) and the ANR monitor by Bugly, so nothing more starts here.
 */
@AppInitializer
class FeedbackInitializer : BaseInitializer()

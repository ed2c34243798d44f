package com.tencent.kandian.biz.publisher

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.biz.publisher.common.Publisher
import com.tencent.kandian.startup.annotation.AppInitializer

/** Starts the publisher SDKs (base, rich text, gallery, TAV) once the user has agreed to the policy. */
@AppInitializer
class PublisherInitializer : BaseInitializer() {
    override fun onAgreeUserPolicy(context: Context) {
        Publisher.initTopicSDK(context)
    }
}

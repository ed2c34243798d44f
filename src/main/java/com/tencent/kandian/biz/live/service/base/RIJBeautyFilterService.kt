/*
 * Extends the SDK's beauty-filter service so that its effect download and init services come from
 * this app's own classes. init and onCreate call the parent first and then store the adapter and
 * context. Each getter creates its service on first use and caches it in a field. The download
 * service captures the context and the adapter's downloader when it is created. So init and
 * onCreate must run before the first getEffectDownloadService call, or it is built with nulls.
 */
package com.tencent.kandian.biz.live.service.base

import android.content.Context
import com.tencent.falco.base.libapi.effect.EffectDownloadInterface
import com.tencent.falco.base.libapi.effect.EffectSdkInitInterface
import com.tencent.ilivesdk.beautyfilterservice.BeautyFilterService
import com.tencent.ilivesdk.beautyfilterservice_interface.IBeautyFilterServiceAdapter

class RIJBeautyFilterService : BeautyFilterService() {

    private var mContext : Context? = null
    private var adapter: IBeautyFilterServiceAdapter? = null
    private var effectSdkDownloadService: EffectDownloadInterface? = null
    private var effectSdkInitService: EffectSdkInitInterface? = null

    override fun getEffectDownloadService(): EffectDownloadInterface {

        // Built only once. Later calls return the cached instance, even if the adapter or context
        // is replaced afterwards.
        return effectSdkDownloadService ?: let {
            val effectSdkDownloadService = RIJLightEffectDownloadService(mContext, adapter?.downloadInterface)
            this.effectSdkDownloadService = effectSdkDownloadService
            effectSdkDownloadService
        }
    }

    override fun init(adapter: IBeautyFilterServiceAdapter?) {
        super.init(adapter)
        this.adapter = adapter
    }

    override fun onCreate(context: Context) {
        super.onCreate(context)
        this.mContext = context
    }

    override fun getEffectInitService(): EffectSdkInitInterface {

        return effectSdkInitService ?: let {
            val effectSdkInitService = RIJLightSDKInitService()
            this.effectSdkInitService = effectSdkInitService
            effectSdkInitService
        }
    }

}

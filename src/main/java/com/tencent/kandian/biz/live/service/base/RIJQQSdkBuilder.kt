/*
 * Builds a QQSdkImpl whose app ID comes from a lambda returning a fixed string. The accessor is
 * ignored.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.falco.base.qqsdk.QQSdkImpl
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class RIJQQSdkBuilder : BaseServiceBuilder {
    override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
        return QQSdkImpl { "YOUR_QQ_APP_ID" } //QQ互联的appId
    }
}

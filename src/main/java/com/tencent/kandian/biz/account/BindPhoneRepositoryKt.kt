/*
 * Treats a response as successful only when its code is 0 and it carries data.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.wns.RemoteResponse

internal fun RemoteResponse.successful(): Boolean = code == 0 && hasData()

/*
 * A stateless click handler object that, on each click, passes StarTrailInitializer.ret and 0 to
 * T.rx.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.star_trail.StarTrailInitializer
import com.tencent.startrail.T

internal object FollowUIWidgetsShareParamClick5 : (View) -> Unit {
    override fun invoke(it: View) {
        T.rx(StarTrailInitializer.ret, 0)
    }
}

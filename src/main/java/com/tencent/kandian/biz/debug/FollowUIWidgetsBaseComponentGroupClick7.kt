/*
 * On each click, starts a coroutine in the widgets' lifecycleScope and runs
 * BaseComponentGroupClick7Body inside it.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import kotlinx.coroutines.launch

internal class FollowUIWidgetsBaseComponentGroupClick7(private val widgets: FollowUIWidgets) : (View) -> Unit {
    override fun invoke(it: View) {
        widgets.lifecycleScope.launch {
            BaseComponentGroupClick7Body()
        }
    }
}

/*
 * A click handler that ignores the view and does nothing.
 */
package com.tencent.kandian.biz.debug

import android.view.View

object EmptyClick : (View)->Unit by {}

/*
 * A callback interface with a single method that takes no arguments, onFirstDraw.
 */
package com.tencent.kandian.base.view.widgets

interface OnFirstDrawListener {
    fun onFirstDraw()
}

/*
 * Handles taps on the search field's clear icon by emptying the typed text and dropping the typed
 * location from the shared model.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.graphics.drawable.Drawable
import android.view.View

import com.tencent.tkd.weibo.utils.DrawableClickHelper

class ClearDrawableListener(val watcher: SearchTextWatcher)
    : DrawableClickHelper.OnDrawableListener {

    override fun onLeftDrawableClicked(view: View?, leftDrawable: Drawable) {
    }

    override fun onRightDrawableClicked(view: View?, rightDrawable: Drawable) {
        // Clearing the text also fires SearchTextWatcher on this field, which reloads the first
        // page.
        watcher.view.searchLocationView.setText("")
        watcher.view.selectLocationModel.locationInfo = null
    }
}

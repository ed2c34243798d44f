package com.tencent.tkd.topicsdk.entry

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import com.tencent.tkd.topicsdk.entry.square.SquareEntryView

/**
 * What the host app supplies to the publisher's square entry view: draft and night state, the
 * entry icons, the click handlers of the entry and its upload controls, and image loading.
 */
interface IEntryViewBridge {
    fun isDraftStatus(innerBundle: Bundle?): Boolean

    fun isNightStatus(): Boolean

    fun getEntryDrawable(): Drawable?

    fun getEntryNightDrawable(): Drawable?

    fun getEntryDraftDrawable(): Drawable?

    fun getEntryDraftNightDrawable(): Drawable?

    fun onMainEntryViewClicked(view: SquareEntryView, innerBundle: Bundle?, outerBundle: Bundle?)

    fun onFirstSubViewClicked(context: Context, innerBundle: Bundle?, outerBundle: Bundle?)

    fun onSecondSubViewClicked(context: Context, innerBundle: Bundle?, outerBundle: Bundle?)

    fun onRetryViewClicked(id: String, innerBundle: Bundle?, outerBundle: Bundle?, onSuccess: (() -> Unit)?)

    fun onCancelViewClicked(id: String, innerBundle: Bundle?, outerBundle: Bundle?, onSuccess: (() -> Unit)?)

    fun onPauseViewClicked(onSuccess: (() -> Unit)?)

    fun onResumeViewClicked(onSuccess: (() -> Unit)?)

    fun onAddPublishViewClicked(context: Context, innerBundle: Bundle?, outerBundle: Bundle?)

    fun loadCircleImage(view: ImageView, path: String, radius: Int)
}

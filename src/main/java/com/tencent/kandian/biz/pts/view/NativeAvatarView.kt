/*
 * Shows a user's head image. Setting uin cancels any pending load, then takes the head URL from
 * the user info cache or, on a miss, from the server in a coroutine on the main scope. Detaching
 * cancels that job, and attaching again restarts a cancelled one for the current uin.
 */
package com.tencent.kandian.biz.pts.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.picloader.PicLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** The avatar of a user ([uin]): the head image of the user's info, from the cache or else the server. */
class NativeAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var loadJob: Job? = null

    var uin: Long = 0
        set(value) {
            field = value
            loadJob?.cancel()
            loadJob = null
            val repository = KanDianApplication.runtime.userInfoRepository
            val cached = repository.queryCacheUserInfo(value)
            if (cached != null) {
                show(cached.headUrl)
            } else {
                loadFromServer(value)
            }
        }

    private fun loadFromServer(value: Long) {
        val repository = KanDianApplication.runtime.userInfoRepository
        loadJob = MainScope().launch {
            val url = repository.queryServerUserInfo(value)?.headUrl
            // Drops an answer that arrives after uin was set to another user, so a reused view
            // never shows the previous user's avatar.
            if (uin == value) show(url)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a load cut off by detaching restarts; after a cache hit loadJob is null, and a
        // finished job is not cancelled.
        if (loadJob?.isCancelled == true) loadFromServer(uin)
    }

    override fun onDetachedFromWindow() {
        loadJob?.cancel()
        super.onDetachedFromWindow()
    }

    private fun show(url: String?) {
        if (!url.isNullOrEmpty()) PicLoader.with(context).load(url).into(this)
    }
}

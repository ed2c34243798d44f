package com.tencent.tkd.topicsdk.gallery.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.gallery.R
import com.tencent.tkd.topicsdk.gallery.common.PermissionUtils
import com.tencent.tkd.topicsdk.gallery.common.StoragePermissionEvent
import com.tencent.tkd.topicsdk.interfaces.IPermission

/** Asks for the storage permission the gallery lacks; every answer, here or elsewhere, goes to its callback. */
class AlbumPermissionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var callback: IPermission.ISimpleCallback? = null

    private val observer = object : IEventObserver<StoragePermissionEvent> {
        override fun onEvent(event: StoragePermissionEvent) {
            if (event.isGranted) callback?.onPermissionGranted() else callback?.onPermissionDenied()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.tkdp_layout_album_permission, this, true)
        findViewById<View>(R.id.tv_album_permission_request).setOnClickListener {
            (context as? Activity)?.let { PermissionUtils.checkOrRequestStoragePermission(it, null) }
        }
    }

    fun setOnPermissionCallback(callback: IPermission.ISimpleCallback) {
        this.callback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DispatchManager.addObserver(StoragePermissionEvent::class.java, observer)
    }

    override fun onDetachedFromWindow() {
        DispatchManager.removeObserver(StoragePermissionEvent::class.java, observer)
        super.onDetachedFromWindow()
    }
}

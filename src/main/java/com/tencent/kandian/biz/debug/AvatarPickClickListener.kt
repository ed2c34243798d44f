/*
 * Opens the album avatar picker with upload strategy 1 when the debug menu is clicked, then logs
 * the callback's cancel flag and crop parameters and shows the cropped image URL in a toast.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.album.AlbumEntrance
import com.tencent.kandian.biz.album.PickAvatarCallback
import com.tencent.kandian.biz.album.data.PhotoCropParam
import com.tencent.kandian.log.QLog

internal class AvatarPickClickListener(
        private val debugMenuGroup: MenuGroup
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The cast throws ClassCastException if the menu group's context is not a BaseActivity.
        val activity = debugMenuGroup.context as BaseActivity
        AlbumEntrance(activity)
                .pickAvatar(PhotoCropParam().apply {
                    uploadStrategy = 1
                }, object : PickAvatarCallback {
                    override fun onPickAvatar(cancelled: Boolean, cropParam: PhotoCropParam?) {
                        QLog.d("---", "cancelled=$cancelled, cropParams=$cropParam")
                        // If cropParam, its cropResult or its url is null, orEmpty returns an
                        // empty string, so the toast is empty and nothing fails.
                        showToast(cropParam?.cropResult?.url.orEmpty())
                    }
                })
    }
}

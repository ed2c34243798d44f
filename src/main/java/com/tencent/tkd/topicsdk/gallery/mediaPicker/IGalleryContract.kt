package com.tencent.tkd.topicsdk.gallery.mediaPicker

import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.mvp.BasePresenter

interface IGalleryContract {
    interface IView {
        /** Nothing of the asked kind is on the device. */
        fun updateEmptyView(isVisible: Boolean)

        /** All media of the asked kind, newest first, and the same by album. */
        fun showDataList(mediaList: List<Media>, mediaMap: HashMap<String, List<Media>>)

        fun invalidateViewTheme()
    }

    interface IPresenter : BasePresenter<IView> {
        /** [galleryType] 1 for photos, 2 for videos; [filterList] the file extensions to keep (all when null). */
        fun loadMedias(galleryType: Int, filterList: List<String>?)
    }
}

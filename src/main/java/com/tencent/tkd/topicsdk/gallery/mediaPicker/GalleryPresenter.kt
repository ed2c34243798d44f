/*
 * Asks the model for media and posts the result to the main thread. There the attached view gets
 * either the lists or the empty state.
 */
package com.tencent.tkd.topicsdk.gallery.mediaPicker

import com.tencent.tkd.topicsdk.framework.uiThread

/** Shows the loaded media, or the empty view when there is none. */
class GalleryPresenter(private val model: GalleryModel) : IGalleryContract.IPresenter {

    private var view: IGalleryContract.IView? = null

    override fun attachView(view: IGalleryContract.IView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun loadMedias(galleryType: Int, filterList: List<String>?) {
        model.loadMedias(galleryType, filterList) { list, albums ->
            uiThread {
                // The view is read when the posted block runs, so a view detached before then gets
                // nothing.
                if (list.isEmpty()) view?.updateEmptyView(true) else view?.showDataList(list, albums)
            }
        }
    }
}

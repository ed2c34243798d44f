/*
 * Deletes drafts through the DraftManager singleton and asks the view to redraw, both right after
 * each deletion and on every ON_RESUME of the lifecycle it observes.
 */
package com.tencent.kandian.biz.publisher.draft

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager

class DraftBoxPresenter(val view: DraftBoxContract.IView) : DraftBoxContract.IPresenter {

    override fun deleteDraftItem(draftKey: Long) {
        DraftManager.get().delete(draftKey)
        refreshListView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun refreshListView() {
        view.refreshView()
    }
}

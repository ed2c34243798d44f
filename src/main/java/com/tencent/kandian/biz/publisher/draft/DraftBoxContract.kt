/*
 * Defines the view, which refreshes on request, and the presenter, which deletes drafts and
 * observes the lifecycle.
 */
package com.tencent.kandian.biz.publisher.draft

import androidx.lifecycle.LifecycleObserver

interface DraftBoxContract {

    interface IView {
        fun refreshView()
    }

    interface IPresenter : LifecycleObserver {
        fun deleteDraftItem(draftKey: Long)
    }
}

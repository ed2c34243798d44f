package com.tencent.tkd.topicsdk.mvp

/** A presenter bound to one view at a time. */
interface BasePresenter<in V> {
    fun attachView(view: V)

    fun detachView()
}

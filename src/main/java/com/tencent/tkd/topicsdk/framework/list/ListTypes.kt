package com.tencent.tkd.topicsdk.framework.list

/** The list classes of the SDK under their framework names; ListModel takes the cookie type first. */
typealias ListModel<C, T> = com.tencent.tkd.topicsdk.mvp.ListModel<T, C>
typealias ListPresenter<T, V> = com.tencent.tkd.topicsdk.mvp.ListPresenter<T, V>
typealias BaseListAdapter<T> = com.tencent.tkd.topicsdk.mvp.BaseListAdapter<T>

/*
 * Builds a debug screen of menu entries, one for each debug item object, each wired to a callback
 * that takes that object as its receiver. onCreate looks up the root layout first, because every
 * addMenu call passes it to MenuUtils.addItem. addMenu wraps the callback and its object in a
 * MenuAction.
 */
package com.tencent.rijvideo.biz.debug

import android.os.Bundle
import android.widget.LinearLayout
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.history.model.HistoryDebugItem
import com.tencent.rijvideo.biz.mine.MyLikeListPresenter
import com.tencent.rijvideo.biz.mine.model.MineDebugItem
import com.tencent.rijvideo.biz.profile.model.ProfileDebugItem
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

class ProtocolDebugActivity : BaseActivity() {

    /**
     * Container handed to MenuUtils.addItem for each entry; being lateinit, it must be assigned
     * before the first addMenu call.
     */
    private lateinit var mRootLayout: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procol_debug)

        mRootLayout = findViewById(R.id.debug_root) as LinearLayout

        // Each entry pairs a new debug item with a callback built from this activity; the item's
        // type fixes the receiver type T of that callback.
        addMenu(ProfileDebugItem(), callback = ProfileMenuCallback(this))
        addMenu(MineDebugItem(), callback = MineMenuCallback(this))
        addMenu(MyLikeListPresenter.LikeDebugItem(), callback = LikeMenuCallback(this))
        addMenu(HistoryDebugItem(), callback = HistoryMenuCallback(this))
    }

    /**
     * Delegates to MenuUtils.addText with this activity as the context.
     */
    private fun showText(msg: String) {
        MenuUtils.addText(this, msg)
    }

    // Without a title, the menu entry is labelled with the item's class name
    private fun <T : Any> addMenu(o: T, title: String? = null, callback: T.() -> Unit) {
        // MenuAction gets both the callback and o, so the callback is tied to this same object
        // instance.
        MenuUtils.addItem(this, mRootLayout, title ?: o::class.java.simpleName, MenuAction(callback, o))
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        titleBar.setTitle("协议联调")
    }

}

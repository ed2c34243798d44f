/*
 * Shows a popup for picking a user to @-mention. It holds two stacked lists, follows and fans, and
 * only one is visible at a time. Each showWithAnimation reloads the first page of both lists and
 * picks the starting tab, and tapping a tab swaps visibility and colours. A pick, cancel or back
 * press ends the popup through dismissWithAnimation, and detaching from the window detaches both
 * presenters.
 */
package com.tencent.tkd.topicsdk.atContact

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.framework.BasePopupView
import com.tencent.tkd.topicsdk.framework.DataTransferManager
import com.tencent.tkd.topicsdk.mvp.BaseListView
import com.tencent.tkd.weibo.atContact.MyFansListModel
import com.tencent.tkd.weibo.atContact.MyFansListView
import com.tencent.tkd.weibo.atContact.MyFollowListModel
import com.tencent.tkd.weibo.atContact.MyFollowListView
import com.tencent.tkd.weibo.bean.EditObject

/**
 * Picker of a user to @-mention, from the user's follows or fans (fans first when the user follows
 * no one but has fans). A tapped user is handed back as an @ edit object in the bundle's "list";
 * cancel hands back nothing.
 */
@SuppressLint("ViewConstructor")
class AtContactView(parentView: ViewGroup, context: Context, attrs: AttributeSet?) :
    BasePopupView<EditObject>(parentView, context, attrs) {

    /**
     * Each list has its own presenter, built here and detached in onDetachedFromWindow.
     */
    private val followPresenter = MyFollowListView.MyFollowListPresenter(MyFollowListModel())
    private val fansPresenter = MyFansListView.MyFansListPresenter(MyFansListModel())
    private val followView = MyFollowListView(context, followPresenter)
    private val fansView = MyFansListView(context, fansPresenter)
    private val followTab: TextView
    private val fansTab: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.tkdp_layout_at_contact, this, true)
        val container = findViewById<FrameLayout>(R.id.fl_at_list_container)
        // Both lists fill the same container and send picks to onPersonSelected; showTab decides
        // which one is visible.
        listOf(followView, fansView).forEach { list ->
            container.addView(list, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            list.setItemSelectCallback { onPersonSelected(it) }
        }
        followTab = findViewById(R.id.tv_tab_follow)
        fansTab = findViewById(R.id.tv_tab_fans)
        followTab.setOnClickListener { showTab(followView) }
        fansTab.setOnClickListener { showTab(fansView) }
        // Cancel dismisses with no edit object and no bundle.
        findViewById<View>(R.id.tv_at_cancel).setOnClickListener { dismissWithAnimation(null, null) }
    }

    override fun showWithAnimation(bundle: Bundle?) {
        super.showWithAnimation(bundle)
        // Both lists load their first page on every show, not only the visible one.
        followPresenter.loadFirstPage(false)
        fansPresenter.loadFirstPage(false)
        // Fans come first only when hasFollowFlag is 0 and hasFansFlag is 1; any other pair, for
        // example 1 and 1, starts on follows.
        val fansFirst = DataTransferManager.hasFollowFlag == 0 && DataTransferManager.hasFansFlag == 1
        showTab(if (fansFirst) fansView else followView)
    }

    /**
     * Compares by identity, so only the list passed in is shown and its tab coloured with the
     * theme colour, while the other is hidden and gets the plain tab colour.
     */
    private fun showTab(list: BaseListView<AtPersonItem>) {
        followView.visibility = if (list === followView) View.VISIBLE else View.GONE
        fansView.visibility = if (list === fansView) View.VISIBLE else View.GONE
        val on = ContextCompat.getColor(context, R.color.tkdp_theme_color)
        val off = ContextCompat.getColor(context, R.color.tkdp_tab_text)
        followTab.setTextColor(if (list === followView) on else off)
        fansTab.setTextColor(if (list === fansView) on else off)
    }

    private fun onPersonSelected(person: AtPersonItem) {
        val editObject = EditObject(person.name, EditObject.EditObjectType.TYPE_AT).apply {
            // The user's uin becomes the edit object's id.
            id = person.uin
            atType = person.atType
        }
        // The result copies the input bundle, or starts from an empty one, and adds a "list"
        // holding the single edit object; the input bundle itself is not changed.
        val result = Bundle(inputBundle ?: Bundle()).apply { putParcelableArrayList("list", arrayListOf(editObject)) }
        dismissWithAnimation(editObject, result)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back works like cancel, and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissWithAnimation(null, null)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        followPresenter.detachView()
        fansPresenter.detachView()
    }
}

package com.tencent.tkd.topicsdk.kdcommunity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.framework.BasePopupView
import com.tencent.tkd.topicsdk.framework.showToast
import com.tencent.tkd.topicsdk.qq_adapter.R

/** The communities a post can be delivered to, from the host; the current one is checked, a tap picks one. */
@SuppressLint("ViewConstructor")
class SelectKDCommunityView(parentView: ViewGroup, context: Context, private val oldCommunityId: String) :
    BasePopupView<CommunityInfo>(parentView, context, null) {

    private val listView = ListView(context).apply {
        setBackgroundColor(Color.WHITE)
        choiceMode = ListView.CHOICE_MODE_SINGLE
    }

    init {
        addView(listView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        TopicSDK.instance().topicSDKConfig.dataTransfer.getCommunityList(null) { errCode, errMsg, _, _, list ->
            post {
                if (errCode != 0 || list == null) {
                    showToast(errMsg ?: context.getString(R.string.tkdp_community_load_failed))
                    return@post
                }
                listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, list.map { it.title })
                val checked = list.indexOfFirst { it.communityId == oldCommunityId }
                if (checked >= 0) listView.setItemChecked(checked, true)
                listView.setOnItemClickListener { _, _, position, _ -> dismissWithAnimation(list[position]) }
            }
        }
    }

    companion object {
        fun open(activity: Activity, oldCommunityId: String, callback: (CommunityInfo?) -> Unit) {
            val parent = activity.findViewById<ViewGroup>(android.R.id.content)
            SelectKDCommunityView(parent, activity, oldCommunityId).apply {
                setDismissListener { result, _ -> callback(result) }
                showWithAnimation()
            }
        }
    }
}

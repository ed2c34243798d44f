/*
 * Lets the user report that they dislike an article from the share panel, then sends the choice to
 * the server. shareReportDislike shows a sliding dialog around a dislike view seeded with the
 * article's options. A button click closes the dialog and launches a coroutine that turns the
 * chosen reasons into an oidb_cmd0x46f request and sends it through ssoRequest. A toast appears
 * only when the reply succeeds with a non-empty body.
 */
package com.tencent.kandian.base.share.manager

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.tencent.kandian.R
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.share.widgets.ShareDisLikeDialogView
import com.tencent.kandian.base.share.widgets.ShareSlidingDialog
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.repo.feeds.entity.DislikeInfo
import com.tencent.kandian.repo.feeds.entity.DislikeParam
import com.tencent.kandian.repo.feeds.entity.makeDislikeParam
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.repo.proto.cmd0x46f.oidb_cmd0x46f
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ShareReportDislikeManager {
    private const val TAG = "ShareReportDislikeManager"
    private const val CMD_DISLIKE_TAG_LIST = "oidbv2://0x46f/0"

    /**
     * The call counts as a success only when code is 0 and the body is non-null and non-empty. Any
     * other result, such as code 0 with an empty body, falls through to the error log.
     */
    private fun handle0x46fDislikeArticles(activity: Activity, response: RemoteResponse) {
        if (response.code == 0) {
            val data = response.data
            if (data != null && data.isNotEmpty()) {
                Toast.makeText(
                    activity, activity.getString(R.string.share_dislike_toast),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        QLog.eWithReport(
            TAG, "add share count failed, code=" + response.code + ", msg=" +
                    response.msg + ", dataSize=" + (response.data?.size ?: 0)
        )
    }

    /**
     * Copies the scalar ids from the app-level DislikeParam into the protobuf message one to one,
     * and sets the optional parts only when they are present.
     */
    private fun make0x46fParam(dislikeParam: DislikeParam): oidb_cmd0x46f.DislikeParam {
        val param = oidb_cmd0x46f.DislikeParam()
        param.uint64_articleid.set(dislikeParam.mArticleId)
        param.uint32_reasonid.set(dislikeParam.mReasonId)
        param.uint64_feeds_id.set(dislikeParam.mFeedId)
        param.uint64_biu_uin.set(dislikeParam.mPublishUin)
        param.uint64_topic_id.set(dislikeParam.topicId)
        // An empty row key leaves bytes_rowkey unset rather than sending zero-length bytes.
        if (dislikeParam.mRowkey.isNotEmpty()) {
            param.bytes_rowkey.set(ByteStringMicro.copyFromUtf8(dislikeParam.mRowkey))
        }
        val tagIds = dislikeParam.mTagIds
        // Each tag id is widened to Long for the repeated uint64 field; a null or empty list adds
        // nothing.
        if (tagIds != null && tagIds.size > 0) {
            for (tag in tagIds) {
                param.rpt_uint64_tagid.add(tag.toLong())
            }
        }
        val dislikeInfoList = dislikeParam
            .mDislikeInfoList
        if (dislikeInfoList != null && dislikeInfoList.size > 0) {
            // Each selected DislikeInfo becomes one UserDisLike entry, with its string fields
            // encoded as UTF-8 bytes.
            for (info in dislikeInfoList) {
                val detailed = oidb_cmd0x46f.UserDisLike()
                detailed.bytes_dislike_account_id.set(ByteStringMicro.copyFromUtf8(info.puin))
                detailed.type.set(info.type)
                detailed.uint64_dislike_tagid.set(info.tagID)
                detailed.bytes_dislike_tag_name.set(ByteStringMicro.copyFromUtf8(info.describe))
                param.rpt_user_dislike_list.add(detailed)
            }
        }
        return param
    }

    /**
     * Dislike API
     *
     * @param outDislikeInfoList, User's behavior
     * @param articleInfo, The article that is disliked
     */
    private suspend fun sendDislikeRequest(activity: Activity, outDislikeInfoList: List<DislikeInfo?>?, articleInfo: AbsBaseArticleInfo) {
        // The request carries the current user's kdId and exactly one param entry, built from the
        // article, the chosen reasons and the article id as a string.
        val req = oidb_cmd0x46f.ReqBody()
        req.uint64_uin.set(kdId)
        req.rpt_param_list.add(
            make0x46fParam(
                makeDislikeParam(
                    articleInfo,
                    outDislikeInfoList, articleInfo.mArticleID.toString()
                )
            )
        )
        val rspData = req.toByteArray()
        val response = ssoRequest.sendCmdRequestAsync(
            CMD_DISLIKE_TAG_LIST,
            rspData
        )
        handle0x46fDislikeArticles(activity, response)
    }

    /**
     * Report Dislike
     *
     * @param activity    The Current activity
     * @param articleInfo The article info
     */
    fun shareReportDislike(activity: Activity, articleInfo: AbsBaseArticleInfo) {
        val view = ShareDisLikeDialogView(activity)
        val dialog = ShareSlidingDialog(activity, view)
        // The handler receives the reasons the user selected and returns true to mark the click as
        // handled.
        view.onDislikeButtonClickListener = object : ShareDisLikeDialogView.OnDislikeButtonClickListener {
            override fun onDislikeButtonClick(v: View, outDislikeInfoList: ArrayList<DislikeInfo>): Boolean {
                dialog.dismiss()
                if (QLog.isColorLevel()) {
                    QLog.d(TAG, "Dislike button is clicked")
                }
                // MainScope runs on the main dispatcher, so the toast in the result handler is
                // shown from the UI thread.
                MainScope().launch {
                    sendDislikeRequest(activity, outDislikeInfoList, articleInfo)
                }
                return true
            }
        }
        // A null mDislikeInfos becomes an empty copy, so the view always gets a non-null
        // ArrayList.
        view.setDislikeData(ArrayList(articleInfo.mDislikeInfos ?: emptyList()))
        dialog.show()
    }
}

/*
 * Converts a publisher's list of edit objects into the comment-info records sent over the network,
 * and converts location data to and from JSON strings. The main conversion always emits a leading
 * root record. Each at-mention or topic object then takes the normal text that directly follows it
 * as its own encoded content. Also maps a video review status code to its display string.
 */
package com.tencent.kandian.biz.publisher.network

import android.text.TextUtils
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.BiuCommentInfo
import com.tencent.kandian.repo.feeds.entity.JumpInfo
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.weibo.bean.EditObject
import org.json.JSONException
import org.json.JSONObject

object PublisherNetworkUtils {

    private const val TAG = "PublisherNetworkUtils"

    /**
     * 将编辑对象列表转换为网络层使用的评论信息列表
     * @param editObjects 编辑样式
     * @return BiuCommentInfo
     */
    fun convertEditObjectsToBiuCommentInfoList(editObjects: List<EditObject>): List<BiuCommentInfo> {
        // Empty input yields only the root record with empty content. Otherwise the root record
        // comes first and the rest follow in input order.
        val infoList = ArrayList<BiuCommentInfo>()
        if (editObjects.isEmpty()) {
            infoList.add(BiuCommentInfo(kdId, 0, ""))
            return infoList
        } else {
            for (i in 0 until editObjects.size) {
                // Example: [text "hi", @A, text " ok", topic T] gives root "hi", then A with "
                // ok", then T with "". Each content is passed through getEncodeContent.
                if (i == 0) {
                    // 第一个对象是文本类型时带上编码后的文本，否则内容为空
                    if (editObjects[0].type == EditObject.EditObjectType.TYPE_NORMAL) {
                        infoList.add(BiuCommentInfo(kdId.toString(), 0,
                            PublisherBridgeUtils.getEncodeContent(editObjects[0].wording), 0))
                        continue
                    } else {
                        // There is no `continue` here, so a leading at or topic object is also
                        // handled below as a normal item.
                        infoList.add(BiuCommentInfo(kdId.toString(), 0, "", 0))
                    }
                }
                val tmpEditObject = editObjects[i]
                val afterEncodeContent = getCommentAfterObject(i, editObjects)
                val encodeContent = PublisherBridgeUtils.getEncodeContent(afterEncodeContent)
                when (tmpEditObject.type) {
                    EditObject.EditObjectType.TYPE_AT -> {
                        putAtObjectIntoInfoList(tmpEditObject, infoList, encodeContent)
                    }
                    EditObject.EditObjectType.TYPE_NORMAL_TOPIC, EditObject.EditObjectType.TYPE_BOUNCE_TOPIC -> {
                        putTopicObjectIntoInfoList(tmpEditObject, infoList, kdId.toString(), encodeContent)
                    }
                    else -> {
                        // 普通文本已作为前一个对象的评论内容处理
                    }
                }
            }
            return infoList
        }
    }


    /**
     * Returns "" when position is the last index or the next object is not normal text.
     */
    private fun getCommentAfterObject(position: Int, objects: List<EditObject>): String {
        if (position < objects.size - 1 && objects[position + 1].type == EditObject.EditObjectType.TYPE_NORMAL) {
            return objects[position + 1].wording
        }
        return ""
    }

    private fun putAtObjectIntoInfoList(currentObject: EditObject, infoList: ArrayList<BiuCommentInfo>,
        afterEncodeContent: String) {
        // An id that does not parse as a Long falls back to 0 in the jump info. The record itself
        // keeps the raw id string.
        val jumpInfo = JumpInfo(currentObject.id.toLongOrNull() ?: 0, currentObject.wording, "", "")
        infoList.add(BiuCommentInfo(currentObject.id, currentObject.atType,
            afterEncodeContent, 1, jumpInfo))
    }

    private fun putTopicObjectIntoInfoList(currentObject: EditObject,
        infoList: ArrayList<BiuCommentInfo>,
        topicTargetID: String,
        afterEncodeContent: String) {
        // When bounceId is non-empty, the fourth jump-info field is a JSON string {"activity_id":
        // bounceId}. Otherwise it is "".
        val jumpInfo = JumpInfo(currentObject.id.toLongOrNull() ?: 0, currentObject.wording,
            currentObject.href, if (currentObject.bounceId.isNotEmpty()) {
                JSONObject().apply {
                    put("activity_id", currentObject.bounceId)
                }.toString()
            } else {
                ""
            }
        )
        // The record's target id is the caller-supplied value (kdId in the conversion above), not
        // the topic's own id.
        infoList.add(BiuCommentInfo(topicTargetID, 0, afterEncodeContent, 2, jumpInfo))
    }

    fun getVideoVerifyStrByStatus(status: Int): String {
        return when (status) {
            1 -> {
                "审核不通过"
            }
            2 -> {
                "审核中"
            }
            else -> {
                // 其余状态表示审核通过
                "审核通过"
            }
        }
    }

    /**
     * Invalid JSON is logged and the default LocationInfo is returned. Missing keys leave the
     * strings empty and the coordinates NaN, because of optString and optDouble.
     */
    fun getLocationInfoFromJsonStr(str: String): LocationInfo {
        val locationInfo = LocationInfo()
        try {
            val jsonObject = JSONObject(str)
            locationInfo.name = (jsonObject.optString("location_name"))
            locationInfo.latitude = (jsonObject.optDouble("latitude"))
            locationInfo.longitude = (jsonObject.optDouble("longitude"))
            locationInfo.areaId = (jsonObject.optString("area_id"))
        } catch (e: JSONException) {
            QLog.eWithReport(TAG, "getLocationInfo exception",
                "com/tencent/kandian/biz/publisher/network/PublisherNetworkUtils", "getLocationInfoFromJsonStr",
                "111")
        }
        return locationInfo
    }

    fun getLocationJsonStr(info: LocationInfo): String {
        val jsonObject = JSONObject()
        // JSONObject.put throws JSONException for NaN or infinite doubles, so latitude and
        // longitude must be finite.
        jsonObject.put("latitude", info.latitude)
        jsonObject.put("longitude", info.longitude)
        jsonObject.put("is_user_selected", if (info.isUserSelect) 1 else 0)
        // Falls back to addr when name is null or empty.
        jsonObject.put("location_name", if (TextUtils.isEmpty(info.name)) info.addr else info.name)
        jsonObject.put("area_id", info.areaId)
        return jsonObject.toString()
    }
}

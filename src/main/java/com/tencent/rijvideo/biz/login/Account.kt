/*
 * Holds one user's login account as a mutable, Java-serializable bean of identity, profile, push,
 * ticket and expiry fields. Every field starts as null, zero or false, except type (-1) and
 * isPushOn (true). toString gives a short multi-line summary for logging.
 */
package com.tencent.rijvideo.biz.login

import java.io.Serializable

class Account : Serializable {
    /**
     * 帐号 ID
     */
    var uid: String? = null

    /**
     * 帐号名
     */
    var accountName: String? = null

    /**
     * 用户昵称
     */
    var nickname: String? = null

    var headImgUrl: String? = null

    /**
     * 用户的性别
     */
    var sex: Int = 0

    /**
     * 帐号 Token
     */
    var token: String? = null

    /**
     * 用户的省份
     */
    var province: String? = null

    /**
     * 用户的城市
     */
    var city: String? = null

    /**
     * 用户的 WNS UID
     */
    var wnsUid: String? = null


    /**
     * 默认使用的登陆方式
     */
    var type: Int = -1

    var cityCode: Int = 0

    var provinceCode: Int = 0

    var wxCode: String? = null

    var constellation: String? = null

    var constellationCode: Int = 0

    var likeCount: Int = 0

    var isAutoLogin: Boolean = false

    /**
     * 是否是首次登录
     */
    var isNewUser: Boolean = false

    var identity: Int = 0

    var introduction: String? = null

    var isPushOn: Boolean = true

    var pushFlag: Int = 0

    var from: Int = 0

    var openId: String? = null

    /**
     * 有效期
     */
    var expireTime: Long = 0

    /**
     * 登录的免票
     */
    var extraA2: String? = null

    /**
     * 免票类型
     */
    var extraA2Type: Int = 0

    /**
     * 该用户已失败次数
     */
    var failedCount: Int = 0

    /**
     * 时间戳
     */
    var timeStamp: Long = 0

    /**
     * Prints eight fields, each as a name and value, joined by "\n" with no trailing newline;
     * token, extraA2 and the other fields are left out of the text.
     */
    override fun toString(): String {
        val buffer = StringBuffer()
        buffer.append("uid = ").append(uid)
                .append("\n")
                .append("accountName=").append(accountName)
                .append("\n")
                .append("nickName=").append(nickname)
                .append("\n")
                .append("isAutoLogin=").append(isAutoLogin)
                .append("\n")
                .append("isNewUser = ").append(isNewUser)
                .append("\n")
                .append("openId=").append(openId)
                .append("\n")
                .append("expireTime=").append(expireTime)
                .append("\n")
                .append("wnsUid=").append(wnsUid)
        return buffer.toString()
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps data serialized earlier readable after compatible field
         * changes; changing it makes that older data fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID = 4157148841987767615L
    }
}

/*
 * Holds a logged-in account's session data on top of the inherited User profile, and moves it
 * between stores. copy and mergeFromAccount fold another source into this object: zero numbers and
 * empty strings are skipped, so existing values survive. toJson flattens the account fields into
 * JSON and adds the User part as a Base64 protobuf under "user". initFromJson reverses that and
 * ends in initFromBody. The isQQorWX check also reads the current LoginManager state, so its
 * answer can change without this object changing.
 */
package com.tencent.rijvideo.biz.login

import android.text.TextUtils
import android.util.Base64
import com.tencent.rijvideo.biz.data.User
import com.tencent.rijvideo.proto.common.UserProto
import com.tencent.rijvideo.common.VideoApplication
import org.json.JSONObject

/**
 * A fresh instance gets its defaults from the init block. Those defaults run before the body of
 * either secondary constructor.
 */
public class UserAccount() : User() {
    public var accountName : String?
    public var expireTime : Long
    public var extraA2 : String?
    public var extraA2Type : Int
    public var failedCount : Int
    public var gender : Int
    public var identity : Int
    public var isAutoLogin : Boolean
    public var isNewUser : Boolean
    /**
     * True only when LoginManager reports state 4 and type is 1 or 3. It is recomputed on every
     * read through VideoApplication.
     */
    public val isQQorWX: Boolean
        public get() {
            return VideoApplication.getInstance().getManager(LoginManager::class.java).getLoginState() == 4 && isAccountLogin
        }
    public var pushFlag : Int
    public var timeStamp : Long
    public var token : String?
    public var type : Int
    public var wnsUid : String?
    public var wxCode : String?
    public var isEnableCreateTopic : Boolean
    public var isEnableCreateVideo : Boolean
    public var isPushOn : Boolean

    /**
     * Derived from type alone, so the default type of -1 gives false.
     */
    public val isAccountLogin: Boolean
        public get() {
            return type == 3 || type == 1;
        }

    init {
        // Type starts at -1 rather than 0, so copy's type != 0 check still carries an unset -1
        // over to the target.
        type = -1
        identity = 0
        accountName = null
        isAutoLogin = false
        isNewUser = false
        timeStamp = 0L
        token = null
        // Push is on by default, but copy and mergeFromAccount never touch isPushOn, pushFlag or
        // extraA2Type. Those fields only change through direct assignment or initFromJson.
        isPushOn = true
        pushFlag = 0
        extraA2 = null
        extraA2Type = 0
        failedCount = 0
        expireTime = 0L
        wnsUid = null
        gender = 0
        wxCode = null
        isEnableCreateTopic = false
        isEnableCreateVideo = false
    }

    /**
     * Builds a separate object that starts from defaults and takes the source's non-empty values
     * through copy.
     */
    public constructor(account: UserAccount) : this() {
        copy(account)
    }

    /**
     * Sets only uid and type. Every other field keeps its init default.
     */
    public constructor(uid: String?, type: Int) : this() {
        this.uid = uid
        this.type = type
    }

    /**
     * Overwrite rule for each field: a number is copied only when it is nonzero and a string only
     * when it is non-empty. An empty source therefore cannot clear a value already here.
     */
    private fun copy(userAccount: UserAccount) {
        val type = userAccount.type
        // For example, a source with type 0 leaves this.type as it was, while a source with type 3
        // sets it to 3.
        if (type != 0) {
            var type = type
            this.type = type
        }
        val identity = userAccount.identity
        if (identity != 0) {
            var identity = identity
            this.identity = identity
        }
        var uidString = userAccount.uid
        if (uidString != null && !TextUtils.isEmpty(uidString)) {
            uidString = userAccount.uid
            this.uid = uidString
        }
        val hasName = !TextUtils.isEmpty(userAccount.accountName)
        if (hasName) {
            val name = userAccount.accountName
            this.accountName = name
        }
        // These two booleans are always overwritten, since a boolean has no "unset" value to skip.
        isAutoLogin = userAccount.isAutoLogin
        isNewUser = userAccount.isNewUser
        val timeStamp = userAccount.timeStamp
        if (timeStamp != 0L) {
            val time = timeStamp
            this.timeStamp = time
        }
        val gender = userAccount.gender
        if (gender != 0) {
            this.gender = gender
        }
        val openId = userAccount.openId
        val hasOpenId = !TextUtils.isEmpty(openId)
        if (hasOpenId) {
            this.openId = userAccount.openId
        }
        val wxCode = userAccount.wxCode
        val hasWxCode = !TextUtils.isEmpty(wxCode)
        if (hasWxCode) {
            this.wxCode = userAccount.wxCode
        }
        if (userAccount.failedCount != 0) {
            this.failedCount = userAccount.failedCount
        }
        if (userAccount.from != 0) {
            var from = userAccount.from
            this.from = from
        }
        if (userAccount.expireTime != 0L) {
            this.expireTime = userAccount.expireTime
        }
        val nickname = userAccount.nickname
        val hasNickname = !TextUtils.isEmpty(nickname)
        if (hasNickname) {
            this.nickname = userAccount.nickname
        }
        val avatarURL = userAccount.avatarURL
        val hasAvatarUrl = !TextUtils.isEmpty(avatarURL)
        if (hasAvatarUrl) {
            this.avatarURL = userAccount.avatarURL
        }
        val token = userAccount.token
        val hasToken = !TextUtils.isEmpty(token)
        if (hasToken) {
            this.token = userAccount.token
        }
        if (userAccount.sex != 0) {
            var sex = userAccount.sex
            this.sex = sex
        }
        val constellation = userAccount.constellation
        val hasConstellation = !TextUtils.isEmpty(constellation)
        if (hasConstellation) {
            this.constellation = userAccount.constellation
        }
        if (userAccount.constellationCode != 0) {
            this.constellationCode = userAccount.constellationCode
        }
        val city = userAccount.city
        val hasCity = !TextUtils.isEmpty(city)
        if (hasCity) {
            this.city = userAccount.city
        }
        if (userAccount.cityCode != 0) {
            this.cityCode = userAccount.cityCode
        }
        val province = userAccount.province
        val hasProvince = !TextUtils.isEmpty(province)
        if (hasProvince) {
            this.province = userAccount.province
        }
        if (userAccount.provinceCode != 0) {
            this.provinceCode = userAccount.provinceCode
        }
        val introduction = userAccount.introduction
        // Unlike its neighbours, introduction is assigned with no emptiness check, so a null or
        // empty source clears it.
        this.introduction = introduction
        if (userAccount.likeCount != 0) {
            this.likeCount = userAccount.likeCount
        }
        val wnsUid = userAccount.wnsUid
        val hasWn = !TextUtils.isEmpty(wnsUid)
        if (hasWn) {
            this.wnsUid = userAccount.wnsUid
        }
        val hasExtraA2 = !TextUtils.isEmpty(userAccount.extraA2)
        if (hasExtraA2) {
            this.extraA2 = userAccount.extraA2
        }
        // The create flags are always copied here, but mergeFromAccount leaves them alone.
        isEnableCreateTopic = userAccount.isEnableCreateTopic
        isEnableCreateVideo = userAccount.isEnableCreateVideo
    }

    // Copies the other account's data only when both belong to the same uid.
    public fun update(account: UserAccount): Boolean {
        // Compared with ==, so two null uids count as the same account.
        val sameUid = account.uid == uid
        var result = true
        if (sameUid) {
            // Kotlin's != calls equals. If equals reports the two as equal, nothing is copied, but
            // true is still returned.
            if (account != this) {
                copy(account)
            }
        } else {
            result = false
        }
        return result
    }

    /**
     * Applies the same skip-zero and skip-empty rules as copy, taking values from an Account
     * instead. It returns nothing, performs no uid check and does not touch the create flags.
     */
    public fun mergeFromAccount(account: Account) {
        if (account.type != 0) {
            var type = account.type
            this.type = type
        }
        if (account.identity != 0) {
            var identity = account.identity
            this.identity = identity
        }
        var uid = account.uid
        val hasUid = !TextUtils.isEmpty(uid)
        if (hasUid) {
            uid = account.uid
            // uid and openId fall back to "" when the source yields null after the emptiness
            // check.
            this.uid = uid ?: ""
        }
        val hasAccountName = !TextUtils.isEmpty(account.accountName)
        if (hasAccountName) {
            val accountName = account.accountName
            this.accountName = accountName
        }
        isAutoLogin = account.isAutoLogin
        isNewUser = account.isNewUser
        if (account.timeStamp != 0L) {
            this.timeStamp = account.timeStamp
        }
        if (account.gender != 0) {
            this.gender = account.gender
        }
        val openId = account.openId
        val hasOpenId = !TextUtils.isEmpty(openId)
        if (hasOpenId) {
            this.openId = account.openId ?: ""
        }
        val wxCode = account.wxCode
        val hasWxCode = !TextUtils.isEmpty(wxCode)
        if (hasWxCode) {
            this.wxCode = account.wxCode
        }
        if (account.failedCount != 0) {
            this.failedCount = account.failedCount
        }
        if (account.from != 0) {
            var from = account.from
            this.from = from
        }
        if (account.expireTime != 0L) {
            this.expireTime = account.expireTime
        }
        val nickname = account.nickname
        val hasNickname = !TextUtils.isEmpty(nickname)
        if (hasNickname) {
            this.nickname = account.nickname
        }
        val avatarURL = account.avatarURL
        val hasAvatarUrl = !TextUtils.isEmpty(avatarURL)
        if (hasAvatarUrl) {
            this.avatarURL = account.avatarURL
        }
        val token = account.token
        val hasToken = !TextUtils.isEmpty(token)
        if (hasToken) {
            this.token = account.token
        }
        if (account.sex != 0) {
            var sex = account.sex
            this.sex = sex
        }
        val constellation = account.constellation
        val hasConstellation = !TextUtils.isEmpty(constellation)
        if (hasConstellation) {
            this.constellation = account.constellation
        }
        if (account.constellationCode != 0) {
            var constellationCode = account.constellationCode
            this.constellationCode = constellationCode
        }
        val city = account.city
        val hasCity = !TextUtils.isEmpty(city)
        if (hasCity) {
            this.city = account.city
        }
        if (account.cityCode != 0) {
            var cityCode = account.cityCode
            this.cityCode = cityCode
        }
        val province = account.province
        val hasProvince = !TextUtils.isEmpty(province)
        if (hasProvince) {
            this.province = account.province
        }
        if (account.provinceCode != 0) {
            var provinceCode = account.provinceCode
            this.provinceCode = provinceCode
        }
        var introduction = account.introduction
        // As in copy, introduction is replaced unconditionally, even with null.
        this.introduction = introduction
        if (account.likeCount != 0) {
            var likeCount = account.likeCount
            this.likeCount = likeCount
        }
        val wnsUid = account.wnsUid
        val hasWnsUid = !TextUtils.isEmpty(wnsUid)
        if (hasWnsUid) {
            this.wnsUid = account.wnsUid
        }
        val extraA2 = account.extraA2
        val hasExtraA2 = !TextUtils.isEmpty(extraA2)
        if (hasExtraA2) {
            this.extraA2 = account.extraA2
        }
    }

    /**
     * Throws JSONException for malformed JSON and a protobuf parse exception for bad "user" bytes.
     * A missing key leaves the field at the opt default: 0, false, or "" for strings, never null.
     * This means a missing isPushOn gives false, not the init default of true.
     */
    public fun initFromJson(jsonStr: String) {
        val json = JSONObject(jsonStr)
        type = json.optInt("type")
        identity = json.optInt("identity")
        accountName = json.optString("accountName")
        isAutoLogin = json.optBoolean("isAutoLogin")
        isNewUser = json.optBoolean("isNewUser")
        timeStamp = json.optLong("timeStamp")
        // The JSON value for isAutoLogin is overwritten, because initFromBody always sets it to
        // true.
        gender = json.optInt("gender")
        wxCode = json.optString("wxCode")
        token = json.optString("token")
        isPushOn = json.optBoolean("isPushOn")
        pushFlag = json.optInt("pushFlag")
        extraA2 = json.optString("extraA2")
        extraA2Type = json.optInt("extraA2Type")
        failedCount = json.optInt("failedCount")
        expireTime = json.optLong("expireTime")
        wnsUid = json.optString("wnsUid")
        // Flag 0 is Base64.DEFAULT, matching the encoding in toJson. When the "user" key is
        // missing, optString gives "", which decodes to zero bytes. Parsing zero bytes yields a
        // default UserInfo instead of an error.
        val userByteArray = Base64.decode(json.optString("user"), 0)
        val userInfo = UserProto.UserInfo.parseFrom(userByteArray)
        // Called last, so the body's values win over anything set above. isAutoLogin becomes true
        // whatever the JSON said.
        initFromBody(userInfo)
    }

    /**
     * Numbers and booleans are always written. A null string is not stored under its key at all
     * (JSONObject.put with a null value removes the key). Read back through initFromJson, a null
     * accountName therefore returns as "".
     */
    public fun toJson(): JSONObject {
        val json = JSONObject()
        var type = this.type
        json.put("type", type)
        var identity = this.identity
        json.put("identity", identity)
        var accountName = this.accountName
        json.put("accountName", accountName)
        var autoLogin = this.isAutoLogin
        json.put("isAutoLogin", autoLogin)
        var newUser = this.isNewUser
        json.put("isNewUser", newUser)
        var timeStamp = this.timeStamp
        json.put("timeStamp", timeStamp)
        var gender = this.gender
        json.put("gender", gender)
        var wxCode = this.wxCode
        json.put("wxCode", wxCode)
        var token = this.token
        json.put("token", token)
        var pushOn = this.isPushOn
        json.put("isPushOn", pushOn)
        var pushFlag = this.pushFlag
        json.put("pushFlag", pushFlag)
        var extraA2 = this.extraA2
        json.put("extraA2", extraA2)
        var extraA2Type = this.extraA2Type
        json.put("extraA2Type", extraA2Type)
        var failedCount = this.failedCount
        json.put("failedCount", failedCount)
        var expireTime = this.expireTime
        json.put("expireTime", expireTime)
        var wnsUid = this.wnsUid
        json.put("wnsUid", wnsUid)
        // The User part goes through toBody3 and protobuf bytes, then Base64. This is the inverse
        // of the decode and parseFrom steps in initFromJson.
        val body3 = this.toBody3()
        val userByteArray = body3.toByteArray()
        val userString = Base64.encodeToString(userByteArray, 0)
        json.put("user", userString)
        return json
    }

    /**
     * One field per line, starting with uid. Token and extraA2 are not included.
     */
    public override fun toString(): String {
        val uidString = "uid = " + this.uid + "\n"
        return uidString + "accountName=" + this.accountName + "\n" + "nickName=" + this.nickname + "\n" + "isAutoLogin=" + this.isAutoLogin + "\n" + "isNewUser = " + this.isNewUser + "\n" + "openId=" + this.openId + "\n" + "expireTime=" + this.expireTime + "\n" + "wnsUid=" + this.wnsUid
    }

    /**
     * Takes the create permissions from the body's userAdmin section and marks the account as
     * auto-login. It then hands the rest of the body to User and returns User's result unchanged.
     */
    public override fun initFromBody(body: UserProto.UserInfo): Boolean {
        isAutoLogin = true
        isEnableCreateTopic = body.getUserAdmin().getBoolCreateTopic()
        isEnableCreateVideo = body.getUserAdmin().getBoolCreateVideo()
        return super.initFromBody(body)
    }

    public companion object {

    }
}

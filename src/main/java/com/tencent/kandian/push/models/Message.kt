/*
 * Holds one push message in two roles. As a Room entity, each var maps to a column of
 * message_table and id is assigned by the database. As a Parcelable, it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order and with the same types, because a Parcel stores no field names. Room cannot use the
 * no-argument constructor because it is marked @Ignore.
 */
package com.tencent.kandian.push.models

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 历史消息参数
 *
 * @property id 消息id
 * @property uin 用户id
 * @property kid KID
 * @property msgId 消息ID
 * @property type 消息类型
 * @property notificationId 通知id
 * @property notificationActionType 通知动作类型
 * @property pushChannel 推送来源渠道
 * @property title 消息标题
 * @property content 消息内容
 * @property customContent 消息自定义内容
 * @property activity activity内容
 * @property templateId 消息模板id
 * @property imageUrl 消息图片url
 * @property traceId 消息唯一跟踪id
 * @property isClick 是否点击
 * @property timestamp 消息时间
 * */
@Entity(tableName = "message_table")
open class Message : Parcelable {
    /**
     * With autoGenerate, an id of 0 on insert is treated as unset, so a new Message keeps the
     * default 0 and SQLite assigns the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * defaultValue becomes the SQL column DEFAULT, used only for rows inserted without this
     * column. Objects built in code start from the Kotlin initializer instead.
     */
    @ColumnInfo(name = "msgId", defaultValue = "0")
    var msgId : Long = 0L

    @ColumnInfo(name = "type", defaultValue = "-1")
    var type : Int  = -1

    @ColumnInfo(name = "notificationId", defaultValue = "0")
    var notificationId : Int = 0

    @ColumnInfo(name = "notificationActionType", defaultValue = "-1")
    var notificationActionType : Int = -1

    /**
     * The SQL default here is 0 while the Kotlin initializer is -1. Rows Room writes from an
     * object store the object's value, so 0 appears only in rows added without this column.
     */
    @ColumnInfo(name = "pushChannel", defaultValue = "0")
    var pushChannel : Int = -1

    /**
     * The String columns have no SQL default and are nullable, so a constructor or a Parcel read
     * can store null.
     */
    @ColumnInfo(name = "title")
    var title : String? = ""

    @ColumnInfo(name = "content")
    var content : String? = ""

    @ColumnInfo(name = "customContent")
    var customContent : String? = ""

    @ColumnInfo(name = "activity")
    var activity : String? = ""

    @ColumnInfo(name = "templateId")
    var templateId : String? = ""

    @ColumnInfo(name = "imageUrl")
    var imageUrl : String? = ""

    @ColumnInfo(name = "traceId")
    var traceId : String? = ""

    @ColumnInfo(name = "kid")
    var kid : String? = ""

    @ColumnInfo(name = "uin")
    var uin : String? = ""

    @ColumnInfo(name = "isClick", defaultValue = "0")
    var isClick : Int = 0

    /**
     * Kept as text and shown as is by the list adapter; nothing here parses or orders it.
     */
    @ColumnInfo(name = "timestamp")
    var timestamp: String? = ""

    @Ignore
    constructor()

    /**
     * Construct with fields
     */
    constructor(msgId: Long, type: Int, notificationId: Int, notificationActionType: Int,
                pushChannel: Int, title: String?, traceId: String?, activity: String?,
                templateId: String?, imageUrl: String?, content: String?, isClick: Int, customContent: String?, kid: String?, uin: String?, timestamp: String?) {
        // id is not assigned here, so it stays 0 and the database fills it in on insert.
        this.msgId = msgId
        this.type = type
        this.notificationId = notificationId
        this.notificationActionType = notificationActionType
        this.pushChannel = pushChannel
        this.title = title
        this.traceId = traceId
        this.activity = activity
        this.templateId = templateId
        this.imageUrl = imageUrl
        this.content = content
        this.isClick = isClick
        this.kid = kid
        this.uin = uin
        this.customContent = customContent
        this.timestamp = timestamp
    }

    override fun toString():String{
        // customContent is printed under the label scheme.
        return "Message{, id='" + id + "', uin='" + uin + "', kid='" + kid +
                "', msgId='" + msgId +
                "', type='" + type +
                "', notificationId='" + notificationId +
                "', notificationActionType='" + notificationActionType +
                "', pushChannel='" + pushChannel +
                "', title='" + title +
                "', content='" + content +
                "', scheme='" + customContent +
                "', activity='" + activity +
                "', templateId='" + templateId +
                "', imageUrl='" + imageUrl +
                "', traceId='" + traceId +
                "', isClick='" + isClick +
                "', timestamp='" + timestamp +
                "'}"
    }

    /**
     * id is written first, then msgId as a Long, then the four Ints, then the strings title
     * through traceId. uin comes before kid, as the Parcel constructor reads them, even though the
     * field constructor takes kid before uin.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(msgId)
        parcel.writeInt(type)
        parcel.writeInt(notificationId)
        parcel.writeInt(notificationActionType)
        parcel.writeInt(pushChannel)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(customContent)
        parcel.writeString(activity)
        parcel.writeString(templateId)
        parcel.writeString(imageUrl)
        parcel.writeString(traceId)
        parcel.writeString(uin)
        parcel.writeString(kid)
        parcel.writeInt(isClick)
        parcel.writeString(timestamp)
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when reading a Message back from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Message> {
        private const val TAG = "PushManager"

        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; any mismatch would shift every
     * later field. readString may return null, which fits the nullable String fields.
     */
    constructor(`in`: Parcel) {
        id = `in`.readInt()
        msgId = `in`.readLong()
        type = `in`.readInt()
        notificationId = `in`.readInt()
        notificationActionType = `in`.readInt()
        pushChannel = `in`.readInt()
        title = `in`.readString()
        content = `in`.readString()
        customContent = `in`.readString()
        activity = `in`.readString()
        templateId = `in`.readString()
        imageUrl = `in`.readString()
        traceId = `in`.readString()
        uin = `in`.readString()
        kid = `in`.readString()
        isClick = `in`.readInt()
        timestamp = `in`.readString()
    }
}

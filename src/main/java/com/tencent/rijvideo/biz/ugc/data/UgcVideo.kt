/*
 * Holds one user video record that moves through three forms: a row of the "ugc_video" table, a
 * cmd0xc001c.UgcVideoInfo protobuf body, and a Parcel passed between Android components.
 * Descriptive fields such as title, url, cover and md5 go to and from the protobuf through toBody
 * and initFromBody, while @Column fields map to table columns. When a row is read from a Cursor,
 * any bytes in byte_data are parsed and replace the descriptive fields. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them. Identity rests on seqId alone,
 * and the natural order puts the latest insertTime first.
 */
package com.tencent.rijvideo.biz.ugc.data

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.tencent.rijvideo.common.request.asyncsso.IPBData
import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.Entry.Column
import com.tencent.rijvideo.library.database.TableInfo
import com.tencent.rijvideo.proto.cmd0xc001c
import com.tencent.rijvideo.proto.common.CoverProto
import java.io.Serializable

@Entry.Table("ugc_video")
class UgcVideo : Entry, IPBData<cmd0xc001c.UgcVideoInfo>, Parcelable, Serializable, Comparable<UgcVideo> {
    var title: String = ""
    var url: String = ""
    var coverUrl: String = ""
    var coverWidth: Int = 0
    var coverHeight: Int = 0
    var topicId: Long = 0
    var duration: Int = 0
    var width: Int = 0
    var height: Int = 0
    var fileSize: Long = 0
    var fileMd5: String = ""
    /**
     * In the protobuf these flags are ints where only 1 reads back as true, and in a Parcel they
     * are a single byte.
     */
    var secrecy: Boolean = false
    var reprintDisable: Boolean = false

    @Column("file_path")
    var filePath: String? = null

    @Column("compress_path")
    var compressPath: String? = null

    @Column("cover_path")
    var coverPath: String? = null

    @Column("seq_id")
    var seqId: String = ""

    @Column("row_key")
    var rowkey: String = ""

    @Column("business_key")
    var businessType: Int = 4

    @Column("insert_time")
    var insertTime: Long = 0L

    @Column("status")
    var status: Int = 0

    @Column("compress_progress")
    var compressProgress: Int = 0

    @Column("video_progress")
    var videoProgress: Int = 0

    @Column("cover_progress")
    var coverProgress: Int = 0

    @Column("video_upload_key")
    var videoUploadKey: String? = null

    @Column("compress_time")
    var compressTime: Long = 0

    @Column("start_upload_time")
    var startUploadingTime: Long = 0

    @Column("start_user_waiting_time")
    var startUserWaitingTime: Long = 0

    @Column("upload_cost_time")
    var uploadTotalCostTime: Long = 0

    @Column("user_waiting_total_cost_time")
    var userWaitingTotalCostTime: Long = 0

    @Column("bitrate")
    var bitrate = 0L

    var uploadVideoStatus = 0

    var lastUploadSize: Long = 0L

    var lastUploadSizeUpdateTime = 0L

    var uploadSpeed : String = "0KB/S"

    var retryTime : Int = 0

    /**
     * Integer mean of the three stage progresses, truncated; for example 100, 100 and 50 give 250
     * / 3 = 83.
     */
    val progress: Int
        get() = (compressProgress + coverProgress + videoProgress) / 3

    /**
     * Not written to the Parcel, so a parcelled copy comes back with 0 here.
     */
    var startCompressTime: Long = 0L

    /**
     * Not written to the Parcel; the Cursor constructor parses it, when present, into the
     * descriptive fields.
     */
    @Column("byte_data")
    var byteArray: ByteArray? = null

    constructor() : super()

    /**
     * Null strings read into non-null fields become ""; each read must stay in the same position
     * as its write in writeToParcel, or every later field shifts.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString() ?: ""
        url = parcel.readString() ?: ""
        coverUrl = parcel.readString() ?: ""
        coverWidth = parcel.readInt()
        coverHeight = parcel.readInt()
        topicId = parcel.readLong()
        duration = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
        fileSize = parcel.readLong()
        fileMd5 = parcel.readString() ?: ""
        // Any non-zero byte counts as true, matching the 1/0 written by writeToParcel.
        secrecy = parcel.readByte() != 0.toByte()
        reprintDisable = parcel.readByte() != 0.toByte()
        filePath = parcel.readString()
        compressPath = parcel.readString()
        coverPath = parcel.readString()
        rowkey = parcel.readString() ?: ""
        businessType = parcel.readInt()
        insertTime = parcel.readLong()
        status = parcel.readInt()
        seqId = parcel.readString() ?: ""
        compressProgress = parcel.readInt()
        videoProgress = parcel.readInt()
        coverProgress = parcel.readInt()
        videoUploadKey = parcel.readString()
        compressTime = parcel.readLong()
        startUploadingTime = parcel.readLong()
        startUserWaitingTime = parcel.readLong()
        uploadTotalCostTime = parcel.readLong()
        userWaitingTotalCostTime = parcel.readLong()
        bitrate = parcel.readLong()
        uploadVideoStatus = parcel.readInt()
        lastUploadSize = parcel.readLong()
        lastUploadSizeUpdateTime = parcel.readLong()
        uploadSpeed = parcel.readString() ?: ""
        retryTime = parcel.readInt()
    }

    /**
     * Only seqId is compared, so two records with the same seqId are equal even if their paths or
     * progress differ; hashCode uses the same key to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return (other is UgcVideo) && (this.seqId == other.seqId)
    }

    override fun hashCode(): Int {
        return seqId.hashCode()
    }

    /**
     * Columns are filled first through the shared table metadata, and byteArray is then used to
     * overwrite the descriptive fields.
     */
    constructor(cursor: Cursor) : this() {
        table.initFromCursor(cursor, this)

        // the stored protobuf body overrides the fields read from the cursor
        byteArray?.let {
            // parseFrom throws on malformed bytes, and the exception leaves this constructor
            // uncaught.
            val data = cmd0xc001c.UgcVideoInfo.parseFrom(it)
            initFromBody(data)
        }
    }

    /**
     * Maps the descriptive fields into a new protobuf; the booleans become 1 or 0 and the cover
     * fields are packed into a nested CoverInfo.
     */
    override fun toBody() =
        cmd0xc001c.UgcVideoInfo.newBuilder()
            .setTitle(title)
            .setUrl(url)
            .setCover(
                CoverProto.CoverInfo.newBuilder()
                    .setStrUrl(coverUrl)
                    .setUint32Width(coverWidth)
                    .setUint32Height(coverHeight)
                    .build()
            )
            .setTopic(topicId)
            .setDuration(duration)
            .setWidth(width)
            .setHeight(height)
            .setFileSize(fileSize)
            .setFileMd5(fileMd5)
            .setSecrecy(if (secrecy) 1 else 0)
            .setReprintDisable(if (reprintDisable) 1 else 0)
            .build()

    /**
     * Copies every descriptive field back and always returns true; an unset cover yields the
     * protobuf defaults of an empty url and 0 sizes.
     */
    override fun initFromBody(body: cmd0xc001c.UgcVideoInfo): Boolean {
        title = body.title
        url = body.url
        coverUrl = body.cover.strUrl
        coverWidth = body.cover.uint32Width
        coverHeight = body.cover.uint32Height
        topicId = body.topic
        duration = body.duration
        width = body.width
        height = body.height
        fileSize = body.fileSize
        fileMd5 = body.fileMd5
        secrecy = body.secrecy == 1
        reprintDisable = body.reprintDisable == 1
        return true
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup finds it, and it also holds
     * the table metadata shared by every instance.
     */
    companion object CREATOR : Parcelable.Creator<UgcVideo> {
        private const val serialVersionUID: Long = 0
        /**
         * Built once from the class, and used by the Cursor constructor to map columns onto
         * fields.
         */
        val table = TableInfo(UgcVideo::class.java)

        override fun createFromParcel(parcel: Parcel): UgcVideo {
            return UgcVideo(parcel)
        }

        override fun newArray(size: Int): Array<UgcVideo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order here defines the Parcel layout that the Parcel constructor reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(coverUrl)
        parcel.writeInt(coverWidth)
        parcel.writeInt(coverHeight)
        parcel.writeLong(topicId)
        parcel.writeInt(duration)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeLong(fileSize)
        parcel.writeString(fileMd5)
        parcel.writeByte((if (secrecy) 1 else 0).toByte())
        parcel.writeByte((if (reprintDisable) 1 else 0).toByte())
        parcel.writeString(filePath)
        parcel.writeString(compressPath)
        parcel.writeString(coverPath)
        parcel.writeString(rowkey)
        parcel.writeInt(businessType)
        parcel.writeLong(insertTime)
        parcel.writeInt(status)
        parcel.writeString(seqId)
        parcel.writeInt(compressProgress)
        parcel.writeInt(videoProgress)
        parcel.writeInt(coverProgress)
        parcel.writeString(videoUploadKey)
        parcel.writeLong(compressTime)
        parcel.writeLong(startUploadingTime)
        parcel.writeLong(startUserWaitingTime)
        parcel.writeLong(uploadTotalCostTime)
        parcel.writeLong(userWaitingTotalCostTime)
        parcel.writeLong(bitrate)
        parcel.writeInt(uploadVideoStatus)
        parcel.writeLong(lastUploadSize)
        parcel.writeLong(lastUploadSizeUpdateTime)
        parcel.writeString(uploadSpeed)
        parcel.writeInt(retryTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The operands are reversed so that newer records sort first; with this at 200 and other at
     * 100, 100.compareTo(200) is -1, which puts this ahead.
     */
    override fun compareTo(other: UgcVideo): Int {
        return other.insertTime.compareTo(this.insertTime)
    }
}

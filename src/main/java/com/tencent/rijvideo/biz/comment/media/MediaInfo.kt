/*
 * Holds the picture or GIF attached to a comment and moves it between the protobuf MediaInfo
 * message and a Parcel. initFromBody fills the fields by media type and keeps the message, so a
 * later toBody returns that same message. Otherwise toBody builds a new message from the fields.
 * The size and URL getters read picInfo first and fall back to gifInfo.
 */
package com.tencent.rijvideo.biz.comment.media

import android.os.Parcel
import android.os.Parcelable
import com.tencent.rijvideo.proto.comment.CommentInfoData
import com.tencent.rijvideo.common.request.asyncsso.IPBData

class MediaInfo():
    IPBData<CommentInfoData.MediaInfo>,Parcelable {

    constructor(parcel: Parcel) : this() {
        mediaType = parcel.readInt()
        picInfo = parcel.readParcelable(PicInfo::class.java.classLoader)
        gifInfo = parcel.readParcelable(GifInfo::class.java.classLoader)
    }

    var mediaType:Int = 0
    var picInfo:PicInfo? = null
    var gifInfo:GifInfo? = null


    /**
     * If picInfo exists but has no width, this yields 0 and does not try gifInfo. Only a null
     * picInfo moves on to gifInfo.
     */
    val width:Int
        get() = picInfo?.let { it.width?:0 }?:gifInfo?.let { it.width?:0 }?:0

    /**
     * Unlike width, a null thumbUrl on an existing picInfo falls through to the thumbUrl of
     * gifInfo.
     */
    val imageThumbUrl:String?
        get() = picInfo?.let { it.thumbUrl }?:gifInfo?.let { it.thumbUrl }
    val imageUrl:String?
        get() = picInfo?.let { it.url }?:gifInfo?.let { it.url }
    val height:Int
        get() = picInfo?.let { it.height?:0 }?:gifInfo?.let { it.height?:0 }?:0



    /**
     * Set only by initFromBody. What toBody builds is not stored here.
     */
    private var cachedBody: CommentInfoData.MediaInfo? = null


    override fun toBody(): CommentInfoData.MediaInfo {
        cachedBody?.let {
            return it
        }
        val builder = CommentInfoData.MediaInfo.newBuilder()
        val gifInfo = gifInfo
        val picInfo = picInfo
        // GIF is checked first, so if both are set the message carries only the GIF.
        if (gifInfo != null) {
            builder.mediaType = CommentInfoData.MediaType.Gif
            builder.gifInfo = gifInfo.toProto()
        } else if (picInfo != null) {
            builder.mediaType = CommentInfoData.MediaType.Pic
            builder.picInfo = picInfo.toProto()
        }

        val result = builder.build()
        return result

    }

    override fun initFromBody(body: CommentInfoData.MediaInfo): Boolean {
        cachedBody = body
        // Any value other than 1 or 2 leaves picInfo and gifInfo as they were.
        mediaType = body.mediaType.number
        // 1 为图片，2 为 GIF
        when(mediaType){
            1 ->{
                picInfo = PicInfo()
                picInfo?.initFromProto(body.picInfo)
            }
            2 ->{
                gifInfo = GifInfo()
                gifInfo?.initFromProto(body.gifInfo)
            }
        }

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here must match the read order in the Parcel constructor.
        parcel.writeInt(mediaType)
        parcel.writeParcelable(picInfo,flags)
        parcel.writeParcelable(gifInfo,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        override fun createFromParcel(parcel: Parcel): MediaInfo {
            return MediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }

    }
}

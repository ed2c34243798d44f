/*
 * An immutable topic value. Its constructor is private, so it is created only through Builder or
 * from a Parcel. writeToParcel and createFromParcel rely on the same field order: the id, then
 * title, summary, cover url and jump url, then the discuss and read counts. Changing one without
 * the other shifts every later field.
 */
package com.tencent.kandian.repo.feeds.entity

import android.os.Parcel
import android.os.Parcelable

/** A topic of the feed (oidb 0xbde), built through TopicInfo.newBuilder(). */
class TopicInfo private constructor(
    val topicId: Long,
    val topicTitle: String?,
    val topicSummary: String?,
    val topicCoverUrl: String?,
    val topicJumpUrl: String?,
    val topicDiscussNum: Long,
    val topicReadNum: Long
) : Parcelable {

    /**
     * The four texts may be null; Parcel.writeString accepts null and readString returns it back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(topicId)
        dest.writeString(topicTitle)
        dest.writeString(topicSummary)
        dest.writeString(topicCoverUrl)
        dest.writeString(topicJumpUrl)
        dest.writeLong(topicDiscussNum)
        dest.writeLong(topicReadNum)
    }

    override fun describeContents(): Int = 0

    class Builder {
        /**
         * A field that is never set builds as 0 or null, so build() needs no particular set of
         * calls.
         */
        private var topicId = 0L
        private var topicTitle: String? = null
        private var topicSummary: String? = null
        private var topicCoverUrl: String? = null
        private var topicJumpUrl: String? = null
        private var topicDiscussNum = 0L
        private var topicReadNum = 0L

        /**
         * Each setter returns the same builder so calls chain. A later call for the same field
         * overrides an earlier one.
         */
        fun withTopicId(value: Long) = apply { topicId = value }
        fun withTopicTitle(value: String?) = apply { topicTitle = value }
        fun withTopicSummary(value: String?) = apply { topicSummary = value }
        fun withTopicCoverUrl(value: String?) = apply { topicCoverUrl = value }
        fun withTopicJumpUrl(value: String?) = apply { topicJumpUrl = value }
        fun withTopicDiscussNum(value: Long) = apply { topicDiscussNum = value }
        fun withTopicReadNum(value: Long) = apply { topicReadNum = value }

        /**
         * May be called repeatedly; each call makes a new TopicInfo from the builder's current
         * values.
         */
        fun build() = TopicInfo(topicId, topicTitle, topicSummary, topicCoverUrl, topicJumpUrl, topicDiscussNum, topicReadNum)
    }

    companion object CREATOR : Parcelable.Creator<TopicInfo> {
        fun newBuilder() = Builder()

        /**
         * The four readString calls map by position to title, summary, cover url and jump url,
         * exactly as writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): TopicInfo = TopicInfo(
            parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readLong(), parcel.readLong()
        )

        override fun newArray(size: Int): Array<TopicInfo?> = arrayOfNulls(size)
    }
}

package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.repo.proto.articlesummary.articlesummary
import com.tencent.mobileqq.pb.MessageMicro

/*
 * The parts of a feed article that its table keeps as message bytes, read back in their message or entity form:
 * each is null when the article has no such bytes or they don't parse.
 */

private inline fun <T : MessageMicro<T>> ByteArray?.parseAs(message: () -> T): T? {
    val bytes = this ?: return null
    return try {
        message().mergeFrom(bytes)
    } catch (e: Exception) {
        null
    }
}

/** The pack card (column mNewPackInfoBytes): each read parses anew. */
val AbsBaseArticleInfo.mNewPolymericInfo: NewPolymericInfo?
    get() = mNewPackInfoBytes.parseAs { articlesummary.NewPackInfo() }?.let { NewPolymericInfo().parseInfoFromNewPackInfo(it) }

/** The older pack info (column mPackInfoBytes): its header (special topic, friends' recommendation) and type. */
val AbsBaseArticleInfo.mPackInfoObj: articlesummary.PackInfo?
    get() = mPackInfoBytes.parseAs { articlesummary.PackInfo() }

/** The polymeric group of mPackInfoObj. */
val AbsBaseArticleInfo.mPolymericInfo: PolymericInfo?
    get() = mPackInfoObj?.let { PolymericInfo(it.pack_type.get()) }

/** The live show of the article (column mKdLiveInfoBytes). */
val AbsBaseArticleInfo.mKdLiveInfo: articlesummary.KdLiveInfo?
    get() = mKdLiveInfoBytes.parseAs { articlesummary.KdLiveInfo() }

/** A polymeric (grouped) card's type: 6 and above are polymeric; 9, 10 and 11 the small-video groups. */
class PolymericInfo(val polymericType: Int)

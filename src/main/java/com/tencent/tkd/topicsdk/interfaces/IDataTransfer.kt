package com.tencent.tkd.topicsdk.interfaces

import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.InvitedManuscriptItem
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.publisharticle.BindAccountInfo

/** The host's network side: publishing, topic, location and user lists. */
interface IDataTransfer {
    fun publishArticle(
        articleInfo: PublishArticleInfo,
        callback: (errCode: Int, errMsg: String?, rowKey: String?, coverUrl: String?) -> Unit
    )

    fun getRecentTopicList(pageCount: Int, callback: (errCode: Int, errMsg: String?, topicList: List<TweetTopicItem>?) -> Unit)

    fun getSearchTopicList(
        pageNum: Int, pageSize: Int, wording: String,
        callback: (errCode: Int, errMsg: String?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    )

    fun getCommunityList(
        cookie: String?,
        callback: (errCode: Int, errMsg: String?, curTime: String?, finish: Boolean, communityList: List<CommunityInfo>?) -> Unit
    )

    fun getItemSignProtocolStatus(
        itemId: String,
        callback: (errCode: Int, errMsg: String?, statusInfo: Boolean, signProtocolUrl: String) -> Unit
    )

    fun getLocationInfoList(
        locationInfo: LocationInfo?,
        callback: (errCode: Int, errMsg: String?, locationInfoList: List<LocationInfo>?) -> Unit
    )

    fun getMyFollowList(
        cookie: ByteArray?,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, isEnd: Boolean, userList: List<AtPersonItem>?) -> Unit
    )

    fun getMyFansList(
        cookie: ByteArray?,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, isEnd: Boolean, userList: List<AtPersonItem>?) -> Unit
    )

    fun getFollowList(
        cookie: ByteArray?, pageSize: Int,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, finish: Boolean, articleUserList: List<AtPersonItem>?) -> Unit
    )

    fun getFansList(
        cookie: ByteArray?, pageSize: Int,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, finish: Boolean, articleUserList: List<AtPersonItem>?) -> Unit
    )

    fun checkAccountBindStatus(
        callback: (isBindAccount: Boolean, bindAccountInfo: BindAccountInfo?, errCode: String?, status: Boolean, errMsg: String?) -> Unit
    )

    fun bindAccount(accountId: String, callback: (status: Boolean) -> Unit)

    fun cancelBindAccount(accountId: String, callback: (status: Boolean) -> Unit)

    fun getInvitedManuscriptItemList(
        pageNum: Int, pageSize: Int,
        callback: (errCode: Int, errMsg: String?, cookie: ByteArray?, invitedManuscriptItemList: List<InvitedManuscriptItem>?) -> Unit
    )

    fun requestCurrentLocation(callback: (locationInfo: LocationInfo) -> Unit)

    fun requestItemSignProtocol(itemId: String, callback: (errCode: Int, errMsg: String?, status: Boolean) -> Unit)

    fun getTweetTopicList(
        pageNum: Int, pageSize: Int,
        callback: (errCode: Int, errMsg: String?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    )

    fun getTweetSearchTopicList(
        wording: String, pageNum: Int,
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    )

    fun getTweetRecentTopicList(
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    )

    fun createTopic(topicInfo: TopicInfo, callback: (errCode: Int, errMsg: String?, errTitle: String?, topicId: Long) -> Unit)

    fun editTopic(topicInfo: TopicInfo, callback: (errCode: Int, errMsg: String?, errTitle: String?, topicId: Long) -> Unit)

    fun getTopicList(
        cookie: ByteArray?, topTopicId: Long,
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TopicInfo>?) -> Unit
    )

    fun getTweetTopicList(
        pageNum: Int,
        callback: (errCode: Int, errMsg: String?, topicCookie: ByteArray?, finish: Boolean, topicList: List<TweetTopicItem>?) -> Unit
    )

    fun deleteTopic(topicId: Long, callback: (errCode: Int, errMsg: String?, confirmMsg: String?) -> Unit)

    fun onRelease()
}

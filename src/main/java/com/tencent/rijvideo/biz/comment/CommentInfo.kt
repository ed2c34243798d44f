/*
 * Holds one comment or reply and builds it from the protobuf comment messages or from a Parcel.
 * initAsCommentList fills a top-level comment from a CommentItem's first comment and turns each
 * second-level entry into a child CommentInfo through initAsCommentReply, which fills a single
 * reply. The Parcel constructor and both parse paths derive qqText from the content, and derive
 * qqTextWithNickname only for gold comments. writeToParcel and the Parcel constructor must move
 * fields in the same order. copyLikeInfo and copyReplyInfo merge counts and replies from a newer
 * copy of the same comment.
 */
package com.tencent.rijvideo.biz.comment

import android.os.Parcel
import android.os.Parcelable
import com.tencent.push.log.PushLog
import com.tencent.rijvideo.biz.comment.media.MediaInfo
import com.tencent.rijvideo.biz.commentpts.data.entity.BaseCommentData
import com.tencent.rijvideo.biz.data.MedalInfo
import com.tencent.rijvideo.biz.data.Medals
import com.tencent.rijvideo.biz.data.User
import com.tencent.rijvideo.common.BasePtsInfo
import com.tencent.rijvideo.common.ui.window.MenuPopupWindow
import com.tencent.rijvideo.common.util.QTextUtils
import com.tencent.rijvideo.proto.comment.CommentInfoData
import com.tencent.rijvideo.biz.data.User as UserProto
import com.tencent.rijvideo.widget.text.QQText

open class CommentInfo : BaseCommentData, Parcelable, BasePtsInfo, MenuPopupWindow.IMenuData {

    //评论相关变量
    var cid: String? = null
    var commentType: Int = 0 //评论类型
    var commentContent: String? = null //评论内容
    var qqText: QQText? = null //含有表情标签的评论内容
    var commentStatus: Int = -1 //评论状态
    var commentSource: Int = -1 //评论来源
    var commentAuthor: User? = null //评论人信息
    var createTime: Long = 0L //评论创建时间
    var updateTime: Long = 0L //评论更新时间
    var likeNum: Int = 0 //点赞数
    var isAnonymous: Int = 0 //是否匿名
    var rowKey: String? = null //评论唯一标示
    var videoAuthor: User? = null //该评论对应视频作者信息
    var hasLike: Boolean = false //是否给评论点赞
    /**
     * Filled from the message's firstCid.
     */
    var parentCid: String? = null
    /**
     * Filled from the message's repliedCid.
     */
    var replyCid: String? = null
    /**
     * Built from the message's repliedUserId.
     */
    var replyUserInfo: User? = null
    var replyCommentTotalCounts: Int = 0 //回复计数

    //回复评论列表
    var commentReplyList: ArrayList<CommentInfo>? = arrayListOf()

    /**
     * Neither parse method sets this flag; it changes only through the Parcel constructor or
     * direct assignment.
     */
    var isAwesomeComment = false //好牛评论标签

    var isGoldComment = false //金评标记
    var target = 0 //评论内容类型
    var topicId = 0 //话题id
    var index = 0

    //媒体信息
    var mediaInfoList: ArrayList<MediaInfo> = arrayListOf()

    //用户titile
    var userTitle: String? = null
    //含有用户名与表情标签的评论内容
    var qqTextWithNickname: QQText? = null
    //勋章数据
    var medalInfoList: ArrayList<MedalInfo>? = null
    //是否为作者回复
    var isAuthorReply = false
    //外层评论列表
    var outsideCommentReplyList: ArrayList<CommentInfo>? = null

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later read. qqText and qqTextWithNickname are not stored
     * but rebuilt here, and videoAuthor is never written, so it stays null after unparceling.
     */
    constructor(parcel: Parcel) : this() {
        cid = parcel.readString()
        commentType = parcel.readInt()
        commentContent = parcel.readString()
        qqText = createQQText(commentContent)
        commentStatus = parcel.readInt()
        commentSource = parcel.readInt()
        commentAuthor = parcel.readParcelable(CommentInfo::class.java.classLoader)
        createTime = parcel.readLong()
        updateTime = parcel.readLong()
        likeNum = parcel.readInt()
        isAnonymous = parcel.readInt()
        rowKey = parcel.readString()
        hasLike = parcel.readByte() != 0.toByte()
        parentCid = parcel.readString()
        replyCid = parcel.readString()
        replyUserInfo = parcel.readParcelable(CommentInfo::class.java.classLoader)
        replyCommentTotalCounts = parcel.readInt()
        // Nested replies are read recursively with this class's own CREATOR; a list written as
        // null comes back as null here.
        commentReplyList = parcel.createTypedArrayList(CREATOR)
        isAwesomeComment = parcel.readByte() != 0.toByte()
        isGoldComment = parcel.readByte() != 0.toByte()
        target = parcel.readInt()
        topicId = parcel.readInt()
        index = parcel.readInt()
        // Unlike the reply lists, a null media list falls back to an empty list.
        mediaInfoList = parcel.createTypedArrayList(MediaInfo.CREATOR) ?: arrayListOf()
        userTitle = parcel.readString()
        // Must run after commentAuthor and commentContent are read. For example, nickname "Ann"
        // and content "hi" give the text "Ann: hi".
        if (isGoldComment) {
            qqTextWithNickname = createQQText("${commentAuthor?.nickname}: $commentContent")
        }
        // A medal list that was null when written comes back as an empty list, not null.
        medalInfoList = parcel.createTypedArrayList(MedalInfo.CREATOR) ?: arrayListOf()
        isAuthorReply = parcel.readByte() != 0.toByte()
        outsideCommentReplyList = parcel.createTypedArrayList(CREATOR)
    }

    /**
     * Falls back to an empty string when cid is null.
     */
    override fun getDataID(): String = cid ?: ""

    /**
     * Identity rests on cid alone: two instances with the same cid are equal whatever their other
     * fields hold, and two with null cid are also equal.
     */
    override fun equals(other: Any?): Boolean = if (other is CommentInfo) {
        cid == other.cid
    } else {
        false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "CommentInfo(cid=$cid, commentType=$commentType, commentContent=$commentContent, commentStatus=$commentStatus, commentSource=$commentSource, " +
            "commentAuthor=$commentAuthor, createTime=$createTime, updateTime=$updateTime, likeNum=$likeNum, " +
            "isAnonymous=$isAnonymous, rowKey=$rowKey, videoAuthor=$videoAuthor, hasLike=$hasLike, " +
            "parentCid=$parentCid, replyCid=$replyCid, replyUserInfo=$replyUserInfo, commentReplyList=$commentReplyList, " +
            "replyCommentTotalCounts=$replyCommentTotalCounts), isAwesomeComment=$isAwesomeComment, index=$index, isAuthorReply=$isAuthorReply, " +
            "outsideCommentReplyList=$outsideCommentReplyList"
    }

    /**
     * The order here is the wire format read back by the Parcel constructor; qqText,
     * qqTextWithNickname and videoAuthor are left out.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cid)
        parcel.writeInt(commentType)
        parcel.writeString(commentContent)
        parcel.writeInt(commentStatus)
        parcel.writeInt(commentSource)
        parcel.writeParcelable(commentAuthor, flags)
        parcel.writeLong(createTime)
        parcel.writeLong(updateTime)
        parcel.writeInt(likeNum)
        parcel.writeInt(isAnonymous)
        parcel.writeString(rowKey)
        parcel.writeByte(if (hasLike) 1 else 0)
        parcel.writeString(parentCid)
        parcel.writeString(replyCid)
        parcel.writeParcelable(replyUserInfo, flags)
        parcel.writeInt(replyCommentTotalCounts)
        parcel.writeTypedList(commentReplyList)
        parcel.writeByte(if (isAwesomeComment) 1 else 0)
        parcel.writeByte(if (isGoldComment) 1 else 0)
        parcel.writeInt(target)
        parcel.writeInt(topicId)
        parcel.writeInt(index)
        parcel.writeTypedList(mediaInfoList)
        parcel.writeString(userTitle)
        parcel.writeTypedList(medalInfoList)
        parcel.writeByte(if (isAuthorReply) 1 else 0)
        parcel.writeTypedList(outsideCommentReplyList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the like count and the caller's like state are taken; every other field is kept.
     */
    fun copyLikeInfo(updateCommentInfo: CommentInfo) {
        likeNum = updateCommentInfo.likeNum
        hasLike = updateCommentInfo.hasLike
    }

    /**
     * The reply count and list are replaced by the update's values, and the list becomes empty
     * when the update has none. The clear runs on the old list object itself, so any other holder
     * of that list sees it emptied too.
     */
    fun copyReplyInfo(updateCommentInfo: CommentInfo) {
        replyCommentTotalCounts = updateCommentInfo.replyCommentTotalCounts
        commentReplyList?.clear()
        if (commentReplyList == null) {
            commentReplyList = arrayListOf()
        }
        commentReplyList = updateCommentInfo.commentReplyList?.filterIsInstance<CommentInfo>() as ArrayList<CommentInfo>? ?: arrayListOf()
    }

    //解析评论列表的评论
    fun initAsCommentList(body: CommentInfoData.CommentItem) {
        PushLog.log("CommentInfo", "")
        val first = body.firstComment
        // When firstComment is null, every field except replyCommentTotalCounts keeps its previous
        // value.
        first?.let {
            cid = it.cid
            commentType = it.commentType
            commentContent = it.commentContent
            qqText = createQQText(commentContent)
            commentStatus = it.commentStatus
            commentSource = it.commentSource
            commentAuthor = parseCommentUserInfo(it.commentAuthor)
            //兼容处理 userinfo 昵称、头像为空的情况
            setDefaultNameAndURL(commentAuthor)
            createTime = it.createTime
            updateTime = it.updateTime
            likeNum = it.likeNum
            isAnonymous = it.isAnonymous
            rowKey = it.rowkey
            videoAuthor = parseCommentUserInfo(it.videoAuthor)
            //兼容处理 userinfo 昵称、头像为空的情况
            setDefaultNameAndURL(videoAuthor)
            hasLike = it.isLike
            parentCid = it.firstCid
            replyCid = it.repliedCid
            replyUserInfo = parseCommentUserInfo(it.repliedUserId)
            // Parsed from the same second-level list as outsideCommentReplyList, but each call
            // builds new CommentInfo objects, so the two lists never share entries.
            commentReplyList = parseCommentReplyList(body.secondCommentsList)
            isGoldComment = it.godCommentFlag
            target = it.contentType
            topicId = it.topicId
            index = it.index
            // Appends to the current list without clearing it first.
            mediaInfoList.apply {
                for (mediaInfo in it.mediaInfosList) {
                    MediaInfo().apply {
                        initFromBody(mediaInfo)
                    }.let {
                        add(it)
                    }
                }
            }
            userTitle = it.userTitle
            if (isGoldComment) {
                qqTextWithNickname = createQQText("${commentAuthor?.nickname}: $commentContent")
            }
            // Medals come from the raw proto author, not from the parsed commentAuthor.
            medalInfoList = Medals().parseMedalInfoList(it.commentAuthor.medals.rptMsgMedalInfoList)
            isAuthorReply = it.isAuthorReply == 1
            //外层评论列表
            outsideCommentReplyList = parseCommentReplyList(body.secondCommentsList)
        }
        // Runs outside the let, so the total reply count is set even when there is no first
        // comment.
        replyCommentTotalCounts = body.secondTotalNum
    }

    //解析回复评论
    fun initAsCommentReply(body: CommentInfoData.CommentInfo) {
        cid = body.cid
        commentType = body.commentType
        commentContent = body.commentContent
        qqText = createQQText(commentContent)
        commentStatus = body.commentStatus
        commentSource = body.commentSource
        commentAuthor = parseCommentUserInfo(body.commentAuthor)
        //兼容处理 userinfo 昵称、头像为空的情况
        setDefaultNameAndURL(commentAuthor)
        createTime = body.createTime
        updateTime = body.updateTime
        likeNum = body.likeNum
        isAnonymous = body.isAnonymous
        rowKey = body.rowkey
        videoAuthor = parseCommentUserInfo(body.videoAuthor)
        //兼容处理 userinfo 昵称、头像为空的情况
        setDefaultNameAndURL(videoAuthor)
        hasLike = body.isLike
        parentCid = body.firstCid
        replyCid = body.repliedCid
        replyUserInfo = parseCommentUserInfo(body.repliedUserId)
        isGoldComment = body.godCommentFlag
        target = body.contentType
        topicId = body.topicId
        index = body.index
        // Appends to the existing list, as in initAsCommentList.
        mediaInfoList.apply {
            for (mediaInfo in body.mediaInfosList) {
                MediaInfo().apply {
                    initFromBody(mediaInfo)
                }.let {
                    add(it)
                }
            }
        }
        userTitle = body.userTitle
        if (isGoldComment) {
            qqTextWithNickname = createQQText("${commentAuthor?.nickname}: $commentContent")
        }
        medalInfoList = Medals().parseMedalInfoList(body.commentAuthor.medals.rptMsgMedalInfoList)
        isAuthorReply = body.isAuthorReply == 1
    }

    /**
     * Returns null when content is null or the resolver returns null. Otherwise it wraps the
     * resolved data in a QQText, passing the fixed arguments 3 and 18.
     */
    private fun createQQText(content: String?): QQText? {
        return if (content != null) {
            val textData = QTextUtils.textHelper.resolve(content)
            if (textData != null) {
                QQText(textData, 3, 18)
            } else null
        } else null
    }

    /**
     * Gives null for null input; otherwise it returns a new User filled by initFromBody.
     */
    private fun parseCommentUserInfo(userInfo: UserProto.UserInfo?): User? {
        var commentUser: User? = null
        if (userInfo != null) {
            commentUser = User()
            commentUser.initFromBody(userInfo)
        }
        return commentUser
    }

    //解析评论回复列表
    private fun parseCommentReplyList(list: MutableList<CommentInfoData.CommentInfo>?): ArrayList<CommentInfo>? {
        return if (list != null) {
            arrayListOf<CommentInfo>().apply {
                for (commentInfo in list) {
                    CommentInfo().apply {
                        initAsCommentReply(commentInfo)
                    }.let {
                        add(it)
                    }
                }
            }
        } else null
    }

    /**
     * Changes the given User in place, so the defaults land in the field that holds it. A null or
     * empty nickname or avatar is replaced, and the default avatar depends on the user's sex.
     */
    private fun setDefaultNameAndURL(user: User?) {
        if (user != null) {
            if (user.nickname.isNullOrEmpty()) {
                user.nickname = UserDefaults.helper.defaultNickname()
            }
            if (user.avatarURL.isNullOrEmpty()) {
                user.avatarURL = UserDefaults.helper.defaultAvatarUrl(user.sex)
            }
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup needs; the constructor also uses it to rebuild nested reply lists.
     */
    companion object CREATOR : Parcelable.Creator<CommentInfo> {
        override fun createFromParcel(parcel: Parcel): CommentInfo {
            return CommentInfo(parcel)
        }

        /**
         * Returns an array with every slot null, for the Parcel machinery to fill.
         */
        override fun newArray(size: Int): Array<CommentInfo?> {
            return arrayOfNulls(size)
        }
    }
}

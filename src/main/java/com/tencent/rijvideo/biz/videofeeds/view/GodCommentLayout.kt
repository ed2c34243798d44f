/*
 * Renders one featured comment inside a video feed item: avatar, nickname, an optional medal, the
 * comment text and images, and a like button with its count. bindData fills every view from a
 * CommentInfo and copies its like state into mHasLike and mCurrentLikeNum, which the like handlers
 * then change locally. A like tap goes through handleClickLikeView, which likes at once or first
 * opens a login page and likes after login succeeds. doLike flips the state, redraws through
 * updateLikeView and notifies onLikeClickListener. Name and avatar taps open the author's profile
 * and send a report, while comment and medal taps are only forwarded to the public listeners.
 */
package com.tencent.rijvideo.biz.videofeeds.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.comment.CommentBuilder
import com.tencent.rijvideo.biz.comment.CommentImageLayout
import com.tencent.rijvideo.biz.comment.CommentInfo
import com.tencent.rijvideo.biz.login.LoginFragment
import com.tencent.rijvideo.biz.profile.ProfileLauncher
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.push.vendor.VendorUtil
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.AnimationUtil
import com.tencent.rijvideo.common.util.CountFormatter
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.TouchAreaUtil
import com.tencent.rijvideo.common.util.dp2px
import com.tencent.rijvideo.common.util.image.AvatarTransform
import com.tencent.rijvideo.library.picloader.PicLoader

@SuppressLint("ClickableViewAccessibility")
class GodCommentLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Called when the comment body area is tapped; if it is unset, the tap does nothing.
     */
    var onCommentClickListener: (() -> Unit)? = null

    //是否已经点赞
    private var mHasLike = false
    //当前点赞数目
    private var mCurrentLikeNum = 0
    //当前评论内容
    private var mCommentInfo: CommentInfo? = null
    //点赞点击的监听
    var onLikeClickListener: ((isLike: Boolean) -> Unit)? = null

    /**
     * Invoked on a medal tap; bindData attaches the medal click handler only when the bound
     * comment has a medal entry.
     */
    var onCommentMedalClickListener:(()->Unit)? = null

    private val mCommentText: TextView

    private val mCommentImage: CommentImageLayout

    private val mCommentLayout: LinearLayout

    private val mHeadView: ImageView

    private val mNameView: TextView

    private val mLikeIconView: ImageView

    private val mMedalIconView: ImageView

    private val mLikeNumView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_god_comment, this)
        mCommentText = findViewById(R.id.god_comment_content)
        // On vendor devices the comment text gets 1dp of extra line spacing; other devices keep
        // the spacing from the layout.
        if (context != null && VendorUtil.isVendorDevice()) {
            mCommentText.setLineSpacing(1f.dp2px(), 1f)
        }
        mCommentImage = findViewById(R.id.comment_image)
        mCommentLayout = findViewById(R.id.god_comment_layout)
        mHeadView = findViewById(R.id.iv_head)
        mNameView = findViewById(R.id.tv_name)
        mLikeIconView = findViewById(R.id.like_icon)
        mMedalIconView = findViewById(R.id.iv_medal_icon)
        mLikeNumView = findViewById(R.id.like_num)
        // Both like targets get a touch area 4dp larger, so the small icon and the count are
        // easier to hit.
        TouchAreaUtil.expandTouchArea(mLikeIconView, DisplayUtil.dip2px(VideoApplication.getInstance().context, 4f))
        TouchAreaUtil.expandTouchArea(mLikeNumView, DisplayUtil.dip2px(VideoApplication.getInstance().context, 4f))
        //点击评论区域
        mCommentLayout.setOnClickListener {
            onCommentClickListener?.invoke()
        }
        //点击点赞
        mLikeIconView.setOnClickListener {
            handleClickLikeView()
        }
        mLikeNumView.setOnClickListener {
            handleClickLikeView()
        }
        //点击用户昵称区域，打开用户的Home页
        mNameView.setOnClickListener {
            openCommentAnchorPage(it.context)
        }
        //点击用户昵称对应的头像区域，打开用户的Home页
        mHeadView.setOnClickListener {
            openCommentAnchorPage(it.context)
        }
        //评论文本的触摸处理
        mCommentText.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Asking the parent not to intercept stops a scrolling container from taking the
            // gesture away from the text, and returning false still lets the text view handle the
            // touch itself.
            false
        }
    }

    /**
     * 调用点赞业务
     */
    private fun doLike() {
        // The state flips before the count changes, so the new state sets the direction: liking
        // adds one, and unliking subtracts one but never goes below zero, so a count of 0 stays 0.
        mHasLike = !mHasLike
        Logger.info(TAG, "mHasLike=$mHasLike,mCurrentLikeNum=$mCurrentLikeNum")
        if (mHasLike) {
            mCurrentLikeNum++
        } else {
            mCurrentLikeNum--
            if (mCurrentLikeNum < 0) {
                mCurrentLikeNum = 0
            }
        }
        // Redraws with the animation before notifying the listener, so the listener receives the
        // state that is already shown.
        updateLikeView(true)
        onLikeClickListener?.invoke(mHasLike)
    }

    /**
     * 点击了对应的点赞按钮
     */
    private fun handleClickLikeView() {
        // This is a var because the login-success callback below reads the login state again.
        var hasLogin = isHasLogin()
        Logger.info(TAG, "handleClickLikeView, hasLogin=$hasLogin")
        if (!hasLogin) {
            //只有没登录才拉起登录页
            val loginFragment =
                LoginFragment(
                    -1)
            // After the login page reports success, login is checked again and only then is the
            // like applied, so one tap both logs in and likes.
            loginFragment.setHasSucceededListener {
                //登录成功，则自动调用点赞业务
                hasLogin = isHasLogin()
                if (hasLogin) {
                    doLike()
                }
            }
            val topActivity = BaseActivity.getTopActivity()
            Logger.info(TAG, "handleClickLikeView, topActivity=$topActivity")
            // If there is no top activity, the login page is not shown and the tap has no effect.
            topActivity?.startFragment(loginFragment)
        } else {
            //已经登录后，直接走点赞业务就好
            doLike()
        }
    }

    /**
     * 是否已经登录了
     */
    private fun isHasLogin(): Boolean {
        val userAccount = VideoApplication.getInstance().account
        // A null account counts as logged out.
        return userAccount?.isLoggedIn() == true
    }


    /**
     * Overwrites every shown field from the given comment, so the same view can be rebound to
     * another comment.
     */
    fun bindData(comment: CommentInfo) {
        mCommentInfo = comment
        comment.commentAuthor?.let { author ->
            PicLoader.with(context).load(author.avatarURL).apply {
                addTransformation(AvatarTransform)
                placeholder(R.drawable.icon_common_avatar)
                into(mHeadView)
            }
            mNameView.text = if (author.nickname.isNullOrEmpty()) {
                CommentBuilder.getLoginAlterText()
            } else {
                author.nickname
            }
        }
            ?: run {
                // Without an author, the default avatar and the fallback login text are shown.
                Logger.info(TAG, "comment.commentAuthor == null")
                mHeadView.setImageResource(R.drawable.icon_common_avatar)
                mNameView.text = CommentBuilder.getLoginAlterText()
            }
        // The medal is hidden first so a rebound view does not keep the previous comment's medal.
        mMedalIconView.visibility = View.GONE
        //有勋章加载
        if (!comment.medalInfoList.isNullOrEmpty()) {
            mMedalIconView.visibility = View.VISIBLE
            // Only the first medal in the list is shown.
            val medalInfo = comment.medalInfoList?.get(0)
            if (medalInfo != null) {
                PicLoader.with(context).load(medalInfo.medalUrl).into(mMedalIconView)
                val picHeight = medalInfo.picHeight
                if (picHeight > 0) {
                    val params = mMedalIconView.layoutParams
                    // Scales the width to an 18dp height while keeping the picture's ratio.
                    // Multiplying before dividing avoids integer truncation: a 36x18 picture at
                    // density 2 gives 36 * 36 / 18 = 72px.
                    params.width = medalInfo.picWidth * 18.dp2px() / picHeight
                    mMedalIconView.layoutParams = params
                }
                mMedalIconView.setOnClickListener {
                    onCommentMedalClickListener?.invoke()
                }
            }

        }

        Logger.info(TAG, "bindData comment: $comment")

        mCommentText.text = CommentBuilder.build(comment)

        // Like state is reset from the comment and drawn without animation, because no tap
        // happened.
        mHasLike = comment.hasLike
        mCurrentLikeNum = comment.likeNum
        updateLikeView(false)

        CommentBuilder.decorateImage(comment, mCommentImage)
    }

    private fun updateLikeView(needAnimation: Boolean) {
        // 已经点赞
        if (mHasLike) {
            mLikeIconView.setImageResource(R.drawable.icon_liked)
        } else {
            // 没有点赞
            mLikeIconView.setImageResource(R.drawable.icon_like_dark_for_comment)
        }
        if (needAnimation) {
            AnimationUtil.showLikeAnimation(mLikeIconView)
        }
        // The count is always refreshed, including when only the icon state changed.
        mLikeNumView.text = CountFormatter.format(mCurrentLikeNum)
    }

    // 打开评论用户的主页
    private fun openCommentAnchorPage(context: Context) {
        val cid = mCommentInfo?.cid ?: ""
        mCommentInfo?.commentAuthor?.let { user ->
            if (context is BaseActivity) {
                ProfileLauncher().launch(context,
                    user.uid.toString(),
                    2)

                //上报点击评论用户的行为
                val reportTask = ReportTask.obtain()
                reportTask.action("KS000173")
                reportTask.cid(cid)
                reportTask.addParam("user_tinyid", user.uid)
                // from carries 2, the same value passed to ProfileLauncher above.
                reportTask.addParam("from", 2)
                reportTask.report()
            }
        }
    }

    companion object {
        private const val TAG = "GodCommentLayout"
    }
}

/*
 * Shows a full-screen detail page for a topic passed in the launching intent: its cover, a blurred
 * copy of the cover as background, title, creator, description and a grid of at most eight
 * cooperating creators. onCreate reads the TopicInfo extra first. initView then binds the views
 * and decides whether the edit entry shows, and initData fills the views from the topic; each step
 * depends on the one before it. The grid adapter reads only the activity's own copy of the
 * cooperator list, and its last cell becomes a link to the full creator list when there are more
 * creators than cells. Closing, editing and opening profiles all go through click handlers.
 */
package com.tencent.rijvideo.biz.topic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.CooperatorUserData
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.biz.profile.ProfileLauncher
import com.tencent.rijvideo.biz.ugc.managetopic.PublishTopicActivity
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.EventBuilder
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.common.util.DensityUtil
import com.tencent.rijvideo.common.util.DisplayUtil
import com.tencent.rijvideo.common.util.image.BlurUtil
import com.tencent.rijvideo.common.util.image.CircleCropTransformation
import com.tencent.rijvideo.common.util.image.ImageTransforms
import com.tencent.rijvideo.library.picloader.PicLoadListener
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.library.picloader.PicLoader2

class TopicInfoDetailActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Extras from the optional bundle are copied onto the intent; the caller must put the
         * TopicInfo under the key onCreate reads, or the page opens unfilled.
         */
        fun launch(context: Context, bundle: Bundle? = null) {
            var intent = Intent(context, TopicInfoDetailActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Null when the extra is missing or is not a TopicInfo; then initData fills nothing, no expose
     * event is reported and the edit entry stays hidden.
     */
    private var mTopicInfo: TopicInfo? = null

    private var mBgView: ImageView? = null
    private lateinit var mCoverView: ImageView
    private lateinit var mTopicName: TextView
    private lateinit var mCreatorNum: TextView
    private lateinit var mCreatorImage: ImageView
    private lateinit var mCreatorName: TextView
    private lateinit var mDescView: TextView
    private lateinit var mCreatorGridView: GridView
    private lateinit var mCloseBtn: ImageView
    private lateinit var mEditTopicText: TextView
    private lateinit var mInfoLayout: LinearLayout

    /**
     * The grid adapter reads only this list, so it must be filled before the adapter is attached
     * in initData.
     */
    private var mCreatorList: ArrayList<CooperatorUserData> = ArrayList()
    private val mAdapter = CreatorGridAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableSlideBack(false)
        // Read before initView because initView decides from it whether the edit entry is visible.
        mTopicInfo = intent.getSerializableExtra("topic_info_for_detail") as? TopicInfo
        // A failure to apply the fade transition is logged and not rethrown, so the page still
        // opens.
        try {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } catch (e: Exception) {
            Logger.e("BaseActivity", "TopicInfoDetailActivity onCreate", e)
        }
        setContentView(R.layout.activity_topic_info_detail)
        // initView must run first: initData writes into the lateinit views that initView assigns.
        initView()
        initData()

    }

    override fun finish() {
        // The fade transition is set after super.finish(), because Android only applies a pending
        // transition set right after finish or startActivity.
        super.finish()
        try {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } catch (e: Exception) {
            Logger.e("BaseActivity", "TopicInfoDetailActivity finish", e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the edit or profile page reports the expose
        // event again.
        reportActivityExpose()
    }

    /**
     * Nothing is reported without a topic. page_type is 2 for a topic whose mIsUgcTopic equals 1
     * and 1 otherwise; subscribe_flag is 1 when subscribed and 2 when not.
     */
    private fun reportActivityExpose() {
        mTopicInfo?.apply {
            EventBuilder.create()
                    .event("KS000413")
                    .objectId(this.mTopicId)
                    .put("page_type", if (this.mIsUgcTopic == 1) 2 else 1)
                    .put("topic_cust_cnt", this.mUgcCnt)
                    .put("topic_video_cnt", this.mVideoCnt)
                    .put("topic_comments_cnt", this.mCommentCnt)
                    .put("subscribe_flag", if (this.mIsSubscribe) 1 else 2)
                    .put("collaborator_cnt", this.mCooperatorCnt)
                    .report()
        }
    }

    private fun initView() {
        mBgView = findViewById(R.id.bg_img_view)
        mCloseBtn = findViewById(R.id.close_button)
        mCloseBtn.setOnClickListener(this)
        mEditTopicText = findViewById(R.id.edit_topic_text) as TextView
        // Shown only when the topic allows editing; onClick checks mCanEdit again before it opens
        // the editor.
        if (mTopicInfo != null && mTopicInfo!!.mCanEdit) {
            mEditTopicText.visibility = View.VISIBLE
            mEditTopicText.setOnClickListener(this)
        } else {
            mEditTopicText.visibility = View.GONE
        }
        mCoverView = findViewById<ImageView>(R.id.cover_img_view) as ImageView
        mTopicName = findViewById(R.id.topic_name_text) as TextView
        mCreatorImage = findViewById<ImageView>(R.id.iv_creator_icon) as ImageView
        mCreatorName = findViewById(R.id.tv_creator_name) as TextView
        mDescView = findViewById(R.id.tv_desc) as TextView
        mCreatorNum = findViewById(R.id.tv_creator_num) as TextView
        mCreatorGridView = findViewById<GridView>(R.id.creator_gridView) as GridView
        mCreatorGridView.numColumns = 4
        mInfoLayout = findViewById<LinearLayout>(R.id.bg_info_layout) as LinearLayout
        mInfoLayout.setOnClickListener(this)
        this.setTitleBarVisible(false)
        this.setStatusBarVisible(false)
        // Padding the header by the status bar height keeps its content below the status bar area
        // once the bars are hidden.
        findViewById<View>(R.id.header_content).setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)
    }

    @SuppressLint("SetTextI18n", "ComplexMethod")
    private fun initData() {
        mTopicInfo?.apply {
            val context = mCoverView.getContext()
            // A new list is built from the topic's cooperators, with a null list taken as empty,
            // so the adapter never sees null.
            mCreatorList = ArrayList()
            val temp = mTopicInfo?.mCooperatorList ?: ArrayList<CooperatorUserData>(0)
            mCreatorList.addAll(temp)

            if (!TextUtils.isEmpty(mCoverUrl)) {
                val picLoder = PicLoader2.PicLoaderBuilder
                        .with(context).load(mCoverUrl)
                        .resize(DensityUtil.dp2px(context, 180.0f), DensityUtil.dp2px(context, 180.0f))

                PicLoader.transform(picLoder, CircleCropTransformation(DensityUtil.dp2px(context, 6.0f)))
                        .submit(object : PicLoadListener {
                            // A failed load changes no view, so the cover keeps whatever the
                            // layout gave it.
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                return true
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                if (resource != null) {
                                    mCoverView.setImageDrawable(resource)
                                    // The background is the loaded cover shrunk to a tenth on each
                                    // side by integer division, so 540×540 pixels becomes 54×54
                                    // and 545 becomes 54. The small bitmap goes to BlurUtil.blur
                                    // and is then set on the background view.
                                    val bitmap = (resource as BitmapDrawable).bitmap
                                    val scaledBitmap = Bitmap.createScaledBitmap(
                                            bitmap, bitmap.width / 10,
                                            bitmap.height / 10, true)
                                    BlurUtil.blur(scaledBitmap, 10)
                                    mBgView?.let {
                                        mBgView?.setImageBitmap(scaledBitmap)
                                    }
                                }
                                return true
                            }

                        })
            } else {
                // Without a cover URL the cover shows a flat grey fill and the background is left
                // as it is.
                val color = Color.parseColor("#d8d8d8")
                mCoverView.setImageDrawable(ColorDrawable(color))
            }
            mTopicName.text = "#" + mTopicTitle

            // The creator avatar and the creator name are hidden separately, each when its own
            // field is empty.
            if (mCreatorAvatar.isNotEmpty()) {
                val picLoader2 = PicLoader2.PicLoaderBuilder.with(context).load(mCreatorAvatar)
                PicLoader.into(
                        PicLoader.transform(picLoader2, ImageTransforms.ITEM_IMAGE_FRAME),
                        mCreatorImage)
            } else {
                mCreatorImage.visibility = View.GONE
            }

            if (mCreatorNick.isEmpty()) {
                mCreatorName.visibility = View.GONE
            } else {
                mCreatorName.visibility = View.VISIBLE
                mCreatorName.text = mCreatorNick + " 创建"
            }

            if (mTopicDesc.isEmpty()) {
                mDescView.visibility = View.GONE
            } else {
                // The span range 0 to 4 covers exactly the four-character label, its trailing
                // space included. Only the label gets the normal font style and the dark colour;
                // the description text keeps the view's own style.
                val spanContent = "简介: " + mTopicDesc
                val spannableString = SpannableString(spanContent)
                spannableString.setSpan(TextAppearanceSpan(mDescView.context, R.style.style_font_normal), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(0xFF262626.toInt()), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                mDescView.visibility = View.VISIBLE
                mDescView.text = spannableString
            }

            if (mCreatorList.isNotEmpty()) {
                mCreatorGridView.visibility = View.VISIBLE
                mCreatorNum.visibility = View.VISIBLE
                // The number shown is the topic's mCooperatorCnt, which can differ from the number
                // of grid cells, since the grid holds at most eight.
                val spanContent = "创作者 " + mCooperatorCnt
                val spannableString = SpannableString(spanContent)
                spannableString.setSpan(TextAppearanceSpan(mDescView.context, R.style.style_font_normal), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                mCreatorNum.text = spannableString
            } else {
                mCreatorGridView.visibility = View.GONE
                mCreatorNum.visibility = View.GONE
            }
            // The adapter is attached even when the list is empty; getCount then returns 0, so the
            // hidden grid has no cells.
            mCreatorGridView.adapter = mAdapter
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens the full creator list for this topic; the topic id falls back to 0 when no topic is
     * set.
     */
    private fun onClickMoreCreator() {
        val bundle = Bundle()
        bundle.putInt("topic_id_for_cooperate_subscribe", mTopicInfo?.mTopicId ?: 0)
        bundle.putInt("type_for_cooperate_subscribe", 1)
        bundle.putInt("page_size_for_cooperate_subscribe", 20)
        val intent = Intent(this@TopicInfoDetailActivity, TopicRelatedUserActivity::class.java)
        intent.putExtras(bundle)
        this@TopicInfoDetailActivity.startActivity(intent)
    }

    /**
     * Binds the first entries of mCreatorList into the four-column grid, at most eight cells, so
     * at most two rows.
     */
    private inner class CreatorGridAdapter : BaseAdapter() {
        override fun getItem(position: Int): Any {
            return getCreator(position)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val activity = this@TopicInfoDetailActivity
            val rootView: View
            // Holder pattern: a new cell looks up its views once and keeps them in its tag, and a
            // recycled cell reuses them.
            if (convertView == null) {
                rootView = View.inflate(activity, R.layout.griditem_topic_creator, null)
                val holder = CreatorViewHolder()
                holder.avatarView = rootView.findViewById(R.id.avatar_view)
                holder.nickName = rootView.findViewById(R.id.nick_name)
                rootView.tag = holder
            } else {
                rootView = convertView
            }

            val holder = rootView.tag as CreatorViewHolder
            // Visibility and click listeners are set again on every bind, because a recycled cell
            // may still carry the state of another position.
            holder.avatarView.visibility = View.VISIBLE
            holder.nickName.visibility = View.VISIBLE

            // The position is always below the list size, because getCount never returns more than
            // the size.
            val creator = getCreator(position)
            // The last cell becomes a "show all" entry when there are more creators than cells
            if (position >= 7 && mCreatorList.size > 8) {
                holder.avatarView.setImageResource(R.drawable.topic_info_page_creator_more)
                holder.nickName.text = "全部"
                holder.avatarView.setOnClickListener {
                    onClickMoreCreator()
                }
                holder.nickName.setOnClickListener {
                    onClickMoreCreator()
                }
            } else {
                // An empty avatar URL shows the default avatar; otherwise the same default is
                // shown as a placeholder while the image loads.
                if (creator.mAvatarUrl.isNotEmpty()) {
                    PicLoader.into(
                            PicLoader.transform(PicLoader2.PicLoaderBuilder.with(activity).load(creator.mAvatarUrl).placeholder(R.drawable.icon_common_avatar),
                                    ImageTransforms.ITEM_IMAGE_FRAME),
                            holder.avatarView)
                } else {
                    holder.avatarView.setImageResource(R.drawable.icon_common_avatar)
                }

                if (creator.mNickName.isNotEmpty()) {
                    holder.nickName.text = creator.mNickName
                } else {
                    holder.nickName.text = "看点视频用户"
                }

                // The click looks up the creator at this position when tapped, in the list as it
                // is at that moment.
                holder.nickName.setOnClickListener {
                    val launcher = ProfileLauncher()
                    launcher.launch(activity, mCreatorList[position].mUid.toString(), 7)
                }
                holder.avatarView.setOnClickListener {
                    val launcher = ProfileLauncher()
                    launcher.launch(activity, mCreatorList[position].mUid.toString(), 7)
                }
            }
            return rootView
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            // Limits the grid to eight cells: 3 creators give 3 cells, and 20 give 8.
            return Math.min(mCreatorList.size, 8)
        }

        fun getCreator(position: Int): CooperatorUserData {
            return mCreatorList[position]
        }
    }

    private inner class CreatorViewHolder {
        lateinit var avatarView: ImageView
        lateinit var nickName: TextView
    }

    /**
     * Each view is matched against the stored view fields; the close button and the info area both
     * close the page.
     */
    override fun onClick(view: View?) {
        when (view) {
            mCloseBtn -> {
                finish()
            }
            mInfoLayout -> {
                finish()
            }
            mEditTopicText -> {
                if (mTopicInfo != null && mTopicInfo!!.mCanEdit) {
                    //跳转到编辑界面
                    PublishTopicActivity.launch(this@TopicInfoDetailActivity, mTopicInfo!!)
                }
            }
        }
    }
}

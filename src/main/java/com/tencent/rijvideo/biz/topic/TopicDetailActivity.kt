/*
 * Opens a screen that shows one topic in a VerticalViewPager holding a single TopicDetailFragment.
 * start() writes the topic id, the entry-source code and any caller extras into an Intent.
 * onCreate connects the pager to PageAdapter. PageAdapter reads the extras back from the
 * activity's intent and copies them into a new Bundle for the fragment. The intent is the only
 * state the launcher and the adapter share, so every value the fragment needs must be in the
 * intent before launch.
 */
package com.tencent.rijvideo.biz.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.B
import androidx.fragment.app.Fragment
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.verticalviewpager.VerticalViewPager

class TopicDetailActivity : BaseActivity() {

    /**
     * Set in onCreate; reading either field earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: PageAdapter
    private lateinit var mViewPager: VerticalViewPager

    companion object {
        const val TAG = "TopicDetailActivity"

        /**
         * These strings are intent keys, and PageAdapter reuses them as keys in the fragment's
         * argument Bundle.
         */
        const val INTENT_FROM = "intent_from"
        const val INTENT_TOPIC_ID = "intent_topic_id"
        const val INTENT_COMMENT_ID = "intent_comment_id"
        const val INTENT_SUBCOMMENT_ID = "intent_subcomment_id"
        const val INTENT_NEED_SHOW_COMMENT = "intent_need_show_comment"

        const val INTENT_CHANNEL_ID = "intent_channel_id"
        const val INTENT_VID = "intent_vid"
        const val INTENT_ROWKEY = "intent_rowkey"
        const val INTENT_ALGORITHM_ID = "intent_algorithm_id"

        const val INTENT_SPECIAL_STYLE = "intent_special_style"

        /**
         * Values stored under INTENT_FROM; the adapter reads it with a default of 0, so a missing
         * value equals FROM_DEFAULT.
         */
        const val FROM_DEFAULT = 0
        const val FROM_MAIN_FEEDS = 1
        const val FROM_CHANNEL_FEEDS = 2
        const val FROM_VIDEO_FEEDS = 3
        const val FROM_SUBSCRIBE_FEEDS = 4
        const val FROM_RECOMMEND_TOPIC_FEEDS = 5
        const val FROM_TOPIC_DISCOVER = 6
        const val FROM_MY_SUBSCRIBE = 7
        const val FROM_LAST_TOPIC = 8
        const val FROM_PUSH = 9
        const val FROM_SCHEME = 10
        const val FROM_SEARCH = 11
        const val FROM_MYCOMMENT = 12
        const val FROM_MESSAGE_CENTER = 13
        const val FROM_SHARE = 14
        const val FROM_SHARE_COMMENT = 15
        const val FROM_USER_PROFILE = 16
        const val FROM_USER_PROFILE_BACK = 17
        const val FROM_MINE_TOPIC = 18
        const val FROM_CREATE_TOPIC = 19
        const val FROM_VIDEO_PUBLISH_SUCCESS = 20
        const val FROM_ONGOINGE_NOTIFICATION = 21
        const val FROM_WEB = 22
        const val FROM_LOCK_SCREEN = 23
        const val FROM_LIVE_VIDEO = 24

        /**
         * Extras are merged after topicId and from, so an extras Bundle that carries
         * INTENT_TOPIC_ID or INTENT_FROM replaces the arguments; for example, start(ctx, 5,
         * FROM_PUSH, bundleOf(INTENT_FROM to FROM_WEB)) launches with from = 22.
         */
        fun start(context: Context, topicId: Int, from: Int, extras: Bundle? = null) {
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra(INTENT_TOPIC_ID, topicId)
            intent.putExtra(INTENT_FROM, from)
            extras?.let{
                intent.putExtras(it)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_detail)
        setTitleBarVisible(false)
        setImmersiveStatusBar(true)

        mViewPager = findViewById(R.id.topic_detail_viewPager)
        mAdapter = PageAdapter()
        mViewPager.adapter = mAdapter
        // Runs only when rootLayout is non-null.
        rootLayout?.apply { setLayerType(View.LAYER_TYPE_HARDWARE, null) }
    }

    override fun pageName(): String {
        return "栏目详情页"
    }

    private inner class PageAdapter : B(supportFragmentManager) {
        /**
         * Ignores position and builds a new fragment on each call. Missing numeric extras become
         * 0, missing booleans false and missing strings null, so start(ctx, 42, FROM_PUSH) yields
         * topic 42, from 9, channel 0 and vid null.
         */
        override fun c(position: Int): Fragment {
            val topic_id = intent.getIntExtra(TopicDetailActivity.INTENT_TOPIC_ID, 0)
            val from = intent.getIntExtra(TopicDetailActivity.INTENT_FROM, 0)
            val specialStyle = intent.getBooleanExtra(TopicDetailActivity.INTENT_SPECIAL_STYLE, false)
            return  Bundle().let {
                it.putBoolean(TopicDetailActivity.INTENT_NEED_SHOW_COMMENT, intent.getBooleanExtra(TopicDetailActivity.INTENT_NEED_SHOW_COMMENT, false))
                // Copied under a literal key rather than a constant, and stored as null when the
                // caller never set it.
                it.putSerializable("key_locate_comment_data", intent.getSerializableExtra("key_locate_comment_data"))
                it.putInt(TopicDetailActivity.INTENT_TOPIC_ID, topic_id)
                it.putInt(TopicDetailActivity.INTENT_FROM, from)
                it.putLong(TopicDetailActivity.INTENT_CHANNEL_ID, intent.getLongExtra(TopicDetailActivity.INTENT_CHANNEL_ID, 0L))
                it.putString(TopicDetailActivity.INTENT_VID, intent.getStringExtra(TopicDetailActivity.INTENT_VID))
                it.putString(TopicDetailActivity.INTENT_ROWKEY, intent.getStringExtra(TopicDetailActivity.INTENT_ROWKEY))
                it.putLong(TopicDetailActivity.INTENT_ALGORITHM_ID, intent.getLongExtra(TopicDetailActivity.INTENT_ALGORITHM_ID, 0L))
                it.putBoolean(TopicDetailActivity.INTENT_SPECIAL_STYLE, specialStyle)
                val topicDetailFragment = TopicDetailFragment()
                topicDetailFragment.m(it)
                topicDetailFragment
            }
        }

        /**
         * Always 1, whatever the intent holds.
         */
        override fun a(): Int {
            return 1
        }
    }
}

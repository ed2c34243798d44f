/*
 * Hosts the screen for creating or editing a topic. The companion start helpers put the action,
 * source and topic extras into an intent, and onCreate reads the same extras back to choose which
 * fragment to show. The title bar is hidden, slide-back is turned off, and closing the screen
 * plays a left-to-right exit animation.
 */
package com.tencent.rijvideo.biz.ugc.managetopic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.data.TopicInfo
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

class PublishTopicActivity : BaseActivity() {

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.getView().visibility = View.GONE
    }

    private fun createFragment(args: Bundle?) : Fragment {
        // A missing extras bundle or a missing action key counts as create, so only an explicit
        // edit action produces EditTopicFragment.
        if (args != null && args.getInt(KEY_ACTION, ACTION_CREATE) == ACTION_EDIT) {
            return EditTopicFragment()
        }
        return CreateTopicFragment()
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish() so that this animation replaces the default transition
        // when the screen closes.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is only logged, and no result is acted on here.
        Logger.i("PublishTopicActivity", "requestCode=$requestCode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_topic)
        setEnableSlideBack(false)
        // intent.extras can be null for a bare launch, and createFragment then falls back to the
        // create fragment.
        val fragment = createFragment(intent.extras)
        fragment.m(intent.extras)
        supportFragmentManager.b().run {
            b(R.id.fragment_container, fragment)
            a()
        }
    }

    companion object {
        const val KEY_ACTION = "key_action"
        const val KEY_FROM = "key_from"
        const val KEY_TOPIC_INFO = "key_topic_info"

        const val FROM_MINE = 1
        const val FROM_OTHERS = 2

        const val ACTION_CREATE = 0
        const val ACTION_EDIT = 1

        /**
         * from defaults to FROM_OTHERS when the caller omits it.
         */
        fun startCreate(context: Context, topicCount: Int, limit: Int, from: Int = FROM_OTHERS) {
            // A limit of 0 means no limit
            val overLimit = limit != 0 && topicCount >= limit
            Logger.d("BaseActivity", "创建栏目，当前:" + topicCount + " 上限：" + limit)

            // Example: with limit 5 and topicCount 5, overLimit is true, so a toast naming the
            // limit is shown and nothing is launched. With limit 0, any count launches.
            if (overLimit) {
                ToastUtil.ToastUtils.show("最多创建 " + limit + " 个栏目")
            } else {
                val intent = Intent(context, PublishTopicActivity::class.java).apply {
                    putExtra(KEY_ACTION, ACTION_CREATE)
                    putExtra(KEY_FROM, from)
                    // Starting an activity from a non-Activity context, such as the application,
                    // needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                context.startActivity(intent)
            }
        }

        /**
         * Unlike startCreate, editing has no count limit and sets no source extra. The TopicInfo
         * travels as an intent extra, so its type must match a putExtra overload.
         */
        fun startEdit(context: Context, topicInfo: TopicInfo) {
            val intent = Intent(context, PublishTopicActivity::class.java).apply {
                putExtra(PublishTopicActivity.KEY_ACTION, ACTION_EDIT)
                putExtra(PublishTopicActivity.KEY_TOPIC_INFO, topicInfo)
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }
}

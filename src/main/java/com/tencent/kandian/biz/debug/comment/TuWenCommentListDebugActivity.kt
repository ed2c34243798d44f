/*
 * Debug screen that shows the article-detail comment list for mock data inside a fragment. The
 * activity inflates its layout and replaces fragment_container with a new MyFragment. The fragment
 * inflates the native article-detail layout. initView then turns the list_view RecyclerView, the
 * NSRVCommentParentView and MockData.getExampleArticleInfo() into a TuWenCommentManager. The
 * manager's commentAdapter becomes the list's adapter, and the listener callbacks passed to it do
 * nothing.
 */
package com.tencent.kandian.biz.debug.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.biz.comment.list.ITuWenCommentListener
import com.tencent.kandian.biz.comment.list.TuWenCommentManager
import com.tencent.kandian.biz.comment.list.tuwen.view.NSRVCommentParentView

class TuWenCommentListDebugActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_comment_tuwen)
        // The class-based replace creates MyFragment itself, with an empty Bundle as its
        // arguments. commitAllowingStateLoss still commits after state has been saved, but the
        // transaction may then be lost on restore.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, MyFragment::class.java, Bundle()).commitAllowingStateLoss()

    }

    class MyFragment : BaseFragment() {
        var tuwenCommentManager: TuWenCommentManager? = null

        private fun initView(view: View, kdFragment: BaseFragment) {
            //RecyclerView
            val rv: RecyclerView? = view.findViewById(R.id.list_view)
            // The layout must contain list_view; if it does not, rv is null and this line throws
            // NullPointerException.
            val context = rv!!.context
            rv.layoutManager = LinearLayoutManager(context)

            //调试数据
            val exampleArticleInfo = MockData.getExampleArticleInfo()
            val nsrvCommentParentView = view.findViewById<NSRVCommentParentView>(R.id.comment_parent_view)

            tuwenCommentManager = TuWenCommentManager(kdFragment, exampleArticleInfo, rv, nsrvCommentParentView, object : ITuWenCommentListener {
                override fun onSubCommentClosed() {
                }
                override fun onHippyForbiddenChanged(forbidden: Int) {
                }
                override fun onCommentNumChanged(num: Long) {
                }
            })
            rv.adapter = tuwenCommentManager?.commentAdapter
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val v = inflater.inflate(R.layout.fragment_article_detail_native, container, false)
            initView(v, this)
            return v
        }

        override fun getBusinessDescription(): String {
            return TAG
        }

        companion object {
            const val TAG = "MyFragment"
        }
    }
}

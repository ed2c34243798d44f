/*
 * Hosts a nested comment fragment inside a FlingExitLayout root, picking a Hippy-built fragment or
 * the native article fragment according to entry. Setters pass values to the nested fragment when
 * it exists. Article info and anchor data are also cached, so initCommentView can apply them once
 * the view is built. Receivers registered before the nested fragment exists go to a local fallback
 * dispatcher, which is later merged into the nested fragment's dispatcher. Back presses and
 * gesture exits go to the nested fragment first, and the panel-close event is sent only when that
 * fragment does not consume the back press.
 */
package com.tencent.kandian.biz.comment.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentTransaction

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.comment.ipc.CommentToViolaEventDispatcher
import com.tencent.kandian.biz.comment.list.fling.CommentGestureEvent
import com.tencent.kandian.biz.comment.list.fling.FlingExitLayout
import com.tencent.kandian.biz.comment.list.tuwen.subcomment.TKDTuWenSubCommentFragment
import com.tencent.kandian.biz.hippy.dispatcher.ITKDHippyEventDispatcher
import com.tencent.kandian.biz.hippy.dispatcher.TKDHippyEventDispatcher
import com.tencent.kandian.biz.hippy.receiver.TKDHippy2NativeEventSimpleReceiver
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * The default entry of 0 equals ENTRY_VIDEO; null or any value other than ENTRY_ARTICLE takes the
 * Hippy path in initCommentView.
 */
class CommentListFragment @JvmOverloads constructor(val entry: Int? = 0) : BaseFragment(),
    FlingExitLayout.OnGestureExitListener {
    /**
     * Assigned in initCommentView, which must run before initGestureLayout reads it.
     */
    private lateinit var mRootView: FlingExitLayout

    /**
     * Cached so that info set before the view exists is applied in initCommentView;
     * notifyBackPressed also needs it to send the close event.
     */
    private var mArticleInfo: AbsBaseArticleInfo? = null
    private var mEventListener: CommentGestureEvent? = null
    private var tkdCommentFragment: HippyCommentListFragment? = null
    /**
     * Returned by getTKDHippyEventDispatcher while no nested fragment exists; initCommentView
     * merges it into the nested dispatcher and then clears it.
     */
    private val hippyEventDispatcher: ITKDHippyEventDispatcher = TKDHippyEventDispatcher()
    private var anchorData: AnchorData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.comment_list_fragment, container, false)
        // initCommentView casts the inflated root to FlingExitLayout, so the layout's root view
        // must be of that type.
        initCommentView(rootView)
        return rootView
    }

    private fun initCommentView(rootView: View) {
        mRootView = rootView as FlingExitLayout
        // The loading view is shown only for the Hippy path and hidden for the native article
        // fragment.
        if (entry == null || entry != CommentEntry.ENTRY_ARTICLE) {
            rootView.findViewById<FrameLayout>(R.id.view_loading)?.apply {
                visibility = View.VISIBLE
            }
            tkdCommentFragment =
                TKDCommentFragmentHelper.nestHippyCommentFragment(
                    R.id.hippy_comment,
                    childFragmentManager
                )
        } else {
            rootView.findViewById<FrameLayout>(R.id.view_loading)?.apply {
                visibility = View.GONE
            }
            // 启用原生评论
            tkdCommentFragment = TKDTuWenSubCommentFragment.newInstance()
            // commit() only schedules the transaction, so the native fragment's view is not yet
            // created when the setup below runs on it.
            val ft: FragmentTransaction = childFragmentManager.beginTransaction()
            ft.replace(R.id.hippy_comment, tkdCommentFragment as TKDTuWenSubCommentFragment)
            ft.commit()
        }

        tkdCommentFragment?.let {
            rootView.setFitsSystemWindows(false)
            it.getTKDHippyEventDispatcher().run {
                register(TKDHippy2NativeEventSimpleReceiver())
                // Moves what was gathered on the fallback dispatcher into the nested one, then
                // empties the fallback.
                merge(hippyEventDispatcher)
                hippyEventDispatcher.clear()
            }
            mArticleInfo?.let { data ->
                tkdCommentFragment?.setData(data)
            }
            // mainCommentID is taken from the cached anchor only when one was set; otherwise it
            // keeps its value.
            it.anchorData = anchorData
            it.anchorData?.let { data ->
                it.mainCommentID = data.mainCommentId
            }
        }

        initGestureLayout()
    }

    private fun initGestureLayout() {
        mRootView.setOnGestureExitListener(this@CommentListFragment)
        tkdCommentFragment?.commentTopGestureLayout = mRootView
    }

    /**
     * Sends onPanelClose only if the fragment is attached, the activity intent carries a "bundle"
     * extra and article info was set.
     */
    private fun notifyBackPressed() {
        activity?.let {
            val bundle = it.intent.getBundleExtra("bundle")
            val articleInfo = mArticleInfo
            if (articleInfo != null && bundle != null) {
                QLog.i(
                    "CommentManager",
                    "notifyBackPressed -> onPanelClose"
                )
                CommentToViolaEventDispatcher.INSTANCE.onCommentPanelClose(
                    articleInfo.innerUniqueID,
                    "onPanelClose"
                )
            }
        }
    }

    fun setEventListener(commentGestureEvent: CommentGestureEvent) {
        mEventListener = commentGestureEvent
    }

    /**
     * This setter and the two below it are not cached, so calls made before the nested fragment
     * exists have no effect.
     */
    fun setContentSourceFrom(contentSourceFrom: Int) {
        tkdCommentFragment?.contentSourceFrom = contentSourceFrom
    }

    fun setVideoReportInfo(videoReportInfo: Int) {
        tkdCommentFragment?.videoReportInfo = videoReportInfo
    }

    fun setIsEdit(isEdit: Boolean) {
        tkdCommentFragment?.isEdit = isEdit
    }

    /**
     * This method and onHippyDeactive forward resume and pause of the host activity to the nested
     * fragment's lifecycle dispatcher.
     */
    fun onHippyActive() {
        tkdCommentFragment?.getActivityLifecycleDispatcher()?.onActivityResumed(activity)
    }

    fun onHippyDeactive() {
        tkdCommentFragment?.getActivityLifecycleDispatcher()?.onActivityPaused(activity)
    }

    fun setArticleInfo(articleInfo: AbsBaseArticleInfo) {
        mArticleInfo = articleInfo
        tkdCommentFragment?.let {
            it.setData(articleInfo)
        }
    }

    fun setAnchorData(anchorData: AnchorData?) {
        this.anchorData = anchorData
        tkdCommentFragment?.anchorData = anchorData
    }

    fun getTkdCommentFragment(): HippyCommentListFragment? {
        return tkdCommentFragment
    }

    /**
     * Swaps only the reference; it runs no fragment transaction and no dispatcher merge.
     */
    fun setTkdCommentFragment(tkdCommentFragment: HippyCommentListFragment?) {
        this.tkdCommentFragment = tkdCommentFragment
    }

    fun getTKDHippyEventDispatcher(): ITKDHippyEventDispatcher {
        return tkdCommentFragment?.getTKDHippyEventDispatcher() ?: hippyEventDispatcher
    }


    override fun getBusinessDescription(): String {
        return "CommentListFragment"
    }

    /**
     * For a non-down exit, the nested fragment handles back first, and if it returns true nothing
     * else happens. Otherwise, and for every down exit, the first comment is hidden and
     * onBackPress is called on the nested fragment again.
     */
    override fun onGestureExit(isDownExit: Boolean) {
        if (!isDownExit) {
            val result = tkdCommentFragment!!.onBackPress()
            //  非下滑退出情况下，Hippy优先执行返回事件
            if (result) return
        }
        mEventListener?.setFirstCommentVisible(false)
        tkdCommentFragment?.onBackPress()
    }

    /**
     * Returns whether the nested fragment consumed the back press, treating a missing fragment as
     * false; in that case the close event is sent.
     */
    fun onBackPress(): Boolean {
        val result = tkdCommentFragment?.onBackPress() ?: false
        if (!result) {
            notifyBackPressed()
        }
        return result
    }

    /**
     * articleInfo and mainCommentID are overwritten even when params is null. The anchor comes
     * from params if it has one. Otherwise a new one is built from the IDs: mainCommentID "a" and
     * subCommentId "b" give AnchorData(mainCommentId "a", subCommentId "b").
     */
    fun updateData(commentOpenParams: CommentOpenParams?) {
        tkdCommentFragment?.articleInfo = commentOpenParams?.articleInfo
        tkdCommentFragment?.mainCommentID = commentOpenParams?.mainCommentID
        if (commentOpenParams?.anchorData != null) {
            tkdCommentFragment?.let {
                commentOpenParams.anchorData?.let { data ->
                    it.anchorData = data
                }
            }
        } else {
            tkdCommentFragment?.anchorData = (AnchorData().apply {
                mainCommentId = commentOpenParams?.mainCommentID
                subCommentId = commentOpenParams?.subCommentId
            })
        }

        QLog.i(
            "CommentManager",
            "call hippy refreshNewAndHotData method params ${tkdCommentFragment?.getPropsMap()}"
        )
        // Asks the nested fragment's Hippy side to reload its data with the current props map,
        // which reflects the values just set.
        tkdCommentFragment?.getTKDHippyEventDispatcher()?.refreshNewAndHotData(tkdCommentFragment!!.getPropsMap())
    }

    companion object {
        const val TAG = "CommentListFragment"
    }
}

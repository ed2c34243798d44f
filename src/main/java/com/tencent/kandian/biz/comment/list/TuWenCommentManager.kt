/*
 * Builds the article's first-level comment list adapter and, once its Hippy page loads, creates a
 * hidden second-level CommentListFragment that floats over the activity. A caller reads
 * commentAdapter, which builds the adapter and attaches MyHippyCommentPageListener. On a
 * successful load, that listener installs TKDTuWenHippyCallback and creates the sub-comment
 * fragment. openSubCommentPage then shows the fragment over a dim mask. Mask taps, the fragment's
 * gesture event or Hippy close events hide it again. mViewState and mShowSecondLevelCommentList
 * record which level is showing, and comment read-time tracking on mCommentParentView is paused
 * while the sub-list is open.
 */
package com.tencent.kandian.biz.comment.list

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.comment.list.fling.CommentGestureEvent
import com.tencent.kandian.biz.comment.list.tuwen.adapter.TKDTuWenHippyCommentAdapter
import com.tencent.kandian.biz.comment.list.tuwen.view.NSRVCommentParentView
import com.tencent.kandian.biz.hippy.receiver.TKDHippy2NativeEventSimpleReceiver
import com.tencent.kandian.biz.hippy.receiver.TKDHippy2TuWenEventSimpleReceiver
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * mCommentListListener receives comment count changes and is told each time the sub-comment list
 * is hidden.
 */
class TuWenCommentManager(
    val mFragment: BaseFragment,
    val mArticleInfo: AbsBaseArticleInfo,
    val mListView: RecyclerView,
    val mCommentParentView: NSRVCommentParentView,
    val mCommentListListener: ITuWenCommentListener,
) {
    /**
     * requireActivity throws if the fragment is not attached yet, and the cast fails unless the
     * host is a BaseActivity, so the manager must be built after attachment.
     */
    private val mActivity: BaseActivity = mFragment.requireActivity() as BaseActivity
    private val mFragmentManager = mActivity.supportFragmentManager
    /**
     * Set only by the commentAdapter getter; while it is null, Hippy load callbacks do nothing and
     * no sub receiver is registered on the fragment.
     */
    var listAdapter: TKDTuWenHippyCommentAdapter? = null

    private var mViewState = VIEW_STATE_FIRST

    /**
     * Re-copied from mArticleInfo on every commentAdapter read and later used to anchor the
     * sub-comment fragment to the same comment.
     */
    var cmtId: String? = null
    var subCmtId: String? = null
    var mShowSecondLevelCommentList = false

    var commentFragment: CommentListFragment? = null

    /**
     * Every read builds, initialises and stores a new adapter, so it should be read once. For
     * example, commentId "a" with a null subCommentId gives an anchor of main "a" and no sub; a
     * null commentId gives no anchor at all.
     */
    val commentAdapter: TKDTuWenHippyCommentAdapter get() {
        cmtId = mArticleInfo.commentId
        subCmtId = mArticleInfo.subCommentId

        val builder =
            TKDTuWenHippyCommentAdapter.Builder(mFragment).articleInfo(mArticleInfo)
                .listView(mListView)
                .commentParentView(mCommentParentView)
        cmtId?.let {
            val data = AnchorData()
            data.mainCommentId = it
            data.subCommentId = subCmtId
            builder.anchorData(data)
        }
        val adapter: TKDTuWenHippyCommentAdapter = builder.build()
        adapter.init()
        adapter.setHippyCommentPageListener(MyHippyCommentPageListener(1))
        listAdapter = adapter
        return adapter
    }

    /**
     * These views exist from construction but are attached to the window only in
     * initSecondCommentRoot.
     */
    private var maskView = View(mActivity)
    var container: FrameLayout = FrameLayout(mActivity)
    var commentViewGroup: ViewGroup = FrameLayout(mActivity)

    /**
     * The null check makes this run once, because the root views added below cannot be added a
     * second time while they already have a parent.
     */
    private fun initSecondCommentFragment() {
        if (commentFragment != null) {
            return
        }

        initSecondCommentRoot()

        // These flags are passed as the fragment's arguments before it is added, so it reads them
        // when it is created.
        val bundle = Bundle()
        bundle.putBoolean("arg_comment_is_fragment_container", true)
        bundle.putBoolean("arg_comment_list_comment_btn", false)
        bundle.putBoolean("arg_comment_list_share_btn", false)
        bundle.putBoolean("arg_comment_list_biu_btn", false)
        bundle.putBoolean("readinjoy_open_comment_from_video", true)
        bundle.putBoolean("is_from_viola", false)
        bundle.putBoolean("readinjoy_open_comment_with_edit_panel", false)
        val commentFragment = CommentListFragment(1)
        this.commentFragment = commentFragment

        commentFragment?.apply {
            // When the fragment reports that the first-level comment is no longer visible, the
            // sub-list is hidden and the fragment handles a back press.
            setEventListener(object : CommentGestureEvent {
                override fun setFirstCommentVisible(visible: Boolean) {
                    if (!visible) {
                        setSubCommentFragmentVisible(false)
                        this@TuWenCommentManager.commentFragment?.onBackPress()
                    }
                }

                override fun onCommentComponentOpen() {
                }
            })
            this.arguments = bundle
            this.setArticleInfo(mArticleInfo)
            cmtId?.let {
                val data = AnchorData()
                data.mainCommentId = it
                data.subCommentId = subCmtId
                this.setAnchorData(data)
            }
            // Lets closeComment and onSubCommentClose raised from the fragment's Hippy page hide
            // it; the adapter's sub receiver is registered too and may be null.
            this.getTKDHippyEventDispatcher().register(hippyCommentEvent)
            this.getTKDHippyEventDispatcher().register(listAdapter?.getSubHippyEventReceiver())
            // R.id.second_fragment_container exists only because initSecondCommentRoot ran just
            // above. The fragment is added hidden and stays so until
            // setSubCommentFragmentVisible(true). commitAllowingStateLoss commits even after the
            // activity state is saved.
            val fragmentTransaction = mFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.second_fragment_container, this)
            fragmentTransaction.hide(this)
            fragmentTransaction.commitAllowingStateLoss()
        }

    }

    /**
     * Builds a full-screen layer added on top of the activity content: the mask underneath, and
     * the fragment container stacked above it.
     */
    private fun initSecondCommentRoot() {
        maskView.id = R.id.mask_comment
        maskView.setBackgroundColor(Color.parseColor("#80000000"))
        maskView.visibility = View.GONE

        maskView.setOnClickListener {
            setSubCommentFragmentVisible(false)
        }

        container.addView(
            maskView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        commentViewGroup.id = R.id.second_fragment_container
        container.addView(
            commentViewGroup, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // addView on a FrameLayout produces FrameLayout.LayoutParams, so the cast holds; bottom
        // gravity anchors the sub-list to the screen bottom.
        val containerLp = commentViewGroup.layoutParams as FrameLayout.LayoutParams
        containerLp.gravity = Gravity.BOTTOM
        commentViewGroup.visibility = View.VISIBLE

        mActivity.window.addContentView(
            container,
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        )

    }

    private val hippyCommentEvent = object : TKDHippy2NativeEventSimpleReceiver() {
        override fun closeComment() {
            setSubCommentFragmentVisible(false)
        }

        override fun onSubCommentClose() {
            setSubCommentFragmentVisible(false)
        }

        override fun onDeleteComment(
            rowKey: String?,
            firstCommentId: String?,
            secondCommentId: String?,
            totalDeleteCount: String?
        ) {

        }
    }

    /**
     * Convenience overload that slides the sub-list up on show and down on hide.
     */
    fun setSubCommentFragmentVisible(
        visible: Boolean, mainCommentID: String? = null, subCommentId: String? = null
    ) {
        setSubCommentFragmentVisible(
            visible, mainCommentID, subCommentId, R.anim.slide_bottom_up, R.anim.slide_bottom_down
        )
    }

    fun setSubCommentFragmentVisible(
        visible: Boolean,
        mainCommentID: String?,
        subCommentId: String?,
        animationIn: Int,
        animationOut: Int
    ) {
        // updateData runs before the show transaction so the fragment opens on the chosen thread.
        // The state fields update even when the activity is finishing and no transaction is made.
        if (visible) {
            maskView.visibility = View.VISIBLE
            commentFragment?.updateData(
                CommentOpenParams(
                    articleInfo = mArticleInfo,
                    mainCommentID = mainCommentID,
                    subCommentId = subCommentId
                )
            )
            if (!mActivity.isFinishing) {
                val fragmentTransaction = mFragmentManager.beginTransaction()
                fragmentTransaction.setCustomAnimations(animationIn, animationOut)
                commentFragment?.let { fragmentTransaction.show(it) }
                fragmentTransaction.commitAllowingStateLoss()
            }
            mShowSecondLevelCommentList = true
            mViewState = VIEW_STATE_SECOND
            // Read time stops for the article while the sub-list covers it and resumes in the hide
            // branch.
            mCommentParentView.stopCommentReadTime(mArticleInfo.innerUniqueID)
        } else {
            maskView.visibility = View.GONE
            if (!mActivity.isFinishing) {
                val fragmentTransaction: FragmentTransaction =
                    mFragmentManager.beginTransaction()
                // The hide animation is skipped only when a subCommentId is passed. Every hide
                // call in this class passes none, so those hides always animate.
                if (TextUtils.isEmpty(subCommentId)) {
                    fragmentTransaction.setCustomAnimations(animationIn, animationOut)
                }
                commentFragment?.let {
                    fragmentTransaction.hide(it)
                }
                fragmentTransaction.commitAllowingStateLoss()
            }
            mShowSecondLevelCommentList = false
            // Fires on every hide request, including a mask tap or Hippy close when the fragment
            // was already hidden.
            mCommentListListener.onSubCommentClosed()
            mViewState = VIEW_STATE_FIRST
            mCommentParentView.startCommentReadTime(mArticleInfo.innerUniqueID)
        }
    }

    inner class MyHippyCommentPageListener(private val contentSrc: Int) :
        HippyCommentPageListener {

        /**
         * Each successful load re-installs the callback, but initSecondCommentFragment creates the
         * fragment only on the first one.
         */
        override fun onHippyPageLoaded(isSuccess: Boolean) {
            if (listAdapter == null) {
                return
            }
            if (isSuccess) {
                QLog.i(
                    TAG, "hippy init success"
                )
                listAdapter?.setTuWenHippyCallback(TKDTuWenHippyCallback())
                initSecondCommentFragment()
            } else {
                QLog.i(
                    TAG, "hippy init fail"
                )
            }
        }

    }

    // 处理hippy回调事件
    inner class TKDTuWenHippyCallback : TKDHippy2TuWenEventSimpleReceiver() {
        override fun onCommentNumChanged(num: Long) {
            mCommentListListener.onCommentNumChanged(num)
        }

        /**
         * anchorId becomes the sub-comment id that the fragment opens on.
         */
        override fun openSubCommentPage(mainCommentId: String?, anchorId: String?) {
            setSubCommentFragmentVisible(true, mainCommentId, anchorId)
        }

        override fun onHippyForbiddenChanged(forbidden: Int) {
        }

    }

    companion object {
        private const val TAG = "TuWenCommentManager"

        /**
         * mViewState is set to VIEW_STATE_SECOND while the sub-comment fragment is shown and back
         * to VIEW_STATE_FIRST when it is hidden.
         */
        const val VIEW_STATE_FIRST = 1

        const val VIEW_STATE_SECOND = 2
    }
}

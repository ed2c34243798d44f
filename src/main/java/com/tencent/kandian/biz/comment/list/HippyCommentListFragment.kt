/*
 * Base fragment that hosts a Hippy comment list inside a given content view. initAfterVisible
 * takes the module name from the bundle's url, and initHippy builds the engine, hands it the props
 * from getPropsMap and starts it with the bundle's "param" JSON. Fields such as articleInfo,
 * mainCommentID, anchorData and isEdit are read only when the props are built, so they must be set
 * before initAfterVisible. After that, resume and pause are forwarded to the engine, and onDestroy
 * tears it down. onCreateFragment keeps the container and links the FlingExitLayout to the
 * HippyListView found inside it.
 */
package com.tencent.kandian.biz.comment.list

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.base.view.widgets.immersive.SystemBarCompact
import com.tencent.kandian.biz.comment.CommentUtil
import com.tencent.kandian.biz.comment.data.AnchorData
import com.tencent.kandian.biz.comment.list.fling.FlingExitLayout
import com.tencent.kandian.biz.comment.list.tuwen.util.TKDTuWenCommentUtil
import com.tencent.kandian.biz.hippy.HippyQQEngine
import com.tencent.kandian.biz.hippy.TKDHippyEngine
import com.tencent.kandian.biz.hippy.dispatcher.ITKDHippyEventDispatcher
import com.tencent.kandian.biz.hippy.fragment.HippyActivityLifecycleDispatcher
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.mtt.hippy.common.HippyMap
import com.tencent.mtt.hippy.views.list.HippyListView
import org.json.JSONException
import org.json.JSONObject

abstract class HippyCommentListFragment: BaseFragment() {
    companion object {
        const val TAG = "HippyCommentListFragment"
    }
    /**
     * Open so subclasses can supply their own value, which getPropsMap passes to
     * CommentUtil.genCommonParam.
     */
    open var contentSrc = 2
    var commentState = TKDCommentFragment.FLAG_COMMENT_FIRST
    var showShare = true
    var videoReportInfo: Int = -1
    var contentSourceFrom: Int = -1
    /**
     * Assigned by initHippy and cleared by destoryHippyEngine; while it is null, onResume and
     * onPause only reach the superclass.
     */
    var mHippyQQEngine: HippyQQEngine? = null
    var articleInfo: AbsBaseArticleInfo? = null
    var mainCommentID: String? = null
    /**
     * Holds the full url from the bundle, even one without v_bundleName, and is passed to the
     * TKDHippyEngine constructor.
     */
    var mOriginalJsUrl: String? = null
    var isEdit = false
    var anchorData: AnchorData? = null
    var subCommentId: String? = null

    var mSystemBarComp: SystemBarCompact? = null
    var container: ViewGroup? = null
    val dispatcher = HippyActivityLifecycleDispatcher()
    var commentTopGestureLayout: FlingExitLayout? = null

    override fun getBusinessDescription(): String {
        return TAG
    }

    abstract fun getActivityLifecycleDispatcher(): HippyActivityLifecycleDispatcher

    abstract fun setData(articleInfo: AbsBaseArticleInfo)

    abstract fun getTKDHippyEventDispatcher(): ITKDHippyEventDispatcher

    abstract fun onBackPress(): Boolean

    /**
     * routeParams receives the module name that initAfterVisible extracted from the url.
     */
    private fun createHippyQQEngine(routeParams: String?): HippyQQEngine {
        return TKDHippyEngine(this, routeParams, mOriginalJsUrl)
    }

    /**
     * The field is nulled only after onDestroy returns. If onDestroy throws, the exception is
     * swallowed and mHippyQQEngine keeps its reference.
     */
    open fun destoryHippyEngine() {
        try {
            mHippyQQEngine?.apply {
                onDestroy()
                mHippyQQEngine = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Props are set before initHippyInContainer so they are in place when the engine starts. A
     * missing, null or malformed "param" string falls back to an empty JSONObject.
     */
    open fun initHippy(bundle: Bundle?, contentView: ViewGroup, moduleName: String?): HippyQQEngine? {
        mHippyQQEngine = createHippyQQEngine(moduleName)
        mHippyQQEngine!!.setPropsMap(getPropsMap())
        var jsonObject = JSONObject()
        if (bundle != null && bundle.containsKey("param")) {
            try {
                val param = bundle.getString("param")
                if (param != null) {
                    jsonObject = JSONObject(param)
                }
            } catch (e: JSONException) {
            }

        }
        mHippyQQEngine!!.initHippyInContainer(contentView, jsonObject, true, HippyInitCallback())
        return mHippyQQEngine
    }

    fun onCreateFragment(container: ViewGroup) {
        this.container = container
        setGestureLayout()
    }

    open fun initAfterVisible(bundle: Bundle?, contentView: ViewGroup?) {
        var url = bundle?.getString("url")
        mOriginalJsUrl = url
        // For a url such as "a?v_bundleName=comment&x=1", the module name becomes "comment". If
        // the url lacks that key, the value is empty, or there is no contentView, no engine is
        // created.
        if (!TextUtils.isEmpty(url) && url!!.contains("v_bundleName")) {
            val urlVal = Uri.parse(url).getQueryParameter("v_bundleName")
            url = urlVal ?: ""
            if (!TextUtils.isEmpty(url) && contentView != null) {
                mHippyQQEngine = initHippy(bundle, contentView, url)
            }
        }
    }

    fun getHippyListView(viewGroup: ViewGroup?): HippyListView? {
        return TKDTuWenCommentUtil.rFindView(viewGroup, HippyListView::class.java)
    }

    fun getPropsMap(): HippyMap {
        val paramsMap = HippyMap()
        // With no articleInfo the map goes out empty, but isEdit is still reset below.
        articleInfo?.let {
            CommentUtil.genCommonParam(paramsMap, it, anchorData, contentSrc, isEdit)
            mainCommentID?.apply {
                paramsMap.pushString("firstCommentId", this)
            }
            paramsMap.pushBoolean("showShare", showShare)
            paramsMap.pushInt("videoReportInfo", videoReportInfo)
            paramsMap.pushInt("contentSourceFrom", contentSourceFrom)
        }
        QLog.i(TKDCommentFragment.TAG, 2, "pros: $paramsMap")
        // isEdit applies to one props build only: once consumed here, later builds send false
        // unless a caller sets it again.
        isEdit = false
        return paramsMap
    }

    override fun onResume() {
        super.onResume()
        mHippyQQEngine?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mHippyQQEngine?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        destoryHippyEngine()
    }

    fun setGestureLayout() {
        // Does nothing until commentTopGestureLayout is assigned. The list view is searched for
        // inside the gesture layout itself, not inside container.
        commentTopGestureLayout?.setRecyclerView(getHippyListView(commentTopGestureLayout), commentState)
    }
}

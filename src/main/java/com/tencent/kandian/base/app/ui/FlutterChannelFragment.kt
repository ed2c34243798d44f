/*
 * Hosts one Flutter page inside a channel fragment, named by the URL passed through buildBundle
 * and read back in onCreate. On every resume it either attaches the page at once or first waits
 * for the shared Flutter initializer. If initialization fails, a lazily inflated error view
 * appears, and tapping it retries. The embedded FlutterBoostFragment is kept in a field and added
 * only when not already attached. A page-lifecycle subscription tracks whether the ToolsTab first
 * page is showing, and that flag decides who handles back presses.
 */
package com.tencent.kandian.base.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.biz.flutter.FlutterInitializer
import com.tencent.kandian.biz.flutter.FlutterMethodChannelUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.uiThread
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

class FlutterChannelFragment : BaseChannelFragment() {

    private lateinit var pageUrl: String

    private lateinit var params: Map<String, String>

    private lateinit var title: String

    private lateinit var loadingView: View

    private lateinit var flutterPageContainer: FrameLayout

    private var flutterPageFragment: FlutterBoostFragment? = null

    private lateinit var networkErrorStub: ViewStub

    private var networkErrorView: View? = null

    /**
     * Starts true, so back presses pass through until a ToolsTab event reports the first page is
     * no longer showing.
     */
    private var isToolsTabFirstPageShowing = true

    companion object {
        private const val TAG = "BaseFlutterChannelFragment"

        private const val BUNDLE_KEY_PAGE_URL = "bundle_key_page_url"
        private const val BUNDLE_KEY_PARAMS = "bundle_key_params"
        private const val BUNDLE_KEY_TITLE = "bundle_key_title"

        /**
         * Params are stored as a Serializable, which is why onCreate can cast them back to
         * HashMap.
         */
        fun buildBundle(
            pageUrl: String,
            params: HashMap<String, String> = HashMap(),
            title: String,
        ): Bundle =
            Bundle().apply {
                putString(BUNDLE_KEY_PAGE_URL, pageUrl)
                putSerializable(BUNDLE_KEY_PARAMS, params)
                putString(BUNDLE_KEY_TITLE, title)
            }
    }

    override fun getBusinessDescription(): String {
        return "BaseFlutterChannelFragment_$pageUrl"
    }

    /**
     * Consumes the press only for "ToolsTab" while a non-first page shows. For example, pageUrl
     * "ToolsTab" with the flag false forwards the press to Flutter and returns true; every other
     * case returns false.
     */
    override fun onBackBtnPressed(): Boolean {
        if (pageUrl != "ToolsTab") {
            return false
        }
        if (isToolsTabFirstPageShowing) {
            return false
        }
        flutterPageFragment?.onBackPressed()
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageUrl = arguments?.getString(BUNDLE_KEY_PAGE_URL, "") ?: ""
        // A missing entry becomes an empty map; the unchecked cast relies on the value having been
        // written by buildBundle.
        params = (arguments?.getSerializable(BUNDLE_KEY_PARAMS) ?: HashMap<String, String>()) as HashMap<String, String>
        title = arguments?.getString(BUNDLE_KEY_TITLE, "") ?: ""
        // The throw applies only to non-public builds; public builds carry on with an empty URL.
        if (pageUrl.isEmpty() && !BuildConfig.IS_PUBLIC_VERSION) {
            throw IllegalArgumentException("pageUrl must not be empty!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_flutter_channel_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so showFlutterFragment has to tolerate repeated calls.
        loadFlutterPage()
    }

    private fun loadFlutterPage() {
        if (FlutterInitializer.flutterLoadFinished) {
            showFlutterFragment()
            return
        }
        FlutterInitializer.initFlutterBoost(
            object : FlutterInitializer.IFlutterBoostInitCallback {
                override fun onFlutterBoostInitFinished() {
                    showFlutterFragment()
                }
            }
        ) {
            // Initialization failed: offer a retry on the UI thread
            uiThread {
                setNetworkErrorVisible(true)
            }
        }
    }

    /**
     * A ViewStub can be inflated only once, so the inflated view is cached and reused. Clicking it
     * retries loading and hides the view.
     */
    internal fun setNetworkErrorVisible(visible: Boolean) {
        var errorView = networkErrorView
        if (errorView == null) {
            errorView = networkErrorStub.inflate().apply {
                setOnClickListener {
                    loadFlutterPage()
                    it.visibility = View.GONE
                }
            }

            // 将结果缓存
            networkErrorView = errorView
        }

        errorView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showFlutterFragment() {
        QLog.i(TAG, "[showFlutterFragment]")
        loadingView.visibility = View.GONE
        // On the first call this inflates the stub even on the success path, just to hide it.
        setNetworkErrorVisible(false)

        // The field outlives view recreation, so the same Flutter fragment instance is reused
        // across views.
        var fragment = flutterPageFragment
        if (fragment == null) {
            fragment = FlutterBoostFragment.CachedEngineFragmentBuilder()
                .url(pageUrl)
                .urlParams(mapOf("params" to params))
                .build<FlutterBoostFragment>()
            flutterPageFragment = fragment
        }

        // Stops a repeated resume from adding the same fragment a second time.
        if (fragment.isAdded) {
            QLog.i(TAG, "[showFlutterFragment] fragment has added.")
            return
        }

        // commitAllowingStateLoss lets a late init callback still attach the page after state is
        // saved, at the cost of that change possibly not being restored.
        childFragmentManager.beginTransaction()
            .add(R.id.flutter_page_container_view, fragment)
            .show(fragment)
            .commitAllowingStateLoss()
        QLog.i(TAG, "[showFlutterFragment] show flutter fragment.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.loading_view)
        flutterPageContainer = view.findViewById(R.id.flutter_page_container_view)
        networkErrorStub = view.findViewById(R.id.network_error_stub)
        // Clears the cache because the old error view belongs to the previous view hierarchy, and
        // the new layout brings a fresh stub.
        networkErrorView = null
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed.
        LifecycleEventBus.observe(
            ThreadMode.ORIGIN,
            viewLifecycleOwner,
            FlutterMethodChannelUtils.PageLifecycleEvent::class.java,
            EventObserver<FlutterMethodChannelUtils.PageLifecycleEvent> { eventData ->
                when (eventData.pageName) {
                    "ToolsTab" -> {
                        // Any ToolsTab event other than PAGE_SHOW sets the flag false; events for
                        // other page names are ignored.
                        isToolsTabFirstPageShowing =
                            eventData.event == FlutterMethodChannelUtils.PageLifecycle.PAGE_SHOW
                    }
                }
            }
        )
    }

}

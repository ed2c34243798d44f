/*
 * Serves as the base for the app's fragments, handling four concerns through separate delegates:
 * it logs each lifecycle callback, hands out activity-result launchers, sets up an immersive
 * status bar and holds an accessibility content description. The logger and content-description
 * delegates are created with the instance. The launcher and status-bar delegates are created in
 * onAttach, so their methods work only from onAttach onwards. initImmersive runs in
 * onActivityCreated, after that point, and the stored description is copied onto the root view in
 * onViewCreated. Every lifecycle override calls super before its own step.
 */
package com.tencent.kandian.base.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.tencent.kandian.base.app.ui.delegate.ActivityResultLauncherDelegate
import com.tencent.kandian.base.app.ui.delegate.ContentDescProviderDelegate
import com.tencent.kandian.base.app.ui.delegate.FragmentImmersiveStatusBarDelegate
import com.tencent.kandian.base.app.ui.delegate.FragmentLifecycleLoggerDelegate
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon

abstract class BaseFragment : Fragment(), IBaseFragment {

    // Created in onAttach
    private lateinit var activityResultLauncherDelegate: ActivityResultLauncherDelegate
    /**
     * Like the launcher delegate it is lateinit, so calling getTitleBar or initImmersive before
     * onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentImmersiveStatusBarDelegate: IFragmentImmersiveStatusBar

    // Fragment生命周期日志
    private val fragmentTag = "${this::class.simpleName}(${hashCode()}"
    private val fragmentLifecycleLoggerDelegate = FragmentLifecycleLoggerDelegate(fragmentTag)

    /**
     * The lambda reads view only when invoked, which is null before onCreateView and after
     * onDestroyView, so the delegate sees the current view rather than one captured at
     * construction.
     */
    private val contentDescProviderDelegate: IContentDescProvider = ContentDescProviderDelegate { view }

    override fun realFragment(): Fragment = this

    /**
     * Goes through the delegate made in onAttach, so calling any of these launcher getters before
     * onAttach throws.
     */
    final override fun getBindPhoneLauncher(callback: ActivityResultCallback<Boolean>): ActivityResultLauncher<Intent> =
        activityResultLauncherDelegate.getBindPhoneLauncher(callback)

    final override fun getLoginLauncher(callback: ActivityResultCallback<Int>): ActivityResultLauncher<Int> =
        activityResultLauncherDelegate.getLoginLauncher(callback)

    final override fun getPermissionLauncher(callback: ActivityResultCallback<Map<String, Boolean>>): ActivityResultLauncher<Array<String>> =
        activityResultLauncherDelegate.getPermissionLauncher(callback)

    final override fun getContentDescription(): String = contentDescProviderDelegate.getContentDescription()

    final override fun setContentDescription(desc: String) {
        contentDescProviderDelegate.setContentDescription(desc)
    }

    final override fun getTitleBar(): NavBarCommon? = fragmentImmersiveStatusBarDelegate.getTitleBar()

    final override fun initImmersive() {
        fragmentImmersiveStatusBarDelegate.initImmersive()
    }

    /**
     * Not final, unlike the other status-bar members, so a subclass may override whether padding
     * is added.
     */
    override fun needSetPaddingForImmersiveStatusBar(): Boolean =
        fragmentImmersiveStatusBarDelegate.needSetPaddingForImmersiveStatusBar()

    final override fun setLightStatusBarColor(activity: IBaseActivity, isLight: Boolean) {
        fragmentImmersiveStatusBarDelegate.setLightStatusBarColor(activity, isLight)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because the status-bar delegate exists only after onAttach, and by this point
        // the fragment is attached.
        initImmersive()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentLifecycleLoggerDelegate.onAttach()
        // Re-created on each attach, so a fragment that is detached and attached again gets fresh
        // delegates bound to itself.
        activityResultLauncherDelegate = ActivityResultLauncherDelegate(this)
        fragmentImmersiveStatusBarDelegate = FragmentImmersiveStatusBarDelegate(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentLifecycleLoggerDelegate.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        fragmentLifecycleLoggerDelegate.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentLifecycleLoggerDelegate.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        fragmentLifecycleLoggerDelegate.onDetach()
    }

    override fun onPause() {
        super.onPause()
        fragmentLifecycleLoggerDelegate.onPause()
    }

    override fun onResume() {
        super.onResume()
        fragmentLifecycleLoggerDelegate.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentLifecycleLoggerDelegate.onSaveInstanceState()
    }

    override fun onStart() {
        super.onStart()
        fragmentLifecycleLoggerDelegate.onStart()
    }

    override fun onStop() {
        super.onStop()
        fragmentLifecycleLoggerDelegate.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentLifecycleLoggerDelegate.onViewCreated()
        // Applies a description that was set before the view existed; it is read only once, here.
        view.contentDescription = contentDescProviderDelegate.getContentDescription()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        fragmentLifecycleLoggerDelegate.onViewStateRestored()
    }
}

/*
 * Initializes WNS at app startup, after the local config initializer, and holds back the SDK's
 * network-change listeners until the user accepts the privacy policy. onCreate starts WNS, then
 * moves the listeners out of the SDK's static observer list into a list kept by this instance.
 * onAgreeUserPolicy later writes them back and sets the SDK's IMEI field. All SDK access goes
 * through reflection, so a missing class or field is logged and reported instead of thrown.
 */
package com.tencent.kandian.base.wns

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.config.LocalConfigInitializer
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.wnsnetsdk.base.os.info.NetworkStateListener

/**
 * Wns 组件初始化
 */
@AppInitializer(
    dependencies = [LocalConfigInitializer::class],
    supportProcess = ["*"]
)
class WnsInitializer : BaseInitializer() {

    /**
     * 隐私政策同意后需要要做的事情
     */
    override fun onAgreeUserPolicy(context: Context) {
        super.onAgreeUserPolicy(context)
        //开启读取IMEI
        setGetImeiEnable(true)
        //添加wns感知网络变化监听
        addWnsNetworkListener()
    }

    /**
     * 初始化做的事
     */
    override fun onCreate(context: Context, processName: String) {
        //初始化Wns
        Wns.initial(context)

        //移除Wns的网络状态监听器
        removeWnsNetworkListener()

        if (WnsConfig.useTestEnv) {
            showToast("当前为测试环境")
        }
    }

    /**
     * 是否允许wns自身采集IMEI
     */
    private fun setGetImeiEnable(enable: Boolean) {
        try {
            // Writes a static field of the SDK: an empty string when enabled, "UNKNOWN" otherwise.
            val clazz = Class.forName("com.tencent.wnsnetsdk.report.common.utils.Utils")
            val sImeiField = clazz.getDeclaredField("sImei")
            sImeiField.setAccessible(true)
            sImeiField.set(null, if (enable) "" else "UNKNOWN")
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "setGetImeiEnable exception", e)
        }
    }

    /**
     * 移除Wns的网络变化监听器：
     * 通过反射暂存并清空Wns对网络变化的监听器列表
     */
    private fun removeWnsNetworkListener() {
        try {
            val revertClass = Class.forName("com.tencent.wnsnetsdk.base.os.info.NetworkDash")
            val mObserverListField = revertClass.getDeclaredField("OBSERVER_LIST")
            mObserverListField.setAccessible(true)
            // This is the SDK's own list object, so the listeners are copied out before it is
            // cleared; clearing first would lose them.
            val list = mObserverListField.get(null) as ArrayList<NetworkStateListener>
            wnsNetworkStateListenerList.addAll(list)
            list.clear()
            QLog.i(TAG, "removeWnsNetworkListener, success=" + wnsNetworkStateListenerList.isEmpty())
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "removeWnsNetworkListener exception", e)
        }
    }

    /**
     * Filled by removeWnsNetworkListener and read by addWnsNetworkListener, so the re-add only
     * restores listeners if onCreate ran first on this same instance.
     */
    private val wnsNetworkStateListenerList = ArrayList<NetworkStateListener>()

    /**
     * 又把Wns添加回去
     */
    private fun addWnsNetworkListener() {
        try {
            val clazz = Class.forName("com.tencent.wnsnetsdk.base.os.info.NetworkDash")
            val field = clazz.getDeclaredField("OBSERVER_LIST")
            field.isAccessible = true
            val myList: ArrayList<NetworkStateListener> =
                field[null] as ArrayList<NetworkStateListener>
            // Appends the stashed listeners back to the SDK's list, keeping any the SDK registered
            // in the meantime.
            myList.addAll(wnsNetworkStateListenerList)
            QLog.i(TAG, "removeWnsNetworkListener, success=" + wnsNetworkStateListenerList.isEmpty())
        } catch (e: Exception) {
            QLog.eWithReport(TAG, "removeWnsNetworkListener exception", e)
        }
    }

    companion object {
        const val TAG = "WnsInitializer"
    }
}

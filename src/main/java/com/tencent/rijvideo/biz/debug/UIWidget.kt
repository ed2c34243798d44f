/*
 * Builds a debug panel from a fixed sequence of menu groups, added only when
 * BuildConfig.IS_PUBLIC_VERSION is false, so public builds get an empty panel. showText displays a
 * string in a dialog with a copy button.
 */
package com.tencent.rijvideo.biz.debug

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import android.widget.TextView
import com.tencent.rijvideo.BuildConfig
import com.tencent.rijvideo.common.view.dialog.CommonAlertDialog
import com.tencent.rijvideo.widget.MenuGroup

/**
 * Debug面板
 */
class UIWidget(context: Context, attrs: AttributeSet?)
        : MenuGroup(context, attrs) {

    private var debugCounter = 0

    init {
        // The check runs once at construction, so the panel's contents are fixed for the life of
        // the widget.
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            addMenuItems()
        }
    }

    private fun addMenuItems() {
        // 添加环境选择
        addGroup(block = ServerEnvMenuItem(this))
        addDivider()
        // 添加日志级别设置
        addGroup(block = LogLevelMenuItem)
        addDivider()
        // 添加缓存清理区域
        addGroup(block = CacheClearMenuItem)
        addDivider()
        addGroup(block = NetworkMenuItem)
        addDivider()
        // 添加性能检测悬浮窗
        addGroup(block = PerfMonitorMenuItem)
        addDivider()
        // 添加查看账户信息区域
        addGroup(block = UserInfoMenuItem(this))
        addDivider()
        // 添加查看Feature Flag区域
        addGroup(block = FeatureFlagMenuItem)
        // 添加崩溃测试
        addGroup(block = CrashTestMenuItem)
        // 添加重置数据区域
        addGroup(block = ResetDataMenuItem)
        // 添加退出调试区域
        addGroup(block = ExitDebugMenuItem)
    }

    private fun showText(str: String) {
        val scrollView = ScrollView(context)
        val textView = TextView(context)
        textView.setTextIsSelectable(true)
        textView.text = str
        scrollView.addView(textView)
        val dialog = CommonAlertDialog(context)
        dialog.setTitle("账户信息")
        // The dialog shows str as its message, and the copy button's CopyClickListener gets the
        // same string, so it copies exactly what is displayed.
        dialog.setMessage(str)
        dialog.setPositiveButton("复制", CopyClickListener(str))
        dialog.setNegativeButton("取消", null)
        dialog.create().show()
    }

}

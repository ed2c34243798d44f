/*
 * Debug screen for launching a Viola page and toggling two Viola debug flags. ViolaDebugActivity
 * only inflates its layout. The nested ViolaDebugUIWidget is a MenuGroup inflated from XML
 * attributes, and it adds its menu entries in its initializer. The "Demo" entry starts
 * ViolaActivity with a demo bundle address in the "url" extra. Each switch takes its starting
 * state from LocalConfig and writes every toggle back under the same key.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.viola.ViolaActivity
import com.tencent.kandian.config.local.LocalConfig

class ViolaDebugActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_debug_viola)
    }

    class ViolaDebugUIWidget(context: Context, attrs: AttributeSet?) :
        MenuGroup(context, attrs) {
        init {
            // In public builds the group stays empty, because every entry is added inside this
            // check.
            if (!BuildConfig.IS_PUBLIC_VERSION) {
                menuItem("Demo") {
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        "https://static.example/viola_demo/home/bundle_A_DEMO_HOME.js"
                    )
                    intent.putExtras(bundle)
                    // Starting an activity from a non-Activity context, such as the application
                    // context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    if (context !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.setClass(context, ViolaActivity::class.java)
                    context.startActivity(intent)
                }
                // The switch starts from the stored flag, which is false when never set, and each
                // change is saved straight back to LocalConfig.
                menuSwitch(
                    "打开Js local debug开关",
                    LocalConfig.getBoolean("viola_local_js_debug_switch", false)
                ) { button, isChecked ->
                    LocalConfig.setBoolean("viola_local_js_debug_switch", isChecked)
                }
                menuSwitch(
                    "打开测试环境转包 debug开关",
                    LocalConfig.getBoolean("viola_change_js_debug_switch", false)
                ) { button, isChecked ->
                    LocalConfig.setBoolean(
                        "viola_change_js_debug_switch",
                        isChecked
                    )
                }
            }
        }
    }
}

/*
 * Hosts a ViolaFragment, built from the intent's url and all of its extras, in the base layout's
 * container.
 */
package com.tencent.kandian.biz.viola

import android.os.Bundle
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.viola.fragment.ViolaFragment

/** Opens the Viola page whose address comes in the "url" extra. */
class ViolaActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_layout)
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second page.
        if (savedInstanceState == null) {
            val url = intent.getStringExtra(ViolaAccessHelper.KEY_URL) ?: ""
            supportFragmentManager.beginTransaction()
                .replace(R.id.base_container_view, ViolaFragment.newInstance(url, intent.extras))
                .commitAllowingStateLoss()
        }
    }
}

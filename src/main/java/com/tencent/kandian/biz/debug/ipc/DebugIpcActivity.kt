/*
 * Debug screen that binds to the IPC client under the name "debug" on create and unbinds on
 * destroy. Each button tap sends the edit text's content to the service with code 100, in a Bundle
 * under "key". The reply's "key" value is shown in the text view.
 */
package com.tencent.kandian.biz.debug.ipc

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.ipc.IpcCallback
import com.tencent.kandian.ipc.IpcClient

class DebugIpcActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_ipc)
        IpcClient.INSTANCE.doBindService(this, "debug")
        findViewById<View>(R.id.button).setOnClickListener {
            val text = findViewById<EditText>(R.id.edit_text).text.toString()
            val bundle = Bundle()
            bundle.putString("key", text)
            // The callback reads "key" from the reply Bundle and falls back to "error" when that
            // key is absent or holds null.
            IpcClient.INSTANCE.sendToService(
                100,
                bundle,
                object : IpcCallback {
                    override fun onIpcCallback(bundle: Bundle) {
                        findViewById<TextView>(R.id.text).text =
                            bundle.getString("key", "error")
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This call pairs with doBindService in onCreate, so the activity holds the binding only
        // between create and destroy.
        IpcClient.INSTANCE.doUnbindService()
    }
}

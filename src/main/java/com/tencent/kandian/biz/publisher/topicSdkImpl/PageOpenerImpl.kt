/*
 * Starts PublisherActivity for an SDK page, packing the page bundle under the shared extra key
 * that PublisherActivity reads to find which page class to create.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.tkd.topicsdk.interfaces.IPageOpener

class PageOpenerImpl : IPageOpener {

    override fun openPage(context: Context, bundle: Bundle) {
        val intent = Intent()

        intent.putExtra("key_publisher_page_bundle", bundle)

        // 判断 context 是否为 activity
        val isActivity = context is Activity
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
        // context such as an application context; without it startActivity fails.
        if (!isActivity) {
            // 不是 activity, 需添加 FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (!isActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context,  PublisherActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * The result comes back to the caller activity's onActivityResult under requestCode; the flag
     * is not needed because the caller is always an activity.
     */
    override fun openPageForResult(activity: Activity, bundle: Bundle, requestCode: Int) {
        val intent = Intent()
        intent.putExtra("key_publisher_page_bundle", bundle)
        intent.setClass(activity,  PublisherActivity::class.java)

        activity.startActivityForResult(intent, requestCode)
    }


}

/*
 * Starts a Flutter page through FlutterBoost's cached-engine intent. The activity class comes from
 * FlutterConstant.pageClass, looked up by page name.
 */
package com.tencent.kandian.biz.flutter

import android.app.Activity
import android.content.Intent
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.tencent.kandian.base.ktx.topContext
import com.tencent.kandian.biz.flutter.baseactivity.FlutterLightBaseActivity
import com.tencent.kandian.biz.flutter.util.FlutterConstant

/** Opens Flutter pages by name, each in the activity FlutterConstant gives it. */
object FlutterJumpUtils {

    fun jumpToFlutterPage(pageName: String, params: Map<String, String> = emptyMap()) {
        val context = topContext
        // Page names missing from the map open in FlutterLightBaseActivity.
        val activityClass = FlutterConstant.pageClass[pageName] ?: FlutterLightBaseActivity::class.java
        // The params are copied into a HashMap<String, Any>, the type that urlParams takes.
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(activityClass)
            .url(pageName)
            .urlParams(HashMap<String, Any>(params))
            .build(context)
        // topContext may not be an Activity, and a context that is not an Activity can start an
        // activity only in a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun jumpToSearch() {
        jumpToFlutterPage(FlutterConstant.PageName.SEARCH_PAGE)
    }
}

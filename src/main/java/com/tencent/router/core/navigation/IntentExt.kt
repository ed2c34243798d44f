package com.tencent.router.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.tencent.router.core.RouteMeta

/**
 * 根据 uri 创建跳转 Intent
 * @param context, for start activity
 * @param uri, from openUri
 * @param activity, target activity
 * @param routeMeta extras and action for the intent
 */
fun buildIntent(
    context: Context,
    uri: Uri,
    activity: Class<out Activity>,
    routeMeta: RouteMeta? = null
): Intent {
    val intent = Intent(context, activity)
    // 如果启动方是 Activity 不需要 add new task flag
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // RouteMeta extras replace the query entirely; query parameters are used only when there are
    // no extras.
    val params = routeMeta?.extras ?: uri.parseQuery()
    intent.putExtras(params)
    // This is added after the other extras, so it overwrites any extra with the same key.
    intent.putExtra("com.tencent.router.uri", uri.toString())
    routeMeta?.action?.run { intent.action = this }
    return intent
}

/**
 * 判断 android 是否能 [Context.startActivity] [intent]
 */
fun isIntentExist(context: Context, intent: Intent): Boolean {
    // A null result means startActivity would fail to resolve this intent.
    return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
}

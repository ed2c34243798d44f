package com.tencent.kandian.biz.viola

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Tells Viola page addresses apart from other links and opens them in ViolaActivity. A web address
 * is a Viola page when its query carries "_rij_violaUrl=1".
 */
object ViolaAccessHelper {
    const val KEY_URL = "url"
    private const val VIOLA_FLAG = "_rij_violaUrl"

    fun isViolaUrlFromWeb(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return false
        return uri.isHierarchical && uri.getQueryParameter(VIOLA_FLAG) == "1"
    }

    /** The page address ViolaActivity loads: the web address without its fragment. */
    fun getViolaUrlFromWeb(url: String): String {
        return Uri.parse(url).buildUpon().fragment(null).build().toString()
    }

    fun startViolaPage(context: Context, url: String, extras: Bundle?) {
        val intent = Intent(context, ViolaActivity::class.java)
        extras?.let { intent.putExtras(it) }
        intent.putExtra(KEY_URL, url)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

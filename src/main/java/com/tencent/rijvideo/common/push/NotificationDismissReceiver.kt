/*
 * Reports when a notification is dismissed. createPendingIntent builds a broadcast carrying the
 * notification id, title and message. When the system delivers it, onReceive reads those extras
 * back, logs them and reports the id as a NotificationDismiss stat.
 */
package com.tencent.rijvideo.common.push

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.stat.StatReporter

class NotificationDismissReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing extra gives -1. With no intent the id is null and is reported as the text
        // "null".
        val notifyId = intent?.getIntExtra("extra_notify_id", -1)
        val title = intent?.getStringExtra("extra_title")
        val message = intent?.getStringExtra("extra_message")
        Logger.i("NotificationDismissReceiver",
            "notification dismissed, notifyId=$notifyId, title=$title, message=$message")
        StatReporter.report("NotificationDismiss", mapOf("notifyId" to notifyId.toString()))
    }

    companion object {
        fun createPendingIntent(context: Context, notifyId: Int, title: String, message: String): PendingIntent {
            val intent = Intent(context, NotificationDismissReceiver::class.java)
            // A distinct action per call makes each intent differ under Intent.filterEquals, so
            // FLAG_UPDATE_CURRENT with request code 0 does not overwrite another notification's
            // extras.
            intent.action = System.currentTimeMillis().toString()
            intent.putExtra("extra_notify_id", notifyId)
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_message", message)
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}

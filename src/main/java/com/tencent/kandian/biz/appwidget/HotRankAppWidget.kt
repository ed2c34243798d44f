/*
 * Shows a home-screen widget with five hot-rank rows and opens an entry when its row is tapped.
 * onUpdate builds each instance's layout and fills the shared companion list hotRankItems with one
 * row view per rank, giving every row and the refresh button its own broadcast action.
 * updateHotRank then fetches the ranking off the main thread, writes it to HotRankDataList, and
 * redraws every instance by re-adding those cached rows with fresh titles. Taps come back through
 * onReceive: the refresh action fetches again, and a row action opens that rank as an article or a
 * video and reports the click. The redraw reads only the cached rows, so it shows no rows until
 * updateAppWidget has run in this process.
 */
package com.tencent.kandian.biz.appwidget

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.Toast
import com.tencent.kandian.R
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.glue.router.RIJJumpUtils
import java.net.URLEncoder

/**
 * Implementation of App Widget functionality.
 */
class HotRankAppWidget : AppWidgetProvider() {

    companion object {
        private const val REFRESH_BUTTON_ACTION = "com.tencent.kandian.biz.appwidget.REFRESH_BUTTON_ACTION"

        private const val CLICK_EVENT_CODE = "kd_app_widget_item_click"

        private const val ITEM_COUNT = 5

        /**
         * One action per row, from LINK_0_ACTION to LINK_4_ACTION. All PendingIntents here share
         * request code 0, so only the differing action keeps each row's intent from replacing
         * another's under FLAG_UPDATE_CURRENT. onReceive maps the action back to its row index.
         */
        val hotRandActions: List<String> = (0 until ITEM_COUNT).map {
            "com.tencent.kandian.biz.appwidget.LINK_${it}_ACTION"
        }

        /**
         * These are the row views made by the last updateAppWidget call, reused by
         * getUpdatedHotRankTextViews on every redraw.
         */
        var hotRankItems =  mutableListOf<RemoteViews>()
    }

    private fun getArticleScheme(articleContentUrl: String, rowkey: String?): String {
        return "mqqapi://readinjoy/open?src_type=internal&target=3" +
                "&articleContentUrl=$articleContentUrl" +
                "&rowKey=$rowkey" +
                "&readinjoyNotDecodeUrl=1"
    }

    private fun getVideoScheme(rowkey: String?): String {
        return "mqqapi://readinjoy/open?src_type=internal&target=5&version=1&needsconcat=1" +
                "&rowKey=$rowkey"
    }

    /**
     * Reads the stored entry for this rank. A null entry leaves url and rowkey null, so it takes
     * the article path with an empty encoded URL.
     */
    private fun openHotRankInKandianApp(rank: Int, context: Context?) {
        val data = HotRankDataList[rank]
        val url = data?.url
        val rowkey = data?.rowkey
        // A URL containing "/video/", such as ".../video/abc", gives 1 and the video scheme with
        // only the rowkey. Any other URL, or null, gives 0 and the article scheme.
        val linkType = if (url?.contains("/video/") == true) 1 else 0
        if (linkType == 1) {
            RIJJumpUtils.jumpTo(context, getVideoScheme(rowkey), null)
        } else {
            // The article URL goes inside another URL's query string, so it is percent-encoded
            // first.
            val encodedUrl = URLEncoder.encode(url ?: "", "UTF-8")
            RIJJumpUtils.jumpTo(context, getArticleScheme(encodedUrl, rowkey), null)
        }
        // The report is sent after the jump and records 0 or 1 as link_type.
        ReportTask(CLICK_EVENT_CODE)
            .addParam("rowkey", rowkey ?: "")
            .addParam("rank", rank)
            .addParam("link_type", linkType)
            .report()
    }

    /**
     * Builds a new root layout, so the refresh click must be registered again. It then clears the
     * container and re-adds each cached row with the stored title. A rank with nothing stored gets
     * a null title.
     */
    fun getUpdatedHotRankTextViews(context: Context): RemoteViews {
        // Rebuild the rank list from the stored hot rank data
        val views = RemoteViews(context.packageName, R.layout.hot_rank_app_widget)
        setOnClickPendingIntent(context, views, R.id.widget_refresh_button, REFRESH_BUTTON_ACTION)
        views.removeAllViews(R.id.rank_list_container)

        for (index in 0 .. hotRankItems.size - 1) {
            hotRankItems[index].setTextViewText(
                R.id.hot_rank_textview,
                HotRankDataList[index]?.title
            )
            val iconUrl = HotRankDataList[index]?.iconUrl
            // The icon URL is only checked for being non-empty. A fixed drawable is shown and the
            // URL is never loaded.
            if (!iconUrl.isNullOrEmpty()) {
                hotRankItems[index].setImageViewResource(R.id.hot_rank_imageview, R.drawable.hot_rank_widget_hot)
            }
            views.addView(R.id.rank_list_container, hotRankItems[index])
        }
        return views
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun setOnClickPendingIntent(
        context: Context,
        remoteViews: RemoteViews,
        viewId: Int,
        actionName: String
    ) {
        // Register an onClickListener for open
        val intent = Intent(context, HotRankAppWidget::class.java)
        intent.action = actionName
        val pendingIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Get the layout for the App Widget and attach an on-click listener
        // to the button
        val views = RemoteViews(context.packageName, R.layout.hot_rank_app_widget)
        setOnClickPendingIntent(context, views, R.id.widget_refresh_button, REFRESH_BUTTON_ACTION)
        // Cleared so the list holds exactly the rows of this call. With several widget IDs, the
        // last call's rows are the ones reused.
        hotRankItems.clear()

        for (index in 0 .. ITEM_COUNT - 1) {
            val itemView = RemoteViews(context.packageName, R.layout.hot_rank_app_item)
            // Rows are numbered from 1, while ranks and actions count from 0.
            itemView.setTextViewText(R.id.hot_rank_item_index, (index + 1).toString())
            setOnClickPendingIntent(context, itemView, R.id.hot_rank_textview, hotRandActions[index])
            hotRankItems.add(itemView)
            views.addView(R.id.rank_list_container, itemView)
        }
        // Instruct the widget manager to update the widget
        updateHotRank(context)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun updateHotRank(context: Context) {
        // Fetch the hot rank in a coroutine, store it, then redraw every widget instance
        GlobalScope.launch(Dispatchers.Main) {
            // Network work runs on the IO dispatcher. A null result writes nothing, so the redraw
            // below shows the previously stored entries.
            HotRankDataList.set(withContext(Dispatchers.IO) {
                HotRankFetcher.getHotRank(ITEM_COUNT)
            })
            val thisWidget = ComponentName(context, HotRankAppWidget::class.java)
            // Updating by ComponentName replaces the views of every instance of this widget with
            // the same layout.
            AppWidgetManager.getInstance(context).updateAppWidget(thisWidget, getUpdatedHotRankTextViews(context))
          }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The superclass routes the standard widget broadcasts, such as update, to onUpdate and
        // the other callbacks.
        super.onReceive(context, intent)
        if (intent.action == REFRESH_BUTTON_ACTION) {
            updateHotRank(context)
            // The toast appears when the refresh starts, before the fetch finishes or even if it
            // fails.
            Toast.makeText(context, "刷新成功", Toast.LENGTH_SHORT).show()
        } else {
            for (index in 0 .. ITEM_COUNT - 1) {
                if (intent.action == hotRandActions[index]) openHotRankInKandianApp(index, context)
            }
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}

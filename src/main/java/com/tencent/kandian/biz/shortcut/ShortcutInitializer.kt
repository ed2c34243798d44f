/*
 * Keeps the app's launcher shortcuts in step with login state, remote config and the most recently
 * opened article or video. At startup it observes the shortcut repository's recent article and
 * video, resets shortcuts, and subscribes to publisher config change events. Each config event
 * reloads the per-id and global switches that gate every shortcut. The recent-open shortcut is one
 * entry whose uri is overwritten by whichever of article or video changed last. On logout the
 * recent items are cleared and shortcuts reset, and the search shortcut is pushed back when
 * allowed.
 */
package com.tencent.kandian.biz.shortcut

import android.content.Context
import com.tencent.kandian.R
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.config.RemoteConfigInitializer
import com.tencent.kandian.base.ktx.getAppContext
import com.tencent.kandian.biz.feeds.RIJFeedsHandlerClick
import com.tencent.kandian.biz.publisher.api.PublisherConfigChangeEvent
import com.tencent.kandian.biz.viola.components.video.VideoInfo
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config469
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

@AppInitializer(
  dependencies = [RemoteConfigInitializer::class],
)
class ShortcutInitializer : BaseInitializer() {

  companion object {
    private const val TAG = "ShortcutInitializer"

    private const val ARTICLE_PUBLISH_URI =
      "rijvideo://readinjoy/open?isFromShortcut=1&src_type=internal&target=15"
    private const val VIDEO_PUBLISH_URI =
      "rijvideo://readinjoy/open?isFromShortcut=1&src_type=internal&target=16"
    private const val RECENT_ARTICLE_URI_PREFIX =
      "kandianapi://readinjoy/open?isFromShortcut=1&src_type=internal&target=3&articleContentUrl="
    private const val RECENT_VIDEO_URI_PREFIX =
      "rijvideo://readinjoy/open?isFromShortcut=1&src_type=internal&target=5&rowKey="
    private const val SEARCH_PAGE_URI =
      "kandianapi://readinjoy/open?isFromShortcut=1&src_type=internal&target=19"
  }

  private val articlePublishData = ShortcutUtils.ShortCutMessage(
    getAppContext().getString(R.string.article_publish_id),
    getAppContext().getString(R.string.article_publish_short_label),
    ARTICLE_PUBLISH_URI,
    R.drawable.article_publish_shortcut_icon,
  )

  private val videoPublishData = ShortcutUtils.ShortCutMessage(
    getAppContext().getString(R.string.video_publish_id),
    getAppContext().getString(R.string.video_publish_short_label),
    VIDEO_PUBLISH_URI,
    R.drawable.video_publish_shortcut_icon,
  )

  private val searchPageData = ShortcutUtils.ShortCutMessage(
    getAppContext().getString(R.string.search_page_id),
    getAppContext().getString(R.string.search_page_short_label),
    SEARCH_PAGE_URI,
    R.drawable.search_page_shortcut_icon,
  )

  /**
   * The uri starts empty and is overwritten before each push; article and video share this one
   * entry, so the last change wins.
   */
  private val recentOpenData = ShortcutUtils.ShortCutMessage(
    getAppContext().getString(R.string.recent_open_id),
    getAppContext().getString(R.string.recent_open_short_label),
    "",
  )

  /**
   * Replaced on every config event; an id missing from the map counts as off.
   */
  private var shortcutIdToState = HashMap<String, Boolean>()
  /**
   * Stays false until the first config event arrives, so no shortcut is allowed before then.
   */
  private var enableAllShortcuts = false

  override fun onCreate(context: Context, processName: String) {
    // observeForever delivers the current value at once, but the switches are still off at this
    // point, so that first delivery pushes nothing.
    KanDianApplication.getRuntime().shortcutRepository.observeRecentArticleStatus()
      .observeForever {
        if (isAllowedToShow(recentOpenData.id)) {
          with(RIJFeedsHandlerClick) {
            // getMergedJumpUri is resolved in RIJFeedsHandlerClick's scope and applied to the
            // article, which builds the jump uri from the prefix plus the article content url.
            it.getMergedJumpUri(RECENT_ARTICLE_URI_PREFIX + it.mArticleContentUrl)
          }.toString().also { newEncodedSourceUrl -> updateRecentOpenShortcut(newEncodedSourceUrl) }
        }
      }
    KanDianApplication.getRuntime().shortcutRepository.observeRecentVideoStatus()
      .observeForever {
        if (isAllowedToShow(recentOpenData.id)) {
          // The video uri is just the prefix followed by the row key.
          updateRecentOpenShortcut(RECENT_VIDEO_URI_PREFIX + it.rowkey)
        }
      }
    ShortcutUtils.resetShortcuts()
    LifecycleEventBus.observeForever(
      ThreadMode.ORIGIN,
      PublisherConfigChangeEvent::class.java,
      aladdinConfigObserver,
    )
    QLog.i(TAG, "shortcuts reset when log in")
  }

  override fun onLogout() {
    // Each reset sets a new value and fires the observers above, which may push a recent-open
    // shortcut for the emptied item when allowed.
    KanDianApplication.getRuntime().shortcutRepository.resetRecentArticle()
    KanDianApplication.getRuntime().shortcutRepository.resetRecentVideo()
    // Runs after the two resets, so it comes after any push those observers made.
    ShortcutUtils.resetShortcuts()
    if (isAllowedToShow(searchPageData.id)) {
      ShortcutUtils.pushShortcut(searchPageData)
    }
    QLog.i(TAG, "shortcuts reset when log out")
  }

  private val aladdinConfigObserver =
    EventObserver<PublisherConfigChangeEvent> {
      QLog.i(TAG, "aladdin config changed, update publish shortcuts.")
      // Both switches are reloaded before any isAllowedToShow check below, so this event's checks
      // use the new config.
      shortcutIdToState = ShortcutUtils.getEachStateFromAladdin()
      enableAllShortcuts = ShortcutUtils.getMainStateFromAladdin()
      ShortcutUtils.createShortcutInfoFromAladdin()
      if (isAllowedToShow(articlePublishData.id)) {
        updateArticlePublishShortcut()
      }
      if (isAllowedToShow(videoPublishData.id)) {
        updateVideoPublishShortcut()
      }
      if (isAllowedToShow(searchPageData.id)) {
        ShortcutUtils.pushShortcut(searchPageData)
      } else {
        ShortcutUtils.removeShortcut(searchPageData)
      }
    }

  /**
   * Example: with the global switch true and the map {search: true}, the search id is allowed, but
   * an id absent from the map is not.
   */
  private fun isAllowedToShow(id: String) =
    enableAllShortcuts && (shortcutIdToState[id] == true)

  private fun updateArticlePublishShortcut() {
    // Only the value 1 enables the shortcut; any other value removes it.
    if (RemoteConfig.get(Config469::class.java).enableUploadImageText() == 1) {
      ShortcutUtils.pushShortcut(articlePublishData)
      QLog.i(TAG, "articlePublishShortcut is enabled")
    } else {
      ShortcutUtils.removeShortcut(articlePublishData)
      QLog.i(TAG, "articlePublishShortcut is disabled")
    }
  }

  private fun updateVideoPublishShortcut() {
    if (RemoteConfig.get(Config469::class.java).enableUploadVideo() == 1) {
      ShortcutUtils.pushShortcut(videoPublishData)
      QLog.i(TAG, "videoPublishShortcut is enabled")
    } else {
      ShortcutUtils.removeShortcut(videoPublishData)
      QLog.i(TAG, "videoPublishShortcut is disabled")
    }
  }

  /**
   * Mutates the shared recentOpenData in place and then pushes it, so callers must pass a complete
   * jump uri.
   */
  fun updateRecentOpenShortcut(newEncodedSourceUrl: String) {
    recentOpenData.uri = newEncodedSourceUrl
    ShortcutUtils.pushShortcut(recentOpenData)
  }
}

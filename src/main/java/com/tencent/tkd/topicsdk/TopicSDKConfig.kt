/*
 * Holds the host's adapters that the SDK calls into: context, page opening, logging, account,
 * reporting, data transfer, threading, theme, toast, permission, web views, images, upload,
 * paging, float views, storage, emoji, video compression and publishing. Every value is fixed once
 * the object is built, and TopicSDK keeps only the first instance passed to initial, handing it
 * out through topicSDKConfig. Only enableMultiProc (false) and publishManager (the SDK's own
 * PublishManager) have defaults, so a host must supply every other adapter. The dialog builder is
 * given as a class, not as an instance.
 */
package com.tencent.tkd.topicsdk

import android.content.Context
import com.tencent.tkd.topicsdk.interfaces.BaseUploader
import com.tencent.tkd.topicsdk.interfaces.IAccount
import com.tencent.tkd.topicsdk.interfaces.IDataReporter
import com.tencent.tkd.topicsdk.interfaces.IDataTransfer
import com.tencent.tkd.topicsdk.interfaces.IDialogBuilder
import com.tencent.tkd.topicsdk.interfaces.IEmoJiEmotion
import com.tencent.tkd.topicsdk.interfaces.IFloatViewManager
import com.tencent.tkd.topicsdk.interfaces.IImageLoader
import com.tencent.tkd.topicsdk.interfaces.ILogger
import com.tencent.tkd.topicsdk.interfaces.IPageOpener
import com.tencent.tkd.topicsdk.interfaces.IPermission
import com.tencent.tkd.topicsdk.interfaces.IPkgManager
import com.tencent.tkd.topicsdk.interfaces.IPublishManager
import com.tencent.tkd.topicsdk.interfaces.IStorageConfig
import com.tencent.tkd.topicsdk.interfaces.ITheme
import com.tencent.tkd.topicsdk.interfaces.IThreadManager
import com.tencent.tkd.topicsdk.interfaces.IToast
import com.tencent.tkd.topicsdk.interfaces.IUserActionHandler
import com.tencent.tkd.topicsdk.interfaces.IVideoCompressor
import com.tencent.tkd.topicsdk.interfaces.IViewPager
import com.tencent.tkd.topicsdk.interfaces.IWebViewOpener
import com.tencent.tkd.topicsdk.publisharticle.publish.PublishManager

/** The host's adapters for the SDK, handed to TopicSDK.initial. */
class TopicSDKConfig(
    val context: Context,
    val pageOpener: IPageOpener,
    val logger: ILogger,
    val account: IAccount,
    val dataReporter: IDataReporter,
    val dataTransfer: IDataTransfer,
    val userActionHandler: IUserActionHandler,
    val threadManager: IThreadManager,
    val theme: ITheme,
    val toast: IToast,
    val permission: IPermission,
    val webViewOpener: IWebViewOpener,
    val imageLoader: IImageLoader,
    val uploader: BaseUploader,
    val viewPager: IViewPager,
    val floatViewManager: IFloatViewManager,
    val storageConfigProxy: IStorageConfig,
    emotionProxy: IEmoJiEmotion,
    val enableMultiProc: Boolean = false,
    val videoCompressor: IVideoCompressor,
    val publishConfig: IPkgManager,
    publishArticleDialogBuilderClz: Class<out IDialogBuilder>,
    val publishManager: IPublishManager = PublishManager
) {
    /**
     * emotionProxy is a plain constructor parameter, not a property, so the adapter can only be
     * reached under this name; it is stored exactly as passed.
     */
    val emoJiEmotion: IEmoJiEmotion = emotionProxy

    /** Made with its (Context) constructor wherever the SDK shows a dialog. */
    val dialogBuilder: Class<out IDialogBuilder> = publishArticleDialogBuilderClz
}

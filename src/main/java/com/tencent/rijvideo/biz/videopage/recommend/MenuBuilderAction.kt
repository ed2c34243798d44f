/*
 * Fills a FunctionPanelBuilder with the menu items for one video when this object is invoked as a
 * function. Two constructor flags split the items into share entries and function entries, and the
 * order of the add calls below is the order in which the builder receives them. Each item pairs a
 * click handler with an action from bar.buildShareAction. The arguments to that call differ per
 * item. Handlers capture the video, activity and bar and read the bar's state only when they run.
 */
package com.tencent.rijvideo.biz.videopage.recommend

import com.tencent.rijvideo.biz.data.Video
import com.tencent.rijvideo.biz.functionpanel.FunctionPanelBuilder
import com.tencent.rijvideo.biz.functionpanel.MenuActions
import com.tencent.rijvideo.biz.functionpanel.ShareParam
import com.tencent.rijvideo.biz.functionpanel.ShareWatchwordParam
import com.tencent.rijvideo.biz.login.LoginChecker
import com.tencent.rijvideo.biz.profile.ProfileLauncher
import com.tencent.rijvideo.biz.share.ShareLauncher
import com.tencent.rijvideo.biz.share.ShareLinkHelper
import com.tencent.rijvideo.biz.share.ShareManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.report.EventBuilder
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.proto.video.VideoProto

/**
 * Implements the function type, so it can be passed wherever a panel-configuring lambda is
 * expected. All inputs are fixed at construction.
 */
internal class MenuBuilderAction(
    private val shareParam: ShareParam,
    private val video: Video,
    private val liked: Boolean,
    private val channel: Int,
    private val position: Int,
    private val bar: VideoPlayFeedsOperationBar,
    private val activity: BaseActivity,
    private val showShareMenu: Boolean,
    private val showFunctionsMenu: Boolean) : (FunctionPanelBuilder) -> Unit {
    override fun invoke(panel: FunctionPanelBuilder) {
        if (showShareMenu) {
            // The builder supplies ctrl. The action is built on each call and run at once rather
            // than stored.
            panel.addShareParamItem(shareParam) { ctrl ->
                bar.buildShareAction(video, showFunctionsMenu, liked, ctrl, 0)()
            }
        }
        if (showFunctionsMenu) {
            if (bar.shouldShowUserInfo) {
                panel.addProfileItem {
                    // Prefers the owner's avatar over the author's. If both are missing, the
                    // subtitle is set to an empty string.
                    val avatarUrl = video.ownerInfo?.user?.avatarURL ?: video.author?.user?.avatarURL
                    setSubtitle(avatarUrl ?: "")
                    setOnClick {
                        val uid: String?
                        val bySSO: Boolean
                        // When the video has an author, the author's uid is used with bySSO false.
                        // Otherwise the owner's uid is used with bySSO true. If the chosen uid is
                        // null, the click does nothing: no profile is opened and no event is
                        // reported.
                        val author = video.author
                        if (author != null) {
                            bySSO = false
                            uid = video.author?.user?.uid
                        } else {
                            bySSO = true
                            uid = video.ownerInfo?.user?.uid
                        }
                        if (uid != null) {
                            // The profile opens first, then the event is reported. Both use the
                            // same uid, and both use 3 as the source value.
                            ProfileLauncher().open(activity, uid, 3, bySSO)
                            EventBuilder.create()
                                .eventId("KS000173")
                                .feedId(video.feedId)
                                .pageId(video.pageId)
                                .param("user_tinyid", uid)
                                .param("from", 3)
                                .report()
                        }
                    }
                    // Each item gets its action from the same call with a different pair of
                    // trailing integers. Changing a pair changes only that item's action.
                    setAction(
                        bar.buildShareAction(video, showFunctionsMenu, liked, 0, 6))
                }
            }
            // Only for reprintable videos or the current account's own ones, with a logged-in user
            if (bar.showFunctionsMenu &&
                (video.playInfo.printPermission == VideoProto.ReprintPermission.CanReprint ||
                    video.author?.authorUid == VideoApplication.app.accountUidLong) &&
                LoginChecker.isLoggedIn(VideoApplication.app.account) && !video.isSelf) {
                panel.addReportItem {
                    setOnClick { MenuActions.Operation.showReportDialog(activity, video) }
                    setAction(bar.buildShareAction(video, showFunctionsMenu, liked, 0, 7))
                }
            }
        }
        if (showShareMenu) {
            panel.addShareItem {
                setOnClick {
                    ShareLauncher.shareVideo(
                        activity, video, bar.topicInfo?.title,
                        bar.interactData?.count,
                        ReportChannelAction(bar))
                }
                setAction(
                    bar.buildShareAction(video, showFunctionsMenu, liked, 7, 0))
            }
            panel.addWatchwordItem {
                // The watchword image is built with mode 1 and a link made from the video's share
                // source and video id.
                setImage(ShareWatchwordParam {
                    mode = 1
                    setVideo(video)
                    link = ShareLinkHelper.link(video.playInfo.shareSource, video.videoId)
                })
                setAction(
                    bar.buildShareAction(video, showFunctionsMenu, liked, 8, 0))
            }
        }
        if (showFunctionsMenu) {
            // Added only when both the share and function menus are enabled.
            if (showShareMenu) {
                panel.addFollowItem {
                    setOnClick {
                        // Gets ShareManager from the application and passes it the video's share
                        // URL.
                        VideoApplication.app.getManager(ShareManager::class.java).share(video.shareUrl)
                    }
                    setAction(bar.buildShareAction(video, showFunctionsMenu, liked, 6, 0))
                }
            }
            // This item depends on bar.shouldShowDislike.
            if (bar.shouldShowDislike) {
                panel.addDownloadItem {
                    setOnClick {
                        // Reads the bar's interact data, page type and feed type at click time,
                        // not at build time.
                        MenuActions.Operation.download(
                            activity, video, channel, bar.interactData,
                            bar.pageType, bar.feedType, position, 0L, null)
                    }
                    setAction(
                        bar.buildShareAction(video, showFunctionsMenu, liked, 0, 1))
                }
            }
            // Added whenever the functions menu is enabled, with no further condition. Unlike the
            // download call, it takes no trailing null argument.
            panel.addSaveItem {
                setOnClick {
                    MenuActions.Operation.save(
                        activity, video, channel, bar.interactData,
                        bar.pageType, bar.feedType, position, 0L)
                }
                setAction(bar.buildShareAction(video, showFunctionsMenu, liked, 0, 2))
            }
        }
    }
}

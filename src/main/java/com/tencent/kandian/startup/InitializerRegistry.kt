/*
 * Declares, as static data, each startup component the app can run: its class name, a thread mode,
 * the class names it depends on and a lambda that builds it. The same component objects are shared
 * by three views: a map keyed by class name, and two lists of ordered chains, one for MainThread
 * components and one for WorkThread ones. A caller reads these through the IInitializerRegistry
 * properties and decides when to invoke each builder; nothing here runs an initializer. Each of
 * the 31 components is a key of the map and appears in exactly one chain, in the list that matches
 * its threadMode.
 */
package com.tencent.kandian.startup

import com.tencent.kandian.startup.annotation.IInitializerRegistry
import com.tencent.kandian.startup.annotation.model.ComponentInfo
import com.tencent.kandian.startup.annotation.model.DependencyChain

/**
 * A singleton, so the map and lists are built once on first access, and every getter afterwards
 * returns those same instances. Field order matters: all component vals are declared before
 * allList, mainThreadList and workThreadList because those initializers read them as they run from
 * top to bottom.
 */
object InitializerRegistry : IInitializerRegistry {
    /**
     * Lists WnsInitializer and ReportInitializer as dependencies, and both sit ahead of it in the
     * first main-thread chain, so iterating that chain reaches them first. The lambda only
     * constructs the class when it is called, so declaring this val builds no initializer.
     */
    private val remoteConfigInitializer = ComponentInfo(
        "com.tencent.kandian.base.config.RemoteConfigInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.wns.WnsInitializer","com.tencent.kandian.base.report.ReportInitializer"),
        function = { com.tencent.kandian.base.config.RemoteConfigInitializer() }
    )
    /**
     * Has no dependencies but is named by PreDownloaderInitializer and PublisherInitializer. Each
     * of those sits in a chain of its own, so the link between them is recorded only in
     * dependenciesByClass, not by sharing a chain.
     */
    private val downloaderInitializer = ComponentInfo(
        "com.tencent.kandian.base.downloader.DownloaderInitializer",
        listOf("*"),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.downloader.DownloaderInitializer() }
    )
    /**
     * Named as a dependency by FlutterInitializer, PreDownloaderInitializer and
     * PublisherInitializer, none of which share its single-entry chain.
     */
    private val httpInitializer = ComponentInfo(
        "com.tencent.kandian.base.http.HttpInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.http.HttpInitializer() }
    )
    private val lbsInitializer = ComponentInfo(
        "com.tencent.kandian.base.lbs.LbsInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.lbs.LbsInitializer() }
    )
    /**
     * One of only two components with WorkThread mode, so it is listed in workThreadList rather
     * than mainThreadList. Changing its threadMode also means moving it between those lists, or
     * the chain list and the threadMode would disagree.
     */
    private val monitorInitializer = ComponentInfo(
        "com.tencent.kandian.base.monitor.MonitorInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.WorkThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.monitor.MonitorInitializer() }
    )
    private val openSdkInitializer = ComponentInfo(
        "com.tencent.kandian.base.opensdk.OpenSdkInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.opensdk.OpenSdkInitializer() }
    )
    private val picLoaderInitializer = ComponentInfo(
        "com.tencent.kandian.base.picloader.PicLoaderInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.picloader.PicLoaderInitializer() }
    )
    /**
     * Depends on LocalConfigInitializer and is itself a dependency of RemoteConfigInitializer,
     * LiveInitializer and PublisherInitializer. In the first main-thread chain it is placed after
     * WnsInitializer and before RemoteConfigInitializer.
     */
    private val reportInitializer = ComponentInfo(
        "com.tencent.kandian.base.report.ReportInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.LocalConfigInitializer"),
        function = { com.tencent.kandian.base.report.ReportInitializer() }
    )
    /**
     * Shares its one dependency, LocalConfigInitializer, with ReportInitializer, WnsInitializer,
     * ProteusInitializer, PushInitializer and RIJRewardTaskAppTimer.
     */
    private val starTrailInitializer = ComponentInfo(
        "com.tencent.kandian.base.star_trail.StarTrailInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.LocalConfigInitializer"),
        function = { com.tencent.kandian.base.star_trail.StarTrailInitializer() }
    )
    /**
     * Has no dependencies of its own; PublisherInitializer names it first in its dependency list.
     */
    private val uploaderInitializer = ComponentInfo(
        "com.tencent.kandian.base.uploader.UploaderInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.uploader.UploaderInitializer() }
    )
    private val videoInitializer = ComponentInfo(
        "com.tencent.kandian.base.video.plugin.VideoInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.base.video.plugin.VideoInitializer() }
    )
    /**
     * Like DownloaderInitializer, passes listOf("*") as the second argument where every other
     * component passes an empty list. It leads the first main-thread chain and is a dependency of
     * RemoteConfigInitializer.
     */
    private val wnsInitializer = ComponentInfo(
        "com.tencent.kandian.base.wns.WnsInitializer",
        listOf("*"),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.LocalConfigInitializer"),
        function = { com.tencent.kandian.base.wns.WnsInitializer() }
    )
    private val userInfoInitializer = ComponentInfo(
        "com.tencent.kandian.biz.account.UserInfoInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.account.UserInfoInitializer() }
    )
    private val userLevelInitializer = ComponentInfo(
        "com.tencent.kandian.biz.account.UserLevelInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.account.UserLevelInitializer() }
    )
    private val browserInitializer = ComponentInfo(
        "com.tencent.kandian.biz.browser.BrowserInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.browser.BrowserInitializer() }
    )
    private val commentInitializer = ComponentInfo(
        "com.tencent.kandian.biz.comment.CommentInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.comment.CommentInitializer() }
    )
    private val emotionInitializer = ComponentInfo(
        "com.tencent.kandian.biz.emotion.EmotionInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.emotion.EmotionInitializer() }
    )
    private val feedbackInitializer = ComponentInfo(
        "com.tencent.kandian.biz.feedback.FeedbackInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.feedback.FeedbackInitializer() }
    )
    private val rIJArticlePBInfoInitializer = ComponentInfo(
        "com.tencent.kandian.biz.feeds.RIJArticlePBInfoInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.feeds.RIJArticlePBInfoInitializer() }
    )
    /**
     * Its one dependency, HttpInitializer, lives in a separate chain, so a component does not need
     * to share a chain with a dependency it declares.
     */
    private val flutterInitializer = ComponentInfo(
        "com.tencent.kandian.biz.flutter.FlutterInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.http.HttpInitializer"),
        function = { com.tencent.kandian.biz.flutter.FlutterInitializer() }
    )
    /**
     * Depends on OpenTelemetryInitializer, which precedes it in the same two-entry chain, and on
     * ReportInitializer, which sits in the first chain instead.
     */
    private val liveInitializer = ComponentInfo(
        "com.tencent.kandian.biz.live.LiveInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.biz.opentelemetry.OpenTelemetryInitializer","com.tencent.kandian.base.report.ReportInitializer"),
        function = { com.tencent.kandian.biz.live.LiveInitializer() }
    )
    private val tempLoginInitializer = ComponentInfo(
        "com.tencent.kandian.biz.login.TempLoginInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.login.TempLoginInitializer() }
    )
    /**
     * Has no dependencies and is written before LiveInitializer in their shared chain, matching
     * the first entry of LiveInitializer's dependency list.
     */
    private val openTelemetryInitializer = ComponentInfo(
        "com.tencent.kandian.biz.opentelemetry.OpenTelemetryInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.opentelemetry.OpenTelemetryInitializer() }
    )
    /**
     * Both of its dependencies, HttpInitializer and DownloaderInitializer, are single-entry chains
     * of their own.
     */
    private val preDownloaderInitializer = ComponentInfo(
        "com.tencent.kandian.biz.predownload.PreDownloaderInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.http.HttpInitializer","com.tencent.kandian.base.downloader.DownloaderInitializer"),
        function = { com.tencent.kandian.biz.predownload.PreDownloaderInitializer() }
    )
    private val proteusInitializer = ComponentInfo(
        "com.tencent.kandian.biz.pts.ProteusInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.LocalConfigInitializer"),
        function = { com.tencent.kandian.biz.pts.ProteusInitializer() }
    )
    /**
     * Has the longest dependency list here, four class names, all in other chains. Each string is
     * the same as the first argument and the allList key of the component it names, so a new
     * dependency should be written the same way.
     */
    private val publisherInitializer = ComponentInfo(
        "com.tencent.kandian.biz.publisher.PublisherInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.uploader.UploaderInitializer","com.tencent.kandian.base.report.ReportInitializer","com.tencent.kandian.base.http.HttpInitializer","com.tencent.kandian.base.downloader.DownloaderInitializer"),
        function = { com.tencent.kandian.biz.publisher.PublisherInitializer() }
    )
    /**
     * Depends on both config initializers. RemoteConfigInitializer in turn lists WnsInitializer
     * and ReportInitializer, which also list LocalConfigInitializer, so the full set of
     * dependencies goes deeper than this list shows.
     */
    private val pushInitializer = ComponentInfo(
        "com.tencent.kandian.biz.push.PushInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.LocalConfigInitializer","com.tencent.kandian.base.config.RemoteConfigInitializer"),
        function = { com.tencent.kandian.biz.push.PushInitializer() }
    )
    private val usageTimeReporterInitializer = ComponentInfo(
        "com.tencent.kandian.biz.report.UsageTimeReporterInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.report.UsageTimeReporterInitializer() }
    )
    /**
     * Has the same dependency list as PushInitializer, in the same order. Its class name does not
     * end in Initializer, but it is registered like any other entry.
     */
    private val rIJRewardTaskAppTimer = ComponentInfo(
        "com.tencent.kandian.biz.reward.RIJRewardTaskAppTimer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.LocalConfigInitializer","com.tencent.kandian.base.config.RemoteConfigInitializer"),
        function = { com.tencent.kandian.biz.reward.RIJRewardTaskAppTimer() }
    )
    /**
     * The second WorkThread component, listed after MonitorInitializer in workThreadList.
     */
    private val scanLibInitializer = ComponentInfo(
        "com.tencent.kandian.biz.scan.ScanLibInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.WorkThread,
        dependenciesByClass = emptyList(),
        function = { com.tencent.kandian.biz.scan.ScanLibInitializer() }
    )
    /**
     * Depends only on RemoteConfigInitializer, which is the last entry of the first main-thread
     * chain.
     */
    private val shortcutInitializer = ComponentInfo(
        "com.tencent.kandian.biz.shortcut.ShortcutInitializer",
        emptyList(),
        threadMode = ComponentInfo.ThreadMode.MainThread,
        dependenciesByClass = listOf("com.tencent.kandian.base.config.RemoteConfigInitializer"),
        function = { com.tencent.kandian.biz.shortcut.ShortcutInitializer() }
    )

    /**
     * Maps each class name to its ComponentInfo, and every key is the same string as that
     * component's first constructor argument. mapOf keeps the last value for a repeated key, so a
     * duplicated key here would drop one component without any error. Iteration follows the order
     * written, with base packages before biz ones.
     */
    private val allList: Map<String, ComponentInfo> = mapOf(
        "com.tencent.kandian.base.config.RemoteConfigInitializer" to remoteConfigInitializer,
        "com.tencent.kandian.base.downloader.DownloaderInitializer" to downloaderInitializer,
        "com.tencent.kandian.base.http.HttpInitializer" to httpInitializer,
        "com.tencent.kandian.base.lbs.LbsInitializer" to lbsInitializer,
        "com.tencent.kandian.base.monitor.MonitorInitializer" to monitorInitializer,
        "com.tencent.kandian.base.opensdk.OpenSdkInitializer" to openSdkInitializer,
        "com.tencent.kandian.base.picloader.PicLoaderInitializer" to picLoaderInitializer,
        "com.tencent.kandian.base.report.ReportInitializer" to reportInitializer,
        "com.tencent.kandian.base.star_trail.StarTrailInitializer" to starTrailInitializer,
        "com.tencent.kandian.base.uploader.UploaderInitializer" to uploaderInitializer,
        "com.tencent.kandian.base.video.plugin.VideoInitializer" to videoInitializer,
        "com.tencent.kandian.base.wns.WnsInitializer" to wnsInitializer,
        "com.tencent.kandian.biz.account.UserInfoInitializer" to userInfoInitializer,
        "com.tencent.kandian.biz.account.UserLevelInitializer" to userLevelInitializer,
        "com.tencent.kandian.biz.browser.BrowserInitializer" to browserInitializer,
        "com.tencent.kandian.biz.comment.CommentInitializer" to commentInitializer,
        "com.tencent.kandian.biz.emotion.EmotionInitializer" to emotionInitializer,
        "com.tencent.kandian.biz.feedback.FeedbackInitializer" to feedbackInitializer,
        "com.tencent.kandian.biz.feeds.RIJArticlePBInfoInitializer" to rIJArticlePBInfoInitializer,
        "com.tencent.kandian.biz.flutter.FlutterInitializer" to flutterInitializer,
        "com.tencent.kandian.biz.live.LiveInitializer" to liveInitializer,
        "com.tencent.kandian.biz.login.TempLoginInitializer" to tempLoginInitializer,
        "com.tencent.kandian.biz.opentelemetry.OpenTelemetryInitializer" to openTelemetryInitializer,
        "com.tencent.kandian.biz.predownload.PreDownloaderInitializer" to preDownloaderInitializer,
        "com.tencent.kandian.biz.pts.ProteusInitializer" to proteusInitializer,
        "com.tencent.kandian.biz.publisher.PublisherInitializer" to publisherInitializer,
        "com.tencent.kandian.biz.push.PushInitializer" to pushInitializer,
        "com.tencent.kandian.biz.report.UsageTimeReporterInitializer" to usageTimeReporterInitializer,
        "com.tencent.kandian.biz.reward.RIJRewardTaskAppTimer" to rIJRewardTaskAppTimer,
        "com.tencent.kandian.biz.scan.ScanLibInitializer" to scanLibInitializer,
        "com.tencent.kandian.biz.shortcut.ShortcutInitializer" to shortcutInitializer,
    )

    /**
     * Returns the same read-only map on every access, not a copy.
     */
    override val allInitializer: Map<String, ComponentInfo>
        get() = allList

    /**
     * Backed by mainThreadList, which is declared further down. This works because the getter
     * reads the field on each call rather than while the object is being constructed.
     */
    override val mainThreadComponentChainList: List<DependencyChain>
        get() = mainThreadList

    /**
     * Follows the same pattern as the main-thread getter, backed by workThreadList.
     */
    override val workThreadComponentChainList: List<DependencyChain>
        get() = workThreadList

    /**
     * Each DependencyChain wraps a linkedSetOf, which keeps insertion order and drops duplicates,
     * so the order written inside a chain is its iteration order. Only two chains hold more than
     * one entry. In both, the dependencies come before the component that lists them:
     * WnsInitializer and ReportInitializer before RemoteConfigInitializer, and
     * OpenTelemetryInitializer before LiveInitializer. The other 24 chains hold one component
     * each, and the 26 chains together hold all 29 MainThread components.
     */
    private val mainThreadList: List<DependencyChain> = listOf(
        DependencyChain(
            linkedSetOf(wnsInitializer,reportInitializer,remoteConfigInitializer)
        ),
        DependencyChain(
            linkedSetOf(downloaderInitializer)
        ),
        DependencyChain(
            linkedSetOf(httpInitializer)
        ),
        DependencyChain(
            linkedSetOf(lbsInitializer)
        ),
        DependencyChain(
            linkedSetOf(openSdkInitializer)
        ),
        DependencyChain(
            linkedSetOf(picLoaderInitializer)
        ),
        DependencyChain(
            linkedSetOf(starTrailInitializer)
        ),
        DependencyChain(
            linkedSetOf(uploaderInitializer)
        ),
        DependencyChain(
            linkedSetOf(videoInitializer)
        ),
        DependencyChain(
            linkedSetOf(userInfoInitializer)
        ),
        DependencyChain(
            linkedSetOf(userLevelInitializer)
        ),
        DependencyChain(
            linkedSetOf(browserInitializer)
        ),
        DependencyChain(
            linkedSetOf(commentInitializer)
        ),
        DependencyChain(
            linkedSetOf(emotionInitializer)
        ),
        DependencyChain(
            linkedSetOf(feedbackInitializer)
        ),
        DependencyChain(
            linkedSetOf(rIJArticlePBInfoInitializer)
        ),
        DependencyChain(
            linkedSetOf(flutterInitializer)
        ),
        DependencyChain(
            linkedSetOf(openTelemetryInitializer,liveInitializer)
        ),
        DependencyChain(
            linkedSetOf(tempLoginInitializer)
        ),
        DependencyChain(
            linkedSetOf(preDownloaderInitializer)
        ),
        DependencyChain(
            linkedSetOf(proteusInitializer)
        ),
        DependencyChain(
            linkedSetOf(publisherInitializer)
        ),
        DependencyChain(
            linkedSetOf(pushInitializer)
        ),
        DependencyChain(
            linkedSetOf(usageTimeReporterInitializer)
        ),
        DependencyChain(
            linkedSetOf(rIJRewardTaskAppTimer)
        ),
        DependencyChain(
            linkedSetOf(shortcutInitializer)
        ),
    )

    /**
     * Holds the two WorkThread components, MonitorInitializer and ScanLibInitializer, each in its
     * own chain; neither has dependencies.
     */
    private val workThreadList: List<DependencyChain> = listOf(
        DependencyChain(
            linkedSetOf(monitorInitializer)
        ),
        DependencyChain(
            linkedSetOf(scanLibInitializer)
        ),
    )
}

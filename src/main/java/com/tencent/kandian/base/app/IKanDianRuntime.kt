/*
 * Gives one access point to the app's shared services: contexts, database, request sender,
 * logging, account and user data, reporting, downloads, offline handling and per-feature
 * repositories. It also holds a few app-state values. Callers written against it see only the
 * listed types, so the implementations behind them can change without touching callers.
 */
package com.tencent.kandian.base.app

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.tencent.kandian.base.account.IAccountRepository
import com.tencent.kandian.base.account.ILoginInterceptor
import com.tencent.kandian.base.wns.ISSORequest
import com.tencent.kandian.biz.account.IBindPhoneInterceptor
import com.tencent.kandian.biz.account.IBindPhoneRepository
import com.tencent.kandian.biz.account.IUserInfoRepository
import com.tencent.kandian.biz.dianzan.IDianZanRepository
import com.tencent.kandian.biz.favorite.IFavoriteRepository
import com.tencent.kandian.biz.follow.IFollowRepository
import com.tencent.kandian.biz.shortcut.IShortcutRepository
import com.tencent.kandian.biz.splash.ISplashRepository
import com.tencent.kandian.log.IQLog
import com.tencent.kandian.offline.CommonDownloader
import com.tencent.kandian.offline.IOfflineService
import com.tencent.kandian.repo.article.IArticleDetailRepository
import com.tencent.kandian.repo.common.db.AppDatabase

interface IKanDianRuntime {

    val appContext: Context

    val topContext: Context

    val db : AppDatabase

    val ssoRequest: ISSORequest

    val splashRepository: ISplashRepository

    val shortcutRepository : IShortcutRepository

    val qLog: IQLog

    val accountRepository: IAccountRepository

    val userInfoRepository: IUserInfoRepository

    /**
     * Groups the reporting services declared in IReportRuntime.
     */
    val reportRuntime: IReportRuntime

    val favoriteRepository: IFavoriteRepository

    val dianZanRepository: IDianZanRepository

    val bindPhoneRepository: IBindPhoneRepository

    val bindPhoneInterceptor: IBindPhoneInterceptor

    val loginInterceptor: ILoginInterceptor

    val followRepository: IFollowRepository

    val commonDownloader: CommonDownloader

    val offlineService : IOfflineService

    val articleDetailRepository: IArticleDetailRepository

    /**
     * Nullable, like IActivityRepository.getTopActivity, which ActivityRepository implements by
     * returning null when no resumed activity is alive.
     */
    val topActivity : Activity?

    val activityRepository : IActivityRepository

    val isAppFront: Boolean

    /**
     * The only var here; every other property is read-only.
     */
    var isMainActivityRunning: Boolean

    /**
     * The name and mode parameters have the same shape as those of Context.getSharedPreferences.
     */
    fun getSystemSharePreferences(name: String, mode: Int): SharedPreferences
}

/*
 * Top-level factories, one per service interface, each building a new instance of its
 * implementation on every call. The JvmName annotation fixes RuntimeFactoryKt as the Java class
 * that holds them, and internal keeps them visible only inside this module.
 */
@file:JvmName("RuntimeFactoryKt")

package com.tencent.kandian.base.app

import com.tencent.kandian.base.account.AccountRepository
import com.tencent.kandian.base.account.IAccountRepository
import com.tencent.kandian.base.account.ILoginInterceptor
import com.tencent.kandian.base.account.LoginInterceptor
import com.tencent.kandian.base.wns.ISSORequest
import com.tencent.kandian.base.wns.Wns
import com.tencent.kandian.biz.account.BindPhoneInterceptor
import com.tencent.kandian.biz.account.BindPhoneRepository
import com.tencent.kandian.biz.account.IBindPhoneInterceptor
import com.tencent.kandian.biz.account.IBindPhoneRepository
import com.tencent.kandian.biz.account.IUserInfoRepository
import com.tencent.kandian.biz.account.UserInfoRepository
import com.tencent.kandian.biz.dianzan.DianZanRepository
import com.tencent.kandian.biz.dianzan.IDianZanRepository
import com.tencent.kandian.biz.favorite.FavoriteRepository
import com.tencent.kandian.biz.favorite.IFavoriteRepository
import com.tencent.kandian.biz.follow.FollowRepository
import com.tencent.kandian.biz.follow.IFollowRepository
import com.tencent.kandian.biz.shortcut.IShortcutRepository
import com.tencent.kandian.biz.shortcut.ShortcutRepository
import com.tencent.kandian.biz.splash.ISplashRepository
import com.tencent.kandian.biz.splash.SplashRepository
import com.tencent.kandian.log.IQLog
import com.tencent.kandian.log.QLogImpl
import com.tencent.kandian.offline.CommonDownloader
import com.tencent.kandian.repo.article.ArticleDetailRepository
import com.tencent.kandian.repo.article.IArticleDetailRepository

// The implementations KanDianRuntime hands out, one per service.

internal fun createAccountRepository(): IAccountRepository = AccountRepository()

/**
 * Each call returns a fresh object; if a service must be shared, the caller has to keep the one
 * instance.
 */
internal fun createLoginInterceptor(): ILoginInterceptor = LoginInterceptor()

internal fun createArticleDetailRepository(): IArticleDetailRepository = ArticleDetailRepository()

/**
 * ISSORequest is backed by the Wns class, so changing the request transport means changing only
 * this line.
 */
internal fun createSsoRequest(): ISSORequest = Wns()

/**
 * ReportRuntime and IReportRuntime need no import because they sit in this package.
 */
internal fun createReportRuntime(): IReportRuntime = ReportRuntime()

internal fun createQLog(): IQLog = QLogImpl()

internal fun createBindPhoneRepository(): IBindPhoneRepository = BindPhoneRepository()

internal fun createBindPhoneInterceptor(): IBindPhoneInterceptor = BindPhoneInterceptor()

internal fun createFollowRepository(): IFollowRepository = FollowRepository()

internal fun createDianZanRepository(): IDianZanRepository = DianZanRepository()

internal fun createUserInfoRepository(): IUserInfoRepository = UserInfoRepository()

internal fun createFavoriteRepository(): IFavoriteRepository = FavoriteRepository()

internal fun createShortcutRepository(): IShortcutRepository = ShortcutRepository()

internal fun createSplashRepository(): ISplashRepository = SplashRepository()

/**
 * Returns the concrete CommonDownloader rather than an interface, so callers depend on that class
 * directly.
 */
internal fun createCommonDownloader(): CommonDownloader = CommonDownloader()

/**
 * The signed-in user's id as offline packages send it.
 */
internal fun createUinFetcher(): () -> String = { getKdId().toString() }

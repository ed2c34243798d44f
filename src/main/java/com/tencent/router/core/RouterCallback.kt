package com.tencent.router.core

import android.content.Context
import android.net.Uri

/**
 * 路由监听器
 */
interface RouterCallback {

  /**
   * 启动后
   *
   * @param context
   * @param uri 被启动的地址
   */
  fun afterOpen(context: Context, uri: Uri)

  /**
   * 启动前
   *
   * @param context
   * @param uri 启动的地址
   * @return true 启动 false 不启动
   */
  fun beforeOpen(context: Context, uri: Uri): Boolean

  /**
   * 打开出错
   *
   * @param context
   * @param uri
   * @param t
   */
  fun onError(context: Context, uri: Uri, t: Throwable?)

  /**
   * 拦截(拦截后的处理)
   *
   * @param routeMeta
   * @param reason
   */
  fun onInterrupt(routeMeta: RouteMeta, reason: String)
}

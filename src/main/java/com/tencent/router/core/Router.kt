package com.tencent.router.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.annotation.RestrictTo

import com.tencent.router.annotation.Service
import com.tencent.router.core.autowired.AutowiredServiceImpl
import com.tencent.router.core.autowired.IAutowiredService
import com.tencent.router.core.intercept.IInterceptor
import com.tencent.router.core.intercept.InterceptorService
import com.tencent.router.core.intercept.InterceptorServiceImpl
import com.tencent.router.core.navigation.Navigator
import com.tencent.router.core.navigation.parseQuery
import com.tencent.router.core.navigation.getValidUri
import com.tencent.router.core.service.ServiceManager
import com.tencent.router.core.service.ipc.BinderProviderInfo
import com.tencent.router.core.service.ipc.IBinderProvider
import com.tencent.router.core.service.ipc.authorityMap

/********************************************
 * Router实现类
 *
 * Router 入口单例类，提供启动 Activity、注册/注销服务等能力
 */
object Router {

  /**
   * 全局回调
   */
  private var globalRouterCallback: RouterCallback? = null

  /**
   * 服务管理类
   */
  private val serviceManager by lazy { ServiceManager() }

  /**
   * 页面路由管理类
   */
  private val navigate by lazy { Navigator() }

  /**
   * 添加BinderProvider通讯通道
   */
  @JvmStatic
  fun addBinderProviderInfo(process: String, authority: String, autoRebind: Boolean) {
    // A second call for the same process replaces the earlier authority and rebind flag.
    authorityMap[process] = BinderProviderInfo(authority, autoRebind)
  }

  /**
   * 绑定进程
   */
  @JvmStatic
  fun attachProcess(process: String) {
    serviceManager.attachProcess(process)
  }

  /**
   * 构建RouteMeta对象
   *
   * @param uriStr
   * @return RouteMeta
   */
  @JvmStatic
  fun build(uriStr: String): RouteMeta = build(getValidUri(uriStr))

  /**
   * 构建RouteMeta对象
   *
   * @param uri
   * @return RouteMeta
   */
  @JvmStatic
  fun build(uri: Uri?): RouteMeta =
      RouteMeta(uri = uri, navigator = navigate).apply { withAll(uri?.parseQuery()) }

  /**
   * The context here is set by init.
   */
  @JvmStatic
  fun getAppContext(): Context? = serviceManager.appContext

  @JvmStatic
  fun getIntent(context: Context, uri: String): Intent? = navigate.getIntent(context, uri)

  @JvmStatic
  fun getIntent(context: Context, uri: Uri): Intent? = navigate.getIntent(context, uri)

  /**
   * 获取服务实例
   */
  @JvmStatic
  fun <T : IService> getService(serviceClass: Class<T>): T = serviceManager.getService(serviceClass)

  /**
   * 初始化
   */
  @JvmStatic
  fun init(context: Context) {
    // Store the application context, not the caller's, so this process-wide singleton never keeps
    // an Activity alive.
    serviceManager.appContext = context.applicationContext
    // The autowired and interceptor services are registered before the route map runs, because
    // inject and registerInterceptor look them up through getService.
    registerService(IAutowiredService::class.java, AutowiredServiceImpl::class.java,
        Service.Mode.LAZY_SINGLETON)
    registerService(InterceptorService::class.java, InterceptorServiceImpl::class.java,
        Service.Mode.LAZY_SINGLETON) // 扫描注解，注册路由节点
    // The initializer is looked up by name and its static map method is invoked with a null
    // receiver. If the class or method is absent, the stack trace is printed and init still
    // returns, leaving no scanned routes.
    try {
      Class.forName("com.tencent.router.stub.RouterInitializer").getDeclaredMethod("map")
          .invoke(null);
    } catch (e: Exception) {
      e.printStackTrace();
    }
  }

  /**
   * 自动注入
   *
   * @param activity Activity
   */
  @JvmStatic
  fun inject(activity: Activity) {
    // This depends on the registration done in init.
    getService(IAutowiredService::class.java).autowired(activity)
  }

  /**
   * 打开 页面
   *
   * @param context 当前上下文
   * @param uri  跳转地址标识
   * @return 操作结果
   */
  @JvmStatic
  fun open(context: Context, uri: String): Boolean = open(context, uri, globalRouterCallback)

  /**
   * 打开 页面
   *
   * @param context 当前上下文
   * @param uri  跳转地址
   * @return 操作结果
   */
  @JvmStatic
  fun open(context: Context, uri: Uri): Boolean = open(context, uri, globalRouterCallback)

  /**
   * 打开 页面
   *
   * @param context 当前上下文
   * @param uri  跳转地址
   * @param callback 跳转回调
   * @return 操作结果
   */
  @JvmStatic
  fun open(context: Context, uri: String, callback: RouterCallback?): Boolean =
      build(uri).navigate(context, -1, callback)

  /**
   * 打开 页面
   *
   * @param context 当前上下文
   * @param uri  跳转地址
   * @param callback 跳转回调
   * @return 操作结果
   */
  @JvmStatic
  fun open(context: Context, uri: Uri, callback: RouterCallback?): Boolean =
      build(uri).navigate(context, -1, callback)

  /**
   * 打开 页面
   * 需要接受回单时使用
   *
   * @param activity 当前上下文Activity
   * @param uri  跳转地址标识
   * @param requestCode 请求码
   * @return 操作结果
   */
  @JvmStatic
  fun openForResult(activity: Activity, uri: String, requestCode: Int): Boolean =
      openForResult(activity, uri, requestCode, globalRouterCallback)

  /**
   * 打开 页面
   * 需要接受回单时使用
   *
   * @param activity 当前上下文Activity
   * @param uri  跳转地址标识
   * @param requestCode 请求码
   * @param callback 跳转回调
   * @return 操作结果
   */
  @JvmStatic
  fun openForResult(activity: Activity, uri: String, requestCode: Int,
      callback: RouterCallback?): Boolean = build(uri).navigate(activity, requestCode, callback)

  /**
   * 注册拦截器
   *
   * @param priority 优先级
   * @param interceptorClazz
   */
  @JvmStatic
  fun registerInterceptor(priority: Int, interceptorClazz: Class<out IInterceptor?>) {
    // Interceptors are added under a priority, and unregisterInterceptor removes them by that
    // priority, not by class.
    getService(InterceptorService::class.java).addInterceptor(priority, interceptorClazz)
  }

  /**
   * 路由注册
   */
  @JvmStatic
  fun registerPage(host: String, activity: Class<out Activity>) {
    // The host is the key that page routes are registered under.
    navigate.register(host, activity)
  }

  /**
   * 注册服务
   *
   * @param serviceClass 服务接口
   * @param implementClass 服务实现类
   * @param mode 服务模式
   */
  @JvmStatic
  fun <T : IService, R : T> registerService(serviceClass: Class<T>, implementClass: Class<R>,
      mode: Service.Mode) {
    serviceManager.register(serviceClass, implementClass, mode)
  }

  /**
   * 注册服务
   *
   * @param serviceClass
   * @param serviceImplement
   */
  @RestrictTo(RestrictTo.Scope.TESTS)
  @JvmStatic
  fun <T : IService> registerServiceForTest(serviceClass: Class<T>, serviceImplement: T) {
    // For tests only, this registers a ready-made instance instead of an implementation class.
    serviceManager.registerForTest(serviceClass, serviceImplement)
  }

  /**
   * 设置全局路由回调
   */
  @JvmStatic
  fun setGlobalRouterCallback(callback: RouterCallback?) {
    // A null value clears the callback. Overloads without a callback argument read this field on
    // each call, so a change affects only later navigations.
    globalRouterCallback = callback
  }

  @JvmStatic
  fun unregisterAllService() {
    serviceManager.unregisterAll()
  }

  /**
   * 解注册拦截器
   */
  @JvmStatic
  fun unregisterInterceptor(priority: Int) {
    getService(InterceptorService::class.java).removeInterceptor(priority)
  }

  /**
   * 解注册服务
   *
   * @param serviceClass 服务接口
   */
  @JvmStatic
  fun unregisterService(serviceClass: Class<out IService>) {
    serviceManager.unregister(serviceClass)
  }

  /**
   * 绑定 BinderProvider
   */
  internal fun attachBinderProvider(binderProvider: IBinderProvider) {
    serviceManager.attach(binderProvider)
  }
}

/*
 * Injects an object's fields by finding a generated helper class for its class and for each
 * superclass, creating it reflectively and calling its inject method. The helper's name is the
 * class name plus SUFFIX_AUTOWIRED, so com.x.Foo maps to com.x.Foo$$TencentRouter$$Autowired. Up
 * to 50 helpers are kept in an LRU cache. Any class whose helper cannot be loaded is blacklisted,
 * so the lookup is not retried.
 */
package com.tencent.router.core.autowired

import android.util.LruCache
import com.tencent.router.annotation.Service
import com.tencent.router.facade.template.ISyringe

@Service
class AutowiredServiceImpl : IAutowiredService {

    companion object {
        private const val PROJECT = "TencentRouter"
        private const val CACHE_SIZE = 50
        private const val CLASS_PREFIX = "android"
        private const val SEPARATOR = "\$\$"
        private const val SUFFIX_AUTOWIRED = SEPARATOR + PROJECT + SEPARATOR + "Autowired"
    }

    private val classCache = LruCache<String, ISyringe>(CACHE_SIZE)
    private val blackList = ArrayList<String>()

    override fun onCreate() {
    }

    override fun autowired(instance: Any) {
        doInject(instance, null)
    }

    private fun doInject(instance: Any, parent: Class<*>?) {
        val clazz = parent ?: instance.javaClass
        getSyringe(clazz)?.inject(instance)
        // Continue inject for it's super class.
        val superClazz = clazz.superclass
        // Recursion stops at classes whose name starts with "android", which includes androidx. It
        // also stops at java.lang.Object, whose superclass is null.
        if (superClazz != null && !superClazz.name.startsWith(CLASS_PREFIX)) {
            doInject(instance, superClazz)
        }
    }

    private fun getSyringe(clazz: Class<*>): ISyringe? {
        val clazzName = clazz.name
        var syringe: ISyringe? = null

        try {
            if (!blackList.contains(clazzName)) {
                syringe = classCache[clazzName]
                if (syringe == null) {
                    val suffixName = clazz.name + SUFFIX_AUTOWIRED
                    syringe = Class.forName(suffixName).getConstructor().newInstance() as ISyringe
                }
                classCache.put(clazzName, syringe)
            }
        } catch (e: Exception) {
            // Any failure, whether a missing class, no public no-arg constructor or a failed cast,
            // lands here. Later calls for this name skip the lookup and return null.
            blackList.add(clazzName)
        }

        return syringe
    }
}

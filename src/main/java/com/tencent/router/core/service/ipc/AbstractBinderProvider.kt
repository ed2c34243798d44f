/*
 * Serves service binders to other processes through a ContentProvider. Its call method handles
 * only "get_binder": it asks the attached IBinderPool for the binder of the named service class
 * and returns it in a Bundle under "key_binder". onCreate registers the provider with Router and
 * initialises Router with the application context. The insert, query, update, delete and getType
 * methods return null or 0.
 */
package com.tencent.router.core.service.ipc

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import com.tencent.router.core.Router

abstract class AbstractBinderProvider : ContentProvider(), IBinderProvider {

    /**
     * Stays null until attach runs, so onBind returns null and call returns no bundle.
     */
    private var iBinderPool: IBinderPool? = null

    private fun onBind(serviceName: String): IBinder? {
        return iBinderPool?.onBind(serviceName)
    }

    fun attachBinderProvider() {
        Router.attachBinderProvider(this)
    }

    override fun attach(pool: IBinderPool) {
        this.iBinderPool = pool
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        when (method) {
            "get_binder" -> {
                val serviceClassName = arg
                // A missing or empty class name returns null, which the caller treats as "no
                // binder".
                if (serviceClassName.isNullOrEmpty()) return null
                val binder =
                    onBind(serviceClassName) ?: return null
                val bundle = Bundle()
                // The key must match the one requireProxy reads on the client side.
                bundle.putBinder("key_binder", binder)
                return bundle
            }
            else -> {
                return null
            }
        }
    }

    override fun onCreate(): Boolean {
        attachBinderProvider()
        // The framework sets the context before onCreate, so the non-null assertion holds here.
        context!!.applicationContext.let { Router.init(it) }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }
}

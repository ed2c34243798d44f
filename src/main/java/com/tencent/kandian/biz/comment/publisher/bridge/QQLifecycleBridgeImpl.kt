/*
 * Relays host lifecycle events to a lazily created set of registered QQLifecycleBridge observers,
 * so it acts as both a bridge and a dispatcher. Resume and pause first resume or pause all GIF
 * images, then notify each observer. Destroy notifies each observer and then empties the set, so
 * observers must register again to get later events.
 */
package com.tencent.kandian.biz.comment.publisher.bridge

import android.content.Intent
import androidx.collection.ArraySet
import com.tencent.image.AbstractGifImage
import com.tencent.tkd.comment.publisher.qq.bridge.QQLifecycleBridge

class QQLifecycleBridgeImpl: QQLifecycleBridge {

    /**
     * Stays null until the first registration, and every dispatch does nothing while it is null.
     */
    private var lifecycleObservers:MutableSet<QQLifecycleBridge>? = null

    fun registerObserver(observer: QQLifecycleBridge){
        if (lifecycleObservers == null) {
            lifecycleObservers = ArraySet()
        }
        // Adding an observer that is already in the set has no effect, so each observer is
        // notified once per event.
        lifecycleObservers?.add(observer)
    }

    fun unregisterObserver(observer: QQLifecycleBridge){
        if (lifecycleObservers == null) {
            return
        }
        lifecycleObservers?.remove(observer)
    }

    override fun onDestroy(cancel: Boolean) {
        lifecycleObservers?.let {
            for (observer in it) {
                observer.onDestroy(cancel)
            }
            // The set is cleared only after the loop, so every observer still gets onDestroy
            // before it is dropped.
            it.clear()
        }
    }

    override fun onResume() {
        AbstractGifImage.resumeAll()
        lifecycleObservers?.let {
            for (observer in it) {
                observer.onResume()
            }
        }
    }

    override fun onPause() {
        AbstractGifImage.pauseAll()
        lifecycleObservers?.let {
            for (observer in it) {
                observer.onPause()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent) {
        lifecycleObservers?.let {
            for (observer in it) {
                observer.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }
}

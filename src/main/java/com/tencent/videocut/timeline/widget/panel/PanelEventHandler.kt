/*
 * Hands each panel event, in registration order, to every observer whose filter accepts it.
 */
package com.tencent.videocut.timeline.widget.panel

import com.tencent.videocut.timeline.widget.panel.event.PanelEvent
import com.tencent.videocut.timeline.widget.panel.event.PanelEventObserver

/** Hands the panel's events to the observers whose filter takes them. */
class PanelEventHandler {
    /**
     * Re-registering an observer replaces its filter but keeps its place in the order.
     */
    private val observers = LinkedHashMap<PanelEventObserver, (PanelEvent) -> Boolean>()

    fun registerObserver(observer: PanelEventObserver, filter: (PanelEvent) -> Boolean = { true }) {
        observers[observer] = filter
    }

    fun dispatchEvent(event: PanelEvent) {
        // Iterates over a snapshot, so observers may register during a dispatch.
        observers.entries.toList().forEach { (observer, filter) ->
            if (filter(event)) observer.onChange(event)
        }
    }
}

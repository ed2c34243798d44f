package com.tencent.videocut.timeline.widget.panel.event

import com.tencent.videocut.timeline.widget.videotrack.ClipModel

/** What the timeline panel and its layers tell their observers. */
open class PanelEvent

interface PanelEventObserver {
    fun onChange(event: PanelEvent)
}

/** The panel was scrolled to [data] µs; [isOutCalled] when a finger (not the player) moved it. */
class PanelScrollEvent(val data: Long, val isOutCalled: Boolean) : PanelEvent()

/** A tap on the panel that no layer took. */
class PanelClickEvent : PanelEvent()

class SelectChangedEvent : PanelEvent()

/** A slider of a clip was taken (true) or let go (false). */
class ActiveChangedEvent(val isActive: Boolean) : PanelEvent()

class SliderDownEvent : PanelEvent()

class DragDropViewScrollEvent : PanelEvent()

class DragDropViewEmptyClickEvent : PanelEvent()

/** A tap on the video track beside its clips. */
class VideoTrackEmptyClickEvent : PanelEvent()

/** A tap on a clip: its id, its draw state (1 selected) and its model. */
class VideoTrackClipClickEvent(val id: String, val selectedStatus: Int, val data: ClipModel?) : PanelEvent()

/** A clip was trimmed at its left or right edge; [data] holds its new times. */
class VideoTrackCutEvent(val data: ClipModel?, val isLeft: Boolean) : PanelEvent()

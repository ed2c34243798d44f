package com.tencent.videocut.timeline.widget.dragdrop

import com.tencent.videocut.timeline.widget.BaseTimelineViewController

/** The drag-drop layer of the panel: it scrolls with the others and needs no width of its own. */
class DragDropScrollViewController : BaseTimelineViewController<DragDropScrollView>() {
    private var attractPointSet: Set<Int> = emptySet()

    override fun refreshWidth(minWidth: Int) {}

    override fun setAttractPointSet(set: Set<Int>) {
        attractPointSet = set
    }

    override fun getAttractPointSet(): Set<Int> = attractPointSet

    override fun getMinViewWidth(): Int = 0

    override fun scrollXTo(x: Int) {
        view?.scrollTo(x, 0)
    }

    override fun onViewScale() {}

    override fun refreshView() {}
}

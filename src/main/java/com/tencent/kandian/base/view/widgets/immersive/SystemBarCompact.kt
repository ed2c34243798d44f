package com.tencent.kandian.base.view.widgets.immersive

/**
 * The system-bar settings a page keeps for its window; pages only hold one so far (HippyCommentListFragment).
 */
class SystemBarCompact

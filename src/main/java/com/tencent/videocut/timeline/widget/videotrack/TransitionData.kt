package com.tencent.videocut.timeline.widget.videotrack

/** The transition applied between two clips of the video track. */
class TransitionData

package com.tencent.videocut.reduxcore

/**
 * Marks the state a store holds. Equal states (equals) count as repeats for skipRepeats.
 */
interface StateType

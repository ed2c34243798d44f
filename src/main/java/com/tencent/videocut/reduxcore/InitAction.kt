package com.tencent.videocut.reduxcore

/**
 * Dispatched once by a store made without a state, so that its reducer builds the first one.
 */
class InitAction : ReAction

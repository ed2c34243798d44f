package com.tencent.videocut.reduxcore

/**
 * Something that happened, handed to a store's reducer to make the next state.
 */
interface ReAction

package com.tencent.videocut.utils.diff

import androidx.recyclerview.widget.ListUpdateCallback

/**
 * Receives the inserts, removals, moves and changes of a list diff.
 */
interface IListUpdateCallback : ListUpdateCallback

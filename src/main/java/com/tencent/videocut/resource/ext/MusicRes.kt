/*
 * Holds a song's URL and its size as an integer.
 */
package com.tencent.videocut.resource.ext

data class MusicRes(val songURL: String, val songSize: Int)

package com.tencent.tavcam.uibusiness.camera.lyric

/**
 * The lyric of the camera's current music, as MusicViewModel holds it.
 */
class Lyric

/*
 * Integer key constants, exposed to Java through the CategoryEntityKt class.
 */
@file:JvmName("CategoryEntityKt")

package com.tencent.videocut.entity

val EXTRA_KEY_THUMB = 1
val EXTRA_KEY_THUMB_EX = 2

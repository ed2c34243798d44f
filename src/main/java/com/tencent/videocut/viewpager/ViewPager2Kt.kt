/*
 * Gives a ViewPager2's inner RecyclerView, which is read as its first child view.
 */
@file:JvmName("ViewPager2Kt")

package com.tencent.videocut.viewpager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

val ViewPager2.recyclerView: RecyclerView?
    get() = getChildAt(0) as RecyclerView?

/*
 * Combines a RecyclerView ViewHolder with the item loading status callbacks.
 */
package com.tencent.videocut.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseLoadingListViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView), IItemLoadingHandler

/*
 * A RecyclerView view holder that only wraps the given item view and adds no state or binding of
 * its own.
 */
package com.tencent.kandian.base.view.widgets

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderFooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

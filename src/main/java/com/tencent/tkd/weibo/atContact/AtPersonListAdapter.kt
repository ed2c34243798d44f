/*
 * Binds each AtPersonItem to a list row that shows an avatar and a name. It reuses rows by storing
 * a view holder in each row's tag. getView inflates a row only when no recycled view is passed in.
 * It then fills the row, loading the avatar through ImageLoader at 42x42 with corners rounded to a
 * circle.
 */
package com.tencent.tkd.weibo.atContact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.tkd.topicsdk.bean.AtPersonItem
import com.tencent.tkd.topicsdk.mvp.BaseListAdapter
import com.tencent.tkd.weibo.component.R
import com.tencent.tkd.topicsdk.framework.ImageLoader

class AtPersonListAdapter(private val context: Context) : BaseListAdapter<AtPersonItem>() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: AtPersonListAdapter.ViewHolder
        var wrapper = convertView
        // A null convertView means there is no row to recycle. The new row keeps its holder in its
        // tag, so later reuse skips the findViewById lookups.
        if (wrapper == null) {
            wrapper = LayoutInflater.from(context).inflate(R.layout.tkdp_item_at_contract, parent, false)
            holder = ViewHolder(wrapper as ViewGroup)
            wrapper.tag = holder
        } else {
            // This cast assumes every recycled view was inflated by this adapter and so carries a
            // ViewHolder tag.
            holder = wrapper.tag as AtPersonListAdapter.ViewHolder
        }

        val item = getItem(position)

        // The radius is 42 / 2 = 21, half the 42-pixel side, so the avatar is drawn as a circle.
        ImageLoader.with(context)
            .size(42, 42)
            .radius(42 / 2)
            .view(holder.avatarView)
            .load(item.avatarUrl)

        holder.nameView.text = item.name

        return wrapper
    }

    /**
     * Looks up the name and avatar views once, when a row is inflated.
     */
    class ViewHolder(viewGroup: ViewGroup) {
        var nameView: TextView = viewGroup.findViewById(R.id.tv_name)
        var avatarView: ImageView = viewGroup.findViewById(R.id.img_avatar)
    }
}

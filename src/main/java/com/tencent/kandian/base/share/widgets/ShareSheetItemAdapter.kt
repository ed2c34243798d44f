/*
 * Supplies the rows of a share sheet: each row shows an item's text and its icon centred on a
 * fixed-size rounded background, with a mask layered on top while pressed. getView reuses recycled
 * rows through a holder kept in the view's tag and composes each icon through IconFactory.
 * IconFactory holds the background and mask drawables that every row's icon is built from.
 */
package com.tencent.kandian.base.share.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.tencent.kandian.R
import com.tencent.kandian.base.share.ShareActionItem

class ShareSheetItemAdapter(private val context: Context, private val shareItems: List<ShareActionItem>) : BaseAdapter() {
    private val mIconFactory: IconFactory = IconFactory(context)
    private val mIconSize = context.resources.getDimension(R.dimen.share_sheet_item_image_size)

    override fun getCount(): Int {
        return shareItems.size
    }

    override fun getItem(position: Int): ShareActionItem {
        return shareItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A recycled row carries its holder in tag, so any convertView handed back here must have come
     * from this adapter's own inflate branch, or the cast fails.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val viewHolder: ActionSheetItemViewHolder

        if (convertView == null) {
            val layout = LayoutInflater.from(context).inflate(R.layout.share_sheet_item, parent, false) as ViewGroup
            view = layout
            viewHolder = ActionSheetItemViewHolder(layout)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ActionSheetItemViewHolder
        }

        val iconRes = getItem(position).iconID
        // If the icon resource cannot be loaded, the row is returned as it stands, without its
        // text or icon being rebound.
        val icon = ResourcesCompat.getDrawable(context.resources, iconRes, null) ?: return view

        val iconWidth = icon.intrinsicWidth
        val iconHeight = icon.intrinsicHeight

        // Insets that centre the icon in an mIconSize square; an icon at least that large gets 0.
        // Despite the names, finalIconHeight is the top/bottom inset and finalIconWidth the
        // left/right one. Example: mIconSize 48 px and a 32×40 icon give 8 left/right and 4
        // top/bottom.
        val finalIconHeight = if (mIconSize > iconHeight)
            ((mIconSize - iconHeight) / 2f).toInt()
        else
            0;
        val finalIconWidth = if (mIconSize > iconWidth)
            ((mIconSize - iconWidth) / 2f).toInt()
        else 0;

        val iconBgDrawable = mIconFactory.addBackground(icon, finalIconWidth, finalIconHeight)
        val pressedIconBgDrawable = mIconFactory.makePressedDrawable(iconBgDrawable)
        val iconStateListDrawable = mIconFactory.makePressedStateListDrawable(iconBgDrawable, pressedIconBgDrawable)

        viewHolder.shareText.text = getItem(position).text
        viewHolder.itemIcon.setImageDrawable(iconStateListDrawable)
        // Clears any background so only the state-list drawable shows.
        viewHolder.itemIcon.background = null
        viewHolder.shareItem = getItem(position)

        return view
    }

    class IconFactory(context: Context) {

        private val mIconBg = ResourcesCompat.getDrawable(context.resources, R.drawable.share_sheet_item_bg_round_corner, null)
        private val mIconMaskForPressedState = ResourcesCompat.getDrawable(context.resources, R.drawable.share_sheet_item_bg_click_mask, null)

        /**
         * Layer 0, the background, fills the bounds; layer 1, the icon, is inset equally on
         * opposite sides so it sits centred.
         */
        fun addBackground(srcDrawable: Drawable?, insetLeftRight: Int, insetTopBottom: Int): Drawable {
            val layerDrawable = LayerDrawable(arrayOf(mIconBg, srcDrawable))
            layerDrawable.setLayerInset(1, insetLeftRight, insetTopBottom, insetLeftRight, insetTopBottom)
            return layerDrawable
        }

        /**
         * Stacks the press mask over the whole composed icon, background included.
         */
        fun makePressedDrawable(srcDrawable: Drawable): Drawable {
            return LayerDrawable(arrayOf(srcDrawable, mIconMaskForPressedState))
        }

        fun makePressedStateListDrawable(iconDrawable: Drawable?, pressedIconDrawable: Drawable?): StateListDrawable {
            val stateListDrawable = StateListDrawable()
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedIconDrawable)
            // The empty state set matches every state and StateListDrawable uses the first
            // matching entry, so this must be added after the pressed entry or the pressed look
            // would never show.
            stateListDrawable.addState(intArrayOf(), iconDrawable)
            return stateListDrawable
        }
    }

    class ActionSheetItemViewHolder(layout: ViewGroup) {
        var shareText: TextView = layout.findViewById(R.id.share_action_item_text)
        var itemIcon: ImageView = layout.findViewById(R.id.share_action_item_icon)
        /**
         * The item last bound to this row, set on each getView.
         */
        var shareItem: ShareActionItem? = null
    }
}

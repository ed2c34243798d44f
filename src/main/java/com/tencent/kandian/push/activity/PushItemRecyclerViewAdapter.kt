/*
 * Shows stored push Message records as rows in a RecyclerView. ListAdapter compares each newly
 * submitted list with the old one using WordsComparator, so only changed rows are rebound.
 * onCreateViewHolder inflates a row through MessageViewHolder.create, and onBindViewHolder passes
 * the Message at that position to the holder's bind, which copies its fields into the row's text
 * views.
 */
package com.tencent.kandian.push.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.push.R
import com.tencent.kandian.push.models.Message

/**
 * 推送通知列表适配器
 */
class PushItemRecyclerViewAdapter: ListAdapter<Message, PushItemRecyclerViewAdapter.MessageViewHolder>(WordsComparator()) {

    /**
     * getItem reads from the list last given to submitList. Holders are recycled between
     * positions, so bind must set every view it uses.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder.create(parent)
    }

    /**
     * All seven views are looked up once, when the holder is built, so rebinding a recycled row
     * does no view lookups.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pushTitle: TextView = itemView.findViewById(R.id.push_title)
        val pushContent: TextView = itemView.findViewById(R.id.push_content)
        val pushCustomContent: TextView = itemView.findViewById(R.id.push_custom_content)
        val pushId: TextView = itemView.findViewById(R.id.push_id)
        val pushType: TextView = itemView.findViewById(R.id.push_type)
        val pushTime: TextView = itemView.findViewById(R.id.push_time)
        val pushUin: TextView = itemView.findViewById(R.id.push_uin)

        fun bind(item: Message) {
            pushId.text = item.msgId.toString()
            pushType.text = item.type.toString()
            pushUin.text = item.uin.toString()
            pushTitle.text = item.title
            pushContent.text = item.content
            // Visibility is set on both branches because a recycled row that hid this view must
            // show it again for the next item with custom content. Null or whitespace-only text
            // hides the view but leaves its old text in place.
            if (item.customContent.isNullOrBlank()) {
                pushCustomContent.visibility = View.GONE
            } else {
                pushCustomContent.visibility = View.VISIBLE
                pushCustomContent.text = item.customContent
            }
            pushTime.text = item.timestamp
        }

        companion object {
            /**
             * attachToRoot is false because RecyclerView attaches rows itself. Passing parent
             * still lets the layout params from the XML apply.
             */
            fun create(parent: ViewGroup): MessageViewHolder {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.fragment_push_item, parent, false)
                return MessageViewHolder(view)
            }
        }
    }

    /**
     * Two entries count as the same item only when they are the same object instance. For such a
     * pair, only the content text decides whether the row is rebound, so a change to any other
     * field alone does not trigger a rebind.
     */
    class WordsComparator : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem.content == newItem.content
        }
    }
}

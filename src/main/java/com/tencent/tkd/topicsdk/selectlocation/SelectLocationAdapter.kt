/*
 * getView reuses a row view when given one, fills in the name and address, and shows the mark on
 * rows equal to the selected place.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.mvp.BaseListAdapter

/** Rows of places, name and address; the place the post has now is marked. */
class SelectLocationAdapter(private val context: Context) : BaseListAdapter<LocationInfo>() {

    private var selected: LocationInfo? = null

    /**
     * This only stores the place; rows show the change the next time they are drawn.
     */
    fun setSelectedLocation(location: LocationInfo?) {
        selected = location
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.tkdp_item_select_location, parent, false)
        val item = getItem(position)
        view.findViewById<TextView>(R.id.tv_location_name).text = item.name
        view.findViewById<TextView>(R.id.tv_location_addr).text = item.addr
        val current = selected
        // The match is by name and address, not by identity, so a separate object with the same
        // fields is still marked.
        val isSelected = current != null && current.name == item.name && current.addr == item.addr
        // INVISIBLE keeps the mark's space, so names line up whether or not a row is marked.
        view.findViewById<View>(R.id.iv_location_selected).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        return view
    }
}

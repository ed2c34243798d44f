/*
 * updateLocations rebuilds every tag from the given list. A tap marks that place as picked by the
 * user and hands it to the listener. The click reads the listener field only when it fires, so a
 * listener set after the tags are built is still used.
 */
package com.tencent.tkd.topicsdk.selectlocation

import android.content.Context
import android.widget.TextView
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.qq_adapter.R
import com.tencent.tkd.topicsdk.widget.FlowLayout

/** Fills a flow layout with the nearby places, one tag each; a tapped tag is the place the user picked. */
class LocationsFlowHelper(private val context: Context, private val flowLayout: FlowLayout) {

    private var itemClickListener: ((LocationInfo) -> Unit)? = null

    fun setOnItemClickListener(listener: (LocationInfo) -> Unit) {
        itemClickListener = listener
    }

    fun updateLocations(locations: List<LocationInfo>) {
        flowLayout.removeAllViews()
        // Only the first MAX_TAGS places get a tag and the rest are dropped; an empty list leaves
        // the layout empty.
        for (location in locations.take(MAX_TAGS)) {
            val tag = TextView(context).apply {
                text = location.name
                setBackgroundResource(R.drawable.tkdp_location_tag_bg)
                // This gives 6 dp top and bottom and 12 dp at the sides; for example, density 2.0
                // gives 12 px and 24 px.
                val padding = (6 * resources.displayMetrics.density).toInt()
                setPadding(padding * 2, padding, padding * 2, padding)
                setOnClickListener {
                    // The flag is set on the list's own LocationInfo object, so it stays set on
                    // that object.
                    location.isUserSelect = true
                    itemClickListener?.invoke(location)
                }
            }
            flowLayout.addView(tag)
        }
    }

    companion object {
        private const val MAX_TAGS = 6
    }
}

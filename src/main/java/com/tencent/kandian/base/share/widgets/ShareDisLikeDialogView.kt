/*
 * Provides the body of a dislike dialog: the user picks reasons from up to eight toggle buttons
 * laid out two per row in four rows, then presses a submit button. initUi inflates the layout once
 * and collects the buttons and rows. setDislikeData loads the reasons, clears the selection and
 * maps each reason to the button at the same index. onClick toggles the buttons, keeps
 * outDislikeInfoList matching the selected ones, and enables submit only while at least one is
 * selected. Call setDislikeData before reason buttons can be clicked, because onClick looks up
 * inDislikeInfoList by button position.
 */
package com.tencent.kandian.base.share.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.tencent.kandian.R
import com.tencent.kandian.repo.feeds.entity.DislikeInfo

class ShareDisLikeDialogView(context: Context) : FrameLayout(context), View.OnClickListener {

    /**
     * Button i shows reason i of inDislikeInfoList; row k (from unInterestLayoutIDs) holds buttons
     * 2k and 2k+1.
     */
    private val unInterestReasonIDs = intArrayOf(
        R.id.dislike_reason_1,
        R.id.dislike_reason_2,
        R.id.dislike_reason_3,
        R.id.dislike_reason_4,
        R.id.dislike_reason_5,
        R.id.dislike_reason_6,
        R.id.dislike_reason_7,
        R.id.dislike_reason_8
    )
    private val unInterestLayoutIDs = intArrayOf(
        R.id.dislike_layout_1,
        R.id.dislike_layout_2,
        R.id.dislike_layout_3,
        R.id.dislike_layout_4
    )

    /**
     * inDislikeInfoList holds every loaded reason; outDislikeInfoList holds only the selected
     * ones, in click order, and is what the listener receives.
     */
    private val inDislikeInfoList = arrayListOf<DislikeInfo>()
    private val outDislikeInfoList = arrayListOf<DislikeInfo>()

    private val mUnInterestBtn = arrayListOf<TextView>()
    private val mUnInterestLayout = arrayListOf<LinearLayout>()
    private lateinit var contentView: View
    private lateinit var relativeLayout: RelativeLayout
    private lateinit var tips: TextView
    private lateinit var dislikeButton: TextView
    /**
     * When false, selecting a reason first clears every other selection, so at most one reason is
     * kept.
     */
    private var multiReason = true

    var onDislikeButtonClickListener: OnDislikeButtonClickListener? = null

    init {
        initUi(context)
    }

    /**
     * The Boolean result decides whether the listener stays attached after a submit press (see
     * onClick).
     */
    interface OnDislikeButtonClickListener {
        fun onDislikeButtonClick(
            v: View,
            outDislikeInfoList: ArrayList<DislikeInfo>
        ): Boolean
    }

    private fun initUi(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.share_dislike_dialog_view, this)
        relativeLayout = contentView.findViewById<View>(R.id.dislike_content) as RelativeLayout
        relativeLayout.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.white, null))
        tips = contentView.findViewById<View>(R.id.dislike_title) as TextView
        tips.text = context.getString(R.string.share_dislike_dialog_title)
        dislikeButton = contentView.findViewById<View>(R.id.dislike_btn) as TextView
        dislikeButton.setOnClickListener(this)
        // Stays disabled until onClick records at least one selected reason.
        dislikeButton.isEnabled = false
        for (id in unInterestReasonIDs.indices) {
            val unInterestBtn = contentView.findViewById<View>(unInterestReasonIDs[id]) as TextView
            unInterestBtn.setOnClickListener(this)
            mUnInterestBtn.add(unInterestBtn)
        }
        for (id in unInterestLayoutIDs.indices) {
            mUnInterestLayout.add(
                contentView.findViewById<LinearLayout>(unInterestLayoutIDs[id])
            )
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.dislike_btn) {
            // If the listener returns false it is kept, so a later press calls it again; if it
            // returns true, or there is no listener, the field is cleared and later presses do
            // nothing.
            if (onDislikeButtonClickListener != null && !onDislikeButtonClickListener!!.onDislikeButtonClick(v, outDislikeInfoList)) return
            onDislikeButtonClickListener = null
            return
        }
        // Maps the clicked view to its button index; it stays -1 for any view that is not a reason
        // button.
        var i = -1
        for (id in unInterestReasonIDs.indices) {
            if (v.id == unInterestReasonIDs[id]) {
                i = id
                break
            }
        }
        if (i == -1) return
        if (mUnInterestBtn[i]!!.isSelected) {
            mUnInterestBtn[i]!!.isSelected = false
            // remove drops the first entry equal to this reason, so the selection list stays in
            // step with the button state.
            outDislikeInfoList.remove(inDislikeInfoList[i])
        } else {
            if (!multiReason) {
                // Single choice logic
                for (button in mUnInterestBtn) {
                    button.isSelected = false
                }
                outDislikeInfoList.clear()
            }
            mUnInterestBtn[i]!!.isSelected = true
            outDislikeInfoList.add(inDislikeInfoList[i])
        }
        // Example: deselecting the only selected reason leaves the list empty and disables submit
        // again.
        dislikeButton.isEnabled = outDislikeInfoList.size != 0
    }

    fun setDislikeData(dislikeInfoList: ArrayList<DislikeInfo>) {
        // Resetting the selection here, together with the isSelected resets below, keeps the
        // buttons and outDislikeInfoList consistent for the new data.
        outDislikeInfoList.clear()
        inDislikeInfoList.clear()
        inDislikeInfoList.addAll(dislikeInfoList)
        calculateDataForUI()
    }

    private fun calculateDataForUI() {
        var size = inDislikeInfoList.size
        // Reasons past the eighth have no button and are ignored.
        if (size > mUnInterestBtn.size) size = mUnInterestBtn.size
        if (size > 0) {
            for (i in 0 until size) {
                // An empty description hides its button, but the index is kept, so reason i still
                // maps to button i.
                if (inDislikeInfoList[i].describe.isNullOrEmpty()) {
                    mUnInterestBtn[i]!!.visibility = View.GONE
                } else {
                    mUnInterestBtn[i]!!.visibility = View.VISIBLE
                    mUnInterestBtn[i]!!.text = inDislikeInfoList[i].describe
                }
                mUnInterestBtn[i]!!.isSelected = false
            }
        }
        if (size < mUnInterestBtn.size) {
            for (i in size until mUnInterestBtn.size) {
                // With an odd count, the first unused button is made INVISIBLE instead of GONE so
                // it still takes up its half of the row. Example: with 3 reasons, button 3 is
                // INVISIBLE and buttons 4 to 7 are GONE.
                if (i == size && size % 2 == 1) {
                    mUnInterestBtn[i]!!.visibility = View.INVISIBLE
                } else {
                    mUnInterestBtn[i]!!.visibility = View.GONE
                }
                mUnInterestBtn[i]!!.isSelected = false
            }
        }
        // Only odd indices (1, 3, 5, 7) are checked. A row is hidden only when both of its buttons
        // are gone.
        var i = 1
        while (i < mUnInterestBtn.size) {
            // Continuing the 3-reason example: for i=3, button 2 is visible so row 1 shows; for
            // i=5 and i=7 both buttons are GONE, so rows 2 and 3 are hidden.
            if (mUnInterestBtn[i - 1]!!.visibility == View.GONE && mUnInterestBtn[i]!!.visibility == View.GONE) {
                mUnInterestLayout[i / 2]!!.visibility = View.GONE
            } else {
                mUnInterestLayout[i / 2]!!.visibility = View.VISIBLE
            }
            i += 2
        }
    }
}

/*
 * Displays push messages in a RecyclerView. The column count comes from the fragment arguments.
 * The view model is built lazily from PushManager's message repository, and its allMessages
 * LiveData hands each new list to the adapter through submitList.
 */
package com.tencent.kandian.biz.push.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseFragment
import com.tencent.kandian.push.PushManager
import com.tencent.kandian.push.activity.DividerItemDecoration
import com.tencent.kandian.push.activity.PushItemRecyclerViewAdapter
import com.tencent.kandian.push.viewmodel.MessageViewModel
import com.tencent.kandian.push.viewmodel.MessageViewModelFactory

class PushItemFragment : BaseFragment() {

    /**
     * The default of 2 applies only when there are no arguments. With arguments but no stored key,
     * getInt gives 0.
     */
    private var columnCount = 2
    /**
     * The factory runs on first access and dereferences the activity with !!, so it throws if the
     * fragment is not attached.
     */
    private val messageViewModel: MessageViewModel by viewModels {
        MessageViewModelFactory(PushManager.get(activity?.applicationContext!!).getMessageRepository())
    }

    override fun getBusinessDescription(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            columnCount = it.getInt(ARG_COLUMN_COUNT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_push_item_list, container, false)
        // Set the adapter
        val recyclerViewAdapter = PushItemRecyclerViewAdapter()
        // If the inflated root is not a RecyclerView, no layout manager or adapter is set, but the
        // observer below is still registered.
        if (view is RecyclerView) {
            with(view) {
                // Counts of 1 or less give a vertical list; for example, 3 gives a three-column
                // grid.
                layoutManager = when {
                    columnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, columnCount)
                }
                adapter = recyclerViewAdapter
                addItemDecoration(
                    DividerItemDecoration(activity, R.drawable.divider)
                )
            }
        }
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view is not updated twice.
        messageViewModel.allMessages.observe(viewLifecycleOwner) {
            recyclerViewAdapter.submitList(it)
        }
        return view
    }

    companion object {
        const val TAG = "PushItemFragment"
        const val ARG_COLUMN_COUNT = "1"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            PushItemFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                }
            }
    }
}

/*
 * Shows downloaded magic materials in a five-column grid and lets the user tick some or all of
 * them for deletion. dataList mirrors what the adapter shows and deleteList holds the ticked
 * items. Adapter callbacks and the choose-all button edit deleteList, then refresh the choose-all
 * label and the delete button. Deletion goes through MagicListViewModel, and its result observer
 * drops the ticked items from dataList and resets the selection.
 */
package com.tencent.tavcam.ui.camera.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.adapter.CameraMaterialItemDecoration
import com.tencent.tavcam.ui.camera.adapter.MaterialLocalManageAdapter
import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.tavcam.uibusiness.camera.vm.MagicListViewModel

class MaterialLocalManageActivity : BaseActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MaterialLocalManageAdapter
    private lateinit var ivClose: ImageView
    private lateinit var tvChooseAll: TextView
    private lateinit var deleteView: View
    private lateinit var deleteTextView: TextView
    /**
     * Items currently shown; replaced whenever the downloaded list arrives and shrunk after a
     * delete.
     */
    private val dataList = mutableListOf<MagicData>()
    /**
     * Items ticked for deletion; its size is compared with dataList to decide whether everything
     * is selected.
     */
    private val deleteList = mutableListOf<MagicData>()
    private lateinit var viewModel: MagicListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tavcam_activity_magic_local_manage)
        // Views and the adapter must exist before initData registers observers that write to them,
        // since all are lateinit.
        initView()
        initData()
    }

    private fun initView() {
        initCloseView()
        initChooseAllView()
        initDeleteView()
        initRecyclerView()
    }

    private fun initCloseView() {
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener { finish() }
    }

    private fun initChooseAllView() {
        tvChooseAll = findViewById(R.id.tv_choose_all)
        tvChooseAll.setOnClickListener {
            // Equal sizes count as all selected. With an empty grid, 0 == 0 also lands here, and
            // setSelectAll returns early.
            if (dataList.size == deleteList.size) {
                // 当前已全选
                setSelectAll(false)
                deleteList.clear()
                updateSelectAllText(true)
            } else {
                setSelectAll(true)
                deleteList.clear()
                // Example: 5 items with 2 ticked take this branch, deleteList becomes all 5 and
                // the button reads the delete text with (5).
                deleteList.addAll(dataList)
                updateSelectAllText(false)
            }
            updateDeleteBtn()
        }
    }

    private fun initDeleteView() {
        deleteView = findViewById(R.id.fl_delete_btn_container)
        // Disabled until something is ticked; updateDeleteBtn toggles it.
        deleteView.isEnabled = false
        deleteTextView = findViewById(R.id.camera_magic_delete_btn_text)
        deleteView.setOnClickListener {
            // The enabled check keeps an empty deleteList from being sent to the view model.
            if (deleteView.isEnabled) {
                viewModel.deleteMagic(this, deleteList)
            }
        }
    }

    private fun initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView)
        adapter = initRecyclerViewAdapter()
        recyclerView.adapter = adapter
        val space = resources.getDimensionPixelSize(R.dimen.tavcam_d06)
        recyclerView.addItemDecoration(CameraMaterialItemDecoration(space, space))
        recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
    }

    private fun initRecyclerViewAdapter(): MaterialLocalManageAdapter {
        val adapter = MaterialLocalManageAdapter()
        adapter.deleteListener = (object : MaterialLocalManageAdapter.MaterialLocalDeleteListener {
            override fun onSelected(data: MagicData, selected: Boolean) {
                if (selected) {
                    deleteList.add(data)
                } else {
                    deleteList.remove(data)
                }
                // Passing true shows the choose-all text, so the label offers choose-all while any
                // item is unticked and offers unchoose-all once every item is ticked.
                updateSelectAllText(dataList.size != deleteList.size)
                updateDeleteBtn()
            }
        })
        return adapter
    }

    @SuppressLint("SetTextI18n")
    private fun updateDeleteBtn() {
        val deleteString = resources.getString(R.string.tavcam_magic_item_delete)
        if (deleteList.size > 0) {
            // For 3 ticked items this shows the delete string followed by (3).
            deleteTextView.text = deleteString + "(" + deleteList.size + ")"
        } else {
            deleteTextView.text = deleteString
        }
        deleteView.isEnabled = !deleteList.isEmpty()
    }

    private fun setSelectAll(select: Boolean) {
        // An empty list skips the adapter refresh.
        if (dataList.isNullOrEmpty()) return
        dataList.forEach {
            it.isChecked = select
        }
        // Pushes the changed isChecked flags to the adapter so the tick marks redraw.
        adapter.setData(dataList)
    }

    private fun updateSelectAllText(selectAll: Boolean) {
        if (selectAll) {
            tvChooseAll.text = getString(R.string.tavcam_material_magic_choose_all)
        } else {
            tvChooseAll.text = getString(R.string.tavcam_material_magic_unchoose_all)
        }
    }

    private fun initData() {
        // Assigned here, after initView; the delete click handler reads it only when clicked.
        viewModel = getViewModel(MagicListViewModel::class.java)
        viewModel.downloadedMagicListLiveData.observe(this) {
            // Null emissions are ignored and keep the current grid.
            if (it != null) {
                dataList.clear()
                dataList.addAll(it)
                adapter.setData(dataList)
            }
        }
        viewModel.deleteMagicListLiveData.observe(this) {
            if (it != null) {
                // Removes the locally ticked items rather than reading the emitted value, so
                // deleteList must still hold the same items when the result arrives.
                dataList.removeAll(deleteList)
                deleteList.clear()
                adapter.setData(dataList)
                updateSelectAllText(true)
                updateDeleteBtn()
            }
        }
        // Requested only after both observers are registered.
        viewModel.loadDownloadedMagicList(this)
    }

    companion object {
        private const val SPAN_COUNT = 5
    }
}

/*
 * Shows one category of magic materials as a five-column grid and turns taps into a selection kept
 * in a shared view model. onCreateView builds the grid, reads the category from the arguments and
 * then subscribes. The "mine" category instead lists downloaded materials behind a leading delete
 * entry and can show an empty message. Both paths observe the view model's selected material so
 * the adapter's highlight follows it. A tap downloads the material file when needed, may show an
 * illustration video, and then posts the selection.
 */
package com.tencent.tavcam.ui.camera.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcam.base.common.TAVCamConfig
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.utils.FileUtils
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.camera.activity.MaterialLocalManageActivity
import com.tencent.tavcam.ui.camera.adapter.CameraMagicAdapter
import com.tencent.tavcam.ui.camera.adapter.CameraMaterialItemDecoration
import com.tencent.tavcam.ui.camera.illustrate.MagicIllustrateVideoManager
import com.tencent.tavcam.ui.common.view.tkrefreshlayout.TwinklingRefreshLayout
import com.tencent.tavcam.uibusiness.camera.data.BeautyConstants
import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData
import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.tavcam.uibusiness.camera.data.MagicDataWrapper
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager
import com.tencent.tavcam.uibusiness.camera.vm.MagicListViewModel
import com.tencent.tavcam.uibusiness.common.download.manager.ResDownloadManager
import com.tencent.tavcam.uibusiness.common.download.protocal.DownloadListenerImpl
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils

class MagicListFragment : BaseFragment(), CameraMagicAdapter.Callback {
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: CameraMagicAdapter
    private lateinit var magicListViewModel: MagicListViewModel
    private var categoryMetaData: CategoryMetaData? = null
    private lateinit var emptyView: TextView
    private lateinit var refreshView: TwinklingRefreshLayout

    private lateinit var containerView: View

    /**
     * Set only in initData; it picks loadMine over category loading and gates both the empty-state
     * UI and the reload in onResume.
     */
    private var isMineTab: Boolean = false

    companion object {
        private const val TAG = "MagicListFragment"
        const val ARG_CATEGORY = "category"
        private const val ITEM_DECORATION = 11
        private const val SPAN_COUNT = 5
    }

    /**
     * Order matters: initObserver registers callbacks that use the adapter created in initView,
     * and it branches on isMineTab and categoryMetaData, which initData sets.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        containerView = inflater.inflate(R.layout.tavcam_fragment_camera_material_list, container, false)
        initView()
        initData()
        initObserver()
        return containerView
    }

    private fun initData() {
        arguments?.let {
            // With no arguments or no parcel, categoryMetaData stays null, so a non-mine tab
            // observes nothing and the grid stays empty.
            val category: CategoryMetaData? = it.getParcelable(ARG_CATEGORY)
            category?.let { data ->
                isMineTab = TextUtils.equals(data.id, BeautyConstants.SUB_CATEGORY_ID_CAMERA_VIDEO_MINE)
            }
            categoryMetaData = category
        }
    }

    private fun initObserver() {
        magicListViewModel = getViewModel(MagicListViewModel::class.java)
        val categoryData = categoryMetaData
        if (isMineTab) {
            loadMine()
        } else {
            if (categoryData == null) {
                return
            }
            // A category without an id also ends here, before any observer or load is set up.
            val id = categoryData.id ?: return
            Logger.d(TAG, "getMagicListLiveData====mCategoryId =$id")
            magicListViewModel.getMagicListByCategory(id).observe(viewLifecycleOwner, {
                it?.let { List ->
                    adapter.refresh(List)
                }
            })
            observeSelectMagicData()
            // The load is requested only after both observers are attached, passing this fragment
            // to the view model.
            magicListViewModel.loadAllMagicData(id, this)
        }
    }

    private fun initView() {
        emptyView = containerView.findViewById(R.id.empty)
        refreshView = containerView.findViewById(R.id.magic_refresh)
        refreshView.setEnableRefresh(false)
        refreshView.setEnableLoadmore(false)
        refreshView.setBottomView(null)

        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // Child views go back to the recycled pool when the RecyclerView is detached from its
        // window.
        layoutManager.recycleChildrenOnDetach = true
        recyclerView = containerView.findViewById(R.id.recyclerView)
        // The same 11 dp, converted to pixels, is passed as both spacing arguments.
        recyclerView.addItemDecoration(
            CameraMaterialItemDecoration(
                DensityUtils.dp2px(context, ITEM_DECORATION.toFloat()),
                DensityUtils.dp2px(context, ITEM_DECORATION.toFloat())
            )
        )
        recyclerView.layoutManager = layoutManager
        adapter = CameraMagicAdapter(this)
        recyclerView.adapter = adapter
    }

    private fun loadMine() {
        Logger.d(TAG, "getDownloadedMagicListLiveData")
        magicListViewModel.downloadedMagicListLiveData.observe(viewLifecycleOwner, {
            // toMutableList gives a new list because processMineMagicData inserts the delete
            // entry. The MagicData items themselves are still shared, and their isChecked flag may
            // be set.
            adapter.refresh(processMineMagicData(it.toMutableList()))
            // Runs after refresh because updateMineUi reads adapter.itemCount.
            updateMineUi()
        })
        observeSelectMagicData()
        magicListViewModel.loadDownloadedMagicList(this)
    }

    private fun observeSelectMagicData() {
        magicListViewModel.selectedMagicData.observe(viewLifecycleOwner) {
            val data = it?.magicData
            adapter.updateSelectedState(data)
        }
    }

    private fun processMineMagicData(it: MutableList<MagicData>): List<MagicData> {
        var selectedMagicData: MagicData? = null
        val value = magicListViewModel.selectedMagicData.value
        if (value != null) {
            selectedMagicData = value.magicData
        }
        // Clearing is posted, so it lands later; the local selectedMagicData still holds the item,
        // and this pass can still mark it checked.
        selectedMagicData?.let { data ->
            if (!FileUtils.exists(data.path)) {
                magicListViewModel.selectedMagicData.postValue(null)
            }
        }
        // An empty download list returns no delete entry, so the adapter has zero items and
        // updateMineUi shows the empty message.
        if (it.isEmpty()) {
            return emptyList()
        }
        for (data in it) {
            selectedMagicData?.let { select ->
                if (TextUtils.equals(select.id, data.id)) {
                    data.isChecked = true
                }
            }
        }
        // This sentinel goes at index 0. For example, three downloaded materials become four
        // adapter items, with the delete entry first.
        val deleteData = MagicData()
        deleteData.id = CameraMagicAdapter.MATERIAL_ID_DELETE
        it.add(0, deleteData)
        return it
    }

    private fun setMagicSelected(magicData: MagicData) {
        // postValue delivers to the observer in observeSelectMagicData, which updates the
        // adapter's selected state.
        magicListViewModel.selectedMagicData.postValue(MagicDataWrapper(magicData, true))
    }

    private fun updateMineUi() {
        // The threshold is 1 because the delete entry alone does not count as content; a count of
        // 0 or 1 shows the empty message.
        if (isMineTab && adapter.itemCount <= 1) {
            emptyView.setText(R.string.tavcam_camera_material_empty)
            emptyView.visibility = View.VISIBLE
            recyclerView.visibility = View.INVISIBLE
        } else {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    override fun onItemClick(data: MagicData, observer: CameraMagicAdapter) {
        Logger.v(TAG, "onItemClick data = $data")
        // The delete entry opens the management screen and returns before hasUserClickedMagic is
        // set or anything is selected.
        if (data.id === CameraMagicAdapter.MATERIAL_ID_DELETE) {
            startActivity(Intent(activity, MaterialLocalManageActivity::class.java))
            return
        }

        magicListViewModel.hasUserClickedMagic = true

        // A download starts when no file exists at data.path, or when the item is checked but its
        // resource is not marked downloaded. Otherwise the material goes straight to selection.
        if (!data.isResDownload && data.isChecked || !FileUtils.exists(data.path)) {
            MaterialDataManager.getMagicDataFactory().downloadMaterialFile(
                data.id, this
            ) {
                // A null download info ends the callback without updating path, selection or
                // adapter status.
                val materialDownloadInfo: MaterialDownloadInfo = it ?: return@downloadMaterialFile
                // Only a successful download stores the new path and continues to selection. Every
                // non-null status is still passed to the adapter for this id.
                if (materialDownloadInfo.status == MaterialDownloadInfo.STATUS_SUCCESS) {
                    data.path = materialDownloadInfo.path
                    checkShowIllustrateVideo(data)
                }
                observer.handleDownloadStatus(
                    data.id,
                    materialDownloadInfo
                )
            }
        } else {
            checkShowIllustrateVideo(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // The downloaded list is reloaded each time the visible mine tab resumes, for example
        // after returning from the management screen opened in onItemClick.
        if (isMineTab && isVisible) {
            magicListViewModel.loadDownloadedMagicList(this)
        }
    }

    private fun checkShowIllustrateVideo(magicData: MagicData) {
        // Debug builds show an illustration video for this material before selecting it
        val videoUrl = if (TAVCamConfig.DEBUG && TextUtils.equals("video_fenpingmanhua", magicData.id)) {
            "https://media.example/materialHomeMgr/6660ab6677b5668b5e155e6e3ab0f0de.mp4"
        } else {
            null
        }
        // The video path is taken only when a URL exists and the item is checked. Either way the
        // material ends up selected: right away on download failure, or from checkShowVideo's
        // callback on success.
        if (videoUrl != null && magicData.isChecked) {
            ResDownloadManager.getDownloader().downloadFile(videoUrl, true, this, object : DownloadListenerImpl() {
                override fun onDownloadFailed(url: String) {
                    super.onDownloadFailed(url)
                    setMagicSelected(magicData)
                }

                override fun onDownloadSucceed(url: String, savePath: String) {
                    super.onDownloadSucceed(url, savePath)
                    MagicIllustrateVideoManager.checkShowVideo(
                        magicData.id,
                        savePath,
                        activity
                    ) {
                        setMagicSelected(magicData)
                    }
                }
            })
        } else {
            setMagicSelected(magicData)
        }
    }
}

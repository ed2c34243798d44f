/*
 * Shows a horizontal strip of the device's media, loaded by a provider chosen from the "type"
 * argument and bound to this fragment's LoaderManager. Each load replaces the adapter's data with
 * the provider's first page. A tap on a local item passes its bean to the view model. The provider
 * lives for the view: it is built in onViewCreated, started and paused with the fragment, and
 * destroyed in onDestroyView.
 */
package com.tencent.tavcam.ui.camera.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcam.picker.MediaDataProviderFactory
import com.tencent.tavcam.picker.data.MediaPickType
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean
import com.tencent.tavcam.picker.interfaces.IMediaDataProvider
import com.tencent.tavcam.picker.provider.MediaDataProvider
import com.tencent.tavcam.ui.camera.adapter.MagicMediaDataAdapter
import com.tencent.tavcam.uibusiness.camera.data.LocalMagicMediaData
import com.tencent.tavcam.uibusiness.camera.vm.MagicSelectorViewModel

/**
 * The strip of the phone's own pictures or videos above the shutter, for a magic material that
 * takes the user's media: the argument "type" says which (1 pictures, 2 videos, 3 both); a tap
 * hands the chosen file to [MagicSelectorViewModel].
 */
class MagicSelectorFragment : BaseFragment() {

    /**
     * The adapter belongs to the fragment instance, so it outlives a destroyed view and is
     * attached again to the next RecyclerView.
     */
    private val adapter = MagicMediaDataAdapter()
    private var dataProvider: MediaDataProvider? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole view is a bare RecyclerView laid out horizontally, with no inflated layout.
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@MagicSelectorFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = getViewModel(MagicSelectorViewModel::class.java)
        // Only LocalMagicMediaData items are passed on. Taps on any other kind of item are
        // ignored.
        adapter.setOnMediaSelectListener { data ->
            if (data is LocalMagicMediaData) {
                viewModel?.onAlbumItemClickCallBack(data.data)
            }
        }
        // A missing "type" argument gives 0 to MediaPickType.valueOf.
        val type = MediaPickType.valueOf(arguments?.getInt("type") ?: 0)
        dataProvider = MediaDataProviderFactory.getMediaDataProvider(view.context, LoaderManager.getInstance(this), type)
            .apply {
                setProviderListener(object : IMediaDataProvider {
                    // Only the first page, up to PAGE_SIZE items, reaches the strip, because
                    // getCacheMediaData is never called here.
                    override fun onMediaLoad(list: List<TinLocalImageInfoBean>) {
                        adapter.refreshData(list.map { LocalMagicMediaData(it) })
                    }

                    // Deletions and additions are ignored, so the strip changes only when the
                    // loader delivers a new result.
                    override fun onMediaCheckDelete() {
                    }

                    override fun onMediaAdd(bean: TinLocalImageInfoBean) {
                    }
                })
            }
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so the provider exists by now. resume starts the
        // loader or redelivers its last result.
        dataProvider?.resume()
    }

    override fun onPause() {
        super.onPause()
        dataProvider?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // destroy drops the loader and unregisters the content observer. Clearing the field makes
        // later onResume and onPause calls do nothing.
        dataProvider?.destroy()
        dataProvider = null
    }
}

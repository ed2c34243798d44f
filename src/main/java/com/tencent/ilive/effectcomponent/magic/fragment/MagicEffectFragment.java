/*
 * Shows one category page of the magic effect panel as a grid of effect items and turns taps into
 * applied effects. The MagicEffectViewModel comes from the activity, so the current effect, the
 * last selection and the item lists are shared with the other pages. Taps go through
 * onEffectItemClick, which clears the current effect, applies a downloaded item, or starts a
 * download whose updates return through handleDownloadStatus. A finished or failed download
 * changes the applied effect only if that item is still the last selection. Observers then refresh
 * the grid: every page highlights the current effect, the Mine page reloads its list, and other
 * pages redraw cells on download events.
 */
package com.tencent.ilive.effectcomponent.magic.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.NetworkUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.effectcomponent.R;
import com.tencent.ilive.effectcomponent.magic.adapter.MagicEffectItemAdapter;
import com.tencent.ilive.effectcomponent.magic.viewmodel.MagicEffectViewModel;
import com.tencent.ilive.effectcomponent.utils.ListUtil;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;

import java.util.List;

@SuppressLint("ValidFragment")
public class MagicEffectFragment extends Fragment {
    /**
     * Number of grid columns, chosen once per view creation from the screen orientation.
     */
    private static final int LANDSCAPE_SPAN_COUNT = 8;
    private static final int PORTRAIT_SPAN_COUNT = 4;
    private static final String TAG = "MagicEffectFragment";
    private String categoryName;
    private MagicEffectItemAdapter effectItemAdapter;
    private TextView emptyTv;
    private MagicEffectViewModel magicEffectViewModel;
    private RecyclerView recyclerView;
    private ToastInterface toastInterface;

    /**
     * For the fragment manager's restore only. Such a page has no category, so onCreate removes it
     * and the panel's pager builds the page again from the category list.
     */
    public MagicEffectFragment() {
    }

    /**
     * The category name selects which items the page loads and is compared with the ViewModel's
     * tab list to decide whether to scroll.
     */
    public MagicEffectFragment(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Clears the applied effect and the last selection only when the failed item is the one most
     * recently tapped; any other failure just refreshes its cell.
     */
    private void handleDownloadFailed(EffectProcessItem effectProcessItem) {
        if (isLastSelectEffect(effectProcessItem)) {
            this.magicEffectViewModel.getEffectInterfaceAdapter().onEffectNone();
            this.magicEffectViewModel.setCurrentEffectAndNotify(null);
            this.magicEffectViewModel.setLastSelectEffect(null);
        }
        // Runs in both cases, so the cell always shows its failed state.
        this.effectItemAdapter.setDownloadStatus(effectProcessItem);
    }

    private void handleDownloadStatus(EffectProcessItem effectProcessItem) {
        if (effectProcessItem == null) {
            return;
        }
        // INIT and DOWNLOADING only redraw the item's cell; any other status is ignored.
        switch (effectProcessItem.itemDownloadStatus) {
            case EFFECT_DOWNLOAD_STATUS_INIT:
            case EFFECT_DOWNLOAD_STATUS_DOWNLOADING:
                this.effectItemAdapter.setDownloadStatus(effectProcessItem);
                break;
            case EFFECT_DOWNLOAD_STATUS_FAILED:
                handleDownloadFailed(effectProcessItem);
                break;
            case EFFECT_DOWNLOAD_STATUS_DOWNLOADED:
                handleDownloadSuccess(effectProcessItem);
                break;
            default:
                break;
        }
    }

    private void handleDownloadSuccess(EffectProcessItem effectProcessItem) {
        // Both ViewModel lists are updated even when the item is no longer selected. Example: tap
        // A (not downloaded), then tap downloaded B; the last selection becomes B, so when A
        // finishes it is stored but not applied.
        this.magicEffectViewModel.updateMineItemAndNotify(effectProcessItem);
        this.magicEffectViewModel.updateAllEffectItemAndNotify(effectProcessItem);
        if (isLastSelectEffect(effectProcessItem)) {
            // Unlike a tap on an already downloaded item, this passes the item's current progress
            // instead of 0.
            this.magicEffectViewModel.getEffectInterfaceAdapter().onEffectChange(effectProcessItem, effectProcessItem.getCurProgress());
            this.magicEffectViewModel.setCurrentEffectAndNotify(effectProcessItem);
        }
    }

    private void initData() {
        initObserver();
    }

    /**
     * The observers are bound to the fragment's lifecycle and use effectItemAdapter, so initView
     * must run first. The Mine page takes whole-list updates; other pages react to single download
     * events.
     */
    private void initObserver() {
        this.magicEffectViewModel.getCurrentEffectLiveData().observe(this, effectProcessItem -> updateSelectItem(effectProcessItem));
        if (isMineTable()) {
            this.magicEffectViewModel.getMineEffectListLiveData().observe(this, list -> updateMineItem(list));
        } else {
            this.magicEffectViewModel.getDownloadEffectLiveData().observe(this, effectProcessItem -> updateDownloadStatus(effectProcessItem));
        }
    }

    private void initRecycleView(View view) {
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        int spanCount = UIUtil.isScreenPortrait(view.getContext()) ? PORTRAIT_SPAN_COUNT : LANDSCAPE_SPAN_COUNT;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The ViewModel must already be set, which onViewCreated ensures by fetching it before
        // initView.
        MagicEffectItemAdapter magicEffectItemAdapter = new MagicEffectItemAdapter(this.categoryName, this.magicEffectViewModel.getEffectInterfaceAdapter());
        this.effectItemAdapter = magicEffectItemAdapter;
        this.recyclerView.setAdapter(magicEffectItemAdapter);
        this.effectItemAdapter.setOnItemClickListener((effectProcessItem, position) -> onEffectItemClick(effectProcessItem, position));
    }

    private void initSelect() {
        List<EffectProcessItem> effectListByCategory = this.magicEffectViewModel.getEffectListByCategory(this.categoryName);
        // The current effect is passed so its cell is marked as selected on first display.
        this.effectItemAdapter.setDataListAndRefresh(effectListByCategory, this.magicEffectViewModel.getCurrentEffectLiveData().getValue());
        int currentSelectIndex = this.magicEffectViewModel.getCurrentSelectIndex();
        String selectedTab = this.magicEffectViewModel.getTabList().get(currentSelectIndex);
        // Only the page whose category equals the tab at the ViewModel's current index scrolls to
        // its selection; other pages stay at the top.
        if (!TextUtils.isEmpty(this.categoryName) && !TextUtils.isEmpty(selectedTab) && this.categoryName.equals(selectedTab)) {
            scrollToSelectedItem();
        }
    }

    private void initView(View view) {
        if (view == null) {
            return;
        }
        Log.d(TAG, "initView:" + this.categoryName);
        initRecycleView(view);
        initSelect();
        // emptyTv is assigned after the list is built. updateMineUi, which uses it, runs only from
        // observers registered later in onViewCreated.
        this.emptyTv = (TextView) view.findViewById(R.id.empty_tv);
    }

    /**
     * While a Live2D item (subType 101) is current or is the last selection (a download that failed
     * clears it), every non-Live2D item is refused. Another Live2D item is still allowed.
     */
    private boolean isBlockedByLive2D(@NonNull EffectProcessItem effectProcessItem) {
        if (effectProcessItem.subType == 101) {
            return false;
        }
        EffectProcessItem lastSelectEffect = this.magicEffectViewModel.getLastSelectEffect();
        EffectProcessItem value = this.magicEffectViewModel.getCurrentEffectLiveData().getValue();
        if (!isSelectedLive2D(lastSelectEffect) && !isSelectedLive2D(value)) {
            return false;
        }
        return true;
    }

    private boolean isLastSelectEffect(EffectProcessItem effectProcessItem) {
        EffectProcessItem lastSelectEffect = this.magicEffectViewModel.getLastSelectEffect();
        // Compares by itemId, not by reference; false when there is no last selection or its id is
        // empty.
        return (lastSelectEffect == null || TextUtils.isEmpty(lastSelectEffect.itemId) || !lastSelectEffect.itemId.equals(effectProcessItem.itemId)) ? false : true;
    }

    // The "Mine" tab
    private boolean isMineTable() {
        return (TextUtils.isEmpty(this.categoryName) || !this.categoryName.equals("\u6211\u7684")) ? false : true;
    }

    private boolean isSelectedLive2D(@Nullable EffectProcessItem effectProcessItem) {
        return effectProcessItem != null && effectProcessItem.subType == 101;
    }

    private void onEffectItemClick(EffectProcessItem effectProcessItem, int position) {
        EffectInterfaceAdapter effectInterfaceAdapter = this.magicEffectViewModel.getEffectInterfaceAdapter();
        if (effectInterfaceAdapter == null || effectProcessItem == null) {
            return;
        }
        // A blocked tap only shows a tip, if a toast service exists, and changes nothing.
        if (isBlockedByLive2D(effectProcessItem)) {
            ToastInterface toastInterface = this.toastInterface;
            if (toastInterface != null) {
                toastInterface.showToast(R.string.tips_live2d_selected);
                return;
            }
            return;
        }
        EffectProcessItem value = this.magicEffectViewModel.getCurrentEffectLiveData().getValue();
        // Tapping the current effect again toggles it off: the effect, the current selection and
        // the last selection are all cleared.
        if (value != null && !TextUtils.isEmpty(effectProcessItem.itemId) && effectProcessItem.itemId.equals(value.itemId)) {
            this.magicEffectViewModel.getEffectInterfaceAdapter().onEffectNone();
            this.magicEffectViewModel.setCurrentEffectAndNotify(null);
            this.magicEffectViewModel.setLastSelectEffect(null);
            return;
        }
        // DOWNLOADING falls into default, so a tap on an item that is still downloading does
        // nothing.
        switch (effectProcessItem.itemDownloadStatus) {
            case EFFECT_DOWNLOAD_STATUS_INIT:
            case EFFECT_DOWNLOAD_STATUS_FAILED:
                // Recording the item as the last selection first lets handleDownloadStatus tell
                // whether it is still wanted when the download ends. The LiveData is observed with
                // the activity as owner, so updates keep arriving while the activity lives.
                this.magicEffectViewModel.setLastSelectEffect(effectProcessItem);
                effectInterfaceAdapter.getDownloadInterface().startDownloadObserver(effectProcessItem).observe(requireActivity(), downloadItem -> handleDownloadStatus(downloadItem));
                break;
            case EFFECT_DOWNLOAD_STATUS_DOWNLOADED:
                // An already downloaded item is applied at once, with 0 passed to both
                // setLutPrefer and onEffectChange.
                this.magicEffectViewModel.setLastSelectEffect(effectProcessItem);
                this.magicEffectViewModel.setCurrentEffectAndNotify(effectProcessItem);
                effectInterfaceAdapter.setLutPrefer(0);
                effectInterfaceAdapter.onEffectChange(effectProcessItem, 0);
                break;
            default:
                break;
        }
    }

    private void scrollToSelectedItem() {
        int selectPos = this.effectItemAdapter.getSelectPos();
        // Positions outside 0 to itemCount-1 are skipped.
        if (selectPos >= 0 && selectPos < this.effectItemAdapter.getItemCount()) {
            this.recyclerView.scrollToPosition(selectPos);
        }
    }

    private void showEmptyView() {
        // With no network, the empty Mine list is explained as a connection problem rather than as
        // having no materials.
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            this.emptyTv.setText(R.string.no_network_connection);
        } else {
            this.emptyTv.setText(R.string.mine_magic_material_empty);
        }
        // INVISIBLE hides the list but keeps its layout space.
        this.emptyTv.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Refreshes every row whose itemId matches, so duplicates of the same item all redraw; nothing
     * happens when the list is empty.
     */
    private void updateDownloadStatus(EffectProcessItem effectProcessItem) {
        if (effectProcessItem == null) {
            return;
        }
        String itemId = effectProcessItem.itemId;
        List<EffectProcessItem> data = this.effectItemAdapter.getData();
        if (ListUtil.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            EffectProcessItem dataItem = data.get(i);
            if (dataItem != null && itemId.equals(dataItem.itemId)) {
                this.effectItemAdapter.notifyItemChanged(i);
            }
        }
    }

    private void updateMineItem(List<EffectProcessItem> list) {
        // Replaces the whole list and keeps the current effect marked, then switches between the
        // grid and the empty text.
        this.effectItemAdapter.setDataListAndRefresh(list, this.magicEffectViewModel.getCurrentEffectLiveData().getValue());
        updateMineUi();
    }

    private void updateMineUi() {
        // The empty text appears only on the Mine page with zero items; otherwise it is removed
        // with GONE and the grid is shown.
        if (isMineTable() && this.effectItemAdapter.getItemCount() <= 0) {
            showEmptyView();
        } else {
            this.emptyTv.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void updateSelectItem(EffectProcessItem effectProcessItem) {
        // null clears the highlight; otherwise the cell is matched by itemId.
        if (effectProcessItem == null) {
            this.effectItemAdapter.setSelectItem(null);
        } else {
            this.effectItemAdapter.setSelectItem(effectProcessItem.itemId);
        }
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // categoryName is null only for an instance built by the no-argument constructor.
        if (this.categoryName == null) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_magic_panel, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The ViewModel must be fetched first, because initView and initData both read it. Scoping
        // it to the activity is what shares state across the pages.
        this.magicEffectViewModel = ViewModelProviders.of(requireActivity()).get(MagicEffectViewModel.class);
        this.toastInterface = this.magicEffectViewModel.getEffectInterfaceAdapter().getToastService();
        initView(view);
        initData();
    }
}

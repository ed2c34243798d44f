/*
 * One tab page of the sticker panel, showing the stickers of a single category. The category name
 * picks the layout: "我的" gets a vertical list with edit and remove rows, and any other name gets a
 * grid of SPAN_COUNT columns. After the view is created, loadStickerItemData reads the category's
 * items from the activity-scoped StickerItemViewModel and either fills the adapter or shows an
 * empty-state text. On the list page, the same load runs again each time the adapter posts to its
 * dataObserver after a removal.
 */
package com.tencent.ilive.livestickercomponent.panel.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ilive.livestickercomponent.R;
import com.tencent.ilive.livestickercomponent.callback.OnItemClickListener;
import com.tencent.ilive.livestickercomponent.panel.adapter.StickerItemAdapter;
import com.tencent.ilive.livestickercomponent.panel.adapter.StickerItemGridAdapter;
import com.tencent.ilive.livestickercomponent.panel.adapter.StickerItemListAdapter;
import com.tencent.ilive.livestickercomponent.panel.viewmodel.StickerItemViewModel;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;

import java.util.List;

/**
 * 贴纸分页fragment
 */
@SuppressLint("ValidFragment")
public class StickerPageFragment extends Fragment {
    /**
     * The grid page shows this many columns per row.
     */
    private static final int SPAN_COUNT = 4;
    private StickerItemAdapter stickerItemAdapter;
    private RecyclerView recyclerView;
    private TextView emptyTv;
    /**
     * Both this field and the listener are set only by the two-argument constructor and stay null
     * on a page built by the no-argument one.
     */
    private String categoryName;
    private OnItemClickListener listener;

    /**
     * For the fragment manager's restore only. A restored page has no category or listener; its
     * panel (StickerPanelFragment) dismisses itself then, and the page with it.
     */
    public StickerPageFragment() {
    }

    public StickerPageFragment(String categoryName,
            OnItemClickListener listener) {
        this.categoryName = categoryName;
        this.listener = listener;
    }

    private void initRecycleView(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        // Putting the constant first means a null categoryName falls through to the grid branch
        // instead of throwing.
        if ("我的".equals(categoryName)) {      //根据分类创建对应的recyclerview样式
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            stickerItemAdapter = new StickerItemListAdapter();
            // The posted value is ignored; any post triggers a full reload of this category from
            // the view model.
            stickerItemAdapter.getDataObserver().observe(this, object -> loadStickerItemData(object));  //删除列表数据更新监听
        } else {      //grid布局
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
            recyclerView.setLayoutManager(gridLayoutManager);
            stickerItemAdapter = new StickerItemGridAdapter();
        }
        // The listener may be null; both adapters check for null before calling it.
        stickerItemAdapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(stickerItemAdapter);
    }

    private void initView(View rootView) {
        initRecycleView(rootView);
        emptyTv = rootView.findViewById(R.id.empty_tv);
    }

    /**
     * The parameter only signals a reload and is not read.
     */
    private void loadStickerItemData(Object object) {
        // Scoping to the activity returns the same instance the panel observes, so the page reads
        // the data the panel has already received.
        StickerItemViewModel stickerItemViewModel = ViewModelProviders.of(requireActivity())
                .get(StickerItemViewModel.class);
        List<StickerItem> stickerItemList = stickerItemViewModel.getStickerItemListByCategory(categoryName);
        // The empty case is handled here because the adapter ignores empty lists: the recycler is
        // hidden and the none_data text is shown instead.
        if (stickerItemList == null || stickerItemList.isEmpty()) {
            emptyTv.setText(getString(R.string.none_data));
            emptyTv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyTv.setVisibility(View.GONE);
        stickerItemAdapter.setDataListAndRefresh(stickerItemList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sticker_item_recyclerview_layout, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // This must follow initView, because loading uses recyclerView, emptyTv and the adapter
        // that initView creates; the argument true is not read.
        loadStickerItemData(true);       //初始化加载列表数据
    }
}

/*
 * Builds a filter-picker panel: it inflates a layout with a disable button, a horizontal category
 * tab strip and a TabRecyclerView list, then styles the tabs. After that it rewires constraints so
 * the tabs sit right of the disable button and the list sits below the tabs. Callers reach the
 * three children only through the final getters, which return the instances found while the view
 * is constructed.
 */
package com.tencent.tavcam.ui.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.camera.adapter.CameraFilterAdapter;
import com.tencent.tavcam.ui.common.utils.ResourceUtils;
import com.tencent.tavcam.ui.common.view.tablayout.HorizontalTabLayout;
import com.tencent.tavcam.ui.common.view.tablayout.TabRecyclerView;
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils;

/**
 * 滤镜滚动View
 * <p>
 * 滤镜列表UI View，主要结构是横向 TabRecyclerView&lt;CameraFilterAdapter&gt; 和禁用快捷按钮
 * */
public class CategoryScrollView extends ConstraintLayout {
    private TabRecyclerView<CameraFilterAdapter> mTabRecyclerView;
    private HorizontalTabLayout mHorizontalTabLayout;
    private ImageView mDisabledView;

    public CategoryScrollView(@NonNull Context context) {
        this(context, null);
    }

    public CategoryScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so each construction path inflates and wires the
     * layout exactly once.
     */
    public CategoryScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the children directly to this
        // ConstraintLayout, so the findViewById calls and the ConstraintSet clone below can see
        // them.
        View.inflate(getContext(), R.layout.tavcam_category_layout, this);
        mDisabledView = findViewById(R.id.filter_disable_iv);
        mHorizontalTabLayout = findViewById(R.id.filter_category_tab_layout);
        mTabRecyclerView = findViewById(R.id.filter_rv);

        HorizontalTabLayout filterCategoryTabLayout = (HorizontalTabLayout) findViewById(R.id.filter_category_tab_layout);
        filterCategoryTabLayout.setIndicatorCornerRadius(DensityUtils.dp2px(getContext(), 2.0F));
        // A zero indicator height and width hide the indicator, so the selected tab is marked only
        // by its white text against the 40%-alpha white of unselected tabs.
        filterCategoryTabLayout.setIndicatorHeight(0);
        filterCategoryTabLayout.setIndicatorWidth(0);
        filterCategoryTabLayout.setTabPadding(15);
        filterCategoryTabLayout.setTextsize(16);
        filterCategoryTabLayout.setTextBold(1);
        filterCategoryTabLayout.setTextSelectColor(Color.WHITE);
        filterCategoryTabLayout.setTextUnselectColor(ResourceUtils.getColor(R.color.tavcam_white_alpha_40));

        // Cloning first copies the constraints the inflated layout already defines, so only the
        // three connections set below change when the set is applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(CategoryScrollView.this);
        constraintSet.connect(R.id.filter_category_tab_layout, ConstraintSet.START, R.id.filter_disable_iv, ConstraintSet.END);
        constraintSet.connect(R.id.filter_category_tab_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.filter_rv, ConstraintSet.TOP, R.id.filter_category_tab_layout, ConstraintSet.BOTTOM);
        // If the disable view is GONE, the tab strip uses this 20dp start margin instead of
        // butting against the parent edge.
        constraintSet.setGoneMargin(R.id.filter_category_tab_layout,
                ConstraintSet.START,DensityUtils.dp2px(getContext(), 20.0F));
        constraintSet.applyTo(CategoryScrollView.this);
    }

    /**
     * The NonNull contract depends on the inflated layout containing filter_rv; otherwise this
     * returns null.
     */
    @NonNull
    public final TabRecyclerView<CameraFilterAdapter> getCategoryContentView() {
        return mTabRecyclerView;
    }

    @NonNull
    public final HorizontalTabLayout getCategoryTabView() {
        return mHorizontalTabLayout;
    }

    @NonNull
    public final ImageView getDisabledView(){
        return mDisabledView;
    }
}

/*
 * Builds and drives a beauty/effect panel: a tab strip, an item list or grid, a progress slider, a
 * "none" button, a hold-to-compare image and an AI-beauty checkbox page. Callers first set the
 * interface adapter, display parameters and flags, then pass either a flat list to setItemList or
 * a tab-keyed map to setItemMap, which builds the views. Item clicks flow through itemClick. That
 * method starts a download or applies the effect, moves the selection in the item adapter and
 * calls setProgressData. setProgressData makes the clicked item currentProcessItem and syncs the
 * slider, whose callbacks push each progress value back through the interface adapter.
 */
package com.tencent.ilive.effectcomponent.view;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectType;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.effectcomponent.R;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.libpag.PAGView;

/**
 * Acts as the slider's change listener itself, so every progress change, including programmatic
 * ones from setProgressData, reaches onProgressChanged.
 */
public class EffectLayoutView implements SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "EffectLayoutView";

    private Context mContext;
    private View rootView;
    /**
     * Holds the items of the tab on screen; onTabClick and setItemListData replace it with the
     * list stored in dataMap under that tab's name.
     */
    private List<EffectProcessItem> dataList = new ArrayList<>();
    /**
     * Tab names in the order the caller's map iterates, skipping empty lists and, when hidden, the
     * AI-beauty list.
     */
    private List<String> tabList = new ArrayList<>();
    private Map<String, List<EffectProcessItem>> dataMap = new HashMap<>();
    //tab栏位置
    private int tabIndex = 0;
    //美颜列表显示方式，1为网格
    private int itemListShowType = 0;
    //显示美颜的高度
    private int itemListShowHeight = 0;
    //tip显示的标志
    private boolean tipShowFlag = false;
    //默认选中的tab
    private String selectedTab = "";
    //设置最大值时忽略进度回调
    private boolean setSeekMaxFlag = false;
    //seekbar是否可以滑动或者拖动
    private boolean seekBarDraggable = true;

    private RecyclerView rvEffectTabs;
    private RecyclerView rvEffectItems;
    private TextView tvProgressStart;
    private TextView tvProgressEnd;
    private SeekBar seekBar;
    private ImageView effectComImg;
    private ImageView effectNoneImg;
    private ConstraintLayout effectTopLayout;
    private TextView effectProgressText;
    private LinearLayout effectTipLayout;
    private ImageView effectTipImg;
    private TextView effectTipText;
    private RelativeLayout aiBeautyLayout;
    private PAGView pagView;
    private CheckBox aiBeautyCheck;

    private EffectItemAdapter effectItemAdapter;
    private EffectTabAdapter tabAdapter;
    private EffectInterfaceAdapter interfaceAdapter;

    private EffectProcessItem currentProcessItem;
    private OnNoneBtnClickListener noneBtnClickListener;
    private OnOutsideTouchListener touchListener;
    private EffectTabAdapter.OnTabClickListener clickListener;
    private boolean hideAIBeautyTab = false;
    public OnCosmeticChoose cosmeticChoose;

    private static final String PAG_FILE = "assets://anim_aibeauty.pag";
    private static final float PORTRAIT_SEEK_LEFT_PERCENT = 0.064f;
    private static final float PORTRAIT_SEEK_RIGHT_PERCENT = 0.957f;
    private static final float LANDSCAPE_SEEK_LEFT_PERCENT = 0.13f;
    private static final float LANDSCAPE_SEEK_RIGHT_PERCENT = 0.87f;
    private static final float ALPHA_FULL = 1.0f;
    private static final float ALPHA_HALF = 0.5f;

    /**
     * Inflates and wires all views immediately; no data is shown until setItemList or setItemMap
     * is called.
     */
    public EffectLayoutView(Context context) {
        this.mContext = context;
        initView(context);
    }

    /**
     * The layout is inflated with no parent, so the caller must attach getView() to its own
     * container.
     */
    public void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.portrait_effect_dialog_layout, null);
        rvEffectTabs = (RecyclerView) rootView.findViewById(R.id.rv_effect_tabs);
        rvEffectItems = (RecyclerView) rootView.findViewById(R.id.rv_effect_items);
        tvProgressStart = (TextView) rootView.findViewById(R.id.tv_progress_start);
        tvProgressEnd = (TextView) rootView.findViewById(R.id.tv_progress_end);
        seekBar = (SeekBar) rootView.findViewById(R.id.sb_effect_progress);
        effectComImg = (ImageView) rootView.findViewById(R.id.iv_filter_comparison);
        effectTopLayout = (ConstraintLayout) rootView.findViewById(R.id.effect_top_layout);
        effectProgressText = (TextView) rootView.findViewById(R.id.effect_progress_text);
        effectTipLayout = rootView.findViewById(R.id.effect_check_layout);
        effectTipImg = rootView.findViewById(R.id.effect_check_tips_img);
        effectTipText = rootView.findViewById(R.id.effect_check_tips_text);
        effectNoneImg = rootView.findViewById(R.id.iv_effect_none);
        aiBeautyLayout = rootView.findViewById(R.id.ai_beauty_layout);
        pagView = rootView.findViewById(R.id.img_ai_beauty);
        aiBeautyCheck = rootView.findViewById(R.id.ai_beauty_checkbox);

        effectNoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNoneBtnClick();
            }
        });

        seekBar.setOnSeekBarChangeListener(this);
        //设置触摸监听，当seekbar不能编辑时要给用户弹toast提示
        seekBar.setOnTouchListener(seekBarOnTouchListener);

        // These helpers only attach listeners and guideline positions; they do not read the item
        // data, so they can run before any data or adapter is set.
        initComparisonLayout();
        initTipsLayout();
        initPAGAniView();
        initCheckBox();
        adjustScreenType();
        tipShowFlag = false;
    }

    /**
     * Toggling the AI-beauty checkbox copies the new state into the item and reapplies it with
     * progress 0. The listener reads currentProcessItem and interfaceAdapter, so both must be set
     * before the box can change state. onTabClick sets both before it calls setChecked.
     */
    public void initCheckBox() {
        aiBeautyCheck.setOnCheckedChangeListener((button, isChecked) -> {
            if (currentProcessItem.isSelected != isChecked) {
                currentProcessItem.isSelected = isChecked;
            }
            interfaceAdapter.onEffectChange(currentProcessItem, 0);
            EffectResourceInterface resourceInterface = interfaceAdapter.getResourceService();
            resourceInterface.refreshSelected(currentProcessItem.itemId, currentProcessItem.itemType, true);
        });
    }

    /**
     * Sets the left and right guideline percentages of the slider row. In portrait the slider
     * spans from 6.4% to 95.7% of the width, and in landscape from 13% to 87%, which is a narrower
     * band.
     */
    public void adjustScreenType() {
        Guideline leftGuideline = (Guideline) rootView.findViewById(R.id.top_left_guideline);
        Guideline rightGuideline = (Guideline) rootView.findViewById(R.id.top_right_guideline);
        if (UIUtil.isScreenPortrait(mContext)) {
            leftGuideline.setGuidelinePercent(PORTRAIT_SEEK_LEFT_PERCENT);
            rightGuideline.setGuidelinePercent(PORTRAIT_SEEK_RIGHT_PERCENT);
        } else {
            leftGuideline.setGuidelinePercent(LANDSCAPE_SEEK_LEFT_PERCENT);
            rightGuideline.setGuidelinePercent(LANDSCAPE_SEEK_RIGHT_PERCENT);
        }
    }

    /**
     * The repeat callback stops the view at its first repeat, so each play() call from onTabClick
     * shows the animation through one cycle.
     */
    public void initPAGAniView() {
        pagView.setPath(PAG_FILE);
        pagView.setRepeatCount(0);
        pagView.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (pagView != null) {
                    pagView.stop();
                }
            }
        });
    }

    /**
     * While the image is pressed, the unprocessed picture is requested with
     * onEffectComparison(true), and release or cancel turns it back off. Returning true on
     * ACTION_DOWN is what keeps the later UP events arriving. The touch is consumed even while the
     * adapter is null.
     */
    public void initComparisonLayout() {
        effectComImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (interfaceAdapter == null) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        interfaceAdapter.onEffectComparison(false);
                        break;
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        interfaceAdapter.onEffectComparison(true);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    public void initTipsLayout() {
        effectTipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchListener != null) {
                    touchListener.onTouch();
                }
            }
        });
    }

    /**
     * Builds the horizontal tab strip and forwards each tab click to onTabClick. Tab 0 is already
     * shown by initItemView, so the delayed task only switches when the preset tab has an index
     * above 0.
     */
    private void initTabView() {
        tabAdapter = new EffectTabAdapter(mContext);
        tabAdapter.setOnTabClickListener(new EffectTabAdapter.OnTabClickListener() {
            @Override
            public void onClick(String tabName, int position) {
                onTabClick(tabName, position);
            }
        });
        tabAdapter.setTabList(tabList);
        rvEffectTabs.setVisibility(View.VISIBLE);
        rvEffectTabs.setAdapter(tabAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvEffectTabs.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                int index = getSelectedTabIndex();
                if (index > 0) {
                    onTabClick(selectedTab, index);
                }
            }
        }, 50);
    }

    /**
     * showType 1 gives a four-column grid, and any other value a horizontal list. The value is
     * read here, so setItemListShowParams must be called before setItemList or setItemMap.
     */
    private void initItemView() {
        if (itemListShowType == 1) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            rvEffectItems.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            rvEffectItems.setLayoutManager(linearLayoutManager);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        }
        setEffectItemsLayoutHeight();
        effectItemAdapter = new EffectItemAdapter(mContext, interfaceAdapter);
        effectItemAdapter.setOnItemClickListener(new EffectItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(EffectProcessItem item, int position) {
                itemClick(item, position);
            }
        });
        rvEffectItems.setAdapter(effectItemAdapter);

        // With tabs, the first tab's list is shown. Without tabs, the flat list passed to
        // setItemList is shown.
        if (tabList != null && tabList.size() > 0) {
            setItemListData(tabList.get(0));
        } else {
            if (dataList != null) {
                effectItemAdapter.setDataList(dataList);
            }
        }
        scrollToSelectedItem();
        // isInit true keeps a preselected reset item from opening its confirmation dialog while
        // the panel is being built.
        setProgressData(true, 0);
    }

    /**
     * Clicking the tab already recorded in tabIndex does nothing. tabIndex starts at 0, so the
     * first tab cannot be re-entered until another tab has been chosen.
     */
    private void onTabClick(String tabName, int position) {
        if (tabIndex == position) {
            return;
        }
        tabIndex = position;
        dataList = dataMap.get(tabName);
        // A tab whose first item is the AI-beauty type replaces the item list and slider with the
        // checkbox page. The box shows as checked only when the item is selected and the config
        // flag is nonzero.
        if (dataList.size() > 0 && dataList.get(0).itemType == EffectType.ITEM_TYPE_AI_BEAUTY) {
            currentProcessItem = dataList.get(0);
            aiBeautyLayout.setVisibility(View.VISIBLE);
            rvEffectItems.setVisibility(View.GONE);
            pagView.play();
            effectItemAdapter.setSelectedPos(0);
            boolean checked = false;
            if (currentProcessItem.isSelected) {
                checked = interfaceAdapter.getConfigService().getAIBeautyFlag(mContext) != 0;
            }
            aiBeautyCheck.setChecked(checked);
            effectTopLayout.setVisibility(View.GONE);
        } else {
            aiBeautyLayout.setVisibility(View.GONE);
            rvEffectItems.setVisibility(View.VISIBLE);
            effectTopLayout.setVisibility(View.VISIBLE);
            setItemListData(tabName);
        }
        // The outside tab listener is told after the view has already switched, for both kinds of
        // tab.
        tabAdapter.setCurSelected(position);
        if (clickListener != null) {
            clickListener.onClick(tabName, position);
        }
    }

    /**
     * Swaps in the tab's list, then scrolls to and syncs the slider for whatever position the item
     * adapter reports as selected.
     */
    private void setItemListData(String tabName) {
        dataList = dataMap.get(tabName);
        effectItemAdapter.setDataList(dataList);
        scrollToSelectedItem();
        setProgressData(true, 0);
    }

    /**
     * 获取默认选中的tab
     */
    private int getSelectedTabIndex() {
        int index = 0;
        // Example: tabs [A, B, C] with selectedTab "C" give 2. An unknown or empty name gives
        // indexOf -1, and the method falls back to 0.
        if (tabList != null && tabList.size() > 0 && !TextUtils.isEmpty(selectedTab)) {
            index = tabList.indexOf(selectedTab);
            if (index < 0 || index >= tabList.size()) {
                index = 0;
            }
        }
        return index;
    }

    /**
     * A height of 0 or less keeps the layout's own height. The cast assumes the list's parent is a
     * LinearLayout.
     */
    private void setEffectItemsLayoutHeight() {
        if (itemListShowHeight <= 0) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rvEffectItems.getLayoutParams();
        lp.height = itemListShowHeight;
        rvEffectItems.setLayoutParams(lp);
    }


    /**
     * Clears the selection flag on every item of every tab, not only the visible one.
     */
    private void resetAllSelected() {
        if (dataMap == null || dataMap.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<EffectProcessItem>> entry : dataMap.entrySet()) {
            List<EffectProcessItem> items = entry.getValue();
            for (EffectProcessItem item : items) {
                item.setSelected(false);
            }
        }
    }

    /**
     * 重置当前item每个美颜的progress
     */
    private void resetProgressItem() {
        // Only the items of the visible tab are reset, and each is pushed to the adapter with
        // progress 0 so the rendering drops its old values.
        for (EffectProcessItem item : dataList) {
            item.reset();
            if (interfaceAdapter != null) {
                interfaceAdapter.onEffectChange(item, 0);
            }
        }
        setProgressData(true, 0);
    }

    /**
     * Clears the selection in the item adapter and in every tab, notifies the listener and
     * switches the none icon to its selected image.
     */
    private void onNoneBtnClick() {
        if (currentProcessItem != null) {
            currentProcessItem.setSelected(false);
        }
        effectItemAdapter.setSelectedPos(-1);
        effectItemAdapter.resetSelected();
        if (noneBtnClickListener != null) {
            noneBtnClickListener.onNoneClick();
        }
        //切换成选中状态
        effectNoneImg.setImageResource(R.drawable.icon_none_select);
        resetAllSelected();
    }

    /**
     * 滑动到选中item
     */
    private void scrollToSelectedItem() {
        // Scrolling waits 500 ms, which gives the adapter's new data time to lay out. A selected
        // position of -1, or one past the end of the list, is skipped.
        ThreadCenter.postDefaultUITask(new Runnable() {
            @Override
            public void run() {
                int selectedPosition = effectItemAdapter.getSelectedPos();
                if (selectedPosition >= 0 && selectedPosition < effectItemAdapter.getItemCount()) {
                    rvEffectItems.smoothScrollToPosition(selectedPosition);
                }
            }
        }, 500);
    }

    public void setItemListShowParams(int showType, int height) {
        itemListShowType = showType;
        itemListShowHeight = height;
    }

    public void setInterfaceAdapter(EffectInterfaceAdapter interfaceAdapter) {
        this.interfaceAdapter = interfaceAdapter;
    }

    public void setOnNoneBtnClickListener(OnNoneBtnClickListener listener) {
        this.noneBtnClickListener = listener;
    }

    public void setOnTabClickListener(EffectTabAdapter.OnTabClickListener listener) {
        this.clickListener = listener;
    }

    public EffectProcessItem getCurrentProcessItem() {
        return currentProcessItem;
    }

    public void setOnOutsideTouchListener(OnOutsideTouchListener listener) {
        this.touchListener = listener;
    }

    /**
     * A flat list hides the tab strip, and dataMap stays as it was.
     */
    public void setItemList(List<EffectProcessItem> dataList) {
        rvEffectTabs.setVisibility(View.GONE);
        this.dataList = dataList;
        initItemView();
    }

    /**
     * A null or empty map is ignored and keeps the current views. hideAIBeautyTab must already be
     * set, because the AI-beauty tab is filtered here. Its list still stays in dataMap.
     */
    public void setItemMap(Map<String, List<EffectProcessItem>> dataMap) {
        if (dataMap == null || dataMap.size() <= 0) {
            return;
        }
        tabList.clear();
        this.dataMap = dataMap;
        for (Map.Entry<String, List<EffectProcessItem>> entry : this.dataMap.entrySet()) {
            String key = entry.getKey();
            List<EffectProcessItem> items = entry.getValue();
            if (items == null || items.size() <= 0) {
                continue;
            }
            if (items.get(0).itemType == EffectType.ITEM_TYPE_AI_BEAUTY && hideAIBeautyTab) {
                continue;
            }
            tabList.add(key);
        }
        initTabView();
        initItemView();
    }

    public View getView() {
        return rootView;
    }

    /**
     * tipShowFlag mirrors whether the tip is visible, so callers can query it through tipIsShow.
     */
    public void showCheckTips(String tips, int resId) {
        effectTipImg.setVisibility(View.VISIBLE);
        effectTipText.setVisibility(View.VISIBLE);
        effectTipText.setText(tips);
        effectTipImg.setImageResource(resId);
        tipShowFlag = true;
    }

    public void hideCheckTips() {
        effectTipImg.setVisibility(View.GONE);
        effectTipText.setVisibility(View.GONE);
        tipShowFlag = false;
    }

    public void hideComparisonLayout() {
        effectComImg.setVisibility(View.GONE);
    }

    public boolean tipIsShow() {
        return tipShowFlag;
    }

    /**
     * setSeekMaxFlag blocks the callbacks that setMax can fire while it clamps the progress. The
     * new value is always stored in the item, but it is applied only once the item is downloaded.
     * Applying it also sends a null choice to cosmeticChoose.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (currentProcessItem == null || setSeekMaxFlag) {
            return;
        }
        currentProcessItem.setCurProgress(progress);
        if (interfaceAdapter != null) {
            if (currentProcessItem.itemDownloadStatus == EffectProcessItem
                    .EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED) {
                interfaceAdapter.onEffectChange(currentProcessItem, progress);
                if (cosmeticChoose != null) {
                    cosmeticChoose.onChoose(null);
                }
            }
        }
        effectProgressText.setText(currentProcessItem.getProgressText());
    }

    /**
     * The floating value label is shown only while the user drags, and it is hidden again in
     * onStopTrackingTouch.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (currentProcessItem == null) {
            return;
        }
        effectProgressText.setVisibility(View.VISIBLE);
        effectProgressText.setText(currentProcessItem.getProgressText());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        effectProgressText.setVisibility(View.GONE);
    }

    /**
     * Read only by setItemMap, so it affects only maps passed in after this call.
     */
    public void hideAIBeautyTab(boolean hide) {
        hideAIBeautyTab = hide;
    }

    public void setSelectedTab(String tabName) {
        selectedTab = tabName;
    }

    public interface OnNoneBtnClickListener {
        void onNoneClick();
    }

    public interface OnOutsideTouchListener {
        void onTouch();
    }

    /**
     * Called with the item after a click or download applies it, and with null when only its
     * progress changes.
     */
    public interface OnCosmeticChoose {
        void onChoose(EffectProcessItem item);
    }

    public void setCosmeticChoose(OnCosmeticChoose cosmeticChoose) {
        this.cosmeticChoose = cosmeticChoose;
    }

    /**
     * 获取当前是否有选中的美颜item
     */
    private boolean currentHasSelectedItem() {
        if (this.dataMap != null && !this.dataMap.isEmpty()) {
            for (Map.Entry<String, List<EffectProcessItem>> entry : this.dataMap.entrySet()) {
                List<EffectProcessItem> itemList = entry.getValue();
                for (EffectProcessItem item : itemList) {
                    if (item.isSelected()) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * When the slider is locked, the touch is consumed so it cannot move. The toast is shown on
     * ACTION_DOWN only, so each gesture produces one toast, not one per move event.
     */
    private View.OnTouchListener seekBarOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!seekBarDraggable) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    interfaceAdapter.getToastService().showToast(mContext.getString(R.string.effect_beauty_mesh_disable_tip));
                }
                return true;
            }
            return false;
        }
    };


    /**
     * 设置是否隐藏None按钮
     */
    public void showNoneBtn(boolean needShow) {
        if (needShow) {
            effectNoneImg.setVisibility(View.VISIBLE);
        } else {
            effectNoneImg.setVisibility(View.GONE);
        }
    }

    /**
     * Simulates a click on the "none" cosmetic item, but only when the visible tab contains it.
     */
    public void setCosmeticNone() {
        //取消选中美妆
        EffectProcessItem item = findItemById(EffectProcessItem.ItemId.ITEM_ID_NONE.toString());
        if (item != null && item.itemType == EffectType.ITEM_TYPE_COSMETIC) {
            itemClick(item, dataList.indexOf(item));
        }
    }

    /**
     * Searches only the visible tab's list and returns null if the id is not in it. Every itemId
     * must be non-null, because equals is called on it.
     */
    private EffectProcessItem findItemById(String id) {
        if (this.dataList != null && this.dataList.size() > 0) {
            for (EffectProcessItem item : this.dataList) {
                if (item.itemId.equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 根据下载状态更新UI
     */
    private void handleDownloadStatus(EffectProcessItem item) {
        if (item == null) {
            return;
        }
        switch (item.itemDownloadStatus) {
            // INIT moves to DOWNLOADING, and the adapter refreshes only on that change, so
            // repeated DOWNLOADING reports do not redraw the row.
            case EFFECT_DOWNLOAD_STATUS_INIT:
            case EFFECT_DOWNLOAD_STATUS_DOWNLOADING:
                if (item.itemDownloadStatus != EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADING) {
                    item.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADING;
                    effectItemAdapter.refreshDownloadStatus(item.itemId, "" + item.itemType);
                }
                break;
            // A failure returns the item to INIT so a later click can start a new download. It
            // also clears every selection through onNoneBtnClick.
            case EFFECT_DOWNLOAD_STATUS_FAILED:
                item.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_INIT;
                effectItemAdapter.refreshDownloadStatus(item.itemId, "" + item.itemType);
                onNoneBtnClick();
                break;
            case EFFECT_DOWNLOAD_STATUS_DOWNLOADED:
                if (interfaceAdapter == null) {
                    return;
                }
                    //1.下载完成更新item下载状态
                    item.itemDownloadStatus = EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED;
                    effectItemAdapter.refreshDownloadStatus(item.itemId, "" + item.itemType);
                    //2.当前下载完是否已经选中，如果已经选中，需要设置一次
                    if (currentProcessItem != null && currentProcessItem.itemId.equals(item.itemId) && currentProcessItem.isSelected()) {
                        interfaceAdapter.onEffectChange(currentProcessItem, currentProcessItem.getCurProgress());
                        if (cosmeticChoose != null) {
                            cosmeticChoose.onChoose(item);
                        }
                    }
                    //3.更新底层的下载状态
                    interfaceAdapter.getResourceService().refreshDownloadStatus(item.itemId, item.itemType, item.itemDownloadStatus, item.itemLocalUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Cosmetic items set LUT preference 0 and filters set 1. Other types leave the preference
     * unchanged.
     */
    private void itemClick(EffectProcessItem item, int position) {
        if (item.itemType == EffectType.ITEM_TYPE_COSMETIC) {
            interfaceAdapter.setLutPrefer(0);
        } else if (item.itemType == EffectType.ITEM_TYPE_FILTER) {
            interfaceAdapter.setLutPrefer(1);
        }
        // An INIT item starts a download. Its status is then handled in handleDownloadStatus, and
        // the observer is tied to the context as a LifecycleOwner, so the context must implement
        // that type. A DOWNLOADING item is neither applied nor downloaded again, but it is still
        // selected below.
        if (item.itemDownloadStatus == EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_INIT) {
            interfaceAdapter.getDownloadInterface().startDownloadObserver(item).observe(((LifecycleOwner) mContext), updatedItem -> handleDownloadStatus(updatedItem));
        } else if (item.itemDownloadStatus != EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADING) {
            if (interfaceAdapter != null) {
                if (item.itemType == EffectType.ITEM_TYPE_BODY) {
                    interfaceAdapter.getRenderService().reloadEmptyTemplate();
                }
                // Applied with progress 0 at first. setProgressData then passes the item's stored
                // progress through the change callback, which applies that value.
                interfaceAdapter.onEffectChange(item, 0);
                if (cosmeticChoose != null) {
                    cosmeticChoose.onChoose(item);
                }
            }
        }
        // Deselects the previous item in both the item adapter and the resource service before the
        // new item is marked.
        if (currentProcessItem != null) {
            effectItemAdapter.refreshSelected(currentProcessItem.itemId, "" + currentProcessItem.itemType, false);
            EffectResourceInterface resourceInterface = interfaceAdapter.getResourceService();
            resourceInterface.refreshSelected(currentProcessItem.itemId, currentProcessItem.itemType, false);
        }
        effectItemAdapter.refreshSelected(item.itemId, "" + item.itemType, true);

        // 记录上次选中位置，重置弹窗取消时用于恢复选中
        int lastSelectedPos = effectItemAdapter.getSelectedPos();
        effectItemAdapter.setSelectedPos(position);

        setProgressData(false, lastSelectedPos);
    }

    /**
     * 设置滑动条的progress等
     */
    private void setProgressData(boolean isInit, final int needResetPos) {
        EffectProcessItem selectedItem = effectItemAdapter.getSelectItem();
        if (selectedItem == null) {
            if (currentProcessItem == null) {
                effectNoneImg.setImageResource(R.drawable.icon_none_select);
            }
            return;
        }
        // Only one item per type stays selected. The old current item is cleared when the new one
        // has the same type.
        if (currentProcessItem != null && currentProcessItem.itemType == selectedItem.itemType) {
            currentProcessItem.setSelected(false);
        }
        // 重置美型，会出现一个弹窗
        if (!isInit && selectedItem.itemId.equals(EffectProcessItem.ItemId.ITEM_ID_RESET.value)) {
            showResetDialog(selectedItem, needResetPos);
            return;
        }
        currentProcessItem = selectedItem;
        currentProcessItem.setSelected(true);
        EffectResourceInterface resourceInterface = interfaceAdapter.getResourceService();
        resourceInterface.refreshSelected(currentProcessItem.itemId, currentProcessItem.itemType, true);
        // The slider row is shown only for items with a non-empty id that have a progress value.
        if (!TextUtils.isEmpty(currentProcessItem.itemId) && currentProcessItem.hasProgress) {
            //设置显示滑杆
            effectTopLayout.setVisibility(View.VISIBLE);
        } else {
            //设置隐藏滑杆
            effectTopLayout.setVisibility(View.GONE);
        }
        tvProgressStart.setText(currentProcessItem.progressStartText);
        tvProgressEnd.setText(currentProcessItem.progressEndText);
        //依据是否有滤镜或者美妆的选中来改变none按钮的选中状态
        if (!currentHasSelectedItem()) {
            effectNoneImg.setImageResource(R.drawable.icon_none_select);
        } else {
            effectNoneImg.setImageResource(R.drawable.skin_icon_none);
        }
        setSeekMaxFlag = true;
        seekBar.setMax(currentProcessItem.progressMax);
        setSeekMaxFlag = false;
        // setProgress does not notify when the value is unchanged. Example: the item stores 30 and
        // the bar already reads 30, so onProgressChanged is called directly to apply 30. During
        // init this is skipped.
        if (!isInit && seekBar.getProgress() == currentProcessItem.getCurProgress()) {
            onProgressChanged(seekBar, seekBar.getProgress(), false);
        }
        seekBar.setProgress(currentProcessItem.getCurProgress());

        if (interfaceAdapter != null) {
            //判断是否可以点击调节
            seekBarDraggable = interfaceAdapter.isBeautyEnable(currentProcessItem);
            seekBar.setAlpha(seekBarDraggable ? ALPHA_FULL : ALPHA_HALF);
        }
    }

    /**
     * 显示重置确认框
     */
    private void showResetDialog(final EffectProcessItem item, final int needResetPos) {
        CustomizedDialog dialog = DialogUtil.createFullScreenDialog(mContext, "",
                mContext.getString(R.string.reset_beauty_dialog_content),
                mContext.getString(R.string.dialog_no),
                mContext.getString(R.string.dialog_ok),
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                        // Cancel deselects the reset entry and restores the earlier position and
                        // current item. No effect values change.
                        effectItemAdapter.refreshSelected(item.itemId, "" + item.itemType, false);
                        effectItemAdapter.setSelectedPos(needResetPos);
                        if (currentProcessItem != null) {
                            effectItemAdapter.refreshSelected(currentProcessItem.itemId, "" + currentProcessItem.itemType, true);
                        }
                    }
                },
                new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                        //1 清除当前选中item状态
                        effectItemAdapter.setSelectedPos(-1);
                        effectItemAdapter.resetSelected();
                        //2 重置美型参数
                        interfaceAdapter.onEffectRest((currentProcessItem != null ? currentProcessItem : item).itemType);
                        //3 重置上面progress的item页面
                        resetProgressItem();
                    }
                });
        dialog.show(((FragmentActivity) (mContext)).getSupportFragmentManager(), "");
    }
}

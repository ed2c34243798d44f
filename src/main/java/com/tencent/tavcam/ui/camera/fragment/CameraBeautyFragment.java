/*
 * Runs the camera's beauty panel: a tab strip with three categories (face beauty = 1, cosmetics =
 * 2, body = 3), one child list fragment per category shown in a shared container, and a single
 * StartPointSeekBar that sets the strength of the item selected in the current category. The
 * current tab type is stored in BeautyViewModel, and most handlers read it to decide which
 * category the bar serves. onCreateView fetches the view models, builds the views, switches to the
 * stored tab and then registers observers. A selection arrives through a view model's live value,
 * and its observer sets the bar's range and position; dragging writes the strength back into that
 * live value and, on release, into preferences keyed per item.
 */
package com.tencent.tavcam.ui.camera.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.camera.view.StartPointSeekBar;
import com.tencent.tavcam.ui.camera.view.tabview.TabLayout;
import com.tencent.tavcam.ui.common.utils.CameraFragmentUtils;
import com.tencent.tavcam.base.common.utils.DisplayUtils;
import com.tencent.tavcam.ui.common.utils.ResourceUtils;
import com.tencent.tavcam.uibusiness.camera.data.BeautyBodyData;
import com.tencent.tavcam.uibusiness.camera.data.BeautyData;
import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.tavcam.uibusiness.camera.data.Pair;
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig;
import com.tencent.tavcam.uibusiness.camera.vm.BeautyViewModel;
import com.tencent.tavcam.uibusiness.camera.vm.CameraBodyViewModel;
import com.tencent.tavcam.uibusiness.camera.vm.StateViewModel;
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger;
import com.tencent.tavcam.uibusiness.common.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 美颜美体面板
 */

public class CameraBeautyFragment extends BaseFragment implements StartPointSeekBar.OnSeekBarChangeListener,
        TabLayout.OnTabSelectedListener {
    private static final String TAG = "CameraBeautyFragment";
    /**
     * The same tag is passed for all three child list fragments when they are shown in the shared
     * content container.
     */
    private static final String BEAUTY_FRAGMENT_CONTENT = "beauty_fragment_content";

    public LinearLayout mTabParentLayout;
    public TabLayout mTabLayout;
    public TextView mTvSkinRosy;
    public TextView mTvSkinWhite;
    public TextView mTvBeautyAdjust;
    public StartPointSeekBar mProgressSeekBar;
    public ImageView mBtnCompare;
    /**
     * Remembered enabled state of the bar. It is set by enableBeautySeekBar and restored when a
     * compare touch ends and in onResetEnable, so those paths do not re-enable a bar the current
     * item has turned off.
     */
    public boolean mProgressBarEnable = true;


    /**
     * Strength bounds. Two-sided face adjustments use -100..100, everything else 0..100, and
     * cosmetics place their default marker at MAX_ADJUST / 2 = 50.
     */
    private static final float MIN_ADJUST = -100;
    private static final float ZERO_ADJUST = 0;
    private static final float MAX_ADJUST = 100;
    //激活状态透明度
    private static final float ALPHA_FULL = 1.0f;
    //未激活状态透明度
    private static final float ALPHA_HALF = 0.5f;
    //美颜Fragment
    public BeautyListFragment mBeautyListFragment;
    //美体Fragment
    public BodyListFragment mBodyListFragment;
    //美妆Fragment
    public CosmeticsListFragment mCosmeticsListFragment;
    //美颜ViewModel
    public BeautyViewModel mBeautyViewModel;
    //美体
    public CameraBodyViewModel mBodyViewModel;
    private StateViewModel mStateViewModel;

    /**
     * 获取进度百分比
     *
     * @param percent 百分比
     * @return 获取百分比的字符串 %
     */
    public static String getPercentString(double percent) {
        // Math.round on a double returns a long and rounds half up. For example, 42.6 becomes 43
        // and gives "43%", while -12.5 becomes -12.
        long calPercent = Math.round(percent);
        return calPercent + "%";
    }


    /**
     * 根据tab的资源ID获取tab的类型
     *
     * @param resId 文字标签对应的资源ID
     * @return TabType
     */
    private int getTabType(int resId) {
        // Maps a tab label resource to its category type. Any unknown id falls back to 1, so a tab
        // tag is one of 1, 2 or 3.
        if (resId == R.string.tavcam_module_camera_camera_video_tab_skin_beauty) {
            return 1;
        } else if (resId == R.string.tavcam_module_camera_camera_video_tab_cosmetic) {
            return 2;
        } else if (resId == R.string.tavcam_module_camera_camera_video_tab_body_beauty) {
            return 3;
        }
        return 1;
    }


    private void initView(@NonNull View view) {
        // Order matters: the seek bar and labels must exist before changeToFragment hides them,
        // and initTabLayout reads the stored tab type to preselect its tab. The values re-posted
        // by changeToFragment are delivered later on the main thread, so the observers registered
        // afterwards still receive them.
        initCompareButton(view);
        initProgressSeekBar(view);
        initTabLayout(view);
        initContentLayout(view);
        changeToFragment(getCurrentTabType());
        initBeautyViewModel();
        initBeautyBodyViewModel();
    }

    private boolean isFrontCamera() {
        // False when the state view model was not obtained, so preferences are then saved under
        // the rear-camera keys.
        return mStateViewModel != null && mStateViewModel.isFrontCamera();
    }

    /**
     * Looks up the body item whose id matches, only to log its name with the new strength. The
     * search stops at the first match, and nothing is logged when no id matches.
     */
    private void printUpdateBody(@NonNull CameraBodyViewModel viewModel, String type, double over) {
        List<BeautyBodyData> data = viewModel.getBeautyBodyList();
        if (data == null) {
            return;
        }
        for (BeautyBodyData value : data) {
            if (value != null && TextUtils.equals(value.getId(), type)) {
                TAVPublisherKeyLogger.Camera.i("修改美体强度", value.getName() + "-" + over);
                break;
            }
        }
    }

    private void printUpdateCosmetics(CosmeticData data, double over) {
        if (data == null) {
            return;
        }
        TAVPublisherKeyLogger.Camera.i("修改美妆强度", data.getName() + "-" + over);
    }

    /**
     * 切换到Fragment中
     *
     * @param currentType 当前面板的类型
     */
    public void changeToFragment(int currentType) {
        // The type is stored first so that the show methods and the observers they trigger see the
        // new tab through getCurrentTabType.
        if (mBeautyViewModel != null) {
            //保证当前分类的类型
            mBeautyViewModel.getCurrentTabType().setValue(currentType);
        }
        // Every adjust view is hidden first, and the show method then re-posts its category's
        // value so that only that category's observer can reveal the bar again.
        hideAllAdjustView();
        switch (currentType) {
            case 2:
                showCosmeticList();
                break;
            case 3:
                showBodyList();
                break;
            case 1:
                showBeautyList();
                break;
            // Any other value only hides the adjust views and leaves the displayed child fragment
            // as it is.
            default:
                break;
        }
    }

    /**
     * 设置seekBar 的trackBar
     *
     * @param enable 是否激活
     */
    public void enableBeautySeekBar(boolean enable) {
        mProgressBarEnable = enable;
        // Disabling also dims the bar and both skin-tone labels to half alpha, which gives visual
        // feedback for items that cannot be adjusted.
        mProgressSeekBar.setEnabled(mProgressBarEnable);
        mProgressSeekBar.setAlpha(mProgressBarEnable ? ALPHA_FULL : ALPHA_HALF);
        mTvSkinRosy.setAlpha(mProgressBarEnable ? ALPHA_FULL : ALPHA_HALF);
        mTvSkinWhite.setAlpha(mProgressBarEnable ? ALPHA_FULL : ALPHA_HALF);
    }

    public int getCurrentTabType() {
        // Falls back to face beauty (1) when the view model is missing or its tab value has never
        // been set.
        if (mBeautyViewModel != null && mBeautyViewModel.getCurrentTabType().getValue() != null) {
            return mBeautyViewModel.getCurrentTabType().getValue();
        }
        return 1;
    }

    /**
     * 隐藏所有的调节组件
     */
    public void hideAllAdjustView() {
        mProgressSeekBar.setVisibility(View.GONE);
        mTvBeautyAdjust.setVisibility(View.GONE);
        mTvSkinRosy.setVisibility(View.GONE);
        mTvSkinWhite.setVisibility(View.GONE);
    }

    /**
     * 隐藏Fragment
     */
    public void hideContentFragment(int panelType) {
        //获取所有的fragment
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        //隐藏所有的fragment
        for (Fragment fragment : fragments) {
            // Returns from the whole method as soon as a visible child of the requested category
            // is found, so visible children after it in the list are not visited.
            if (fragment.isVisible()) {
                switch (panelType) {
                    case 2:
                        if (fragment instanceof CosmeticsListFragment) {
                            return;
                        }
                        break;
                    case 3:
                        if (fragment instanceof BodyListFragment) {
                            return;
                        }
                        break;
                    case 1:
                        if (fragment instanceof BeautyListFragment) {
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Reached only for a visible child that does not belong to the requested category.
                CameraFragmentUtils.hideFragment(getChildFragmentManager(), fragment);
            }
        }
    }

    public void initBeautyBodyViewModel() {
        // Skips registration when initViewModel left the body view model null because there was no
        // activity.
        if (mBodyViewModel == null || getActivity() == null) {
            return;
        }

        // The fragment's view is the lifecycle owner, so these callbacks stop when the view is
        // destroyed.
        mBodyViewModel.getSelectedBeautyBody().observe(getViewLifecycleOwner(),
                new Observer<Pair<String, Integer>>() {
                    @Override
                    public void onChanged(@Nullable Pair<String, Integer> pair) {
                        // Each new selected body id and strength is passed to
                        // onSelectBeautyBodyChange, which forwards the strength and shows or hides
                        // the bar.
                        onSelectBeautyBodyChange(pair);
                    }
                });
    }

    public void initBeautyViewModel() {
        if (mBeautyViewModel == null || getActivity() == null) {
            return;
        }

        //监听选择变化数据
        mBeautyViewModel.getBeautySelectedIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A null or non-positive index is treated as no beauty item selected; see
                // selectBeautyIndex.
                selectBeautyIndex(integer);
            }
        });

        //监听选择的美妆数据
        mBeautyViewModel.getCosmeticForLight().observe(getViewLifecycleOwner(),
                new Observer<Pair<CosmeticData, Integer>>() {
                    @Override
                    public void onChanged(@Nullable Pair<CosmeticData,
                            Integer> cosmeticDataPair) {
                        // A null pair leaves both values null, and both calls below then hide the
                        // bar.
                        CosmeticData cosmeticData = null;
                        Integer adjustValue = null;
                        if (cosmeticDataPair != null) {
                            cosmeticData = cosmeticDataPair.first;
                            adjustValue = cosmeticDataPair.second;
                        }
                        // The range and visibility are set before the progress, so the progress is
                        // applied within the cosmetic 0..100 range.
                        selectCosmeticData(cosmeticData);
                        updateCosmeticAdjust(adjustValue);
                    }
                });
    }

    /**
     * 初始化对比按钮的触摸事件
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initCompareButton(@NonNull View view) {
        mBtnCompare = view.findViewById(R.id.btn_beauty_compare);
        mBtnCompare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onTouchChanged(event);
                // Returning true consumes every event, so the button receives the whole gesture,
                // including the up or cancel that ends the comparison.
                return true;
            }
        });
    }

    /**
     * 调整布局的底边距
     *
     * @param view
     */
    public void initContentLayout(@NonNull View view) {
        if (getActivity() != null) {
            int width = DisplayUtils.getScreenWidth(getActivity());
            int height = DisplayUtils.getScreenHeight(getActivity());
            // 0.5625 is the 9:16 ratio. A 1080x2400 screen gives 0.45, which is narrower and gets
            // the extra bottom margin; a 1080x1920 screen gives exactly 0.5625 and is left
            // unchanged.
            if (width * 1.0F / height < 0.5625F) {
                FrameLayout contentLayout = view.findViewById(R.id.layout_beauty_content);
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
                if (layoutParams != null) {
                    //调整底边的间距
                    layoutParams.bottomMargin =
                            getActivity().getResources().getDimensionPixelSize(R.dimen.tavcam_d35);
                    contentLayout.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 调整美颜和美妆的进度条，控制最大值，最小值和初始值;
     * 调整进度条的显示
     */
    public void initProgressSeekBar(@NonNull View view) {
        mTvSkinRosy = view.findViewById(R.id.tv_skin_rosy);
        mTvSkinWhite = view.findViewById(R.id.tv_skin_white);
        mTvBeautyAdjust = view.findViewById(R.id.tv_beauty_adjust);
        mProgressSeekBar = view.findViewById(R.id.sb_beauty_adjust);
        mProgressSeekBar.setCleanMode(false);
        //显示定位的圆点
        mProgressSeekBar.setDefaultValueIndicatorVisiable(true);
        // This fragment receives the bar's progress and touch callbacks and routes them by the
        // current tab type.
        mProgressSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * 初始化TabLayout
     */
    public void initTabLayout(@NonNull View view) {
        if (getActivity() == null) {
            return;
        }
        // 构建
        mTabLayout = new TabLayout(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTabLayout.setLayoutParams(params);

        // 指示器颜色
        mTabLayout.setSelectedTabIndicatorColor(ResourceUtils.getColor(R.color.tavcam_a1));

        // 左右padding，上下padding可以由tab设置上去
        mTabLayout.setTabPaddings(
                (int) ResourceUtils.getDimension(R.dimen.tavcam_d21),
                (int) ResourceUtils.getDimension(R.dimen.tavcam_d05),
                (int) ResourceUtils.getDimension(R.dimen.tavcam_d11),
                (int) ResourceUtils.getDimension(R.dimen.tavcam_d11));

        // 不要底部滑动指示条
        mTabLayout.setSelectedTabIndicatorHeight(0);

        mTabLayout.setTabMode(0);
        mTabLayout.setTabTextColors(ResourceUtils.getColor(R.color.tavcam_text_color_beauty_panel_category),
                ResourceUtils.getColor(R.color.tavcam_text_color_beauty_panel_category_selected));
        mTabLayout.setTextSize(
                ResourceUtils.getDimensionPixelSize(R.dimen.tavcam_text_size_beauty_panel_category));

        // 添加到viewGroup中
        if (mTabParentLayout != null) {
            mTabParentLayout.addView(mTabLayout, 0);
        }

        // 返回String字符串资源ID的列表
        List<Integer> tabIds = prepareTabId();

        // 添加Tab数据
        for (int i = 0; i < tabIds.size(); i++) {
            // Each tab is tagged with its category type, and the tab matching the stored type is
            // added already selected.
            final int id = tabIds.get(i);
            final int tabType = getTabType(id);
            mTabLayout.addTab(mTabLayout.newTab().setText(ResourceUtils.getText(id))
                            .setTag(tabType),
                    getCurrentTabType() == tabType);
        }

        // The listener is added after the tabs, so the initial selection produces no callback;
        // initView calls changeToFragment itself instead.
        mTabLayout.addOnTabSelectedListener(this);
    }

    public void initViewModel() {
        if (getActivity() == null) {
            return;
        }
        // Without an activity all three view models stay null, and the observers and the handlers
        // that check for null then skip their work.
        mBeautyViewModel = getViewModel(BeautyViewModel.class);
        mBodyViewModel = getViewModel(CameraBodyViewModel.class);
        mStateViewModel = getViewModel(StateViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tavcam_fragment_camera_beauty, container, false);
        if (view != null) {
            mTabParentLayout = view.findViewById(R.id.ll_beauty);
        }
        // View models must be fetched before initView, which reads the tab type and registers
        // observers on them.
        initViewModel();
        initView(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns compare mode off when the fragment pauses, so a press interrupted by a pause does
        // not leave the original image showing.
        onResetEnable();
    }

    @Override
    public void onProgressChanged(StartPointSeekBar seekBar, double progress) {
        // The current tab decides where the strength goes: face beauty goes to the selected
        // BeautyData, while cosmetics and body re-post their selected pair with the new strength.
        switch (getCurrentTabType()) {
            case 1:
                updateBeautyAdjustValue(progress);
                break;
            case 2:
                if (mBeautyViewModel != null) {
                    //直接将进度存入到beautyModel中
                    Pair<CosmeticData, Integer> value = mBeautyViewModel.getCosmeticForLight().getValue();
                    if (value != null) {
                        // The strength is truncated to an int, so 37.9 is stored as 37. The
                        // cosmetic observer later receives this pair and updates the bar and the
                        // percentage label from it.
                        mBeautyViewModel.getCosmeticForLight()
                                .postValue(new Pair<>(value.first, (int) progress));
                        printUpdateCosmetics(value.first, progress);
                    }
                }
                break;
            case 3:
                if (mBodyViewModel != null) {
                    Pair<String, Integer> pair = mBodyViewModel.getSelectedBeautyBody().getValue();
                    if (pair != null) {
                        //直接将进度存入到美体模型中去
                        mBodyViewModel.getSelectedBeautyBody()
                                .postValue(new Pair<>(pair.first, (int) progress));
                        // The progress is truncated before rounding, so 37.9 is shown as "37%".
                        mTvBeautyAdjust.setText(getPercentString((int) progress));
                        printUpdateBody(mBodyViewModel, pair.first, progress);
                    }
                }
                break;
        }
    }

    /**
     * 进行重置操作，即美颜和美妆均不支持对比效果
     */
    public void onResetEnable() {
        //关闭效果的对比模式
        if (mBeautyViewModel != null) {
            mBeautyViewModel.getEnableCompare().postValue(false);
        }
        //设置进度条生效
        mProgressSeekBar.setEnabled(mProgressBarEnable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 修改美体
     *
     * @param pair 选择的美体的 id + 强度
     */
    public void onSelectBeautyBodyChange(Pair<String, Integer> pair) {
        // A null pair hides the bar whatever tab is shown.
        if (pair == null) {
            mProgressSeekBar.setVisibility(View.GONE);
            return;
        }
        // The bar's range and position are reset only on the body tab, but the strength is
        // forwarded on every tab so that body effects stay in step with the stored selection.
        boolean onBodyTab = getCurrentTabType() == 3;
        if (onBodyTab) {
            mProgressSeekBar.setAbsoluteMinMaxValue((double) ZERO_ADJUST, (double) MAX_ADJUST);
            mProgressSeekBar.setAbsoluteDefaultValue((double) ZERO_ADJUST);
            mProgressSeekBar.setProgress(pair.second);
        }

        // Each known body id forwards its strength to its own live value. Any other id hides the
        // bar on the body tab.
        switch (pair.first) {
            case "body_long_leg": {
                mBodyViewModel.getLongLegStrength().postValue(pair.second);
                break;
            }
            case "body_thin_body": {
                mBodyViewModel.getThinBodyStrength().postValue(pair.second);
                break;
            }
            case "body_slim_waist": {
                mBodyViewModel.getSlimWaistStrength().postValue(pair.second);
                break;
            }
            case "body_thin_shoulder": {
                mBodyViewModel.getThinShoulderStrength().postValue(pair.second);
                break;
            }
            default: {
                if (onBodyTab) {
                    mProgressSeekBar.setVisibility(View.GONE);
                }
                return;
            }
        }
        // The bar is revealed only after a known id has forwarded its strength; unknown ids return
        // earlier.
        if (onBodyTab) {
            mProgressSeekBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStartTrackingTouch(StartPointSeekBar seekBar) {
        // While dragging, the percentage label is shown, the compare button is disabled and every
        // tab is made unclickable, so the category cannot change mid-drag. onStopTrackingTouch
        // reverses all three.
        mTvBeautyAdjust.setVisibility(View.VISIBLE);
        mBtnCompare.setEnabled(false);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (null != tab) {
                tab.getmView().setClickable(false);
            }
        }
    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar) {
        mTvBeautyAdjust.setVisibility(View.GONE);

        // Only face beauty and cosmetics strengths are written to preferences on release; body
        // strengths are kept only in the view model.
        switch (getCurrentTabType()) {
            case 1:
                saveBeautyAdjustValue(seekBar.getProgress());
                break;
            case 2:
                saveCosmeticAdjust(seekBar.getProgress());
                break;
            default:
        }

        mBtnCompare.setEnabled(true);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (null != tab) {
                tab.getmView().setClickable(true);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab, boolean is_click) {
        if (tab != null && tab.getTag() != null) {
            // The tag is the Integer type set in initTabLayout and is unboxed for
            // changeToFragment.
            changeToFragment((int) tab.getTag());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * 处理手势态发生改变的情况
     *
     * @param event 手势事件
     */
    public void onTouchChanged(@NonNull MotionEvent event) {
        // Pressing shows the effect-free comparison and locks the bar. Releasing or cancelling
        // turns comparison off and restores the remembered bar state.
        switch (event.getAction()) {
            //多点按下和单点按下，都会显示比较
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                mBeautyViewModel.getEnableCompare().postValue(true);
                mProgressSeekBar.setEnabled(false);
                break;
            }
            //多点抬起和所有的手指抬起，均会在此情况下恢复
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                mBeautyViewModel.getEnableCompare().postValue(false);
                mProgressSeekBar.setEnabled(mProgressBarEnable);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 准备Tab的文字资源ID
     *
     * @return Tab的id
     */
    public List<Integer> prepareTabId() {
        // The list order is the order in which the tabs appear in the strip.
        return new ArrayList<>(Arrays.asList(
                R.string.tavcam_module_camera_camera_video_tab_skin_beauty,
                R.string.tavcam_module_camera_camera_video_tab_cosmetic,
                R.string.tavcam_module_camera_camera_video_tab_body_beauty));
    }


    /**
     * 保存美颜的调节强度
     *
     * @param adjust 强度
     */
    public void saveBeautyAdjustValue(double adjust) {
        if (mBeautyViewModel != null) {
            BeautyData data = mBeautyViewModel.getSelectedBeautyType();
            if (data == null) return;

            // The key is chosen by camera facing and suffixed with the beauty type value. With the
            // front camera and a drag ending at 35.7, the value 35.7f is stored under the
            // front-camera prefix.
            if (isFrontCamera()) {
                PrefsUtils.setFloat("PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE_" + data.type.value, (float) adjust);
            } else {
                PrefsUtils.setFloat("PREFS_KEY_VIDEO_BEAUTY_BEHIND_ADJUST_VALUE_" + data.type.value, (float) adjust);
            }
        }
    }

    /**
     * 保存调节的美妆的数据
     *
     * @param adjust
     */
    public void saveCosmeticAdjust(double adjust) {
        if (mBeautyViewModel != null) {
            // Cosmetic strengths are keyed by the current cosmetic id only, with no distinction by
            // camera facing.
            PrefsUtils.setFloat("PREFS_KEY_VIDEO_COSMETIC_ADJUST_VALUE_" + mBeautyViewModel.getCurrentCosmeticId(),
                    (float) adjust);
        }
    }

    /**
     * 选择美颜后，显示对应的亮度调节位置
     *
     * @param integer 选择的美颜索引
     */
    public void selectBeautyIndex(Integer integer) {
        // A null or non-positive index counts as beauty off. The bar and skin-tone labels are
        // hidden only while the beauty tab is shown.
        if (integer == null || integer <= 0) {
            if (getCurrentTabType() != 1) {
                return;
            }
            //如果是关闭,需要将状态调整为不可用
            mProgressSeekBar.setVisibility(View.GONE);
            mTvSkinRosy.setVisibility(View.GONE);
            mTvSkinWhite.setVisibility(View.GONE);
        } else {
            BeautyData beautyData = mBeautyViewModel.getSelectedBeautyType();
            // The selected type and its truncated strength are posted before the tab check, so the
            // effect updates even while another tab is displayed.
            mBeautyViewModel.getCurrentBeautyType()
                    .postValue(new Pair<>(beautyData.type, (int) (beautyData.adjustValue)));
            if (getCurrentTabType() != 1) {
                return;
            }
            setBeautySeekBarValue(beautyData);
            //根据数据设置是否高亮
            enableBeautySeekBar(mBeautyViewModel.isBeautyEnable(beautyData));
        }
    }

    /**
     * 设置美妆的调节范围
     *
     * @param cosmeticData 美妆数据
     */
    public void selectCosmeticData(CosmeticData cosmeticData) {
        if (cosmeticData == null || getCurrentTabType() != 2) {
            mProgressSeekBar.setVisibility(View.GONE);
        } else {
            //如果是无效的选项，需要将seekBar隐藏
            mProgressSeekBar.setVisibility(cosmeticData.getId().equals("origin") ? View.GONE : View.VISIBLE);
            //设置标准值，应该在区间正中间，默认是50
            mProgressSeekBar.setAbsoluteMinMaxValue((double) ZERO_ADJUST, (double) MAX_ADJUST);
            mProgressSeekBar.setAbsoluteDefaultValue((double) (MAX_ADJUST / 2));
        }
    }

    /**
     * 设置美颜调节滚动条
     *
     * @param beautyData
     */
    public void setBeautySeekBarValue(@NonNull BeautyData beautyData) {
        // These types adjust in both directions and get -100..100 with a centred start; all others
        // use 0..100.
        if (beautyData.type == TAVBeautyRealConfig.TYPE.CHIN
                || beautyData.type == TAVBeautyRealConfig.TYPE.EYE_DISTANCE
                || beautyData.type == TAVBeautyRealConfig.TYPE.EYE_ANGLE
                || beautyData.type == TAVBeautyRealConfig.TYPE.FOREHEAD
                || beautyData.type == TAVBeautyRealConfig.TYPE.MOUTH_SHAPE
                || beautyData.type == TAVBeautyRealConfig.TYPE.COLOR_TONE
                || beautyData.type == TAVBeautyRealConfig.TYPE.NOSE_WING
                || beautyData.type == TAVBeautyRealConfig.TYPE.NOSE_POSITION
                || beautyData.type == TAVBeautyRealConfig.TYPE.LIPS_THICKNESS
                || beautyData.type == TAVBeautyRealConfig.TYPE.LIPS_WIDTH
                || beautyData.type == TAVBeautyRealConfig.TYPE.CONTRAST_RATIO) {
            mProgressSeekBar.setAbsoluteMinMaxValue((double) MIN_ADJUST, (double) MAX_ADJUST);
        } else {
            mProgressSeekBar.setAbsoluteMinMaxValue((double) ZERO_ADJUST, (double) MAX_ADJUST);
        }

        mProgressSeekBar.setVisibility(View.VISIBLE);
        // The range is set before the progress so that negative values of two-sided types fit, and
        // the default marker is placed afterwards.
        mProgressSeekBar.setProgress(beautyData.adjustValue);

        //设置进度条的默认值
        mProgressSeekBar.setAbsoluteDefaultValue((double) beautyData.defaultValue);
        mTvBeautyAdjust.setText(getPercentString(beautyData.adjustValue));

        // Only the color-tone item shows the rosy and white end labels.
        if (beautyData.type == TAVBeautyRealConfig.TYPE.COLOR_TONE) {
            mTvSkinRosy.setVisibility(View.VISIBLE);
            mTvSkinWhite.setVisibility(View.VISIBLE);
        } else {
            mTvSkinRosy.setVisibility(View.GONE);
            mTvSkinWhite.setVisibility(View.GONE);
        }
    }

    /**
     * 切换到美颜条目中
     */
    public void showBeautyList() {
        //隐藏其他类型的Fragment
        hideContentFragment(1);
        // Each list fragment is created once on first use and reused on later tab switches.
        if (mBeautyListFragment == null) {
            mBeautyListFragment = new BeautyListFragment();
        }
        CameraFragmentUtils.showFragment(getChildFragmentManager(), R.id.layout_beauty_content,
                mBeautyListFragment, BEAUTY_FRAGMENT_CONTENT);
        if (mBeautyViewModel != null) {
            Integer index = mBeautyViewModel.getBeautySelectedIndex().getValue();
            // An index of -1 is not re-posted; any other stored index is posted again so that
            // selectBeautyIndex rebuilds the bar for this tab.
            if (index != null && index != -1) {
                mBeautyViewModel.getBeautySelectedIndex().postValue(index);
            }
        }
    }


    public void showBodyList() {
        //隐藏其他类型的Fragment
        hideContentFragment(3);
        if (mBodyListFragment == null) {
            mBodyListFragment = new BodyListFragment();
        }
        CameraFragmentUtils.showFragment(getChildFragmentManager(), R.id.layout_beauty_content,
                mBodyListFragment, BEAUTY_FRAGMENT_CONTENT);
        if (mBodyViewModel != null) {
            Pair<String, Integer> id = mBodyViewModel.getSelectedBeautyBody().getValue();
            // Re-posting the current body pair runs onSelectBeautyBodyChange again, which now sees
            // the body tab and configures the bar.
            if (id != null) {
                mBodyViewModel.getSelectedBeautyBody().postValue(id);
            }
        }
    }

    /**
     * 切换到美妆列表
     */
    public void showCosmeticList() {
        //隐藏其他类型的Fragment
        hideContentFragment(2);
        if (mCosmeticsListFragment == null) {
            mCosmeticsListFragment = new CosmeticsListFragment();
        }


        CameraFragmentUtils.showFragment(getChildFragmentManager(), R.id.layout_beauty_content,
                mCosmeticsListFragment, BEAUTY_FRAGMENT_CONTENT);
        if (mBeautyViewModel != null) {
            //触发pair对应的回调
            Pair<CosmeticData, Integer> cosmeticDataPair = mBeautyViewModel.getCosmeticForLight().getValue();
            if (cosmeticDataPair != null) {
                //重新赋值以触发监听
                mBeautyViewModel.getCosmeticForLight().postValue(cosmeticDataPair);
            }
        }
    }

    /**
     * 更新美颜的强度
     *
     * @param progress 进度
     */
    public void updateBeautyAdjustValue(double progress) {
        if (mBeautyViewModel != null) {
            BeautyData data = mBeautyViewModel.getSelectedBeautyType();
            if (data != null) {
                // This changes the BeautyData held by the view model. The posted value is
                // truncated while the label rounds, so 42.8 is posted as 42 but shown as "43%".
                data.adjustValue = (float)progress;
                mBeautyViewModel.getCurrentBeautyType().postValue(new Pair<>(data.type, (int) (data.adjustValue)));
                mTvBeautyAdjust.setText(getPercentString(data.adjustValue));

                // Logs the item's display name, resolved from its name resource, together with the
                // new strength.
                TAVPublisherKeyLogger.Camera.i("修改更新美颜强度", App.getContext().getString(data.nameRes) + "-" + data.adjustValue);
            }
        }
    }

    /**
     * 更新美妆强度
     *
     * @param adjustValue 强度
     */
    public void updateCosmeticAdjust(Integer adjustValue) {
        // 如果选择的数据为空或者不是美妆界面就将进度条隐藏
        if (adjustValue == null || getCurrentTabType() != 2) {
            // A missing strength, or any tab other than cosmetics, hides the bar.
            mProgressSeekBar.setVisibility(View.GONE);
        } else {
            // The bar and the percentage label are both set from the stored integer strength, so
            // they show the same value.
            mProgressSeekBar.setProgress(adjustValue);
            mTvBeautyAdjust.setText(getPercentString(adjustValue));
        }
    }
}

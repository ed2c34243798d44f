/*
 * Shows a dialog panel of magic effects: a tab strip over a ViewPager with one MagicEffectFragment
 * per category, a "none" button and a tips area. Shared state lives in a MagicEffectViewModel
 * scoped to the host activity. onViewCreated observes its category map to rebuild the pages and
 * its current effect to switch the none icon. The category list and fragment list are kept
 * index-aligned and read by position by the inner pager adapter, and tab choices are written back
 * to the view model and reported through its effect interface adapter.
 */
package com.tencent.ilive.effectcomponent.magic.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.effectcomponent.R;
import com.tencent.ilive.effectcomponent.magic.viewmodel.MagicEffectViewModel;
import com.tencent.ilive.effectcomponent.utils.EffectDialogUtils;
import com.tencent.ilive.effectcomponent.utils.ListUtil;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;
import com.tencent.widget.horizontaltab.HorizontalTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class MagicPortraitPanelFragment extends DialogFragment {

    public static final String TAG = "MagicPortraitDialogFragment";
    /**
     * Filtered in place by updateFragmentList so that entry i names the page held in fragments at
     * index i.
     */
    private List<String> categoryTabList = new ArrayList<>();
    private List<MagicEffectFragment> fragments = new ArrayList<>();
    private HorizontalTabLayout magicTabLayout;
    private ViewPager magicViewPager;
    private MagicPanelPagerAdapter magicPanelPagerAdapter;
    private MagicEffectViewModel magicEffectViewModel;
    private ImageView magicNoneIv;
    private LinearLayout magicTipLayout;
    private ImageView magicTipIv;
    private TextView magicTipTv;
    private EffectComponentInterface.OnDismissListener onDismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.portrait_magic_effect_panel_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The view model comes from the activity rather than this fragment, so the selected tab
        // and effect persist across dialog instances. initView runs first because both observer
        // callbacks use the views and adapter it sets up.
        magicEffectViewModel = ViewModelProviders.of(requireActivity()).get(MagicEffectViewModel.class);
        magicEffectViewModel.getCategoryMapMutableLiveData().observe(this, stringListMap -> updateCategoryData(stringListMap));
        magicEffectViewModel.getCurrentEffectLiveData().observe(this, effectProcessItem -> updateSelectItem(effectProcessItem));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built around an empty match-parent RelativeLayout, and its window setup is
        // left to EffectDialogUtils.
        RelativeLayout layout = new RelativeLayout(getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return EffectDialogUtils.createEffectDialog(getContext(), layout);
    }

    private void initView(View rootView) {
        initNoneEffectView(rootView);
        initTipsView(rootView);
        initTabAndViewPager(rootView);
    }

    private void initNoneEffectView(View rootView) {
        magicNoneIv = rootView.findViewById(R.id.iv_magic_none);
        magicNoneIv.setOnClickListener(view -> {
            onNoneBtnClick();
        });

    }

    public void setOnDismissListener(@NonNull EffectComponentInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private void initTipsView(View rootView) {
        magicTipTv = rootView.findViewById(R.id.tv_magic_tips);
        magicTipIv = rootView.findViewById(R.id.iv_magic_tips);
        magicTipLayout = rootView.findViewById(R.id.magic_tips_container);
        // Tapping the tip container dismisses the dialog, which in turn reaches onDismiss and the
        // registered dismiss listener.
        magicTipLayout.setOnClickListener(v -> MagicPortraitPanelFragment.this.getDialog().dismiss());
    }

    /**
     * The early return keeps onEffectNone from being sent again when no effect is selected.
     * Otherwise the current effect is cleared and notified, which makes the observer switch the
     * none icon to its selected state. The adapter is then told, and the remembered last effect is
     * dropped.
     */
    private void onNoneBtnClick() {
        EffectProcessItem currentSelectItem = magicEffectViewModel.getCurrentEffectLiveData().getValue();
        if (currentSelectItem == null) {
            // 已经选择了不使用特效，则无需继续处理
            return;
        }
        magicEffectViewModel.setCurrentEffectAndNotify(null);
        magicEffectViewModel.getEffectInterfaceAdapter().onEffectNone();
        magicEffectViewModel.setLastSelectEffect(null);
    }

    private void initTabAndViewPager(View rootView) {
        magicTabLayout = (HorizontalTabLayout) rootView.findViewById(R.id.tb_magic);
        magicViewPager = (ViewPager) rootView.findViewById(R.id.vp_magic);
        magicPanelPagerAdapter = new MagicPanelPagerAdapter(getChildFragmentManager());
        magicViewPager.setAdapter(magicPanelPagerAdapter);
        magicTabLayout.setViewPager(magicViewPager);
        // Select and reselect are handled alike, so tapping the current tab again stores the index
        // and reports its category once more.
        magicTabLayout.setOnTabSelectListener(new HorizontalTabLayout.OnHorizontalTabSelectListener() {
            @Override
            public void onTabReselect(int i) {
                magicEffectViewModel.setCurrentSelectIndex(i);
                updateSelectTab(i);
            }

            @Override
            public void onTabSelect(int i, boolean b) {
                magicEffectViewModel.setCurrentSelectIndex(i);
                updateSelectTab(i);
            }
        });
    }

    /**
     * A null or empty map is ignored and the old pages stay. Tab names come from getTabList, not
     * from the map keys, and are then filtered by updateFragmentList.
     */
    private void updateCategoryData(Map<String, List<EffectProcessItem>> stringListMap) {
        if (stringListMap == null || stringListMap.size() <= 0) {
            return;
        }
        categoryTabList.clear();
        categoryTabList.addAll(magicEffectViewModel.getTabList());
        updateFragmentList(categoryTabList);
        refreshTabAndViewPager();
    }

    /**
     * The pager adapter is notified before the tab layout so the strip reads the new page titles.
     * The saved index is then restored without animation.
     */
    private void refreshTabAndViewPager() {
        magicPanelPagerAdapter.notifyDataSetChanged();
        magicTabLayout.notifyDataSetChanged();
        magicTabLayout.setContainerGravity(Gravity.START);
        int currentSelectIndex = magicEffectViewModel.getCurrentSelectIndex();
        setCurrentItem(currentSelectIndex, false);
    }


    /**
     * An index outside the filtered tab list is ignored, so no category is reported for it.
     */
    private void updateSelectTab(int selectIndex) {
        if (ListUtil.isEmpty(categoryTabList)) {
            return;
        }
        if (selectIndex < 0 || selectIndex >= categoryTabList.size()) {
            return;
        }
        String selectCategory = categoryTabList.get(selectIndex);
        magicEffectViewModel.getEffectInterfaceAdapter().onTabSelected(selectCategory);
    }

    private void setCurrentItem(int position, boolean seamless) {
        if (magicTabLayout == null) {
            return;
        }
        // Posted to the tab layout's queue so the page change runs after the pending relayout from
        // notifyDataSetChanged. The null check covers the pager being gone by then.
        magicTabLayout.post(() -> {
            if (magicViewPager != null) {
                magicViewPager.setCurrentItem(position, seamless);
            }
        });
    }

    private void updateSelectItem(EffectProcessItem effectProcessItem) {
        if (magicNoneIv == null) {
            return;
        }
        if (effectProcessItem == null) { //选中了无
            magicNoneIv.setImageResource(R.drawable.icon_none_select);
        } else { //未选择无
            magicNoneIv.setImageResource(R.drawable.skin_icon_none);
        }
    }

    /**
     * Builds a new fragment for each kept category and rewrites categoryList to match. For
     * example, ["我的", "A" with no effects, "", "B"] yields two pages, "我的" and "B". Empty names
     * are skipped. Other categories are kept only if they have effects, while "我的" is kept even
     * when empty.
     */
    private void updateFragmentList(List<String> categoryList) {
        if (categoryList == null || categoryList.isEmpty()) {
            return;
        }
        fragments.clear();
        List<String> pageCategories = new ArrayList<>();
        for (int i = 0; i < categoryList.size(); i++) {
            String category = categoryList.get(i);
            if (TextUtils.isEmpty(category)) {
                continue;
            }
            if (!category.equals("我的") && ListUtil.isEmpty(magicEffectViewModel.getEffectListByCategory(category))) {
                continue;
            }
            MagicEffectFragment fragment = new MagicEffectFragment(category);
            fragments.add(fragment);
            pageCategories.add(category);
        }
        categoryList.clear();
        categoryList.addAll(pageCategories);
    }

    /**
     * When the view model holds a current effect with a non-empty itemId, it is passed to
     * onEffectChange again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (magicEffectViewModel != null) {
            EffectProcessItem currentSelectItem = magicEffectViewModel.getCurrentEffectLiveData().getValue();
            if (currentSelectItem != null && !TextUtils.isEmpty(currentSelectItem.itemId)) {
                magicEffectViewModel.getEffectInterfaceAdapter().onEffectChange(currentSelectItem, 0);
            }
        }
    }
    /**
     * Public entry point for clearing the effect. It follows the same path and early return as the
     * none button.
     */
    public void setMagicEffectNone() {
        onNoneBtnClick();
    }

    /**
     * Only the icon and text visibility change, and the container stays as it is. This must be
     * called after onViewCreated, since the views are looked up there.
     */
    public void showCheckTips(String tips, @DrawableRes int iconResId) {
        magicTipIv.setVisibility(View.VISIBLE);
        magicTipTv.setVisibility(View.VISIBLE);
        magicTipIv.setImageResource(iconResId);
        magicTipTv.setText(tips);
    }

    /**
     * Reports true only when both the icon and the text are visible, as showCheckTips leaves them.
     */
    public boolean isTipsShowing() {
        return magicTipIv.getVisibility() == View.VISIBLE && magicTipTv.getVisibility() == View.VISIBLE;
    }

    public void hideCheckTips() {
        magicTipIv.setVisibility(View.GONE);
        magicTipTv.setVisibility(View.GONE);
    }

    /**
     * Reads the outer fragment's lists directly. getCount uses fragments while the bounds checks
     * use categoryTabList, and updateFragmentList keeps both the same length.
     */
    public class MagicPanelPagerAdapter extends FragmentPagerAdapter {

        public MagicPanelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (position < 0 || position >= categoryTabList.size()) {
                return null;
            }
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position < 0 || position >= categoryTabList.size()) {
                return "";
            }
            return categoryTabList.get(position);
        }
    }
}

/*
 * Bottom dialog that shows stickers grouped into category tabs, with a StickerPageFragment per tab
 * in a ViewPager. Once its view exists, it observes the category map of the activity-scoped
 * StickerItemViewModel. Each non-empty update rebuilds categoryTabList and fragments from the view
 * model's tab list, then refreshes the pager and tabs. Those two lists are the state the inner
 * pager adapter reads. The listener passed in goes to every page; a panel built without one
 * dismisses itself in onCreate, and every dismissal calls release on the view model.
 */
package com.tencent.ilive.livestickercomponent.panel.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.tencent.ilive.livestickercomponent.R;
import com.tencent.ilive.livestickercomponent.callback.OnItemClickListener;
import com.tencent.ilive.livestickercomponent.panel.viewmodel.StickerItemViewModel;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;
import com.tencent.widget.horizontaltab.HorizontalTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("ValidFragment")
public class StickerPanelFragment extends DialogFragment {
    public static final String TAG = "StickerPanelFragment";
    private HorizontalTabLayout stickerTabLayout;
    private ViewPager stickerViewPager;
    private StickerPanelPagerAdapter stickerPanelPagerAdapter;
    /**
     * Holds the tab titles by pager position, refilled from the view model's tab list on each
     * update; the pager adapter bounds-checks against this list.
     */
    private List<String> categoryTabList = new ArrayList<>();       //分类名称
    /**
     * Holds one page per non-empty category name, rebuilt on each update; getCount reads its size.
     */
    private List<StickerPageFragment> fragments = new ArrayList<>();  //贴纸列表
    /**
     * This listener is handed unchanged to every page, and from there to its adapter.
     */
    private final OnItemClickListener itemClickListener;
    private StickerItemViewModel stickerItemViewModel;

    /**
     * StickerPanelFragment 构造函数
     *
     * @param listener 点击事件监听器
     */
    public StickerPanelFragment(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * For the fragment manager's restore only: the listener is lost then, so onCreate dismisses
     * the panel.
     */
    public StickerPanelFragment() {
        this(null);
    }

    private void initTabAndViewPager(View rootView) {
        stickerTabLayout = rootView.findViewById(R.id.tab_sticker);
        stickerViewPager = rootView.findViewById(R.id.vp_sticker);
        // The child fragment manager is used because the pages are nested inside this dialog
        // fragment.
        stickerPanelPagerAdapter = new StickerPanelPagerAdapter(getChildFragmentManager());
        stickerViewPager.setAdapter(stickerPanelPagerAdapter);
        // The tabs stay empty until the first category update fills the lists and
        // refreshTabAndViewPager runs.
        stickerTabLayout.setViewPager(stickerViewPager);
    }

    private void initView(View view) {
        initTabAndViewPager(view);
    }

    private void refreshTabAndViewPager() {
        // The pager adapter is notified before the tab layout, so the page count already matches
        // the rebuilt lists when the tabs are refreshed.
        stickerPanelPagerAdapter.notifyDataSetChanged();
        // With two or more tabs the panel opens on index 1, otherwise on index 0. For example,
        // three tabs select 1 and a single tab selects 0.
        int currentPos = stickerItemViewModel.getTabList().size() <= 1 ? 0 : 1;       //设置显示的tab
        stickerTabLayout.setCurrentTab(currentPos);
        stickerTabLayout.notifyDataSetChanged();
        stickerTabLayout.setContainerGravity(Gravity.START);
    }

    private void setWindowLayout(int w, int h) {
        // getDialog can be null, for example when the fragment is not shown as a dialog, so the
        // window is changed only when both exist.
        final Dialog dialog = getDialog();
        if (dialog == null)
            return;
        final Window win = dialog.getWindow();
        if (win == null)
            return;
        win.setLayout(w, h);
    }

    private void setWindowsGravity(int gravity) {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    private void updateCategoryData(Map<String, List<StickerItem>> categoryMap) {
        // A null or empty map keeps the previous tabs. The map only triggers the update, because
        // the tab names come from getTabList rather than from its keys.
        if (categoryMap == null || categoryMap.size() <= 0) {
            return;
        }
        categoryTabList.clear();
        categoryTabList.addAll(stickerItemViewModel.getTabList());
        updateFragmentList(categoryTabList);
        refreshTabAndViewPager();
    }

    private void updateFragmentList(List<String> categoryList) {
        if (categoryList == null || categoryList.isEmpty()) {
            return;
        }
        // New page instances are made on every update. FragmentPagerAdapter calls getItem only for
        // positions it has no fragment for yet, so pages it already created keep their earlier
        // instance.
        fragments.clear();
        for (int i = 0; i < categoryList.size(); i++) {
            String categoryName = categoryList.get(i);
            // Empty names get no page, so the fragments list can end up shorter than
            // categoryTabList.
            if (TextUtils.isEmpty(categoryName))
                continue;
            StickerPageFragment stickerPageFragment = new StickerPageFragment(categoryName, itemClickListener);
            fragments.add(stickerPageFragment);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so the window is anchored to the bottom, made full
        // width, and sized to its content height.
        setWindowsGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setWindowLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created in onCreateDialog, which is why it is
        // called here.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Actionsheet_Theme);
        // A panel built with the no-argument constructor has no listener, so it closes at once.
        if (itemClickListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog myDialog = super.onCreateDialog(savedInstanceState);
        // A touch outside the panel cancels and closes it.
        myDialog.setCanceledOnTouchOutside(true);       //设置点击popwindow外围消失
        return myDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sticker_panel_layout, container, false);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The view model is scoped to the activity and outlives the dialog, so release is called
        // each time the panel is dismissed.
        stickerItemViewModel.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        stickerItemViewModel = ViewModelProviders.of(requireActivity())
                .get(StickerItemViewModel.class);
        // Using this fragment as lifecycle owner means updates arrive only while it is started,
        // and each one rebuilds the tabs.
        stickerItemViewModel.getCategoryMapLiveData().observe(this, categoryMap -> updateCategoryData(categoryMap));
    }

    public class StickerPanelPagerAdapter extends FragmentPagerAdapter {

        public StickerPanelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside categoryTabList returns no page, and getPageTitle returns an
            // empty title for it.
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

/*
 * Drives the audience list panel. The constructor inflates a pane into the given RelativeLayout,
 * sets up its animations and RecyclerView, and wires the outside-tap, back-key and scroll-to-end
 * handlers. showPanel resets the adapter and requests the first page 300 ms later. Each page
 * response drops the current viewer, puts rank users first on page zero, merges the page into the
 * adapter's list and advances the page index until the server reports finished. insertUser,
 * removeUser and prependUsers edit that same list directly, and hidePanel resets it.
 */
package com.tencent.ilive.uicomponent.roomaudienceui;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.roomaudiencecomponent.R;
import com.tencent.ilive.uicomponent.roomaudienceui.adapter.AudiencePanListAdapter;
import com.tencent.ilive.uicomponent.roomaudienceui.adapter.HorizontalDividerItemDecoration;
import com.tencent.ilive.uicomponent.roomswitchui_interface.AudienceClickListener;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceAdapter;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;

import java.util.List;

public class PanListView implements ThreadCenter.HandlerKeyable {
    private static final String TAG = "RoomListPanView";
    /**
     * Length in milliseconds of the RecyclerView's item add and remove animations.
     */
    private static final int ADD_DURATION_MS = 500;
    private static final int REMOVE_DURATION_MS = 500;
    private RoomAudienceUIComponentImpl component;
    private RelativeLayout parentLayout;
    private View loadingView;


    private TextView titleView;
    private ViewGroup panView;
    private RecyclerView recyclerView;
    private View emptyView;

    private AudiencePanListAdapter adapter;


    /**
     * Throws IllegalArgumentException unless the holder is a RelativeLayout. initPanView must run
     * before the other two init steps, because they configure panView and recyclerView, which it
     * inflates.
     */
    public PanListView(View audienceListViewHolder, RoomAudienceUIComponentImpl component) {
        if (!(audienceListViewHolder instanceof RelativeLayout)) {
            throw new IllegalArgumentException("Audience UI holder must declared type of RelativeLayout!");
        }
        this.parentLayout = (RelativeLayout) audienceListViewHolder;
        this.component = component;

        initPanView();
        initLayoutTransition();
        initRecyclerView();

        //点击空白区域关闭弹层
        audienceListViewHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
            }
        });
        audienceListViewHolder.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the pane is visible, so once the pane is hidden the
                // key falls through to the host.
                if (keyCode == KeyEvent.KEYCODE_BACK && panView.getVisibility() == View.VISIBLE) {
                    hidePanel();
                    return true;
                }
                return false;
            }
        });

        //下滑拉取数据
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean loading = loadingView.getVisibility() == View.VISIBLE;
                // The next page loads only when scrolling has stopped, more pages remain, no
                // request is in flight (the visible loading view serves as that flag) and the last
                // visible row is the adapter's last item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE //只在滑动停止时才加载下一页
                    && !adapter.finished
                    && !loading
                    && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    component.getLog().i(TAG,"scroll to end, start loading...");
                    if (component.getSeverAdapter() != null) {
                        requestUserList();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        DefaultItemAnimator itemAnim = new DefaultItemAnimator();
        itemAnim.setAddDuration(ADD_DURATION_MS);
        itemAnim.setRemoveDuration(REMOVE_DURATION_MS);

        LinearLayoutManager layoutManager = new LinearLayoutManager(parentLayout.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setStackFromEnd(false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(parentLayout.getContext())
                .size(2)
                .color(Color.WHITE)
                .build());
        recyclerView.setItemAnimator(itemAnim);
        // The server adapter must already be non-null at construction, because its data reporter
        // is read here.
        adapter = new AudiencePanListAdapter(component.getImageLoader(), component.getSeverAdapter().getDataReporter());
        recyclerView.setAdapter(adapter);
    }

    private void initLayoutTransition() {
        LayoutTransition transition = new LayoutTransition();
        transition.setDuration(LayoutTransition.APPEARING, 500);
        transition.setDuration(LayoutTransition.DISAPPEARING, 500);
        transition.setInterpolator(LayoutTransition.APPEARING, new AccelerateInterpolator());
        transition.setInterpolator(LayoutTransition.DISAPPEARING, new AccelerateInterpolator());

        // These holders keep x at 0 and alpha at 1 for the whole run, so only translationY
        // actually moves.
        final PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("translationX", 0.f, 0.f);
        final PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 1f, 1f);

        // Appearing moves the pane along Y from 0 to 100. Disappearing moves it from 100 back to
        // 0. Both run 500 ms and accelerate.
        PropertyValuesHolder showHolder = PropertyValuesHolder.ofFloat("translationY", 0.f, 100f);
        Animator showAnim = ObjectAnimator.ofPropertyValuesHolder(panView, showHolder, alphaHolder, xHolder);
        transition.setAnimator(LayoutTransition.APPEARING, showAnim);

        PropertyValuesHolder hideHolder = PropertyValuesHolder.ofFloat("translationY", 100f, 0.f);
        Animator hideAnim = ObjectAnimator.ofPropertyValuesHolder(panView, hideHolder, alphaHolder, xHolder);
        transition.setAnimator(LayoutTransition.DISAPPEARING, hideAnim);

        // The transition is installed only in portrait; in landscape the pane appears and
        // disappears without animation.
        if (UIUtil.isScreenPortrait(parentLayout.getContext())) {
            parentLayout.setLayoutTransition(transition);
        }
    }

    private void initPanView() {
        int panLayoutId;
        if (UIUtil.isScreenPortrait(parentLayout.getContext())) {
            panLayoutId = R.layout.room_audience_list_pan;
        } else {
            panLayoutId = R.layout.room_audience_list_pan_landscape;
        }

        // Inflated with attachToRoot false so it gets the parent's RelativeLayout params, then
        // added by hand. It stays hidden until showPanel.
        panView = (ViewGroup) LayoutInflater.from(parentLayout.getContext()).inflate(panLayoutId, parentLayout, false);
        panView.setVisibility(View.GONE);

        loadingView = panView.findViewById(R.id.loading);
        emptyView = panView.findViewById(R.id.empty_view);
        parentLayout.addView(panView);

        titleView = panView.findViewById(R.id.list_pan_title);
        recyclerView = panView.findViewById(R.id.recycle_view);
    }

    private void requestUserList() {
        // Both callbacks hide the loading view again, which lets the scroll listener start the
        // next request.
        loadingView.setVisibility(View.VISIBLE);
        component.getSeverAdapter().queryUserList(component.getRoomid(), adapter.nextPageIndex, new RoomAudienceAdapter.ISeverUIBack() {
            @Override
            public void onError(final int errCode, final String errMsg) {
                loadingView.setVisibility(View.GONE);
                component.getLog().i(TAG,"error code: " + errCode + ", msg: " + errMsg);
            }

            @Override
            public void onSuccess(List<UserUI> data, boolean finished, int numOnlineMembers) {
                loadingView.setVisibility(View.GONE);
                // A probe holding only the viewer's uid. List.remove matches by equals, so the
                // viewer is dropped only if UserUI equality compares uin.
                UserUI loginUser = new UserUI();
                loginUser.uin = component.getUid();
                data.remove(loginUser);

                // The online count also leaves out the viewer and never goes below zero: 5 becomes
                // 4, and 0 stays 0.
                if (numOnlineMembers >= 1) {
                    numOnlineMembers = numOnlineMembers - 1;
                }
                // Rank users are stripped from every page and re-inserted only at the head of page
                // 0, so they appear once, at the top.
                data.removeAll(component.getModel().getRankUsers());//从当前页数据中移除贡献榜用户
                if (adapter.nextPageIndex == 0) {
                    data.addAll(0, component.getModel().getRankUsers());//第一页数据插入用户贡献榜
                }

                //更新adapter
                int lastCount = adapter.getData().size();
                // If any incoming user was already listed, the old copies are removed and the new
                // ones appended, which shifts positions, so a full refresh is sent. Otherwise the
                // page is a plain append starting at lastCount.
                boolean removed = adapter.getData().removeAll(data);
                adapter.getData().addAll(data);
                if (removed) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyItemRangeInserted(lastCount, data.size());
                }

                adapter.finished = finished;
                // The page index advances only while more pages remain.
                if (!finished) {
                    adapter.nextPageIndex++;
                }

                final int count = adapter.getItemCount();
                // For 20 rows or fewer, the row count (rank users included) replaces the server's
                // count: a server count of 7 with 5 rows shows 5.
                if (count <= 20 && numOnlineMembers != count) {//防止不一致
                    component.getLog().i(TAG,"reset num to adapter size");
                    numOnlineMembers = count;
                }

                component.updateNumberInTop3AndListPan(numOnlineMembers);
                // The empty view follows the corrected count, not the row list.
                emptyView.setVisibility(numOnlineMembers <= 0 ? View.VISIBLE : View.GONE);
            }
        });

    }

    public AudiencePanListAdapter getAdapter() {
        return adapter;
    }

    /**
     * Hiding also clears the loading view, so no stale in-flight flag blocks loading after the
     * panel is shown again.
     */
    public void hidePanel() {
        panView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        adapter.reset();
    }

    public void release() {
        // Clears UI tasks posted with this object as key, including the delayed first request from
        // showPanel.
        ThreadCenter.clear(this);
    }

    /**
     * Users already listed (by equals) are skipped. A new user goes right after the rank-user
     * block when the list is non-empty and at least that long; otherwise it is appended with a
     * full refresh. With 3 rank users and 10 rows, the user goes to index 3 and rows 4 to 10 are
     * marked changed.
     */
    public void insertUser(UserUI user) {
        if (adapter.getData().contains(user)) {
            component.getLog().i(TAG,"user in list pan!");
            return;
        }

        int index = component.getModel().getRankUsers().size();
        if (adapter.getItemCount() != 0 && adapter.getItemCount() >= index) {
            adapter.getData().add(index, user);
            adapter.notifyItemInserted(index);
            if (adapter.getItemCount() > index + 1) {
                adapter.notifyItemRangeChanged(index + 1, adapter.getItemCount() - index - 1);
            }
        } else {
            adapter.getData().add(user);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeUser(UserUI removeUser) {
        //真正开始删除数据！

        int index = adapter.getData().indexOf(removeUser);
        // Only the first equal entry is removed. Rows after it are marked changed: removing index
        // 2 of 6 leaves 5 rows and refreshes rows 2 to 4.
        if (index >= 0) {
            adapter.getData().remove(removeUser);
            adapter.notifyItemRemoved(index);
            if (index != adapter.getData().size()) {
                adapter.notifyItemRangeChanged(index, adapter.getData().size() - index);
            }
        }


    }

    /**
     * Throws RuntimeException when the server adapter has no pan config. The first request is
     * posted 300 ms later with this object as key, so release can cancel it. One exposure event is
     * reported each time the panel is shown.
     */
    public void showPanel(final AudienceClickListener listener) {
        adapter.config = component.getSeverAdapter().getPanConfig();
        if (adapter.config == null) {
            throw new RuntimeException("you should call build function first!");
        }
        adapter.reset();
        adapter.setActionClickListener(listener);
        panView.setVisibility(View.VISIBLE);
        ThreadCenter.postDelayedUITask(this, new Runnable() {
            @Override
            public void run() {
                requestUserList();
            }
        }, 300);

        component.getSeverAdapter().getDataReporter()
                .newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("user_list")
                .setModuleDesc("用户列表")
                .setActType("view")
                .setActTypeDesc("用户列表曝光一次")
                .send();
    }

    public void updateOnlineCount(int onlineNum) {
        // The title shows the count followed by the online-viewers label.
        titleView.setText(String.format("%s位在线观众", onlineNum));
    }

    /**
     * Current rank users are removed wherever they sit, then vipUsers are placed at the front and
     * the whole list is redrawn.
     */
    public void prependUsers(List<UserUI> vipUsers) {
        adapter.getData().removeAll(component.getModel().getRankUsers());
        adapter.getData().addAll(0, vipUsers);
        adapter.notifyDataSetChanged();
    }

}

/*
 * Backs the room-admin list with a ListView adapter. The dialog feeds it a complete list, and
 * getView binds each admin's avatar, nickname and a cancel-admin button. A tap on that button asks
 * the host adapter to revoke the admin. On success the matching row is removed and the owner is
 * told the new row count through AdapterDataChangedCallback. Data changes must happen on the main
 * thread, and release() makes late revoke callbacks do nothing beyond logging.
 */
package com.tencent.ilive.roomadminlistcomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.base.libapi.imageloader.FadeInBitmapDisplayer;
import com.tencent.ilive.circleimageview.CircleImageView;
import com.tencent.ilive.roomadminlistcomponent_interface.RoomAdminListAdapter;
import com.tencent.ilive.roomadminlistcomponent_interface.model.SimpleRoomAdminInfo;
import com.tencent.ilive.uicomponent.roomadminlistcomponent.R;

import java.util.ArrayList;
import java.util.List;

public class AdminListViewAdapter extends BaseAdapter implements View.OnClickListener {
    private final static String TAG = "RoomAdminListAdapter";
    private Context context;
    public RoomAdminListAdapter adapter;
    /**
     * Set by release(); once true, the revoke callbacks in removeRoomAdmin return early without
     * touching the rows or showing toasts.
     */
    private boolean mRelease = false;

    /**
     * Shared avatar options: cached in memory and on disk, decoded as RGB_565, the default head
     * image for empty, loading and failed loads, faded in over 200 ms.
     */
    public static final DisplayImageOptions iconOpion = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.ilive_default_head_img).showImageOnLoading(R.drawable.ilive_default_head_img).showImageOnFail(R.drawable.ilive_default_head_img)
            .displayer(new FadeInBitmapDisplayer(200)).build();

    /**
     * Rows in display order; getView and getItem index straight into it, and appendData, clearData
     * and the revoke callback replace or shrink it.
     */
    private ArrayList<SimpleRoomAdminInfo> mData = new ArrayList<SimpleRoomAdminInfo>(20);

    private AdapterDataChangedCallback mDataChangedCallback;
    private long mRoomId;

    /**
     * Lets the owner react after a row is removed; the first argument is the remaining row count,
     * the second the count value handed back by the revoke callback.
     */
    public interface AdapterDataChangedCallback {
        void onAdapterDataChanged(int itemCount, long roomId);
    }

    public AdminListViewAdapter(Context context, RoomAdminListAdapter adapter, AdapterDataChangedCallback dataChangedCallback) {
        this.context = context;
        this.adapter = adapter;
        mDataChangedCallback = dataChangedCallback;
    }

    /**
     * Reports one click on the admin list; onClick passes 1 for taps on the avatar or nickname and
     * 0 for the cancel-admin button.
     */
    private void reportCancelAdminClicked(int value) {
        adapter.getReporter().newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("manager_list")
                .setModuleDesc("管理员名单")
                .setActType("click")
                .setActTypeDesc("管理员名单按钮点击一次")
                .addKeyValue("zt_str1", value)
                .send();
    }

    /**
     * Caches the three row views in the row's tag so recycled rows skip findViewById; mFaceUrl
     * holds the avatar URL last bound to this row.
     */
    public static class RoomAdminItemViewHolder {

        public CircleImageView avatar;
        public TextView title;
        public TextView actionText;

        public String mFaceUrl;

        public RoomAdminItemViewHolder(CircleImageView avatar, TextView title, TextView actionText) {
            this.avatar = avatar;
            this.title = title;
            this.actionText = actionText;
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    /**
     * Row ids are just positions, so they shift when a row is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RoomAdminItemViewHolder holder = null;
        // A new row registers this adapter as click listener on all three views once; recycled
        // rows keep those listeners and their holder tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_admin_list_item, parent, false);
            holder = new RoomAdminItemViewHolder(
                    (CircleImageView) convertView.findViewById(R.id.avatar),
                    (TextView) convertView.findViewById(R.id.sup),
                    (TextView) convertView.findViewById(R.id.btn_action_text));
            holder.actionText.setOnClickListener(this);
            holder.avatar.setOnClickListener(this);
            holder.title.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (RoomAdminItemViewHolder) convertView.getTag();
        }

        final SimpleRoomAdminInfo roomAdminInfo = mData.get(position);
        String faceUrl = adapter.getUserLogoUrl(roomAdminInfo.headUrl, roomAdminInfo.headKey, 80);

        // 设置头像
        if (!faceUrl.equals(holder.mFaceUrl)) {
            holder.mFaceUrl = faceUrl;
        }

        adapter.getImageLoader().displayImage(holder.mFaceUrl, holder.avatar, iconOpion);

        // 设置昵称
        holder.title.setText(roomAdminInfo.nick);

        holder.actionText.setText(R.string.cancel_room_admin);//设置文字
        // The position in the tag is how onClick finds the admin a cancel button belongs to; it is
        // rewritten on every bind because recycled rows move between positions.
        holder.actionText.setTag(position);//设置tag, 用于接收按钮点击消息后找到对应房管

        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_action_text){
            adapter.getLogger().d(TAG, "remove_room_admin clicked");
        }
        // 除取消房管按钮外的点击都按点击头像上报
        boolean isClickProtrait = true;
        // Only the cancel button revokes an admin; getItem returns null for a tag outside the
        // current rows, which removeRoomAdmin logs and ignores.
        if (v.getId() == R.id.btn_action_text) {
            isClickProtrait = false;
            Object position = v.getTag();
            if (position instanceof Integer) {
                SimpleRoomAdminInfo roomAdminInfo = (SimpleRoomAdminInfo) getItem((Integer) position);
                removeRoomAdmin(roomAdminInfo);
            }
        }
        reportCancelAdminClicked(isClickProtrait ? 1 : 0);
    }

    /**
     * 设置管理员列表（替换原有数据）
     */
    public void appendData(List<SimpleRoomAdminInfo> data) {
        // A call off the main thread is logged with a stack trace and dropped, leaving the old
        // rows in place. A null list simply empties the adapter.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            adapter.getLogger().e(TAG, "must call on ui thread", new Throwable());
            return;
        }
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }


    /**
     * 清除列表数据
     */
    public void clearData() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            adapter.getLogger().e(TAG, "must call on ui thread", new Throwable());
            return;
        }
        mData.clear();
        notifyDataSetChanged();
    }

    public void release() {
        mRelease = true;
    }

    /**
     * 取消房管
     */
    public void removeRoomAdmin(final SimpleRoomAdminInfo roomAdminInfo) {
        adapter.getLogger().i(TAG, "removeRoomAdmin ---- room id is " + mRoomId);
        if (roomAdminInfo == null) {
            adapter.getLogger().e(TAG, "removeRoomAdmin ---- CachedData is null, just return");
            return;
        }

        // The revoke request is asynchronous; both callbacks check mRelease first, so a reply
        // arriving after the dialog is dismissed is only logged.
        adapter.cancelCurrentRoomAdmin(
                roomAdminInfo.uid,
                new RoomAdminListAdapter.CancelAdminCallback() {
                    @Override
                    public void onFail(boolean isTimeout, int errCode, String msg) {
                        adapter.getLogger().i(TAG, "removeRoomAdmin onFail, uid = " + roomAdminInfo.uid);
                        if (mRelease) {
                            adapter.getLogger().i(TAG, "setAdminCallback adpter has released");
                            return;
                        }
                        adapter.getToast().showToast("取消管理员失败", 1);
                    }

                    @Override
                    public void onSuccess(long uid, long count) {
                        adapter.getLogger().i(TAG, "removeRoomAdmin onSuccess, uid = " + roomAdminInfo.uid);
                        if (mRelease) {
                            adapter.getLogger().i(TAG, "removeRoomAdmin adpter has released");
                            return;
                        }
                        // Removes the first row whose uid matches the one reported back, then
                        // breaks at once, so the loop never continues over the list it just
                        // changed. If no row matches, only the toast is shown.
                        for (SimpleRoomAdminInfo item : mData) {
                            if (item.uid == uid) {
                                mData.remove(item);
                                notifyDataSetChanged();
                                if (mDataChangedCallback != null) {
                                    // For example, with three rows and one removed, the owner
                                    // receives 2 along with the count from the callback.
                                    mDataChangedCallback.onAdapterDataChanged(mData.size(), count);
                                }
                                break;
                            }
                        }
                        adapter.getToast().showToast("已取消管理员", 2);
                    }
                }
        );
    }

}

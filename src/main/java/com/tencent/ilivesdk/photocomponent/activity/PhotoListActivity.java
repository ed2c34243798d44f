/*
 * Shows the photos of one album in a three-column grid and lets the user pick some of them,
 * returning the picked file paths to the caller. onCreate reads the album, the selection cap and
 * any earlier picks from the starting intent, then sets up the title bar, square cell size, grid
 * and adapter. onStart launches a background query once; it drops earlier picks whose files are
 * gone and marks each item selected (status 1) or not (status 2) before the adapter is filled.
 * Taps toggle that status and edit the shared selection list. Confirming, or the first pick in
 * single-pick mode, finishes with RESULT_OK; the cancel button finishes with
 * RESULT_BACK_TO_PROFILE.
 */
package com.tencent.ilivesdk.photocomponent.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.ilive.actionbar.CommonTitleActivity;
import com.tencent.ilivesdk.albumcomponent.R;
import com.tencent.ilivesdk.photocomponent.PhotoComponentManager;
import com.tencent.ilivesdk.photocomponent.album.AlbumUtil;
import com.tencent.ilivesdk.photocomponent.album.LocalMediaInfo;
import com.tencent.ilivesdk.photocomponent.album.MediaFileFilter;
import com.tencent.ilivesdk.photocomponent.album.MimeHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片列表
 */
public class PhotoListActivity extends CommonTitleActivity {

    private static final String TAG = "PhotoListActivity";

    /**
     * Maps a media kind to an adapter view type; only "image" is registered, so it maps to type 0.
     */
    private static final HashMap<String, Integer> MEDIA_TYPE_MAPS = new HashMap<String, Integer>();

    /**
     * Set from the map's size in the static block, so it is 1 and the grid has a single view type.
     */
    private static final int MEDIA_TYPE_COUNT;

    private static final int COLUMN_COUNT = 3;
    public static final int RESULT_BACK_TO_PROFILE = 2;
    static {
        MEDIA_TYPE_MAPS.put("image", 0);
        MEDIA_TYPE_COUNT = MEDIA_TYPE_MAPS.size();
    }

    private String mAlbumName;
    private String mAlbumId;
    private TextView mCenterTextView;
    private TextView mLeftTextView;
    private TextView mRightTextView;
    private Button mConfirmBtn;
    private GridView mGridView;
    private PhotoListAdapter mPhotoListAdapter = null;
    /**
     * Passed to MediaFileFilter.filterOfOrdinal to choose which media the query returns.
     */
    private int mShowMediaType = 1;
    /**
     * Absolute paths of the picked photos. The query task, the click handlers and jump2AlbumPage
     * all read or change it, and initData makes sure it is never null.
     */
    private ArrayList<String> mSelectedPhotoList;
    /**
     * Kept so that onStart starts the query only once for each activity instance.
     */
    private AsyncTask<Object, Object, List<LocalMediaInfo>> mQueryPhotoTask;
    /**
     * Selection cap from the intent. A value of 1 means single-pick mode, with the confirm button
     * hidden. If the extra is missing it stays 0, and addPhoto then turns down every pick because
     * size >= 0 is always true.
     */
    private int mMaxSelectNum = 0;

    private float mDensity;

    /**
     * Side of a square grid cell in pixels. initGridViewConfig sets it before the adapter inflates
     * any cell.
     */
    public int mImageWidth;
    public int mImageHeight;

    private int mEdgePadding;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private int mItemPadding;

    /**
     * Turns the loaded LocalMediaInfo list into grid cells, using each item's selectStatus to show
     * or hide the selection overlay.
     */
    public class PhotoListAdapter extends BaseAdapter {

        public class Holder {
            public ImageView photoView;
            public ImageView selectedColorView;
            public ImageView selectedIconView;
            public TextView labelView;
            public String filePath;

            private Holder() {
            }
        }

        private ArrayList<LocalMediaInfo> mItems = new ArrayList<>();
        private ColorDrawable mMaskDrawable = new ColorDrawable(0x22000000);

        /**
         * Taken from the activity when the adapter is built, so it has to be built after onCreate
         * has started, which initUI does.
         */
        private LayoutInflater mInflater = getLayoutInflater();
        private Resources mResources = getResources();
        private Drawable mDefaultDrawable = mResources.getDrawable(R.drawable.photolist_defaultphoto);

        public PhotoListAdapter() {

        }

        @Override
        public int getViewTypeCount() {
            // Returns 1, since only images are registered.
            return MEDIA_TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            String mimeType = mItems.get(position).mMimeType;
            // 目前只有图片
            MimeHelper.getMimeType(mimeType);
            // Every item uses view type 0 whatever its MIME type.
            return 0;
        }

        /**
         * Reuses a recycled cell through the Holder stored in its tag. A new cell gets fixed
         * square layout params so all cells share the computed size. The image is then loaded
         * asynchronously and the overlays are set to match the item's state.
         */
        private View bindItemView(int position, View view) {
            Holder holder;
            if (view == null) {
                holder = new Holder();
                view = mInflater.inflate(R.layout.layout_photo_select_item, null);
                holder.photoView = view.findViewById(R.id.photo_select_item_photo_iv);
                holder.selectedColorView = view.findViewById(R.id.photo_select_item_selected_color_iv);
                holder.selectedIconView = view.findViewById(R.id.photo_select_item_selected_icon_iv);
                holder.photoView.setAdjustViewBounds(false);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(mImageWidth, mImageHeight);
                view.setLayoutParams(params);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }


            String path = getItem(position).path;
            String prefix= "file://";
            PhotoComponentManager.getInstance().imageLoader()
                    .displayImage(prefix + path, holder.photoView, getPicOpt(R.drawable.photolist_defaultphoto));

            // Status 1 means selected. Any other value hides both overlay views, so a recycled
            // cell never keeps an earlier item's overlay.
            if(getItem(position).selectStatus == 1) {
                holder.selectedColorView.setVisibility(View.VISIBLE);
                holder.selectedIconView.setVisibility(View.VISIBLE);
                if (view.getBackground() != null) {
                    view.setBackgroundDrawable(null);
                }
            }else {
                holder.selectedColorView.setVisibility(View.INVISIBLE);
                holder.selectedIconView.setVisibility(View.INVISIBLE);
                if (view.getBackground() != null) {
                    view.setBackgroundDrawable(null);
                }
            }
            return view;
        }

        public String formatDuration(long duration) {
            int time = (int)(duration / 1000);
            int second = time % 60;
            int minute = time / 60;

            String secondValue = second > 9 ? String.valueOf(second) : "0"
                    + String.valueOf(second);
            String minuteValue = minute > 9 ? String.valueOf(minute) : "0"
                    + String.valueOf(minute);

            return minuteValue + ":" + secondValue;

        }

        @Override
        public LocalMediaInfo getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Copies the given items into the adapter's own list. A null or empty argument just clears
         * it. The caller must call notifyDataSetChanged afterwards.
         */
        public void setItems(List<LocalMediaInfo> items) {
            mItems.clear();
            if (items != null && items.size() != 0) {
                mItems.addAll(items);
            }
        }

        public void updateItem(int position, LocalMediaInfo item) {
            // The click handlers pass the same object they just changed, so this only puts it back
            // at the same position.
            mItems.set(position, item);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only type 0 gets bound; any other type would return convertView unchanged.
            int itemType = getItemViewType(position);
            if (itemType == 0) {
                return bindItemView(position, convertView);
            }
            return convertView;
        }
    }

    /**
     * Loads the album's media off the main thread and sets each item's selection state before
     * handing the list to the adapter.
     */
    public class QueryPhotoTask extends AsyncTask<Object, Object, List<LocalMediaInfo>> {

        private QueryPhotoTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<LocalMediaInfo> doInBackground(Object... params) {
            // Runs on the background thread and queries by the album id and name from the intent,
            // filtered by mShowMediaType.
            List<LocalMediaInfo> photoList = AlbumUtil
                    .getAlbumMedias(PhotoListActivity.this, mAlbumId,
                            mAlbumName,
                            MediaFileFilter
                                    .filterOfOrdinal(mShowMediaType));
            // A null result reaches onPostExecute, which shows an empty grid and a toast.
            if (photoList == null) {
                Log.d(TAG, "photoList is null");
                return null;
            }

            // Drops earlier picks whose files no longer exist. After a removal, j-- keeps the
            // index on the element that moved into slot j. For example, with [a, b, c] and b
            // missing, j=1 removes b, goes back to 0, then the loop moves to 1, which is now c.
            if (mSelectedPhotoList != null && mSelectedPhotoList.size() != 0) {
                for (int j = 0; j < mSelectedPhotoList.size(); j++) {
                    String path = mSelectedPhotoList.get(j);
                    File file = new File(path);
                    if (!file.exists()) {
                        mSelectedPhotoList.remove(j);
                        j--;
                    }
                }
            }
            // Marks an item 1 if its path is among the kept picks, otherwise 2. Items with a null
            // path keep whatever status they already had.
            for (int i = 0; i < photoList.size(); i++) {
                LocalMediaInfo item = photoList.get(i);
                String path = item.path;
                if (path != null) {
                    if (mSelectedPhotoList.contains(path)) {
                        item.selectStatus = 1;
                    } else {
                        item.selectStatus = 2;
                    }

                }
            }
            return photoList;
        }

        @Override
        public void onPostExecute(List<LocalMediaInfo> result) {
            // Runs on the main thread. With no result the grid is cleared and the button reset
            // before the toast.
            if (result == null) {
                mPhotoListAdapter.setItems(new ArrayList<LocalMediaInfo>());
                updateButton();
                mPhotoListAdapter.notifyDataSetChanged();
                PhotoComponentManager.getInstance().getToast().showToast( "暂无媒体文件");
                return;
            }

            // An empty but non-null list also shows the toast, but the grid is still refreshed.
            mPhotoListAdapter.setItems(result);
            if (result.isEmpty()) {
                PhotoComponentManager.getInstance().getToast().showToast( "暂无媒体文件");
            }

            mPhotoListAdapter.notifyDataSetChanged();
            updateButton();
        }

    }

    /**
     * Toggles the tapped cell. It updates that cell's overlays directly rather than refreshing the
     * whole grid.
     */
    private AdapterView.OnItemClickListener mPhotoListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos,
                                long id) {
            LocalMediaInfo item = mPhotoListAdapter.getItem(pos);
            ImageView selectedColorIv = view.findViewById(R.id.photo_select_item_selected_color_iv);
            ImageView selectedIconIv = view.findViewById(R.id.photo_select_item_selected_icon_iv);
            // Status 2 tries to add the item. Any other status, in practice 1, removes it.
            if (item.selectStatus == 2) {
                if(addPhoto(pos, item)) {
                    // In single-pick mode the first successful pick ends the screen at once with
                    // RESULT_OK.
                    if(1 == mMaxSelectNum) {
                        jump2AlbumPage(true);
                    } else {
                        selectedColorIv.setVisibility(View.VISIBLE);
                        selectedIconIv.setVisibility(View.VISIBLE);
                        if(null != view.getBackground()) {
                            view.setBackgroundDrawable(null);
                        }
                    }
                }

            }else {
                // Removing always succeeds, so the overlays are hidden without any check.
                removePhoto(pos, item);
                selectedColorIv.setVisibility(View.INVISIBLE);
                selectedIconIv.setVisibility(View.INVISIBLE);
                if(null != view.getBackground()) {
                    view.setBackgroundDrawable(null);
                }
            }

            // Runs after every tap, whether the pick was accepted or not, so the count label
            // always matches the list.
            updateButton();
        }
    };

    /**
     * Refuses with a toast once the list has reached the cap, leaving the item unchanged. For
     * example, with a cap of 3 and 3 picks, a fourth tap returns false.
     */
    private boolean addPhoto(int position, LocalMediaInfo item) {
        if(mSelectedPhotoList.size() >= mMaxSelectNum) {
            PhotoComponentManager.getInstance().getToast().showToast( "最多只能选择" + mMaxSelectNum + "张图片");
            return false;
        }
        item.selectStatus = 1;
        mPhotoListAdapter.updateItem(position, item);
        mSelectedPhotoList.add(item.path);
        return true;
    }

    private void removePhoto(int position, LocalMediaInfo item) {
        item.selectStatus = 2;
        mPhotoListAdapter.updateItem(position, item);
        // Removes the first entry equal to this path.
        mSelectedPhotoList.remove(item.path);
    }

    /**
     * Shows the pick count in the confirm label and disables the button when nothing is picked;
     * two picks give "确定(2)".
     */
    private void updateButton() {
        boolean enabled = (mSelectedPhotoList.size() > 0);
        String teStr = "确定";
        if(enabled) {
            teStr += "(" + mSelectedPhotoList.size() + ")";
        }
        mConfirmBtn.setText(teStr);
        mConfirmBtn.setEnabled(enabled);
    }

    /**
     * Uses the same placeholder for loading, a missing URI and a failed load. Images are cached in
     * memory only, not on disk, and EXIF orientation is taken into account.
     */
    private DisplayImageOptions getPicOpt(int defaultResource) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResource)
                .showImageForEmptyUri(defaultResource)
                .showImageOnFail(defaultResource)
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .build();
    }

    /**
     * "PhotoConst.PHOTO_PATHS" is also the key jump2AlbumPage uses to return the list, so earlier
     * picks go back out updated.
     */
    private void initData() {
        Intent starter = getIntent();
        mAlbumName = starter.getStringExtra("ALBUM_NAME");
        mAlbumId = starter.getStringExtra("ALBUM_ID");
        mMaxSelectNum = starter.getIntExtra("MAX_SELECT_PHOTO", 0);
        mSelectedPhotoList = starter.getStringArrayListExtra("PhotoConst.PHOTO_PATHS");
        if (null == mSelectedPhotoList) {
            mSelectedPhotoList = new ArrayList<>();
        }
    }

    /**
     * The title bar shows the album name, with the right button used as cancel. The platform
     * action bar is hidden so only this custom title is shown.
     */
    private void initActionBar() {
        setTitleLayoutVisibility(View.VISIBLE);
        setTitleBackgroundColor(getResources().getColor(R.color.half_transparent));
        setTitle(mAlbumName);
        setTitleColor(0xffffffff);
        setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        setTitleVisibility(View.VISIBLE);
        setSubTitleVisibility(View.GONE);
        setLeftButtonVisibility(View.VISIBLE);
        setRightButtonVisibility(View.VISIBLE);
        setRightButtonText(R.string.od_title_cancel);

        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    private void initGridViewConfig() {
        Resources res = getResources();
        // 每行屏幕宽度及列数
        int screenWidth = res.getDisplayMetrics().widthPixels;
        mEdgePadding = res.getDimensionPixelSize(R.dimen.new_photo_list_cell_edge_padding);
        mHorizontalSpacing = res.getDimensionPixelSize(R.dimen.new_photo_list_cell_horizontal_spacing);
        mVerticalSpacing = res.getDimensionPixelSize(R.dimen.new_photo_list_cell_vertical_spacing);
        // One dp in pixels.
        mItemPadding = dp2px(1);
        // 保证是正方形
        final int CELL_WIDTH = (screenWidth - mEdgePadding * 2 - mHorizontalSpacing * (COLUMN_COUNT - 1)) / COLUMN_COUNT;
        mImageWidth = CELL_WIDTH;
        mImageHeight = CELL_WIDTH;
    }

    /**
     * Relies on initGridViewConfig having run, since it uses the cell width and spacings. The
     * grid's side padding is set to the same edge padding used in that calculation, so the cells
     * fit the screen.
     */
    private void initUI() {
        mGridView = findViewById(R.id.photo_list_gv);
        mGridView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mGridView.setNumColumns(COLUMN_COUNT);
        mGridView.setColumnWidth(mImageWidth);
        mGridView.setHorizontalSpacing(mHorizontalSpacing);
        mGridView.setVerticalSpacing(mVerticalSpacing);
        mGridView.setPadding(mEdgePadding, mGridView.getPaddingTop(),
                mEdgePadding, mGridView.getPaddingBottom());
        mGridView.setOnItemClickListener(mPhotoListItemClickListener);

        mPhotoListAdapter = new PhotoListAdapter();
        mGridView.setAdapter(mPhotoListAdapter);

        mConfirmBtn = findViewById(R.id.send_btn);
        // In single-pick mode there is no confirm button, because the first pick already finishes
        // the screen.
        if(1 == mMaxSelectNum) {
            mConfirmBtn.setVisibility(View.GONE);
        }else {
            mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jump2AlbumPage(true);
                }
            });
        }
    }

    /**
     * Puts the picks on the intent that started this activity and reuses it as the result. With
     * isClickOk false, the result carries only RESULT_BACK_TO_PROFILE with no data, so the list is
     * not passed back.
     */
    private void jump2AlbumPage(boolean isClickOk)
    {
        Intent intent = this.getIntent();
        intent.putStringArrayListExtra("PhotoConst.PHOTO_PATHS", mSelectedPhotoList);
        if(isClickOk) {
            this.setResult(RESULT_OK, intent);
        }else {
            this.setResult(RESULT_BACK_TO_PROFILE);
        }

        this.finish();
    }

    private void removeAllView() {
        // Clears the content view tree before the activity is torn down.
        ViewGroup parent = findViewById(android.R.id.content);
        parent.removeAllViews();
    }

    /**
     * Rounds to the nearest pixel. For example, 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25,
     * truncated to 3. It also stores the density in mDensity.
     */
    public int dp2px(float dp) {
        mDensity = getResources().getDisplayMetrics().density;
        return (int) (dp * mDensity + 0.5f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photolist_view);

        // The order matters: the data gives the title and cap, the grid config gives the cell
        // size, and initUI uses both.
        this.initData();
        this.initActionBar();
        this.initGridViewConfig();
        this.initUI();
    }

    @Override
    public void onDestroy() {
        removeAllView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRightButtonClick() {
        super.onRightButtonClick();
        // Cancel finishes without RESULT_OK, using RESULT_BACK_TO_PROFILE.
        jump2AlbumPage(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The task field stays set after the first start, so coming back from a stop does not
        // query again.
        if (mQueryPhotoTask == null) {
            mQueryPhotoTask = new QueryPhotoTask();
            mQueryPhotoTask.execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

/*
 * Shows the device's albums and passes the chosen one on to PhotoListActivity, then passes that
 * screen's result back. On the first onStart, a background task queries the albums through a
 * media-type filter and fills the list adapter. Callers set static state before launching: a
 * select code, a listener and a photo Uri. If the code is the take-head-photo code, onCreate opens
 * the camera at once, writing to that Uri. onActivityResult then either hands a successful result
 * to the listener, based on the select code, or returns it to the caller.
 */
package com.tencent.ilivesdk.photocomponent.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.ilive.actionbar.CommonTitleActivity;
import com.tencent.ilivesdk.albumcomponent.R;
import com.tencent.ilivesdk.photocomponent.PhotoComponentManager;
import com.tencent.ilivesdk.photocomponent.album.AlbumInfo;
import com.tencent.ilivesdk.photocomponent.album.AlbumListAdapter;
import com.tencent.ilivesdk.photocomponent.album.AlbumListHelper;
import com.tencent.ilivesdk.photocomponent.album.MediaFileFilter;

import java.util.List;

/**
 * 相册选择列表页面
 */
public class AlbumListActivity extends CommonTitleActivity {

    private static final String TAG = "AlbumListActivity";
    public AlbumListAdapter mListAdapter;
    public ListView mListView;
    /**
     * Ordinal passed to MediaFileFilter.filterOfOrdinal when the album query runs; nothing in this
     * class changes it.
     */
    private int mShowMediaType = 1; //是否显示图片或者视频
    /**
     * Set once in onStart and never cleared, so the album query runs only once per activity
     * instance, even when the activity is stopped and started again.
     */
    private AsyncTask<Object, Object, List<AlbumInfo>> mQueryAlbumTask;

    /**
     * These static fields outlive any single activity instance; only the select code is reset in
     * onDestroy, while the listener and the photo Uri keep their values.
     */
    private static OnPhotoSelectListener sPhotoSelectListener;
    /**
     * -1 is the same value as REQUEST_CODE_NONE, which makes onActivityResult return results to
     * the caller instead of calling the listener.
     */
    private static int sPhotoSelectCode = -1;
    private static Uri sPhotoUrl;

    private static final int REQUEST_CODE_NONE = -1;
    private static final int REQUEST_CODE_SELECT_PHOTO = 101; //从图库中选择作为媒体文件
    private static final int REQUEST_CODE_TAKE_HEAD_PHOTO = 102; //拍照并保存作为头像
    private static final int REQUEST_CODE_TAKE_ALBUM_PHOTO = 103; //拍照值保存在图库
    private static final int REQUEST_CODE_EDIT_PHOTO = 104; //对图片进行裁剪操作


    private void initActionBar() {
        setTitleLayoutVisibility(View.VISIBLE);
        setTitleBackgroundColor(getResources().getColor(R.color.half_transparent));
        setTitle(getString(R.string.od_title_album_list));
        setTitleColor(Color.WHITE);
        setTitleTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        setTitleVisibility(View.VISIBLE);
        setSubTitleVisibility(View.GONE);
        setLeftButtonVisibility(View.VISIBLE);
        setRightButtonVisibility(View.GONE);

        //隐藏actionbar，只显示共通actionbar
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    private void initUI() {
        mListAdapter = new AlbumListAdapter(this);

        mListView = findViewById(R.id.album_list);
        mListView.setAdapter(mListAdapter);
        mListView.setOnItemClickListener(new AlbumListItemClickListener());
        // setOverScrollMode exists from API level 9, so it is called only on versions above 8.
        if (Build.VERSION.SDK_INT > 8) {
            mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    private void removeAllView() {
        ((ViewGroup) findViewById(android.R.id.content)).removeAllViews();
    }

    public static void resetPhotoSelectState() {
        sPhotoSelectCode = REQUEST_CODE_NONE;
    }

    public static void setPhotoSelectListener(OnPhotoSelectListener listener) {
        sPhotoSelectListener = listener;
    }

    public static void setPhotoSelectState(int state) {
        sPhotoSelectCode = state;
    }

    public static void setPhotoUrl(Uri photoUrl) {
        sPhotoUrl = photoUrl;
    }

    /**
     * Every app that can handle the capture intent is granted read and write access to sPhotoUrl,
     * because the camera app writes the picture to that Uri. setPhotoUrl must therefore be called
     * before this activity is created with the take-head-photo code.
     */
    private void startTakePhotoActivity() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, sPhotoUrl, Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, sPhotoUrl);
        startActivityForResult(intent, REQUEST_CODE_TAKE_HEAD_PHOTO);
    }

    public class AlbumListItemClickListener implements AdapterView.OnItemClickListener {

        private AlbumListItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AlbumInfo albumInfo = mListAdapter.getItem(position);
            // Empty, unnamed or missing albums show a toast and are not opened.
            if (albumInfo == null || albumInfo.mMediaFileCount <= 0 || TextUtils.isEmpty(albumInfo.name)) {
                PhotoComponentManager.getInstance().getToast().showToast("相册不存在，请重新选择");
                return;
            }

            // Reuses this activity's own intent, so any extras the caller passed in also reach
            // PhotoListActivity; the album id and name are added to it.
            Intent intent = getIntent();
            intent.putExtra("ALBUM_ID", albumInfo._id);
            intent.putExtra("ALBUM_NAME", albumInfo.name);
            intent.setClass(AlbumListActivity.this, PhotoListActivity.class);
            // The request code is 0, but onActivityResult switches only on the result code, so
            // that value is never checked.
            AlbumListActivity.this.startActivityForResult(intent, 0);
        }
    }

    public class QueryAlbumTask extends AsyncTask<Object, Object, List<AlbumInfo>> {

        private QueryAlbumTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public List<AlbumInfo> doInBackground(Object... params) {
            AlbumListHelper albumListHelper = new AlbumListHelper(
                    AlbumListActivity.this,
                    MediaFileFilter.filterOfOrdinal(mShowMediaType)
            );
            // Runs on a worker thread; the helper is built with this activity and the filter
            // chosen by mShowMediaType.
            return albumListHelper.queryAlbumList(100);
        }

        @Override
        public void onPostExecute(List<AlbumInfo> result) {
            // Runs on the UI thread once the query finishes, so the list is filled only after the
            // background work is done.
            mListAdapter.setData(result);
            mListView.setAdapter(mListAdapter);
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera is launched before the layout is set, so this activity stays underneath and
        // receives the camera's result in onActivityResult.
        if (sPhotoSelectCode == REQUEST_CODE_TAKE_HEAD_PHOTO) {
            //直接拍摄照片作为头像
            startTakePhotoActivity();
        }
        setContentView(R.layout.activity_albumlist);
        initActionBar();
        initUI();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls, such as the one in the item
        // click handler, see the new extras.
        setIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check keeps later onStart calls from starting a second query.
        if (mQueryAlbumTask == null) {
            mQueryAlbumTask = new QueryAlbumTask();
            mQueryAlbumTask.execute();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code alone, so results from the camera and from
        // PhotoListActivity are handled the same way.
        switch (resultCode) {
            case RESULT_OK:
                // With a listener and a select code set, this activity neither sets a result nor
                // finishes; the listener decides what happens next. A code other than 101 or 102,
                // such as 103 or 104, matches neither branch, so nothing happens.
                if (sPhotoSelectCode != REQUEST_CODE_NONE && sPhotoSelectListener != null) {
                    if (sPhotoSelectCode == REQUEST_CODE_SELECT_PHOTO) {
                        sPhotoSelectListener.onSelectAlbum(this, data);
                    } else if (sPhotoSelectCode == REQUEST_CODE_TAKE_HEAD_PHOTO) {
                        sPhotoSelectListener.onTakePhoto(this, data);
                    }
                } else {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case RESULT_CANCELED:
                finish();
                break;
            // A result code of 2 from the child screen is turned into RESULT_CANCELED for this
            // activity's caller.
            case 2:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            // Finishes without calling setResult, so the caller receives whatever result was set
            // earlier.
            default:
                finish();
                break;
        }
    }

    /**
     * Implemented by callers that handle a selected album or a taken photo themselves, instead of
     * receiving the result through the caller's onActivityResult.
     */
    public interface OnPhotoSelectListener {
        void onSelectAlbum(Activity activity, Intent intent);

        void onTakePhoto(Activity activity, Intent intent);
    }

    @Override
    public void onDestroy() {
        removeAllView();
        // Clearing the select code stops the next instance from opening the camera at once unless
        // a caller sets the code again.
        resetPhotoSelectState();
        super.onDestroy();
    }
}

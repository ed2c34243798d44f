/*
 * Shows a full-screen dialog for picking one image from device media, with an album dropdown above
 * a paged media list. showPicker replaces any earlier instance, stores the result listener and
 * passes the pick type as an int argument. onCreateView reads that type and builds the album
 * header, the pager pages and the tabs; onActivityCreated then starts an AlbumDataProvider whose
 * cursor fills the album list. Choosing an album reloads every page, and tapping an item reports
 * it to the listener and dismisses. Dismissal switches the window to the animated style, then
 * removes the fragment after a short delay posted on the main-thread handler.
 */
package com.tencent.tavcam.picker.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.picker.R;
import com.tencent.tavcam.picker.adapter.AlbumPickerAdapter;
import com.tencent.tavcam.picker.adapter.AlbumPickerItemDecoration;
import com.tencent.tavcam.picker.adapter.MediaListAdapter;
import com.tencent.tavcam.picker.adapter.MediaListPagerAdapter;
import com.tencent.tavcam.picker.data.AlbumData;
import com.tencent.tavcam.picker.data.MediaPickType;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.interfaces.PickerResultListener;
import com.tencent.tavcam.picker.provider.AlbumDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Magic media selector fragment.
 *
 */
public class MagicMediaSelectorFragment extends DialogFragment implements MediaListAdapter.OnItemClickListener {

    /**
     * Argument key for the pick type
     */
    private static final String PickType = "PickType";

    /**
     * Serves both as the log tag and as the fragment tag in showPicker, which uses it to find and
     * remove an earlier picker.
     */
    private static final String TAG = "MagicMediaSelector";
    /**
     * The back-key handler looks up a child fragment under this tag and removes it instead of
     * closing the picker when one exists.
     */
    private static final String FRAGMENT_TAG = "FRAGMENT_TAG";
    /**
     * Durations in milliseconds: 200 for the album slide and arrow rotation, 400 before the window
     * switches to the no-animation style, and 50 between setting the exit animation and removing
     * the fragment.
     */
    private static final int ALBUM_ANIMATION_DURATION = 200;
    private static final int ANIMATION_DURATION = 400;
    private static final int MIN_DURATION = 50;
    /**
     * Set only through showPicker, so every callback checks it for null before use.
     */
    @Nullable
    private PickerResultListener mListener;
    private AlbumPickerAdapter mAlbumPickerAdapter;
    private AlbumDataProvider mAlbumDataProvider;
    private MediaListPagerAdapter mMediaListPagerAdapter;
    /**
     * Flipped by the header click and set again to the final state when the slide animation ends.
     */
    private boolean mShowingAlbumList;

    private TextView mTvAlbumView;
    private ImageView mIvAlbumIndicator;
    private RecyclerView mAlbumListView;
    private LinearLayout mLayoutAlbumList;
    /**
     * True from the start of showAlbumListView until its slide ends; album taps are ignored while
     * it is set.
     */
    private boolean mAlbumAnimating;
    private TabLayout mTabLayout;
    private ViewPager mMediaListViewPager;
    /**
     * The pager's pages, and also the set that is reloaded when an album is chosen or the album
     * data is refreshed.
     */
    private final List<MediaListFragment> mMediaListFragments = new ArrayList<>();
    private MediaListFragment mImageListFragment;
    private MediaListFragment mVideoListFragment;
    /**
     * Used as is when the fragment has no arguments.
     */
    private MediaPickType mPickType = MediaPickType.PickImage;
    /**
     * Runs the delayed runnables; onDestroy clears all of them.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Runs after onCreateView, so the album adapter already exists and mPickType has been
            // read. With false, a finished album load only fills the album list and leaves the
            // pages untouched.
            initAlbumController(activity, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before the dialog is created, which is why it is in onCreate.
        setStyle(STYLE_NORMAL, R.style.tavcam_MagicMediaPickerStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tavcam_fragment_magic_media_picker, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (mAlbumDataProvider != null) {
            mAlbumDataProvider.destroy();
            mAlbumDataProvider = null;
        }
        // Drops pending runnables so a queued removeFragment or style switch cannot run after
        // destruction.
        mMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAlbumDataProvider != null) {
            mAlbumDataProvider.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAlbumDataProvider != null) {
            mAlbumDataProvider.resume();
        }
        // Reinstalled on each resume because the dialog may not exist before this point; getDialog
        // returning null skips it.
        initDialogKeyBackListener();
        // For the first 400 ms the window keeps the style it opened with. After that it uses the
        // no-animation style until dismissFragment switches back to the animated one.
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDialogNoAnimation();
            }
        }, ANIMATION_DURATION);
    }

    private void initDialogKeyBackListener() {
        final Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down back event is consumed. It closes an open detail fragment if
                // one is present, otherwise it dismisses the picker.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    Fragment detailFragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                    if (detailFragment == null) {
                        dismissFragment();
                        return true;
                    }
                    // Synchronous removal, so the next back press already sees the detail fragment
                    // gone.
                    getChildFragmentManager().beginTransaction().remove(detailFragment).commitNowAllowingStateLoss();
                    return true;
                }
                return false;
            }
        });
    }

    private void initView(View view) {
        // The pick type must be read first because it decides the pages and tab visibility. The
        // pager must exist before initTabView binds the tabs to it.
        initBundle();
        initAlbumSelectView(view);
        initMediaListView(view);
        initTabView(view);
    }

    private void initBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is absent.
            int pickType = bundle.getInt(PickType);
            mPickType = MediaPickType.valueOf(pickType);
        }
    }

    private void initTabView(View view) {
        mTabLayout = view.findViewById(R.id.tl_media_title);
        mTabLayout.setupWithViewPager(mMediaListViewPager);
        // Tabs are shown only for PickAll; every other type hides them.
        if (mPickType != MediaPickType.PickAll) {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    private void initMediaListView(View view) {

        // The image page is added only for PickAll or PickImage.
        if (mPickType == MediaPickType.PickAll || mPickType == MediaPickType.PickImage) {
            mImageListFragment = new ImageListFragment();
            // The checkbox is hidden and this fragment is registered as the callback, so a preview
            // or selection on the page reaches onItemPreview or onItemSelectedChange here.
            mImageListFragment.setShowSelectCheckBox(false);
            mImageListFragment.addMediaItemPickerCallback(this);
            mMediaListFragments.add(mImageListFragment);
        }
        mMediaListViewPager = view.findViewById(R.id.vp_media_thumbnail);
        mMediaListPagerAdapter = new MediaListPagerAdapter(getChildFragmentManager(), mMediaListFragments);
        mMediaListViewPager.setAdapter(mMediaListPagerAdapter);
        // The listener only logs the selected page.
        mMediaListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.d(TAG, "onPageSelected, position = " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initAlbumSelectView(View view) {
        mShowingAlbumList = false;
        view.findViewById(R.id.iv_album_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFragment();
            }
        });
        mTvAlbumView = view.findViewById(R.id.tv_album_selected);
        // The header shows this default text until an album is chosen.
        mTvAlbumView.setText(R.string.tavcam_magic_picker_album);
        mIvAlbumIndicator = view.findViewById(R.id.iv_album_indicator);
        mLayoutAlbumList = view.findViewById(R.id.ll_album_list);
        mAlbumListView = view.findViewById(R.id.rv_album_list);
        mAlbumListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAlbumListView.addItemDecoration(new AlbumPickerItemDecoration());
        // Starts with a null cursor; the album load callback supplies the real one.
        mAlbumPickerAdapter = new AlbumPickerAdapter(null);
        mAlbumListView.setAdapter(mAlbumPickerAdapter);

        mAlbumPickerAdapter.addOnAlbumSelectedListener(new AlbumPickerAdapter.OnAlbumSelectedListener() {
            @Override
            public void onAlbumSelected(AlbumData albumData) {
                // Ignores taps during a slide so two animations cannot overlap.
                if (mAlbumAnimating) {
                    return;
                }
                mTvAlbumView.setText(albumData.getDisplayName());
                showAlbumListView(false);
                // Every page reloads its media for the chosen album.
                for (MediaListFragment fragment : mMediaListFragments) {
                    fragment.loadAlbumMedia(albumData);
                }
            }
        });
        view.findViewById(R.id.layout_album_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and animates to the new state; onAnimationEnd sets the flag to
                // the same value again.
                mShowingAlbumList = !mShowingAlbumList;
                showAlbumListView(mShowingAlbumList);
            }
        });
    }

    /**
     * Destroys any earlier provider before creating a new one. refreshMedia is a boxed Boolean
     * that is unboxed in the callback, so it must not be null; the only caller passes false.
     */
    private void initAlbumController(Context context, final Boolean refreshMedia) {
        if (mAlbumDataProvider != null) {
            mAlbumDataProvider.destroy();
            mAlbumDataProvider = null;
        }
        mAlbumDataProvider = new AlbumDataProvider(context, LoaderManager.getInstance(this), mPickType);

        mAlbumDataProvider.addAlbumLoadCallback(new AlbumDataProvider.AlbumLoadCallback() {
            @Override
            public void onAlbumLoadFinish(Cursor cursor) {
                mAlbumPickerAdapter.setCursor(cursor);
                // When true, a finished album load also makes every page refresh its own data
                // provider.
                if (refreshMedia) {
                    for (MediaListFragment fragment : mMediaListFragments) {
                        fragment.refreshDataProvider();
                    }
                }
            }

            @Override
            public void onAlbumReset() {
                // A reset clears the album list until the next load delivers a cursor.
                mAlbumPickerAdapter.setCursor(null);
            }

            @Override
            public void onAlbumMediaDelete() {

            }
        });
    }

    private void showAlbumListView(final boolean show) {
        mAlbumAnimating = true;
        if (show) {
            // Both views are made visible before a show animation so the slide-in can be seen; on
            // hide they stay visible until onAnimationEnd sets them to GONE.
            mLayoutAlbumList.setVisibility(View.VISIBLE);
            mAlbumListView.setVisibility(View.VISIBLE);
        }

        // Moves on Y only, in parent-height units: from -1 to 0 when showing, so the list slides
        // down from above, and from 0 to -1 when hiding.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, show ? -1.0f : 0.0f,
                Animation.RELATIVE_TO_PARENT, show ? 0.0f : -1.0f);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(ALBUM_ANIMATION_DURATION);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mAlbumListView.setVisibility(show ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mShowingAlbumList = show;
                mLayoutAlbumList.setVisibility(show ? View.VISIBLE : View.GONE);
                mAlbumListView.setVisibility(show ? View.VISIBLE : View.GONE);
                mAlbumAnimating = false;
                // Looks up the adapter's item count only for the log line, falling back to 0 when
                // no adapter is set.
                int listSize = mAlbumListView.getAdapter() != null ? mAlbumListView.getAdapter().getItemCount() : 0;
                Logger.i(TAG, "onAnimationEnd: " + show + ", mAlbumListView.size " + listSize
                        + ", mAlbumListView is Visible ? " + (mAlbumListView.getVisibility() == View.VISIBLE));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mAlbumListView.startAnimation(anim);

        mIvAlbumIndicator.setPivotX(mIvAlbumIndicator.getWidth() / 2.0f);
        mIvAlbumIndicator.setPivotY(mIvAlbumIndicator.getHeight() / 2.0f);
        // Showing rotates the arrow from 0 to 180 degrees and hiding rotates it from 180 to 360,
        // which looks the same as 0. fillAfter keeps the arrow at its final angle between toggles.
        RotateAnimation animation = new RotateAnimation(show ? 0.0f : 180.0f, show ? 180.0f : 360.0f,
                mIvAlbumIndicator.getWidth() / 2.0f, mIvAlbumIndicator.getHeight() / 2.0f);
        animation.setFillAfter(true);
        animation.setDuration(ALBUM_ANIMATION_DURATION);
        mIvAlbumIndicator.startAnimation(animation);
    }

    private void dismissFragment() {
        // The exit animation style is set first, and removal is posted 50 ms later.
        setDialogAnimation();
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeFragment();
            }
        }, MIN_DURATION);
    }

    /**
     * Calls onDismiss before removing the fragment. A nested picker is removed through its
     * parent's child manager; otherwise it uses the activity's manager and does nothing if the
     * fragment is detached. Allowing state loss lets removal run after the state has been saved.
     */
    private void removeFragment() {
        if (mListener != null) {
            mListener.onDismiss();
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            parentFragment.getChildFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Both style setters do nothing when there is no dialog or window yet.
     */
    private void setDialogAnimation() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.tavcam_PickerDialogAnimation);
    }

    private void setDialogNoAnimation() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setWindowAnimations(R.style.tavcam_PickerDialogNoAnimation);
    }

    @Override
    public int getSelectedIndex(TinLocalImageInfoBean item) {
        // Returns -1 for every item, so no item is shown as selected.
        return -1;
    }

    @Override
    public void onItemPreview(TinLocalImageInfoBean item) {
        // A preview and a selection are treated alike: the item goes to the listener through
        // onItemClick and the picker closes.
        if (mListener != null) {
            mListener.onItemClick(item);
        }
        dismissFragment();
    }

    @Override
    public void onItemSelectedChange(TinLocalImageInfoBean item) {
        if (mListener != null) {
            mListener.onItemClick(item);
        }
        dismissFragment();
    }

    /**
     * Show picker.
     *
     * @param fragmentManager the fragment manager
     * @param pickType        the pick type
     * @param listener        the listener
     */
    public static void showPicker(@NonNull FragmentManager fragmentManager, @NonNull MediaPickType pickType,
                                  @NonNull PickerResultListener listener) {
        // Removes any earlier picker under TAG. Both transactions are asynchronous, and the
        // removal is committed first, so it runs before the add.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MagicMediaSelectorFragment t = new MagicMediaSelectorFragment();
        t.setPickerResultListener(listener);
        Bundle bundle = new Bundle();
        // Stored as the type's int code; initBundle converts it back with MediaPickType.valueOf.
        bundle.putInt(PickType, pickType.getType());
        t.setArguments(bundle);
        // Added without a container, so the DialogFragment shows as its own dialog.
        fragmentManager.beginTransaction().add(t, TAG).commitAllowingStateLoss();
    }

    private void setPickerResultListener(@Nullable PickerResultListener mListener) {
        this.mListener = mListener;
    }
}

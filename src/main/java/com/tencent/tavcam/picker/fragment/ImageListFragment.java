/*
 * Supplies the image page of the media picker: it gives the page its title string, builds an
 * ImageDataProvider that reports back to this fragment, and returns the constant 1 from
 * getMediaType.
 */
package com.tencent.tavcam.picker.fragment;

import androidx.loader.app.LoaderManager;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.picker.R;
import com.tencent.tavcam.picker.provider.ImageDataProvider;

/**
 * The type Image list fragment.
 *
 */
public class ImageListFragment extends MediaListFragment {

    @Override
    public String getTitle() {
        return App.getContext().getString(R.string.tavcam_picture);
    }

    /**
     * Builds the provider with a LoaderManager scoped to this fragment, registers this fragment as
     * its listener and copies the current visibility hint into it; any exception thrown during
     * setup is printed and not rethrown.
     */
    @Override
    public void initDataProvider() {
        try {
            mDataProvider = new ImageDataProvider(mContext, LoaderManager.getInstance(this));
            mDataProvider.setProviderListener(this);
            mDataProvider.setUserVisible(getUserVisibleHint());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMediaType() {
        return 1;
    }
}

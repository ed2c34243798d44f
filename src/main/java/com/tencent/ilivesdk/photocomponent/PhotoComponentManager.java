/*
 * Holds one process-wide, eagerly created instance that stores the adapter given to init and
 * passes toast and image-loader requests on to it. init must run before getToast or imageLoader,
 * and after unInit those calls have no adapter until init runs again.
 */
package com.tencent.ilivesdk.photocomponent;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

public class PhotoComponentManager {

    private static final String TAG = "PhotoManager";
    private PhotoComponentAdapter adapter;
    private static PhotoComponentManager photoComponentManager = new PhotoComponentManager();

    private PhotoComponentManager() {
    }

    public static PhotoComponentManager getInstance() {
        return photoComponentManager;
    }

    public ToastInterface getToast(){
        return adapter.getToast();
    }

    public ImageLoaderInterface imageLoader(){
        return adapter.getImageLoader();
    }

    public void init(PhotoComponentAdapter adapter) {
        this.adapter = adapter;
    }

    public void unInit() {
        adapter = null;
    }



    /**
     * Supplied by the host through init; it provides the toast and image-loader services that the
     * photo screens use.
     */
    public interface PhotoComponentAdapter{
        ToastInterface getToast();
        ImageLoaderInterface getImageLoader();
    }
}

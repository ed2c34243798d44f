/*
 * An abstract title bar that holds a Context and a root view. Subclasses must assign mContentView,
 * because getContentView only returns that field.
 */
package com.tencent.ilivesdk.webcomponent.widget;

import android.content.Context;
import android.view.View;

import com.tencent.okweb.framework.component.ITitle;

public abstract class BaseActionBar implements ITitle {

    public Context mContext = null;

    public View mContentView = null;

    public BaseActionBar(Context context){
        mContext = context;
    }

    public View getContentView(){
        return mContentView;
    }

}

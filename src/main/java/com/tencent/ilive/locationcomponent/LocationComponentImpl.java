/*
 * Shows a location label in the live room UI, inflated from a ViewStub, and restyles it for each
 * location status. setLocationResult maps a LocResult status to text, color and left icon. Clicks
 * are logged through the adapter and forwarded to the listener, and showPermissionSettingDialog
 * asks the user to grant location permission and can open the app's settings. onCreate must run
 * before setLocationResult and setOnclickListener, which use the text view without a null check;
 * setVisibility ignores calls made before it.
 */
package com.tencent.ilive.locationcomponent;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.utils.AppInfoUtil;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.locationcomponent_interface.LocationComponent;
import com.tencent.ilive.locationcomponent_interface.LocationComponentAdapter;
import com.tencent.ilive.locationcomponent_interface.OnClickViewListener;
import com.tencent.ilive.locationcomponent_interface.model.LocResult;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class LocationComponentImpl extends UIBaseComponent implements LocationComponent {
    private final String TAG = "LocationComponentImpl";
    private Context mContext;
    private LinearLayout mLocationLayout;
    private TextView mLocationTv;

    /**
     * Supplied through init and used only to log clicks. It may still be null when a click
     * arrives, which the click handler checks.
     */
    private LocationComponentAdapter mLocationComponentAdapter;

    public LocationComponentImpl() {

    }

    @Override
    public void init(LocationComponentAdapter adapter) {
        this.mLocationComponentAdapter = adapter;
    }

    @Override
    public void onCreate(View contentView) {
        super.onCreate(contentView);
        mContext = contentView.getContext();
        // The content view must be a ViewStub, or the cast throws. Inflating replaces the stub in
        // its parent, so this works only once per stub.
        ViewStub vsLocation = (ViewStub) contentView;
        vsLocation.setLayoutResource(R.layout.location_layout);
        mLocationLayout = (LinearLayout) vsLocation.inflate();
        mLocationTv = (TextView) mLocationLayout.findViewById(R.id.tv_location);
    }

    @Override
    public void setLocationResult(LocResult locResult) {
        if (locResult == null) {
            return;
        }
        // Each branch sets text and icon; LOCATING leaves the text color as the previous state set
        // it.
        switch (locResult.status) {
            case SUCCESS:
                // Successful names are shortened by spliceLocName and shown in blue.
                mLocationTv.setText(spliceLocName(locResult.locName));
                mLocationTv.setTextColor(0xFF2980FF);
                mLocationTv.setCompoundDrawablesWithIntrinsicBounds(mLocationTv.getResources().getDrawable(R.drawable.ic_location_success), null, null, null);
                break;
            case NO_PERMISSION:
                mLocationTv.setText("开启定位");
                mLocationTv.setTextColor(0xFFFFFFFF);
                mLocationTv.setCompoundDrawablesWithIntrinsicBounds(mLocationTv.getResources().getDrawable(R.drawable.ic_location_white), null, null, null);
                break;
            case LOCATING:
                mLocationTv.setText("正在定位");
                Drawable drawable = mLocationTv.getResources().getDrawable(R.drawable.icon_location_loading_anim);
                mLocationTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // Only an animated drawable is started, so the loading icon actually animates.
                if (drawable instanceof Animatable) {
                    ((Animatable)drawable).start();
                }
                break;
            case FAILED:
                mLocationTv.setText("重新定位");
                mLocationTv.setTextColor(0xFFFFFFFF);
                mLocationTv.setCompoundDrawablesWithIntrinsicBounds(mLocationTv.getResources().getDrawable(R.drawable.ic_location_white), null, null, null);
                break;
        }
    }

    @Override
    public void setOnclickListener( OnClickViewListener clickListener) {
        // Each call replaces the text view's click listener, so only the latest
        // OnClickViewListener is notified.
        mLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLocationComponentAdapter != null) {
                    mLocationComponentAdapter.getLogger().i(TAG, "click location textView");
                }
                if (clickListener != null) {
                    clickListener.onClickView();
                }
            }
        });
    }

    /**
     * No UIView or UIViewModel is exposed; the component holds its views in its own fields.
     */
    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    @Override
    public void setVisibility(boolean visibility) {
        if (mLocationLayout != null) {
            mLocationLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showPermissionSettingDialog() {
       // Builds a dialog with an empty title and a message prefixed by the app name. Cancel only
       // dismisses, while the settings button dismisses and opens the app's settings page. Showing
       // it casts the context to FragmentActivity, so the content view must belong to one.
       DialogUtil.createDialog(mContext,
                "", AppInfoUtil.getAppName(mContext) + "需要有定位权限才可以获取你的位置", "取消",
                "去设置", new CustomizedDialog.OnDialogBtnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                        dialog.dismiss();
                    }
                },
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                dialog.dismiss();
                                AppInfoUtil.jumpAppSettings(mContext);
                            }
                        }).show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
    }

    private String spliceLocName(String locName) {
        if (TextUtils.isEmpty(locName)) {
            return locName;
        }
        // Names longer than four characters keep only their first three characters plus "...", so
        // a six-character name becomes its first three characters followed by "...". Names of four
        // or fewer characters, and null or empty ones, come back unchanged.
        if (locName.length() > 4) {
            return locName.substring(0,3) + "...";
        }
        return locName;
    }
}

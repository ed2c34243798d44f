/*
 * Bottom half-dialog holding a volume seek bar. A value pushed in before or after the view exists
 * ends up on the bar. Seek bar changes are passed on to one VolumeChangeListener, and dismissal is
 * reported once to an optional OnDismissListener.
 */
package com.tencent.ilive.accompanywatchcomponent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.ilive.accompanywatchcomponentinterface.VolumeChangeListener;
import com.tencent.ilive.dialog.HalfDialogBase;

public class VolumeDialog extends HalfDialogBase {

    private View rootView;
    public VolumeSeekBar seekBar;
    public OnDismissListener dismissListener;
    /**
     * Last value set from outside; kept so onCreateView can apply it to a bar that did not exist
     * yet.
     */
    private int currentValue;
    private VolumeChangeListener listener;

    /**
     * Fragment tag the owner passes when showing this dialog.
     */
    public static final String TAG = "VolumeDialog";

    @Override
    public int getDialogStyleRes() {
        return R.style.Actionsheet_Theme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.accom_volume_dialog, container, false);
        seekBar = rootView.findViewById(R.id.volume_bar);
        // Routes bar events through onVolumeChange so a listener set later is still used.
        seekBar.setVolumeChangeListener(new VolumeChangeListener() {
            @Override
            public void onVolumeChangeListener(int value, VolumeChangeListener.ChangeAction action) {
                onVolumeChange(value, action);
            }
        });
        seekBar.setCurrentValue(currentValue);
        return rootView;
    }

    @Override
    public int getPortraitHeightDp() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Works in either order with view creation. Before onCreateView the value is only stored;
     * afterwards it goes straight to the bar.
     */
    public void setCurrentVolume(int value) {
        currentValue = value;
        if (seekBar != null) {
            seekBar.setCurrentValue(value);
        }
    }

    public void setVolumeChangeListener(VolumeChangeListener volumeChangeListener) {
        listener = volumeChangeListener;
    }

    private void onVolumeChange(int value, VolumeChangeListener.ChangeAction action) {
        if (listener != null) {
            listener.onVolumeChangeListener(value, action);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {

        void onDismiss();
    }
}

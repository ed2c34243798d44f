/*
 * Bottom sheet that lets a viewer apply for a seat. Its first button shows the cancel-application
 * label when the adapter reports an application pending, and the apply label otherwise. Clicking
 * that button calls onSeatApply with the adapter's seat id and then closes the sheet, while the
 * other button only closes it. The adapter must be set before the view is created, because
 * initView reads it once.
 */
package com.tencent.ilive.chataudienceseatcomponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.utils.UIUtil;
import com.tencent.widget.dialog.BaseBottomDialog;

public class SeatApplyDialog extends BaseBottomDialog implements View.OnClickListener {

    private SeatApplyAdapter adapter;


    public interface SeatApplyAdapter {

        /**
         * 申请用户上视频麦
         */
        void onSeatApply(long seat);

        /**
         * 用于确定文案显示
         */
        boolean isCurrentApplying();


        int getSeatId();

    }

    @Override
    public int getDialogHeight() {
        // Fixed height of 100 dp, converted to pixels.
        return UIUtil.dp2px(getContext(), 100);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_option_apply) {
            if (adapter != null) {
                // This call is the same whichever label the button shows; the sheet sends
                // onSeatApply in both cases and leaves applying or cancelling to the adapter.
                adapter.onSeatApply(adapter.getSeatId());
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_option_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_apply_dialog, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        // The label is chosen once when the view is built, so it does not change while the sheet
        // stays open.
        TextView muteTextView = (TextView) view.findViewById(R.id.tv_option_apply);
        if(adapter != null && adapter.isCurrentApplying()){
            muteTextView.setText(R.string.cancel_apply_seat);
        }else {
            muteTextView.setText(R.string.apply_seat);
        }

        muteTextView.setOnClickListener(this);

        View disconnectTextView = view.findViewById(R.id.tv_option_cancel);
        disconnectTextView.setOnClickListener(this);
    }

    public void setSeatApplyAdapter(SeatApplyAdapter seatApplyAdapter) {
        this.adapter = seatApplyAdapter;
    }
}

/*
 * Inflates an editable room-description field, limits its input and reports every text change to a
 * registered listener. init must run before either setRoomDesc overload, because both log through
 * the adapter. onCreate must run before any method that touches the EditText. Setting text from
 * code also fires the watcher, so setRoomDesc reaches the change listener too. Touching anywhere
 * on the activity window hides the keyboard.
 */
package com.tencent.ilive.roomdesccomponent;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.EditText;

import com.tencent.falco.utils.EditorUtil;
import com.tencent.falco.utils.KeyboardUtil;
import com.tencent.ilive.roomdesccomponent_interface.OnRoomDescChangeListener;
import com.tencent.ilive.roomdesccomponent_interface.RoomDescComponent;
import com.tencent.ilive.roomdesccomponent_interface.RoomDescComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilive.uicomponent.UIView;
import com.tencent.ilive.uicomponent.UIViewModel;

public class RoomDescComponentImpl extends UIBaseComponent implements RoomDescComponent{
    private final String TAG = "RoomDescComponentImpl";
    private RoomDescComponentAdapter mAdapter;
    private OnRoomDescChangeListener mOnRoomDescChangeListener;
    private EditText mDescEt;

    @Override
    public void init(RoomDescComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        ViewStub viewStub = (ViewStub) rootView;
        viewStub.setLayoutResource(R.layout.room_desc_layout);
        View view = viewStub.inflate();
        mDescEt = (EditText) view.findViewById(R.id.et_desc);

        // Replaces any existing filters with a single one built with a limit of 40.
        mDescEt.setFilters(new InputFilter[]{new EditorUtil.DisableEnterEditLengthFilterChEn(40)});
        mDescEt.addTextChangedListener(mTextWatcher);

        // The root view's context is cast to Activity, so this component works only when inflated
        // inside an activity.
        Window window = ((Activity)rootView.getContext()).getWindow();
        View dv = window.getDecorView();
        // Returning false leaves the touch unconsumed, so normal handling still gets it. This
        // replaces any touch listener already set on the decor view.
        dv.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtil.hideKeyboard(rootView.getContext(),mDescEt);
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the watcher stops late text events from reaching the listener after teardown.
        mDescEt.removeTextChangedListener(mTextWatcher);
    }

    @Override
    public void setOnRoomDescChangedListener(OnRoomDescChangeListener listener) {
        mOnRoomDescChangeListener = listener;
    }

    @Override
    public void setRoomDesc(String title, String hint) {
        mAdapter.getLogger().i(TAG,"current room title = " + title + ", default title = " + hint);
        mDescEt.setText(title);
        mDescEt.setHint(hint);
        // The hint is drawn in white at about half opacity, since the alpha byte is 0x7F.
        mDescEt.setHintTextColor(0x7FFFFFFF);
    }

    @Override
    public void setRoomDesc(String title) {
        mAdapter.getLogger().i(TAG,"current room title = " + title);
        mDescEt.setText(title);
    }

    @Override
    public UIView getView() {
        return null;
    }

    @Override
    public UIViewModel getViewModel() {
        return null;
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A null editable is reported as an empty string, so the listener never receives null.
            String desc = editable == null ? "" : editable.toString();
            if (mOnRoomDescChangeListener != null) {
                mOnRoomDescChangeListener.OnRoomDescChanged(desc);
            }
        }
    };

}

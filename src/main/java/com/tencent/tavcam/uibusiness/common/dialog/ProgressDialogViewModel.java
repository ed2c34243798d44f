/*
 * Exposes one LiveData that holds the current progress dialog state, so observers receive each
 * ProgressDialogData set on it.
 */
package com.tencent.tavcam.uibusiness.common.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ProgressDialogViewModel extends ViewModel {

    private final MutableLiveData<ProgressDialogData> mDialogData = new MutableLiveData<>();

    public MutableLiveData<ProgressDialogData> getDialogData() {
        return mDialogData;
    }
}

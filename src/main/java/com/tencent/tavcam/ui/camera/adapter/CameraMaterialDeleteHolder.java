/*
 * Item holder whose updateData binds nothing, so the item view keeps the content inflated for it.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.view.View;

public class CameraMaterialDeleteHolder<M> extends BaseRecyclerHolder<M> {

    public CameraMaterialDeleteHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateData(M model, int position) {

    }
}

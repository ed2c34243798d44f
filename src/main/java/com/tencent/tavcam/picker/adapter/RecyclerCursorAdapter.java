package com.tencent.tavcam.picker.adapter;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over the rows of a cursor: item i is bound with the cursor moved to row i.
 */
public abstract class RecyclerCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor mCursor;

    public RecyclerCursorAdapter(Cursor cursor) {
        mCursor = cursor;
    }

    public Cursor getCursor() {
        return mCursor;
    }

    /** Shows another cursor (null for none); the old one is not closed: its loader owns it. */
    public void setCursor(Cursor cursor) {
        mCursor = cursor;
        notifyDataSetChanged();
    }

    private boolean isValid() {
        return mCursor != null && !mCursor.isClosed();
    }

    public abstract void onBindViewHolder(VH holder, Cursor cursor);

    public abstract int getItemViewType(int position, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isValid() && mCursor.moveToPosition(position)) {
            onBindViewHolder(holder, mCursor);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isValid() && mCursor.moveToPosition(position) ? getItemViewType(position, mCursor) : 0;
    }

    @Override
    public int getItemCount() {
        return isValid() ? mCursor.getCount() : 0;
    }
}

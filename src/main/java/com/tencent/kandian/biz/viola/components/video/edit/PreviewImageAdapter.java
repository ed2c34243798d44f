/*
 * RecyclerView adapter that shows each CaptureTask's result bitmap in a square ImageView. It keeps
 * its own copy of the list, so contents change only through updateList, appendList and clearList.
 * Each of these sends RecyclerView the matching change notice.
 */
package com.tencent.kandian.biz.viola.components.video.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.kandian.base.ktx.ContextExtKt;
import com.tencent.kandian.biz.viola.components.video.edit.capture.CaptureTask;

import java.util.ArrayList;
import java.util.List;

public class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.PreviewHolder> {

    private final static String TAG = "PreviewImageAdapter";

    private final List<CaptureTask> mDataList = new ArrayList<>();

    private final int mImageWidth;

    private Context mContext;

    public PreviewImageAdapter(Context context, List<CaptureTask> dataList, int imageWidth) {
        // Copies the elements, so later changes to the caller's list are not seen here.
        mDataList.addAll(dataList);
        mImageWidth = imageWidth;
        mContext = context;
    }

    @NonNull
    @Override
    public PreviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ImageView imageView = new ImageView(ContextExtKt.getAppContext());
        // Both sides use mImageWidth, and CENTER_CROP fills the square without distortion.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(mImageWidth, mImageWidth));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PreviewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHolder holder, int position) {
        final CaptureTask task = mDataList.get(position);
        Bitmap bitmap = task.getResultBitmap();
        // A task with no result bitmap leaves the cell empty.
        if (bitmap != null) {
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        } else {
            ((ImageView) holder.itemView).setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void updateList(int index, CaptureTask task) {
        // Replaces, not inserts; the index must already exist or set throws
        // IndexOutOfBoundsException.
        mDataList.set(index, task);
        notifyItemChanged(index);
    }

    public boolean appendList(List<CaptureTask> dataList) {
        boolean result = mDataList.addAll(dataList);
        if (result) {
            // The inserted range starts at the old size: 10 items plus 4 appended gives size 14,
            // so notify from 10 with count 4. An empty list returns false and notifies nothing.
            notifyItemRangeInserted(mDataList.size() - dataList.size(), dataList.size());
        }
        return result;
    }

    public void clearList() {
        mDataList.clear();
        // A full reset, since every row is gone.
        notifyDataSetChanged();
    }

    public class PreviewHolder extends RecyclerView.ViewHolder {
        public PreviewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

/*
 * Describes one local media file for the picker: its path, name, size and modification time, video
 * timing and dimensions, a trim-slider position and decoding flags. Instances come from a file
 * path, where create returns null instead of throwing, or are rebuilt from a Parcel. writeToParcel
 * and readFrom must keep the same field order for that round trip to work. Two instances are equal
 * when path, size and modification time match, and hashCode is built from those same three values,
 * so equal instances hash alike in maps and sets.
 */
package com.tencent.tavcam.picker.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.File;
import java.util.HashMap;

public class TinLocalImageInfo implements Parcelable, Cloneable {

    private static final String TAG = "TinLocalImageInfo";
    /**
     * Media kind codes checked by isImage and isVideo; the values are 1 and 3, not consecutive.
     */
    public final static int TYPE_IMAGE = 1;
    public final static int TYPE_VIDEO = 3;

    /**
     * Bit flags to be OR-ed into videoDecodeAvailability, so both decode paths available gives 1 |
     * 2 = 3.
     */
    public final static int VIDEO_DECODE_AVAILABILITY_HARDWARE = 1;
    public final static int VIDEO_DECODE_AVAILABILITY_SOFTWARE = 1 << 1;
    // 图片默认持续时长
    public static final long IMAGE_DEFAULT_DURATION = 2000L;

    public static final Creator<TinLocalImageInfo> CREATOR = new Creator<TinLocalImageInfo>() {
        public TinLocalImageInfo createFromParcel(Parcel data) {
            return new TinLocalImageInfo(data);
        }

        public TinLocalImageInfo[] newArray(int size) {
            return new TinLocalImageInfo[size];
        }
    };

    /**
     * Defaults to video, and neither constructor changes it, so a file opened by path counts as a
     * video until a caller sets the type.
     */
    public int mediaType = TYPE_VIDEO;

    /**
     * Unset slider positions are -1; reset puts back these same starting values.
     */
    public int sliderHeadPos = -1;
    public int sliderHeadOffset = 0;
    public int sliderRangeLeft = -1;
    public int sliderRangeRight = -1;

    // media
    public String mPath; // 文件路径
    public String mName; // 文件名
    public long mSize;  // 文件大小，字节
    public long mModifiedDate; // 最后修改时间
    public CharSequence mDescription;  // 描述信息，目前用于图片及视频描述
    public long mCapturedDate;  // 拍摄时间
    public HashMap<String, Object> mExtraData;

    //video
    public long mDuration; // 媒体时长，毫秒
    public long mStart; // 媒体开始时间，毫秒
    public long mEnd; // 媒体结束时间，毫秒
    public int mWidth; // 媒体宽
    public int mHeight; // 媒体高
    public String mimeType; // mime type
    /**
     * Volatile so a flag written on one thread is seen by another thread reading the same instance
     * without extra locking.
     */
    public volatile boolean hasDecodeMeta = false;
    public volatile int videoDecodeAvailability = 0;

    public TinLocalImageInfo() {
    }

    private boolean compare(TinLocalImageInfo info) {
        // mPath may be null on either instance; two null paths count as matching.
        return TextUtils.equals(mPath, info.mPath) && mSize == info.mSize && mModifiedDate == info.mModifiedDate;
    }

    /**
     * Returns null for a null or empty path, and for a path that is missing or names a directory,
     * instead of letting InvalidImageException reach the caller.
     */
    @Nullable
    public static TinLocalImageInfo create(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }

        try {
            return new TinLocalImageInfo(path);
        } catch (InvalidImageException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TinLocalImageInfo && compare((TinLocalImageInfo) o));
    }

    /**
     * 获取拍摄时间
     *
     * @return 拍摄时间
     */
    public long getCapturedDate() {
        return mCapturedDate;
    }

    /**
     * 获取本地更新时间
     *
     * @return 更新时间
     */
    public long getDate() {
        return mModifiedDate;
    }


    /**
     * 获取描述信息
     *
     * @return 描述信息
     */
    public String getDescription() {
        // Keeps a missing description null rather than turning it into the text "null".
        if (mDescription == null) {
            return null;
        }

        return mDescription.toString();
    }

    /**
     * Creates the map lazily on first call, so this never returns null and entries put into the
     * result stay on this instance; the field itself may still be null before this call or after
     * setExtraData(null).
     */
    public HashMap<String, Object> getExtraData() {
        if (mExtraData == null) {
            mExtraData = new HashMap<>();
        }

        return mExtraData;
    }

    /**
     * 获取文件名
     *
     * @return 文件名
     */
    public String getName() {
        return mName;
    }

    /**
     * 获取图片路径
     *
     * @return 图片路径
     */
    public String getPath() {
        return mPath;
    }

    public CharSequence getRawDescription() {
        return mDescription;
    }

    @Override
    public int hashCode() {
        // Built from the concatenated text, e.g. path "a.jpg", size 1024 and date 5 hash the
        // string "a.jpg10245".
        return (mPath + mSize + mModifiedDate).hashCode();
    }

    public boolean isImage() {
        return mediaType == TYPE_IMAGE;
    }

    public boolean isVideo() {
        return mediaType == TYPE_VIDEO;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. A failed read is only logged: fields read before it keep their new
     * values and the rest keep what they held before. The description comes back as a plain
     * String, so any styling it carried as a CharSequence is lost.
     */
    public void readFrom(Parcel data) {
        try {
            mPath = data.readString();
            mName = data.readString();
            mSize = data.readLong();
            mModifiedDate = data.readLong();

            mDescription = data.readString();
            mCapturedDate = data.readLong();

            mExtraData = data.readHashMap(getClass().getClassLoader());

            mDuration = data.readLong();
            mStart = data.readLong();
            mEnd = data.readLong();
            mWidth = data.readInt();
            mHeight = data.readInt();
            sliderHeadPos = data.readInt();
            sliderHeadOffset = data.readInt();
            sliderRangeLeft = data.readInt();
            sliderRangeRight = data.readInt();
            mediaType = data.readInt();
            mimeType = data.readString();
            // Booleans travel as ints, 1 for true and 0 for false.
            hasDecodeMeta = data.readInt() == 1;
            videoDecodeAvailability = data.readInt();
        } catch (Exception e) {
            Logger.e(TAG, "readFrom some error:", e);
        }
    }

    /**
     * Clears the slider back to its unset values and widens the trimmed range to the whole media;
     * for example, mDuration 8000 gives mStart 0 and mEnd 8000.
     */
    public void reset() {
        sliderHeadPos = -1;
        sliderHeadOffset = 0;
        sliderRangeLeft = -1;
        sliderRangeRight = -1;
        mStart = 0;
        mEnd = mDuration;
    }

    /**
     * 设置视频拍摄时间
     *
     * @param captureDate 拍摄时间
     */
    public void setCapturedDate(long captureDate) {
        this.mCapturedDate = captureDate;
    }

    public void setDate(long date) {
        this.mModifiedDate = date;
    }

    public void setDescription(CharSequence description) {
        this.mDescription = description;
    }

    public void setExtraData(HashMap<String, Object> extraData) {
        this.mExtraData = extraData;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    public void setSize(long size) {
        this.mSize = size;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mName);
        dest.writeLong(mSize);
        dest.writeLong(mModifiedDate);
        dest.writeString(mDescription == null ? null : mDescription.toString());
        dest.writeLong(mCapturedDate);
        dest.writeMap(mExtraData);
        dest.writeLong(mDuration);
        dest.writeLong(mStart);
        dest.writeLong(mEnd);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(sliderHeadPos);
        dest.writeInt(sliderHeadOffset);
        dest.writeInt(sliderRangeLeft);
        dest.writeInt(sliderRangeRight);
        dest.writeInt(mediaType);
        dest.writeString(mimeType);
        dest.writeInt(hasDecodeMeta ? 1 : 0);
        dest.writeInt(videoDecodeAvailability);
    }

    /**
     * A shallow copy: the clone shares the same mExtraData map object with this instance.
     * AssertionError is used because the class implements Cloneable, so super.clone cannot throw
     * here.
     */
    @NonNull
    @Override
    public TinLocalImageInfo clone() {
        try {
            return (TinLocalImageInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class InvalidImageException extends Exception {
        public InvalidImageException(String message) {
            super(message);
        }
    }

    /**
     * 通过文件路径创建
     *
     * @param path 路径
     */
    public TinLocalImageInfo(String path) throws InvalidImageException {
        if (!TextUtils.isEmpty(path) && path.startsWith("file:///")) {
            path = path.replaceFirst("file://", "");
        }
        File file = new File(path);
        // Rejects a missing file or a directory, so each instance built this way starts from a
        // non-directory file that existed at construction time.
        if (!file.exists() || file.isDirectory()) {
            throw new InvalidImageException("image file not exist!");
        }
        // The absolute form is stored, and equals compares paths as text, so a relative path and
        // the absolute path of the same file give equal instances.
        this.mPath = file.getAbsolutePath();
        this.mName = file.getName();
        this.mSize = file.length();
        this.mModifiedDate = file.lastModified();
    }

    public TinLocalImageInfo(Parcel data) {
        readFrom(data);
    }
}

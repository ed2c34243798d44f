/*
 * Extends the local media record with a rotation angle, a compression flag, an info string, and an
 * optional source bean for the media this one was derived from. Identity follows that source
 * chain: equals compares sources when either side has one, and hashCode walks to the end of the
 * chain, so a derived copy and its source stay equal and hash alike. resetSource folds the
 * source's fields back into this bean and drops the link. writeToParcel and readFrom must keep the
 * same field order, and the source is written nested inside.
 */
package com.tencent.tavcam.picker.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

public class TinLocalImageInfoBean implements Parcelable, Cloneable, Serializable {

    private static final String TAG = "TinLocalImageInfoBean";
    private static final long serialVersionUID = 1L;
    public final static int TYPE_IMAGE = 1;
    public final static int TYPE_VIDEO = 3;

    public final static int VIDEO_DECODE_AVAILABILITY_HARDWARE = 1;
    public final static int VIDEO_DECODE_AVAILABILITY_SOFTWARE = 1 << 1;
    // 图片默认持续时长
    public static final long IMAGE_DEFAULT_DURATION = 2000L;

    public static final Creator<TinLocalImageInfoBean> CREATOR = new Creator<TinLocalImageInfoBean>() {
        public TinLocalImageInfoBean createFromParcel(Parcel data) {
            return new TinLocalImageInfoBean(data);
        }

        public TinLocalImageInfoBean[] newArray(int size) {
            return new TinLocalImageInfoBean[size];
        }
    };

    /**
     * Defaults to video; the path and Uri constructors leave it that way.
     */
    public int mediaType = TYPE_VIDEO;

    public int sliderHeadPos = -1;
    public int sliderHeadOffset = 0;
    public int sliderRangeLeft = -1;
    public int sliderRangeRight = -1;
    /**
     * Carried through a Parcel, but not copied by either copy constructor or by resetSource, so
     * copies start at false.
     */
    public boolean alreadyFixed = false;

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
    public volatile boolean hasDecodeMeta = false;
    /**
     * 记录图片/视频的详细信息
     */
    public String mediaInfo;

    /**
     * Volatile so a source set on one thread is seen by another; equals, hashCode and
     * getOriginalPath all read it. A source may have its own source, which forms a chain.
     */
    public volatile TinLocalImageInfoBean source; // 源资源
    /**
     * 旋转角度
     */
    public int rotate;
    /**
     * 是否被压缩过
     */
    private boolean isCompressed = false;

    public TinLocalImageInfoBean() {
    }

    /**
     * Example: a compressed copy C with source S, compared against S itself. C has a source and S
     * has none, so S.equals(S) runs and returns true. Two copies of the same S both have sources
     * and compare S with S. Only when neither side has a source do path, size and modification
     * time decide.
     */
    private boolean compare(TinLocalImageInfoBean info) {
        // 优先判断 info 或者本体是否是源资源
        if (source != null && info.source != null) {
            return source.equals(info.source);
        }

        if (source != null) {
            return source.equals(info);
        }

        if (info.source != null) {
            return equals(info.source);
        }

        return TextUtils.equals(mPath, info.mPath) && mSize == info.mSize && mModifiedDate == info.mModifiedDate;
    }

    @Nullable
    public static TinLocalImageInfoBean create(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }

        try {
            return new TinLocalImageInfoBean(path);
        } catch (InvalidImageException e) {
            return null;
        }
    }


    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TinLocalImageInfoBean && compare((TinLocalImageInfoBean) o));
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
        if (mDescription == null) {
            return null;
        }

        return mDescription.toString();
    }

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
     * Looks only one level up: for a chain C → B → A it returns B's path, not A's.
     */
    public String getOriginalPath() {
        if (getSource() != null) {
            return getSource().getPath();
        }
        return getPath();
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


    public int getRotate() {
        return rotate;
    }

    public long getSize() {
        return mSize;
    }

    public TinLocalImageInfoBean getSource() {
        return source;
    }


    @Override
    public int hashCode() {
        // Follows the chain to the bean that has no source, the same place compare ends, so C with
        // source S hashes S's path, size and date.
        TinLocalImageInfoBean root = this;
        while (root.source != null) {
            root = root.source;
        }
        return (root.mPath + root.mSize + root.mModifiedDate).hashCode();
    }

    public boolean isCompressed() {
        return isCompressed;
    }

    public boolean isImage() {
        return mediaType == TYPE_IMAGE;
    }

    public boolean isVideo() {
        return mediaType == TYPE_VIDEO;
    }

    /**
     * Mirrors the order of writeToParcel, including the nested source, which comes back as null
     * when null was written. A failure is only logged and leaves the remaining fields unchanged.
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
            hasDecodeMeta = data.readInt() == 1;
            mediaInfo = data.readString();
            source = data.readParcelable(TinLocalImageInfoBean.class.getClassLoader());
            alreadyFixed = data.readInt() == 1;
            rotate = data.readInt();
            isCompressed = data.readInt() == 1;
        } catch (Exception e) {
            Logger.e(TAG, "readFrom some error:", e);
        }
    }

    public void reset() {
        sliderHeadPos = -1;
        sliderHeadOffset = 0;
        sliderRangeLeft = -1;
        sliderRangeRight = -1;
        mStart = 0;
        mEnd = mDuration;
    }

    /**
     * Copies the source's fields over this bean's and then clears source, so afterwards equals and
     * hashCode use this bean's own path, size and date. mediaInfo and alreadyFixed keep this
     * bean's values, and mExtraData becomes the source's map object. The source's own source link
     * is not copied. Nothing happens when there is no source.
     */
    public void resetSource() {
        if (source != null) {
            mPath = source.mPath;
            mName = source.mName;
            mSize = source.mSize;
            mModifiedDate = source.mModifiedDate;
            mDescription = source.mDescription;
            mCapturedDate = source.mCapturedDate;
            mExtraData = source.mExtraData;
            mDuration = source.mDuration;
            mStart = source.mStart;
            mEnd = source.mEnd;
            mWidth = source.mWidth;
            mHeight = source.mHeight;
            sliderHeadPos = source.sliderHeadPos;
            sliderHeadOffset = source.sliderHeadOffset;
            sliderRangeLeft = source.sliderRangeLeft;
            sliderRangeRight = source.sliderRangeRight;
            mediaType = source.mediaType;
            mimeType = source.mimeType;
            hasDecodeMeta = source.hasDecodeMeta;
            rotate = source.rotate;
            isCompressed = source.isCompressed;
            // Cleared last, after every field has been read from it.
            source = null;
        }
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

    public void setIsCompressed(boolean isCompressed) {
        this.isCompressed = isCompressed;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPath(String path) {
        this.mPath = path;
    }


    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public void setSize(long size) {
        this.mSize = size;
    }


    /**
     * Prints only the path, so beans with the same path print alike even when size, date or source
     * differ.
     */
    @NonNull
    @Override
    public String toString() {
        return "TinLocalImageInfoBean{" +
                "mPath='" + mPath + '\'' +
                '}';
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
        dest.writeString(mediaInfo);
        // Writes the source nested, together with its own source in turn, so the whole chain
        // crosses the Parcel.
        dest.writeParcelable(source, 0);
        dest.writeInt(alreadyFixed ? 1 : 0);
        dest.writeInt(rotate);
        dest.writeInt(isCompressed ? 1 : 0);
    }

    /**
     * Shallow: the clone shares the source and mExtraData objects with this bean, so it stays
     * equal to this bean, and a change to the map shows in both.
     */
    @NonNull
    @Override
    public TinLocalImageInfoBean clone() {
        try {
            return (TinLocalImageInfoBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public static class InvalidImageException extends Exception {
        public InvalidImageException(String message) {
            super(message);
        }
    }

    @Nullable
    public static TinLocalImageInfoBean create(Uri uri) {
        // No existence check is made, and only mPath is set from the uri text; the name stays
        // null.
        return uri == null ? null : new TinLocalImageInfoBean(uri);
    }

    /**
     * 通过文件路径创建
     *
     * @param path 路径
     */
    public TinLocalImageInfoBean(String path) throws InvalidImageException {
        if (!TextUtils.isEmpty(path) && path.startsWith("file:///")) {
            path = path.replaceFirst("file://", "");
        }
        File file = new File(path);
        if (!file.exists() || file.isDirectory()) {
            throw new InvalidImageException("image file not exist!");
        }
        this.mPath = file.getAbsolutePath();
        this.mName = file.getName();
        this.mSize = file.length();
        this.mModifiedDate = file.lastModified();
    }

    public TinLocalImageInfoBean(Uri uri) {
        this.mPath = uri.toString();
    }

    public TinLocalImageInfoBean(Parcel data) {
        readFrom(data);
    }

    /**
     * 复制一下
     *
     * @param src 源数据
     */
    @SuppressWarnings("CopyConstructorMissesField")
    public TinLocalImageInfoBean(TinLocalImageInfo src) {
        // A null src leaves every field at its default. rotate, mediaInfo and source stay unset,
        // and mExtraData is the same map object as src's.
        if (src == null) {
            return;
        }

        this.mPath = src.mPath;
        this.mName = src.mName;
        this.mSize = src.mSize;
        this.mModifiedDate = src.mModifiedDate;
        this.mDescription = src.mDescription;
        this.mCapturedDate = src.mCapturedDate;
        this.mExtraData = src.mExtraData;

        this.mDuration = src.mDuration;
        this.mStart = src.mStart;
        this.mEnd = src.mEnd;
        this.mWidth = src.mWidth;
        this.mHeight = src.mHeight;
        this.sliderHeadPos = src.sliderHeadPos;
        this.sliderHeadOffset = src.sliderHeadOffset;
        this.sliderRangeLeft = src.sliderRangeLeft;
        this.sliderRangeRight = src.sliderRangeRight;
        this.mediaType = src.mediaType;
        this.mimeType = src.mimeType;
        this.hasDecodeMeta = src.hasDecodeMeta;
        this.alreadyFixed = false;
        this.isCompressed = false;
    }

    /**
     * 复制一下
     *
     * @param src 源数据
     */
    public TinLocalImageInfoBean(TinLocalImageInfoBean src) {
        // A null src leaves every field at its default. source, mediaInfo and alreadyFixed are not
        // copied, so the copy compares by its own path, size and date even when src compares
        // through its source. mExtraData is shared with src.
        if (src == null) {
            return;
        }

        this.mPath = src.mPath;
        this.mName = src.mName;
        this.mSize = src.mSize;
        this.mModifiedDate = src.mModifiedDate;
        this.mDescription = src.mDescription;
        this.mCapturedDate = src.mCapturedDate;
        this.mExtraData = src.mExtraData;

        this.mDuration = src.mDuration;
        this.mStart = src.mStart;
        this.mEnd = src.mEnd;
        this.mWidth = src.mWidth;
        this.mHeight = src.mHeight;
        this.sliderHeadPos = src.sliderHeadPos;
        this.sliderHeadOffset = src.sliderHeadOffset;
        this.sliderRangeLeft = src.sliderRangeLeft;
        this.sliderRangeRight = src.sliderRangeRight;
        this.mediaType = src.mediaType;
        this.mimeType = src.mimeType;
        this.hasDecodeMeta = src.hasDecodeMeta;
        this.rotate = src.rotate;
        this.isCompressed = src.isCompressed;
    }
}

/*
 * One entry of the operate panel: its icon resource, label, red-dot flag and operate type. The
 * three-argument constructor leaves the type null.
 */
package com.tencent.ilive.operatemorecomponent;

public class ItemModel
{
    public int mImageId;
    public String mText;
    public boolean mNeedShowRedDot = false;
    public OnOperateClick.OperateType mType;

    public ItemModel(OnOperateClick.OperateType type, int imageId, String text)
    {
        mImageId = imageId;
        mText = text;
        mType = type;
    }


    public ItemModel(int imageId, String text, boolean needShowRedDot)
    {
        mImageId = imageId;
        mText = text;
        mNeedShowRedDot = needShowRedDot;
    }
}

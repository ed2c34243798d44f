/*
 * Binds one gift-message row: the sender's name, a line naming the recipient, the gift icon and
 * the gift count. The constructor looks up the four views once and takes an image loader from the
 * live engine if one exists. Both names are cut to a short prefix before they are shown.
 */
package com.tencent.ilive.pages.room.floatwin.msg.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.enginemanager.BizEngineMgr;

/**
 * Description: 点对点送礼
 */
public class AnchorRecordGiftMsgViewHolder extends RecyclerView.ViewHolder {

    private static final int DEFAULT_TRUNCATE_LEN = 4;

    private TextView mUserNickNameTv;
    private TextView mGiftContentTv;
    private ImageView mGiftIv;
    private TextView mGiftNumTv;

    private ImageLoaderInterface imageLoaderInterface;

    public AnchorRecordGiftMsgViewHolder(@NonNull View itemView) {
        super(itemView);
        mUserNickNameTv = (TextView) itemView.findViewById(R.id.aud_gift_nick_name_tv);
        mGiftContentTv = (TextView) itemView.findViewById(R.id.aud_gift_content_tv);
        mGiftIv = (ImageView) itemView.findViewById(R.id.aud_gift_iv);
        mGiftNumTv = (TextView) itemView.findViewById(R.id.aud_gift_num_tv);

        // Without a live engine the loader stays null, and setGiftMsg never loads the icon, so the
        // ImageView keeps whatever drawable it already had.
        if (BizEngineMgr.getInstance().getLiveEngine() != null) {
            imageLoaderInterface = BizEngineMgr.getInstance().getLiveEngine().getService(ImageLoaderInterface.class);
        }
    }

    /**
     * 截取长文本，保留头部
     */
    private String getTruncateText(String nickName) {
        // A name of four or more characters keeps its first four and gains "...": "Alexander"
        // becomes "Alex..." and "Anna" becomes "Anna...", while "Tom" and null are returned
        // unchanged.
        return nickName != null && nickName.length() >= DEFAULT_TRUNCATE_LEN ? nickName.substring(0, DEFAULT_TRUNCATE_LEN) + "..." : nickName;
    }


    /**
     * 设置点对点送礼消息内容
     */
    public void setGiftMsg(String userNickName, String userName, String giftUrl, int giftNumber) {
        // 发送礼物者
        mUserNickNameTv.setText(getTruncateText(userNickName));
        // 接受礼物者
        String str = mUserNickNameTv.getResources().getString(R.string.anchor_record_floating_gift_send_tips, getTruncateText(userName));
        mGiftContentTv.setText(str);

        // 礼物icon
        if (imageLoaderInterface != null) {
            imageLoaderInterface.displayImage(giftUrl, mGiftIv);
        }

        // 礼物数量
        String giftNumStr = mGiftNumTv.getResources().getString(R.string.anchor_record_floating_gift_send_num, giftNumber);
        mGiftNumTv.setText(giftNumStr);
    }

    /**
     * 设置昵称颜色
     */
    public void setGiftNickNameColor(int color) {
        mUserNickNameTv.setTextColor(color);
    }

}

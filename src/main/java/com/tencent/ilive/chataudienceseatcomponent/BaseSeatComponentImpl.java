/*
 * Shared base for the seat overlay drawn over a mixed video stream. It inflates the seat layout
 * into a ViewStub, places one item view per seat at positions scaled from mix-canvas coordinates
 * to the container, and masks the areas above and below the seats. Call order matters: onCreate
 * first, then resizeMixStreamLayout to set the canvas size and scaleRatio, then
 * updateAudienceSeatList. updateAudienceSeatList creates item views on its first pass or for new
 * indexes, and reuses them by index afterwards. Each seat's views, current uid and mute flag live
 * in a SeatViewHolder, which the lookup methods search by uid string, and taps go to the
 * subclass's onSeatItemClick.
 */
package com.tencent.ilive.chataudienceseatcomponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.falco.utils.FastBlurUtil;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatRoomAudienceSeatInfo;
import com.tencent.ilive.uicomponent.UIBaseComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSeatComponentImpl extends UIBaseComponent implements ChatAudienceSeatComponent {

    /**
     * For an unmuted seat, only a volume strictly above this shows the speaking label; a volume of
     * exactly 15 clears the label.
     */
    public static final int SPEAKING_VOLUME_THRESHOLD = 15;
    public Context mContext;
    /**
     * False until the first updateAudienceSeatList finishes; while false, every seat gets a new
     * item view.
     */
    public boolean hasInit=false;


    private View mContainerView;
    public FrameLayout mSeatListLayout;
    public View topMaskView;
    public View bottomMaskView;

    public ChatAudienceSeatComponent.SeatOperateAdapter seatOperateAdapter;
    public int mixStreamHeight; // 混流画布高
    public int mixStreamWidth; // 混流画布宽

    /**
     * Container pixels per mix-canvas unit. Only resizeMixStreamLayout sets it, and it stays 0
     * until then.
     */
    public float scaleRatio=0;

    /**
     * Measured size of the inflated container, filled in after layout by the runnable posted in
     * onCreate; both are 0 until then.
     */
    private int containerWidth;
    private int containerHeight;

    /**
     * Smallest top and largest bottom of every seat rect computed so far, in container pixels.
     * They only ever widen, and the masks are sized from them.
     */
    private int seatTopAxis = Integer.MAX_VALUE;
    private int seatBottomAxis = 0;


    /**
     * Holders in seat-list order; index i is reused for seat i on later updates.
     */
    public List<SeatViewHolder> seatViewHolderList;


    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        mContext = rootView.getContext();
        // The root passed in must be a ViewStub, or this cast throws.
        ViewStub vs = (ViewStub) rootView;
        vs.setLayoutResource(R.layout.chat_room_layout);
        mContainerView = vs.inflate();
        mSeatListLayout = mContainerView.findViewById(R.id.chat_room_seat_list_layout);
        topMaskView = mContainerView.findViewById(R.id.chat_room_top_mask);
        bottomMaskView = mContainerView.findViewById(R.id.chat_room_bottom_mask);
        // The size is read in a posted runnable because a freshly inflated view has not been
        // measured yet.
        mContainerView.post(new Runnable() {
            @Override
            public void run() {
                // 获取容器尺寸用于缩放坐标
                containerWidth = mContainerView.getWidth();
                containerHeight = mContainerView.getHeight();
            }
        });
    }

    public int getContainerWidth() {
        // Falls back to the screen size until the container has been measured.
        return containerWidth <= 0 ? UIUtil.getScreenWidth(mContext) : containerWidth;
    }

    public int getContainerHeight() {
        return containerHeight <= 0 ? UIUtil.getScreenHeight(mContext) : containerHeight;
    }

    @Override
    public void setSeatOperateAdapter(ChatAudienceSeatComponent.SeatOperateAdapter seatOperateAdapter) {
        this.seatOperateAdapter = seatOperateAdapter;
    }

    @Override
    public void resizeMixStreamLayout(int width, int height) {
        mixStreamWidth = width;
        mixStreamHeight = height;
        // Example: a canvas 720 units wide in a 1080 px container gives scaleRatio 1.5. Only width
        // sets the ratio; height is scaled by the same factor and centred by getSeatItemRect. Call
        // this before the items are created, since positions are computed only then.
        scaleRatio = (getContainerWidth() * 1.0f) / mixStreamWidth;

    }


    @Override
    public ViewGroup getUserSeatVideoLayout(String userID) {
        if (!TextUtils.isEmpty(userID) && seatViewHolderList != null) {
            for (SeatViewHolder holder : seatViewHolderList) {
                // The holder's uid is turned into a decimal string to compare with userID.
                if (userID.equals(SeatViewHolder.getUid(holder) + "")) {
                    return SeatViewHolder.getVideoContainer(holder);
                }
            }
        }
        return null;
    }


    @Override
    public void updateAudienceSeatList(final List<ChatRoomAudienceSeatInfo> seatInfoList) {
        if (seatInfoList == null) {
            return;
        }
        mSeatListLayout.setVisibility(View.VISIBLE);
        // 循环展示布局，设置数据
        for (int i = 0; i < seatInfoList.size(); i++) {
            // 已创建的布局会被复用
            final ChatRoomAudienceSeatInfo seatInfo = seatInfoList.get(i);
            SeatViewHolder holder;
            // An item is built when nothing exists yet or the list is longer than the existing
            // holders. Its position is computed only here, so an existing index keeps its first
            // rect, and items past a shorter list are left unchanged.
            if (!hasInit || i >= seatViewHolderList.size()) {// 没有分配过布局，现在去分配
                holder = new SeatViewHolder();
                if(seatViewHolderList == null){// 保存布局holder
                    seatViewHolderList = new ArrayList<>();
                }
                RelativeLayout itemRoot = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.chat_room_seat_item, null);
                SeatViewHolder.setItemLayout(holder, itemRoot);
                SeatViewHolder.setVideoContainer( holder, itemRoot.findViewById(R.id.video_container));
                SeatViewHolder.setAvatarView( holder, itemRoot.findViewById(R.id.chat_audience_avatar_view));
                SeatViewHolder.setMuteView( holder, itemRoot.findViewById(R.id.chat_mute_view));
                SeatViewHolder.setNickNameView( holder, itemRoot.findViewById(R.id.chat_audience_nick_name_view));
                SeatViewHolder.setApplyView( holder, itemRoot.findViewById(R.id.tv_chat_seat_apply));
                SeatViewHolder.setSeatBgView( holder, itemRoot.findViewById(R.id.seat_bg_view));
                // Hosts see the invite label on empty seats instead of the layout's default text.
                if (seatOperateAdapter != null && seatOperateAdapter.isAnchor()) {
                    SeatViewHolder.getApplyView(holder).setText(R.string.invite_seat);
                }
                // 布局
                Rect rect = getSeatItemRect(seatInfo.x, seatInfo.y, seatInfo.width, seatInfo.height);
                // The size and margins place the item absolutely inside the FrameLayout at the
                // scaled rect.
                FrameLayout.LayoutParams arParams = new FrameLayout.LayoutParams(rect.width(), rect.height());
                arParams.topMargin = rect.top;
                arParams.leftMargin = rect.left;
                mSeatListLayout.addView( SeatViewHolder.getItemLayout(holder), arParams);
                // 暂存view
                seatViewHolderList.add(holder);
            }else {
                // 已经加载布局，直接复用
                holder = seatViewHolderList.get(i);
            }
            if (seatInfo.uid > 0) {
                // Views and images reload only when a different user now holds the seat, so
                // repeated updates for the same user skip image loading. The mute text below is
                // still refreshed every time.
                if ( SeatViewHolder.getUid(holder) != seatInfo.uid) {
                    SeatViewHolder.getAvatarView(holder).setVisibility(View.VISIBLE);
                    SeatViewHolder.getNickNameView(holder).setVisibility(View.VISIBLE);
                    SeatViewHolder.getMuteView(holder).setVisibility(View.VISIBLE);
                    SeatViewHolder.getApplyView(holder).setVisibility(View.GONE);
                    getImageLoader().displayImage(seatInfo.avatarUrl, SeatViewHolder.getAvatarView(holder));


                    // The same avatar is loaded again into the background view, blurred by the
                    // processor and cached in memory only.
                    getImageLoader().displayImage(seatInfo.avatarUrl, SeatViewHolder.getSeatBgView(holder), new DisplayImageOptions.Builder()
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .cacheOnDisk(false)
                            .cacheInMemory(true)
                            .setProcessor(new DisplayImageOptions.OptionBitmapProcessor() {
                                @Override
                                public Bitmap process(Bitmap bitmap) {
                                    Bitmap res = FastBlurUtil.transform(bitmap, 20, 3);
                                    return res;
                                }
                            })
                            .build());

                    SeatViewHolder.getNickNameView(holder).setText(seatInfo.nickName);
                    SeatViewHolder.setUid(holder, seatInfo.uid);
                }
                //静音状态同步
                if (seatInfo.voiceState != 0) {
                    SeatViewHolder.getMuteView(holder).setText(R.string.muting);
                    // The muting flag is kept in the holder so that updateSeatVolumeInfo never
                    // replaces the muted label with speaking.
                    SeatViewHolder.setMuting(holder, true);
                }else {
                    SeatViewHolder.getMuteView(holder).setText("");
                    SeatViewHolder.setMuting(holder, false);
                }

            } else { // 空座位的占位
                SeatViewHolder.getSeatBgView(holder).setImageDrawable(null);
                SeatViewHolder.getAvatarView(holder).setVisibility(View.INVISIBLE);
                SeatViewHolder.getNickNameView(holder).setVisibility(View.INVISIBLE);
                SeatViewHolder.getMuteView(holder).setVisibility(View.INVISIBLE);
                SeatViewHolder.getApplyView(holder).setVisibility(View.VISIBLE);
                // Setting -1 resets the holder, so any user who later takes this seat differs from
                // it and gets their views loaded afresh.
                SeatViewHolder.setUid(holder, -1);
            }
            // A fresh listener is set on every update so that a click reports the latest seatInfo
            // for this index.
            SeatViewHolder.getItemLayout(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSeatItemClick(seatInfo);
                }
            });
        }

        // 顶部和底部蒙黑
        showTopAndBottomMask(true);
        hasInit=true;
    }


    @Override
    public void updateSeatVolumeInfo(String userID, long audioVolume) {
        // Nothing to update before the first seat list has been shown.
        if(seatViewHolderList==null){
            return;
        }
        for (SeatViewHolder holder : seatViewHolderList) {
            // userID must be non-null here, unlike in getUserSeatVideoLayout, which checks it
            // first.
            if (userID.equals( SeatViewHolder.getUid(holder)+"")) {
                 // Muting takes priority over volume. Example: volume 40 with muting false shows
                 // speaking, volume 10 clears the label, and any volume while muted keeps the
                 // muted label.
                 if (SeatViewHolder.isMuting(holder) ){
                    SeatViewHolder.getMuteView(holder).setText(R.string.muting);
                }else if (audioVolume > SPEAKING_VOLUME_THRESHOLD) {
                    SeatViewHolder.getMuteView(holder).setText(R.string.speaking);
                }else {
                    SeatViewHolder.getMuteView(holder).setText("");
                }
            }
        }
    }


    @Override
    public void setSeatLayoutVisible(boolean visible) {
        if(mSeatListLayout!=null){
            // INVISIBLE keeps the items' layout space while hidden.
            mSeatListLayout.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
        }
        // The masks are hidden here and are shown again only by the next updateAudienceSeatList.
        if(visible==false){
            showTopAndBottomMask(false);
        }
    }




    /**
     * 根据混流画布中的座位坐标计算其在容器中的位置，
     * 并记录所有座位的上下边界
     */
    private Rect getSeatItemRect(int x, int y, int width, int height) {
        Rect rect = new Rect();
        // Vertical offset that centres the scaled canvas in the container. Example: a container
        // 1920 px high with a 1000-unit canvas at ratio 1.5 draws 1500 px, giving an offset of
        // 210.
        final int heightOffset= (getContainerHeight()-(int)( mixStreamHeight*scaleRatio))/2;

        // The origin is shifted up and left by one pixel, and width and height are rounded
        // separately. Example at ratio 1.5 with offset 210: x=100, y=200, w=h=300 gives top 509,
        // left 149, bottom 959, right 599.
        rect.top = heightOffset +(int) (y*scaleRatio)-1;
        rect.left = Math.round(x*scaleRatio)-1;
        rect.bottom = rect.top + Math.round(height*scaleRatio);
        rect.right = rect.left + Math.round(width*scaleRatio);

        // Every computed rect widens the recorded seat span, which sets the mask sizes.
        if (rect.top < seatTopAxis){
            seatTopAxis = rect.top;
        }
        if (rect.bottom > seatBottomAxis) {
            seatBottomAxis = rect.bottom;
        }
        return rect;
    }



    /**
     * 设置顶部蒙黑和底部蒙黑，覆盖座位区域外的部分
     *
     * @param isShow 是否显示
     */
    private void showTopAndBottomMask(boolean isShow) {
        if (isShow) {
            if (topMaskView != null) {
                // The mask is sized only when it goes from hidden to visible. It keeps the span it
                // had when first shown until it is hidden again.
                if(topMaskView.getVisibility() != View.VISIBLE){
                    topMaskView.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topMaskView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Height equals the topmost seat edge.
                    layoutParams.height = seatTopAxis;
                    topMaskView.setLayoutParams(layoutParams);
                }
            }
            if (bottomMaskView != null) {
                if(bottomMaskView.getVisibility() != View.VISIBLE){
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomMaskView.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Starts at the lowest seat edge and fills the rest of the parent below it.
                    layoutParams.topMargin = seatBottomAxis;
                    bottomMaskView.setLayoutParams(layoutParams);
                    bottomMaskView.setVisibility(View.VISIBLE);
                }
            }
        }else {
            if (topMaskView != null) {
                topMaskView.setVisibility(View.GONE);
            }
            if (bottomMaskView != null) {
                bottomMaskView.setVisibility(View.GONE);
            }
        }
    }



    public abstract void onSeatItemClick(ChatRoomAudienceSeatInfo seatInfo);


    /**
     * Per-seat views and state, reached through static accessors whose setters return the value
     * they set. Its private constructor leaves the enclosing class as the only code outside this
     * holder that can create instances.
     */
    public static class SeatViewHolder {
        private SeatViewHolder() {}

        public static RelativeLayout getItemLayout(SeatViewHolder holder) {
            return holder.itemLayout;
        }

        public static RelativeLayout setItemLayout(SeatViewHolder holder, RelativeLayout itemLayout) {
            holder.itemLayout = itemLayout;
            return itemLayout;
        }

        public static FrameLayout getVideoContainer(SeatViewHolder holder) {
            return holder.videoContainer;
        }

        public static FrameLayout setVideoContainer(SeatViewHolder holder, FrameLayout videoContainer) {
            holder.videoContainer = videoContainer;
            return videoContainer;
        }

        public static CircleImageView getAvatarView(SeatViewHolder holder) {
            return holder.avatarView;
        }

        public static CircleImageView setAvatarView(SeatViewHolder holder, CircleImageView avatarView) {
            holder.avatarView = avatarView;
            return avatarView;
        }

        public static TextView getMuteView(SeatViewHolder holder) {
            return holder.muteView;
        }

        public static TextView setMuteView(SeatViewHolder holder, TextView muteView) {
            holder.muteView = muteView;
            return muteView;
        }

        public static TextView getNickNameView(SeatViewHolder holder) {
            return holder.nickNameView;
        }

        public static TextView setNickNameView(SeatViewHolder holder, TextView nickNameView) {
            holder.nickNameView = nickNameView;
            return nickNameView;
        }

        public static long getUid(SeatViewHolder holder) {
            return holder.uid;
        }

        public static long setUid(SeatViewHolder holder, long uid) {
            holder.uid = uid;
            return uid;
        }

        public static boolean isMuting(SeatViewHolder holder) {
            return holder.muting;
        }

        public static boolean setMuting(SeatViewHolder holder, boolean muting) {
            holder.muting = muting;
            return muting;
        }

        public static TextView getApplyView(SeatViewHolder holder) {
            return holder.applyView;
        }

        public static TextView setApplyView(SeatViewHolder holder, TextView applyView) {
            holder.applyView = applyView;
            return applyView;
        }

        public static ImageView getSeatBgView(SeatViewHolder holder) {
            return holder.seatBgView;
        }

        public static ImageView setSeatBgView(SeatViewHolder holder, ImageView seatBgView) {
            holder.seatBgView = seatBgView;
            return seatBgView;
        }

        private RelativeLayout itemLayout;
        private FrameLayout videoContainer;
        private CircleImageView avatarView;
        private TextView muteView;
        private TextView nickNameView;
        private TextView applyView;
        private ImageView seatBgView;
        /**
         * The occupant's uid: 0 for a new holder, and -1 once the seat is shown as empty.
         */
        private long uid;
        private boolean muting = false;
    }

}

/*
 * Backs a ListView of users applying to join the chat, each row showing avatar, nickname, and
 * agree and refuse buttons. Rows are recycled through a ViewHolder kept in the row's tag. Both
 * buttons of every row use the adapter itself as click listener, with the row position in the
 * button's tag; a click turns that position back into a ChatUIUser for the
 * OptionItemClickListener. Pages are appended with addDataList and rows are dropped by index or by
 * uid, and each change calls notifyDataSetChanged.
 */
package com.tencent.ilive.chatroomoptioncomponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.chatroomoptioncomponentinterface.ChatUIUser;

import java.util.ArrayList;
import java.util.List;

public class ApplyListAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Owned by the adapter: addDataList copies the caller's elements into it, so later changes to
     * the caller's list do not reach it.
     */
    private List<ChatUIUser> dataList = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OptionItemClickListener optionItemClickListener;

    public static class ViewHolder {
        private ImageView avatarView;
        private TextView nicknameView;
        private TextView refuseView;
        private TextView agreeView;

        public ViewHolder(View convertView) {
            avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            nicknameView = (TextView) convertView.findViewById(R.id.tv_nickname);
            agreeView = (TextView) convertView.findViewById(R.id.tv_agree);
            refuseView = (TextView) convertView.findViewById(R.id.tv_refuse);
        }

        public static ImageView getAvatarView(ViewHolder viewHolder) {
            return viewHolder.avatarView;
        }

        public static TextView getNicknameView(ViewHolder viewHolder) {
            return viewHolder.nicknameView;
        }

        public static TextView getRefuseView(ViewHolder viewHolder) {
            return viewHolder.refuseView;
        }

        public static TextView getAgreeView(ViewHolder viewHolder) {
            return viewHolder.agreeView;
        }
    }

    public void addDataList(List<ChatUIUser> dataList) {
        // A null page is ignored; an empty one still triggers a refresh.
        if (dataList == null) return;

        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public ChatUIUser getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts for every row after a removal.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated only when there is no view to reuse; a reused row keeps its holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChatUIUser item = getItem(position);

        // Without an image loader the avatar view is not touched.
        if (this.imageLoader != null) {
            imageLoader.displayImage(item.avatar, ViewHolder.getAvatarView(holder));
        }
        ViewHolder.getNicknameView(holder).setText(item.nickname);
        // The tag is set again on every bind because a recycled row can move to a different
        // position.
        ViewHolder.getAgreeView(holder).setTag(position);
        ViewHolder.getAgreeView(holder).setOnClickListener(this);
        ViewHolder.getRefuseView(holder).setTag(position);
        ViewHolder.getRefuseView(holder).setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_agree) {
            // The tag holds a boxed Integer from setTag(position), and the cast unboxes it.
            int position = (int) v.getTag();
            if (optionItemClickListener != null) {
                // The user is looked up when the click happens, from the current list at the
                // stored position.
                optionItemClickListener.onAgreeClick(getItem(position));
            }
        } else if (v.getId() == R.id.tv_refuse) {
            int position = (int) v.getTag();
            if (optionItemClickListener != null) {
                optionItemClickListener.onRefuseClick(getItem(position));
            }
        }
    }

    public void removeByUid(long hostUid) {
        int pos = getPositionByUid(hostUid);

        // An unknown uid gives -1 and nothing is removed.
        if (pos >= 0) {
            removeData(pos);
        }
    }

    private int getPositionByUid(long hostUid) {
        // Linear scan that returns the first match, so with uids [5, 8, 5], removeByUid(5) removes
        // index 0 and leaves [8, 5].
        for (int i = 0; i < dataList.size(); i++) {
            if (hostUid == dataList.get(i).uid) {
                return i;
            }
        }
        return -1;
    }

    public void removeData(int position) {
        // The int argument picks ArrayList.remove by index, which throws IndexOutOfBoundsException
        // for a position outside the list.
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOptionItemClickListener(OptionItemClickListener optionItemClickListener) {
        this.optionItemClickListener = optionItemClickListener;
    }

    public interface OptionItemClickListener {
        void onAgreeClick(ChatUIUser user);

        void onRefuseClick(ChatUIUser user);
    }
}

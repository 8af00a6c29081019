// Stand-in for NetEase NIM UIKit's BaseMultiItemFetchLoadAdapter: the chat list; a message whose
// attachment has a registered view holder is shown by it, any other message as its text.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<IMMessage> data = new ArrayList<>();
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();

    /**
     * The whole list is replaced at once, with no fetching of older messages on scroll, which NIM
     * UIKit's adapter does.
     */
    public void setNewData(List<IMMessage> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        IMMessage message = data.get(position);
        Class<? extends MsgViewHolderBase> type = message.getAttachment() == null ? null
                : NimUIKit.getViewHolder(message.getAttachment().getClass());
        if (type == null) return -1;
        if (!types.contains(type)) types.add(type);
        return types.indexOf(type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A message with no registered holder shows as bare text, unlike NIM UIKit, which has
        // built-in holders for standard message types.
        if (viewType < 0) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }
        try {
            final MsgViewHolderBase holder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            View view = holder.createView(parent);
            view.setTag(holder);
            return new RecyclerView.ViewHolder(view) {
            };
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IMMessage message = data.get(position);
        if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(message.getContent());
            ((TextView) holder.itemView).setGravity(message.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        } else {
            ((MsgViewHolderBase) holder.itemView.getTag()).bind(message);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

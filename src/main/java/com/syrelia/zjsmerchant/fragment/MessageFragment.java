package com.syrelia.zjsmerchant.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.syrelia.zjsmerchant.R;
import com.syrelia.zjsmerchant.activity.AppMsgActivity;
import com.syrelia.zjsmerchant.common.BaseLazyFragment;
import com.syrelia.zjsmerchant.model.MsgBean;

import unnamed.HttpRequest;
import unnamed.JsonCallback;

/**
 * 消息：系统消息和询价采购消息两个入口，各带未读数。
 */
public class MessageFragment extends BaseLazyFragment {
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.unread_number_tip1)
    DropFake unreadNumberTip1;
    @BindView(R.id.unread_number_explosion1)
    ImageView unreadNumberExplosion1;
    @BindView(R.id.unread_number_tip)
    DropFake unreadNumberTip;
    @BindView(R.id.unread_number_explosion)
    ImageView unreadNumberExplosion;
    @BindView(R.id.llInquoryMsg)
    LinearLayout llInquoryMsg;
    @BindView(R.id.llAppMsg)
    LinearLayout llAppMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void loadData() {
        HttpRequest.request(dataManager.msgCountUrl, dataManager.toUserParams(), false,
                new JsonCallback<MsgBean>(dialogProvider, false, true) {
                    @Override
                    public void onSuccess(MsgBean msgBean) {
                        showUnread(unreadNumberTip, msgBean.getSystemNum());
                        showUnread(unreadNumberTip1, msgBean.getInquiryNum());
                    }
                });
    }

    private void showUnread(DropFake tip, int count) {
        tip.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tip.setText(String.valueOf(count));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从消息列表返回时刷新未读数
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAppMsg:
                AppMsgActivity.launch(getActivity(), true);
                break;
            case R.id.llInquoryMsg:
                AppMsgActivity.launch(getActivity(), false);
                break;
        }
    }
}

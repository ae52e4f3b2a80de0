/*
 * Lists the messages of one category chosen by the screen that launches it. startActivity puts the
 * type and title into the intent, before reads them back, and initData builds the adapter for that
 * type, shows the loading state and makes the first request. The same getMsgList request serves
 * both pull-to-refresh and the retry in the loading view. Each answer ends the pull animation and
 * then either replaces the whole list or shows the empty or error state.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityMsgListBinding;
import com.pelberen.app.mine.adapter.MsgAdapter;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 某一类消息的列表。点击由 MsgAdapter 跳转并记为已读；带 msgId 的消息同时通知服务器已读。
 */
public class MsgListActivity extends BaseActivity {

    private ActivityMsgListBinding binding;
    private MsgViewModel viewModel;
    private MsgAdapter adapter;
    /**
     * One of MsgViewModel's TYPE_ values.
     */
    private int type;
    private String title;

    public static void startActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg_list);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Without a type extra the system-message list is shown.
        type = getIntent().getIntExtra("type", MsgViewModel.TYPE_SYS);
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        binding.topbar.setTitle(title);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // A sideways drag is not taken as a pull, so horizontal gestures inside the list are left
        // alone.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getMsgList();
            }
        });
        binding.loadingview.setOnRefreshListener(this::getMsgList);
    }

    @Override
    public void initData() {
        viewModel = new MsgViewModel();
        adapter = new MsgAdapter(type);
        adapter.bindToRecyclerView(binding.rv);
        // Only the server is told here; its answer is discarded.
        adapter.setOnMsgHitListener(msgId -> viewModel.msgHit(msgId).compose(bindToLifecycle()).subscribe(result -> {
        }));
        // The loading state is shown only for the first request; later refreshes use the pull
        // header or the loading view's own retry.
        binding.loadingview.showLoading();
        getMsgList();
    }

    private void getMsgList() {
        viewModel.getMsgList(type).compose(bindToLifecycle()).subscribe(result -> {
            // Called on every answer, pulled or not, so the header closes even after a failure.
            binding.ptr.refreshComplete();
            if (result.isSuccess()) {
                if (result.getValue() == null || result.getValue().isEmpty()) {
                    binding.loadingview.showNoData();
                } else {
                    binding.loadingview.showContent();
                    // The new page replaces the old one entirely, so refreshing never adds
                    // duplicates.
                    adapter.replaceData(result.getValue());
                }
            } else {
                // On failure the loading view shows its error state, whose retry calls getMsgList
                // again.
                binding.loadingview.showError();
                ToastUtil.show(result.getMessage());
            }
        });
    }
}

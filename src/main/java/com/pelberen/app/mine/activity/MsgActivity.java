/*
 * Shows the message centre's five categories, each with an unread badge, and opens the list for
 * the category tapped. On every resume it checks whether the app may post notifications and shows
 * or hides the bar that leads to the system setting. It then fetches all five lists together
 * through MsgViewModel.getMsgBundle and counts, for each list, the messages whose ids are not in
 * the read-id set kept by PreferenceUtil. onResume uses the view model created in initData, so
 * initData must have run by then.
 */
package com.pelberen.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityMsgBinding;
import com.pelberen.entity.Msg;
import com.pelberen.util.PreferenceUtil;

import java.util.List;
import java.util.Set;

/**
 * 消息中心：活动、交易策略、行情提醒、今日数据、系统消息，各显示未读数，点进分类列表。
 * When notifications are off for the app, a bar offers to open the system setting.
 */
public class MsgActivity extends BaseActivity {

    private ActivityMsgBinding binding;
    private MsgViewModel viewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_msg);
        // onClick is registered nowhere in this class; the layout is given the activity here
        // instead.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.topbar.setTitle("消息中心");
    }

    @Override
    public void initData() {
        viewModel = new MsgViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Messages read in a list change the counts, so they are counted again on return.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        binding.llOpenPush.setVisibility(enabled ? View.GONE : View.VISIBLE);
        // The bundle arrives once, after all five requests have answered, and bindToLifecycle
        // drops it if the screen has gone by then.
        viewModel.getMsgBundle().compose(bindToLifecycle()).subscribe(bundle -> {
            setUnreadCount(binding.tvCountActivity, bundle.getActivityList());
            setUnreadCount(binding.tvCountStrategy, bundle.getTradeList());
            setUnreadCount(binding.tvCountQuo, bundle.getQuoList());
            setUnreadCount(binding.tvCountToday, bundle.getTodayList());
            setUnreadCount(binding.tvCountSys, bundle.getSysList());
        });
    }

    /**
     * Unread means the id is not among PreferenceUtil's read ids, as MsgAdapter marks them.
     */
    private void setUnreadCount(TextView textView, List<Msg> list) {
        // The set is read again for each category, so marks made in a list since the last resume
        // are counted.
        Set<String> readIds = PreferenceUtil.getReadMsgIdsSet();
        int unread = 0;
        for (Msg msg : list) {
            // Ids are stored as strings, so the numeric id is turned into one first; id 42 is
            // looked up as "42".
            if (!readIds.contains("" + msg.getId())) {
                unread++;
            }
        }
        textView.setText(String.valueOf(unread));
        // Three messages with one read show "2"; a count of zero hides the badge instead of
        // showing "0".
        textView.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_activity) {
            // The type picks the source in MsgViewModel.getMsgList, and the text becomes the list
            // screen's title.
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_ACTIVITY, "活动消息");
        } else if (id == R.id.ll_strategy) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_TRADE, "交易策略");
        } else if (id == R.id.ll_quo) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_QUO, "行情提醒");
        } else if (id == R.id.ll_today) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_TODAY, "今日数据");
        } else if (id == R.id.ll_sys) {
            MsgListActivity.startActivity(this, MsgViewModel.TYPE_SYS, "系统消息");
        } else if (id == R.id.tv_open_push) {
            // Opens this app's notification page in system settings; the bar is checked again in
            // onResume when the user comes back.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        }
    }
}

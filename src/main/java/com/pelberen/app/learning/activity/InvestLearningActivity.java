/*
 * Shows two tab fragments, a video center and an invest class, in one container and switches
 * between them by hiding both and showing the chosen one. The "action" extra read in before is
 * passed to both fragments and also picks the opening tab in initView. initView relies on binding
 * and action already being set by dataBinding and before. getVideoActions lists the action strings
 * that this routing can send to a tab.
 */
package com.pelberen.app.learning.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityInvestLearningBinding;
import com.pelberen.app.learning.fragment.InvestLearningTabFragment;
import com.pelberen.app.learning.fragment.VideoCenterFragment;
import com.pelberen.util.RDLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 投资学院
 */
public class InvestLearningActivity extends BaseActivity {

    private ActivityInvestLearningBinding binding;
    /**
     * Tab order: index 0 is VideoCenterFragment and index 1 is InvestLearningTabFragment, matching
     * the order of the titles and the positions that switchFragment receives.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * This is null when the screen is opened through startActivity(Context), and initView then
     * opens tab 0.
     */
    private String action;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invest_learning);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        action = getIntent().getStringExtra("action");
    }

    @Override
    public void initView() {
        VideoCenterFragment videoCenterFragment = new VideoCenterFragment();
        InvestLearningTabFragment investLearningTabFragment = new InvestLearningTabFragment();
        // Both fragments are given the same Bundle instance, so each receives the same action
        // string, which may be null.
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        videoCenterFragment.setArguments(bundle);
        investLearningTabFragment.setArguments(bundle);
        fragments.add(videoCenterFragment);
        fragments.add(investLearningTabFragment);
        binding.tb.setTitles(getString(R.string.video_center), getString(R.string.invest_class));
        binding.tb.setOnItemClickListener(this::switchFragment);
        if (!TextUtils.isEmpty(action)) {
            if (action.contains("81")) {
                switchFragment(0);
            } else if (action.contains("93")) {
                switchFragment(1);
            } else {
                switchFragment(0);
            }
        } else {
            switchFragment(0);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Hides every fragment, adds the chosen one to fl_container only the first time, then shows
     * it. Both fragments therefore stay alive and keep their state across switches. position must
     * be 0 or 1, the indices of fragments.
     */
    private void switchFragment(int position) {
        binding.tb.changeStatus(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        if (!fragments.get(position).isAdded()) {
            transaction.add(R.id.fl_container, fragments.get(position));
        }
        transaction.show(fragments.get(position));
        transaction.commit();
    }

    /**
     * Only iv_left is handled; a click from any other view does nothing.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. initView later matches
     * action to choose the tab.
     */
    public static void startActivityForPush(Context context, String action) {
        Intent intent = new Intent(context, InvestLearningActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    /**
     * No action is passed, so the video center tab opens.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InvestLearningActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static List<String> getVideoActions() {
        List<String> actions = new ArrayList<>();
        actions.add("ui://81");
        actions.add("ui://93");
        actions.add("ui://81/82");
        actions.add("ui://81/83");
        actions.add("ui://81/84");
        actions.add("ui://81/85");
        actions.add("ui://81/86");
        actions.add("ui://81/87");
        actions.add("ui://81/88");
        actions.add("ui://81/89");
        actions.add("ui://81/90");
        actions.add("ui://81/91");
        actions.add("ui://81/92");
        actions.add("ui://93/94");
        actions.add("ui://93/95");
        actions.add("ui://93/96");
        actions.add("ui://93/97");
        return actions;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only logs the new configuration; nothing is rebuilt here.
        super.onConfigurationChanged(newConfig);
        RDLog.heyJ("newConfig= " + newConfig);
    }
}

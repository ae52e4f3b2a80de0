/*
 * Shows the help centre's menu: each default row opens a fixed help page under the WEB host, or
 * the online service screen, unless a HelpCenterMenuDelegate supplies its own rows, which then
 * replace the defaults and report taps by their position.
 */
package com.pelberen.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityHelpCenterBinding;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.HelpCenterMenuDelegate;
import com.pelberen.entity.HostInfo;

import java.util.List;

/**
 * 帮助中心（新手指引）：入金、出金指引、账户类型、关于我们的页面和在线客服。
 * A HelpCenterMenuDelegate replaces the default rows with its own views and handles their taps.
 * Pages open in help-centre mode, so their title follows the page.
 */
public class HelpCenterActivity extends BaseActivity {

    private ActivityHelpCenterBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_center);
        // Gives the layout this activity as its context variable.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // With no delegate, or a null list from it, the layout's own rows stay and onClick handles
        // them.
        HelpCenterMenuDelegate delegate = ARouteApi.getHelpCenterMenuDelegate();
        if (delegate == null) {
            return;
        }
        List<View> views = delegate.providerMenuViews(this);
        if (views == null) {
            return;
        }
        // Clearing first makes the delegate's views replace every default row. A null entry is
        // skipped but still uses its index, so a view's index is its position in the delegate's
        // list: with a null at 1, the third view reports 2.
        binding.llMenu.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view == null) {
                continue;
            }
            // i changes on each pass, so the listener captures this final copy.
            final int index = i;
            view.setOnClickListener(v -> delegate.onMenuViewClick(this, index));
            binding.llMenu.addView(view);
        }
    }

    @Override
    public void initData() {

    }

    public void onClick(View v) {
        int id = v.getId();
        // The host is read on every tap, and each guide URL is that host plus a fixed page path.
        String web = HostInfo.getHost("WEB");
        if (id == R.id.tv_deposit_guide) {
            H5Activity.startActivityForHelpCenter(this, "", web + "/app/deposit_step.html");
        } else if (id == R.id.tv_withdraw_guide) {
            H5Activity.startActivityForHelpCenter(this, "", web + "/app/cjlc.html");
        } else if (id == R.id.tv_account_type) {
            H5Activity.startActivityForHelpCenter(this, "", web + "/app/spread.html");
        } else if (id == R.id.tv_about) {
            H5Activity.startActivityForHelpCenter(this, "", web + Constants.ABOUT_URL_PATH);
        } else if (id == R.id.tv_service) {
            H5ForServiceActivity.startActivity(this, getString(R.string.service_online));
        }
    }
}

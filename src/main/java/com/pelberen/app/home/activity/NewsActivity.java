/*
 * Shows the news screen alone, as a NewsFragment in a full-screen container with a transparent
 * status bar, and loads no data of its own.
 */
package com.pelberen.app.home.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.news.fragment.NewsFragment;

public class NewsActivity extends BaseActivity {

    @Override
    public void dataBinding() {
        DataBindingUtil.setContentView(this, R.layout.activity_news);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setStatusBarTransparent();
        // replace removes any fragment already in the container, such as one restored after
        // recreation, so only one NewsFragment is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, new NewsFragment())
                .commit();
    }

    @Override
    public void initData() {

    }

}

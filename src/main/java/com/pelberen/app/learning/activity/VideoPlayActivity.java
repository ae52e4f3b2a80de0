/*
 * Plays one video passed in as a serializable extra and lists related videos beneath it. The
 * player and title sit in a header view inflated in initView and attached to the RecyclerView's
 * adapter in initData, so initView has to run first. The "id" extra goes both to
 * RelativeVideoAdapter and to getVideoCenterList as the key for the related list. The registration
 * link and Jzvd's static orientation settings are refreshed on each resume, and all players are
 * released on pause.
 */
package com.pelberen.app.learning.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityVideoPlayBinding;
import com.pelberen.app.learning.adapter.RelativeVideoAdapter;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;
import com.pelberen.app.login.RegisterActivity;
import com.pelberen.entity.Video;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.MobclickAgentUtil;

/**
 * 播放视频页面
 */
public class VideoPlayActivity extends BaseActivity {

    private ActivityVideoPlayBinding binding;
    private View headerView;
    /**
     * This is null when the caller passed no video. initData then leaves the header at its layout
     * defaults but still loads the related list.
     */
    private Video video;
    private String videoId;
    private RelativeVideoAdapter videoAdapter;
    private JzvdStd jzvdStd;
    private TextView tv_reg, tv_type, tv_title, tv_author;
    private VideoCenterViewModel videoCenterViewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        videoId = getIntent().getStringExtra("id");
        video = (Video) getIntent().getSerializableExtra("video");
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        headerView = LayoutInflater.from(this).inflate(R.layout.header_video_play, null, false);
        jzvdStd = headerView.findViewById(R.id.jz_video);
        tv_reg = headerView.findViewById(R.id.tv_reg);
        tv_type = headerView.findViewById(R.id.tv_type);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_author = headerView.findViewById(R.id.tv_author);
        // The header is inflated with a null parent, so it is not attached yet. A click on tv_reg
        // opens the registration screen.
        headerView.findViewById(R.id.tv_reg).setOnClickListener(v -> {
            startActivity(RegisterActivity.class);
        });
        // Reports event "40003" through MobclickAgentUtil each time the view is set up.
        MobclickAgentUtil.onEvent(this, "40003");
    }

    @Override
    public void initData() {
        if (video != null) {
            String url = video.getIntrotext();
            if (!url.contains("https")) {
                url = url.replace("http", "https");
            }
            jzvdStd.setUp(url, video.getTitle());
            jzvdStd.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(video.getImgurl()).into(jzvdStd.posterImageView);
            tv_type.setVisibility(View.GONE);
            tv_author.setVisibility(View.GONE);
            tv_title.setText(video.getTitle());
        }
        videoAdapter = new RelativeVideoAdapter(videoId);
        videoAdapter.bindToRecyclerView(binding.rv);
        // The header becomes the adapter's first row, above the related items.
        videoAdapter.addHeaderView(headerView);

        videoCenterViewModel = new VideoCenterViewModel();
        // The first argument is passed as "1". bindToLifecycle ties the subscription to the
        // activity's lifecycle, and a result that is not successful leaves the list empty.
        videoCenterViewModel.getVideoCenterList("1", videoId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        videoAdapter.setNewData(result.getValue());
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from RegisterActivity after logging in hides the
        // link.
        if (AccountManager.isLogin()) {
            tv_reg.setVisibility(View.GONE);
        } else {
            tv_reg.setVisibility(View.VISIBLE);
        }
        // Jzvd's orientations are static and shared by all players. While this page is visible,
        // fullscreen is locked to landscape.
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press itself, for example to leave
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the page leaves the foreground. It also resets the shared statics so
        // that fullscreen follows the sensor between the landscape directions once this page is
        // gone.
        Jzvd.releaseAllVideos();
        Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding's view references; binding must not be used after this.
        binding.unbind();
        binding = null;
    }

    /**
     * Without FLAG_ACTIVITY_NEW_TASK, context should be an Activity. video travels as a
     * Serializable extra, and id keys the related-video request.
     */
    public static void startActivity(Context context, Video video, String id) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}

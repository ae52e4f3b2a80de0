/*
 * Intro pager of four full-screen images with a dot indicator, whose last page shows the button
 * row. initData builds one ImageView and one dot per drawable in the same loop, so imgs, bgList
 * and dotList share indices. It then selects the first dot, adds the page listener and sets the
 * adapter. The listener shows the button row only on the last page and moves the selection to the
 * dot for that page. onClick opens the main screen, or the main screen with login on top, and
 * finishes this screen either way.
 */
package com.pelberen.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivityGuideBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Page order and count come from this array; the adapter count is its length.
     */
    private final int[] imgs = new int[]{R.drawable.bg_splash1, R.drawable.bg_splash2, R.drawable.bg_splash3, R.drawable.bg_splash4};
    private List<ImageView> dotList;
    private List<ImageView> bgList;

    private ActivityGuideBinding binding;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        bgList = new ArrayList<>();
        dotList = new ArrayList<>();
        for (int drawable : imgs) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(drawable);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            bgList.add(imageView);
            // Inflated with llBtn as parent for layout params only, then attached to llDot.
            LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_guide_dot, binding.llBtn, false);
            ImageView dotImg = v.findViewById(R.id.iv_dot);
            dotImg.setSelected(false);
            dotList.add(dotImg);
            binding.llDot.addView(v);
        }

        // The first page is shown without onPageSelected firing for it, so its dot is selected
        // here by hand.
        dotList.get(0).setSelected(true);
        VpAdapter adapter = new VpAdapter();
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images, only position 3 shows the buttons.
                if (position == bgList.size() - 1) {
                    binding.llBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.llBtn.setVisibility(View.GONE);
                }
                // Clearing all dots before selecting one leaves exactly one selected.
                for (ImageView dline : dotList) {
                    dline.setSelected(false);
                }
                dotList.get(position).setSelected(true);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.vp.setAdapter(adapter);
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_experience) {
            // The experience path opens main and closes the guide.
            MainActivity.startMainActivity(this);
            finish();
        } else if (id == R.id.tv_reg) {
            MainActivity.startMainActivity(this);
            // Main is started before login, so login sits above it.
            startActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Pages reuse the prebuilt ImageViews from bgList rather than creating views; each is added to
     * the container on instantiate and removed on destroy.
     */
    class VpAdapter extends PagerAdapter {
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(bgList.get(position));
        }

        @Override
        public int getCount() {
            return imgs.length;
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The view itself is returned as the page key, which isViewFromObject compares by
            // identity.
            ImageView imageView = bgList.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}

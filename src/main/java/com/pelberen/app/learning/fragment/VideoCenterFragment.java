/*
 * Builds a tabbed video center with a rotating banner above tabs taken from video categories
 * loaded through VideoCenterViewModel. initView sets up the banner and links the tab bar to the
 * ViewPager. initData creates the view model and subscribes to the category and banner streams.
 * When categories arrive they are sorted into parallel title and id lists and the starting tab is
 * resolved from the "action" argument. Only then is the pager adapter set, giving one
 * VideoCenterDataFragment per category.
 */
package com.pelberen.app.learning.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentVideoCenterBinding;
import com.pelberen.app.news.fragment.VideoCenterDataFragment;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;
import com.pelberen.entity.VideoCategory;
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoCenterFragment extends BaseFragment {

    private FragmentVideoCenterBinding binding;
    private VideoCenterViewModel videoCenterViewModel;
    private int index = 0;
    /**
     * titles and ids are filled together, so the same position in each refers to the same
     * category, and the pager adapter reads both.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> ids = new ArrayList<>();

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_center, container, false);
        return binding;
    }

    @Override
    public void initView() {
        binding.banner.setImageLoader(new BannerImageLoader());
        // The banner advances every 3000 milliseconds; tapping it does nothing.
        binding.banner.setDelayTime(3000);
        binding.banner.setOnBannerListener(position -> {
        });
        binding.vp.setOffscreenPageLimit(10);
        // The pager has no adapter yet. The tab bar follows the adapter that requestData sets
        // later and fills its tabs at that point.
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    public void initData() {
        videoCenterViewModel = new VideoCenterViewModel();
        requestData();
        // bindToLifecycle ties the subscription to this fragment's lifecycle. The banner starts
        // only when the call succeeds and returns at least one image.
        videoCenterViewModel.getBanner().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                List<String> imgUrls = new ArrayList<>();
                for (Banner banner : result.getValue()) {
                    imgUrls.add(banner.getImgurl());
                }
                binding.banner.setImages(imgUrls);
                binding.banner.start();
            }
        });
        MobclickAgentUtil.onEvent(getActivity(), "10013");
    }

    private void requestData() {
        Flowable<Result<List<VideoCategory>>> result = videoCenterViewModel.getVideoCategory();
        result.compose(bindToLifecycle()).subscribe(listResult -> {
            if (listResult.isSuccess()) {
                List<VideoCategory> videoCategory = listResult.getValue();
                // Sorting uses VideoCategory's own ordering, so the tab order follows that
                // comparison rather than the order of the response.
                Collections.sort(videoCategory);
                for (int i = 0; i < videoCategory.size(); i++) {
                    VideoCategory category = videoCategory.get(i);
                    titles.add(category.getTitle());
                    // Appending an empty string turns the id into its text form for
                    // VideoCenterDataFragment.
                    ids.add(category.getId() + "");
                }
                String action = getArguments().getString("action");
                // The index is resolved here rather than in initView because the lookup needs the
                // loaded titles.
                getIndexByAction(action);

                VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager());
                binding.vp.setAdapter(vpAdapter);
                binding.vp.setCurrentItem(index);
            }
        });
    }

    public void getIndexByAction(String action) {
        // Each known action looks up a fixed title in the sorted list, so the tab it finds depends
        // on where that title landed: if it sorted to third place, index becomes 2. indexOf gives
        // -1 when no loaded title matches, and an unknown action gives 0. An empty action or an
        // empty title list leaves index unchanged.
        if (!TextUtils.isEmpty(action) && titles.size() != 0) {
            switch (action) {
                case "ui://81/82":
                    index = titles.indexOf("教学视频");
                    break;
                case "ui://81/83":
                    index = titles.indexOf("投资入门");
                    break;
                case "ui://81/84":
                    index = titles.indexOf("基本面知识");
                    break;
                case "ui://81/85":
                    index = titles.indexOf("技术面知识");
                    break;
                case "ui://81/86":
                    index = titles.indexOf("投资技巧");
                    break;
                case "ui://81/87":
                    index = titles.indexOf("机构观点");
                    break;
                case "ui://81/88":
                    index = titles.indexOf("市场动态");
                    break;
                case "ui://81/89":
                    index = titles.indexOf("媒体报道");
                    break;
                case "ui://81/90":
                    index = titles.indexOf("国际财经");
                    break;
                case "ui://81/91":
                    index = titles.indexOf("非农报道");
                    break;
                case "ui://81/92":
                    index = titles.indexOf("EIA热点");
                    break;
                default:
                    index = 0;
                    break;
            }
        }
    }

    class VpAdapter extends FragmentPagerAdapter {
        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return VideoCenterDataFragment.newInstance(ids.get(position));
        }

        @Override
        public int getCount() {
            return titles.size();
        }
    }


}

/*
 * Lists videos for one id, which newInstance passes in through the fragment arguments. The first
 * request waits until the fragment first becomes visible, and pull to refresh repeats it. The
 * loading view switches between the content, no-data and error states according to the result.
 */
package com.pelberen.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentVideoDataBinding;
import com.pelberen.app.learning.adapter.AllVideoAdapter;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;

public class VideoCenterDataFragment extends BaseFragment {
    private VideoCenterViewModel videoCenterViewModel;
    private AllVideoAdapter videoAdapter;
    private String id;
    private FragmentVideoDataBinding binding;

    /**
     * Storing the id in arguments rather than a field set by the caller keeps it when the system
     * recreates the fragment.
     */
    public static VideoCenterDataFragment newInstance(String id) {
        VideoCenterDataFragment fragment = new VideoCenterDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_data, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Falls back to "0" when no id was given.
        id = getArguments().getString("id", "0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A refresh reloads the same id and, on a non-empty result, replaces the whole list.
        binding.loadingview.setOnRefreshListener(() -> getVideoList());
        videoAdapter = new AllVideoAdapter(id);
        videoAdapter.bindToRecyclerView(binding.rv);
    }

    @Override
    public void initData() {
        videoCenterViewModel = new VideoCenterViewModel();
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The request is deferred until the page is first shown rather than sent from initData.
        getVideoList();
    }


    private void getVideoList() {
        videoCenterViewModel.getVideoCenterList("1", id)
                .compose(bindToLifecycle())
                .subscribe((result) -> {
                    if (result.isSuccess()) {
                        // A successful response with a null or empty list shows the no-data state
                        // and leaves the adapter's old rows; only a non-empty list replaces them.
                        if (result.getValue() == null || result.getValue()
                                .size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            videoAdapter.replaceData(result.getValue());
                        }
                    } else binding.loadingview.showError();
                });
    }
}

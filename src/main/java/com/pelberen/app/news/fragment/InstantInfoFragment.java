/*
 * Shows an instant-news list that pages by item id rather than by page number. maxId holds the id
 * of the last item loaded, and "0" means start from the top. Pull-to-refresh and the page retry
 * reset it to "0", and load-more passes the current value. The response handler reads the field
 * again to choose between replacing and appending, then moves it to the id of the last item
 * received.
 */
package com.pelberen.app.news.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.news.adapter.InstantInfoAdapter;
import com.pelberen.entity.InstantInfo;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class InstantInfoFragment extends BaseFragment {
    private FragmentRvRefreshBinding binding;
    private InstantInfoViewModel instantInfoViewModel;
    private InstantInfoAdapter instantInfoAdapter;
    /**
     * Pull-to-refresh is allowed only while this flag is true. It starts false and is not changed
     * in this class, so pulling has no effect until another class sets it.
     */
    public boolean canRefresh = false;

    private String maxId = "0";

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_rv_refresh,container,false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        binding.rv.setAdapter(null);
        instantInfoAdapter = null;
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                maxId = "0";
                getInstantInfo(maxId);
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh needs both the default scroll-position check and the canRefresh flag.
                return super.checkCanDoRefresh(frame, content, header) && canRefresh;
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            maxId = "0";
            getInstantInfo(maxId);
        });
    }

    @Override
    public void initData() {
        instantInfoViewModel = new InstantInfoViewModel();
        instantInfoAdapter = new InstantInfoAdapter();
        instantInfoAdapter.bindToRecyclerView(binding.rv);
        // Load-more passes the current field value, the id of the last item shown, as the cursor.
        instantInfoAdapter.setOnLoadMoreListener(() -> getInstantInfo(maxId));
        getInstantInfo(maxId);
    }

    /**
     * The parameter only sets the request cursor. The response handler reads the field this.maxId,
     * so a caller that wants the list replaced must set the field to "0" first, as both refresh
     * paths do. The early return covers calls made before initData creates the view model.
     */
    public void getInstantInfo(String maxId){
        if (instantInfoViewModel == null){
            return;
        }
        instantInfoViewModel.getInstantInfo(maxId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        List<InstantInfo> list = result.getValue();
                        // Example: a first load (field "0") that returns items 105 to 101 replaces
                        // the list, scrolls to the top and sets maxId to "101"; the next load-more
                        // then requests from "101" and appends. An empty first load shows no-data
                        // and keeps "0".
                        if (this.maxId.equals("0") && list.size() ==0){
                            binding.loadingview.showNoData();
                        }else {
                            binding.loadingview.showContent();
                            if (this.maxId.equals("0")){
                                instantInfoAdapter.replaceData(list);
                                binding.rv.scrollToPosition(0);
                            }else {
                                instantInfoAdapter.addData(list);
                            }
                            // An empty later page ends load-more and leaves maxId unchanged.
                            // Otherwise the cursor moves to the last item's id and load-more
                            // reopens.
                            if (list.size()==0){
                                instantInfoAdapter.loadMoreEnd();
                            }else {
                                this.maxId = list.get(list.size()-1).getId();
                                instantInfoAdapter.loadMoreComplete();
                            }
                        }
                    }else {
                        // Later-page failures toast, mark load-more as failed and keep the loaded items.
                        if (this.maxId.equals("0")){
                            binding.loadingview.showError();
                        }else {
                            instantInfoAdapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                    }
                    // refreshComplete runs after every emitted result to dismiss the
                    // pull-to-refresh header.
                    binding.ptr.refreshComplete();
                });
    }
}

/*
 * Shows a paged hot-news list below a header that holds an image banner and four category tabs.
 * The fields page, isRefresh, position and id_2 are shared state: every trigger (pull-to-refresh,
 * page retry, list retry, tab click, load-more, doAction) sets them and then calls getNewsList.
 * getNewsList reads page and id_2 to build the request, and reads page and isRefresh again when
 * the response arrives. The banner is fetched separately, and its entries are kept so that a click
 * index maps back to a link.
 */
package com.pelberen.app.news.fragment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.adapter.HotAdapter;
import com.pelberen.app.view.LoadingView;
import com.pelberen.entity.Result;
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;
import com.youth.banner.Banner;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment implements View.OnClickListener {
    private FragmentRvRefreshBinding binding;

    private NewsDataViewModel newsDataViewModel;
    private HotAdapter hotAdapter;
    /**
     * Holds the four tab labels in display order, so index i matches both position and IDS[i]. The
     * list is cleared in onDestroyView and filled again in initData.
     */
    private final List<TextView> textViewList = new ArrayList<>();
    /**
     * IDS maps tab position to category id, and onClick indexes it from 0 to 3. id_2 starts at the
     * first id, so the first load shows the first tab.
     */
    public final String[] IDS = Constants.HOT_NEW_IDS;
    public int position = 0;
    public String id_2 = IDS[0];

    private Banner banner;
    private List<com.pelberen.entity.Banner> banners;

    private LoadingView listLoadingview;


    /**
     * isRefresh is true for loads started by pull-to-refresh, the list retry, a tab switch or
     * doAction; if such a load fails on page 1, the full-page error is not shown. page is the
     * 1-based page number sent with the request.
     */
    private boolean isRefresh;
    private int page = 1;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_rv_refresh,container,false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        textViewList.clear();
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        // 解决水平移动时 引起刷新
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads page 1 of the current tab only; the banner is not
                // fetched again here.
                isRefresh = true;
                page = 1;
                getNewsList();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            // The full-page retry clears isRefresh, so a repeated failure shows the page error
            // again, and it also fetches the banner again.
            isRefresh = false;
            page = 1;
            getNewsList();
            requestBanner();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
        // The header is inflated without a parent and later added with addHeaderView, so the
        // banner, the tabs and the in-list loading view scroll with the rows.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_hot, null, false);
        banner = (Banner) view.findViewById(R.id.banner);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_1);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_2);
        TextView tv3 = (TextView) view.findViewById(R.id.tv_3);
        TextView tv4 = (TextView) view.findViewById(R.id.tv_4);
        listLoadingview = view.findViewById(R.id.listLoadingview);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);

        textViewList.add(tv1);
        textViewList.add(tv2);
        textViewList.add(tv3);
        textViewList.add(tv4);
        // Highlights the tab at the current position before any data loads.
        changeStatus(position);
        // The in-list retry clears the rows and shows the loading state before it reloads page 1
        // of the current tab.
        listLoadingview.setOnRefreshListener(() -> {
            listLoadingview.setVisibility(View.VISIBLE);
            listLoadingview.showLoading();
            hotAdapter.replaceData(new ArrayList<>());
            page = 1;
            isRefresh = true;
            getNewsList();
        });
        banner.setImageLoader(new BannerImageLoader());
        banner.setDelayTime(3000);
        // The lambda's position shadows the field and is the banner index. requestBanner stores
        // banners in the same order as the images, so this index picks the matching entry.
        banner.setOnBannerListener(position -> {
            if (banners!=null && banners.size()!=0){
                H5Activity.startActivity(getActivity(),banners.get(position).getName(),banners.get(position).getClickurl());
                MobclickAgentUtil.onEvent(getActivity(),"80026");
            }
        });
        hotAdapter = new HotAdapter();
        hotAdapter.bindToRecyclerView(binding.rv);
        hotAdapter.addHeaderView(view);

        hotAdapter.setOnItemClickListener((adapter, itemView, position1) -> NewsDetailActivity.startActivityForStrategy(getActivity(),hotAdapter.getItem(position1).getId()));
        // page is advanced before the request, so the response handler sees page > 1 and appends
        // instead of replacing.
        hotAdapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });
        getNewsList();
        requestBanner();
    }

    private void getNewsList() {
        newsDataViewModel.getNewsList(page+"",id_2)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()){
                        // If page 1 comes back empty, both the page loading view and the header's
                        // list view show no-data. An empty later page goes to the else branch,
                        // appends nothing and ends load-more.
                        if (page ==1 && result.getValue().size()==0){
                            binding.loadingview.showNoData();
                            listLoadingview.setVisibility(View.VISIBLE);
                            listLoadingview.showNoData();
                        }else {
                            listLoadingview.setVisibility(View.GONE);
                            binding.loadingview.showContent();
                            if (page == 1){
                                hotAdapter.replaceData(result.getValue());
                            }else {
                                hotAdapter.addData(result.getValue());
                            }
                            // A page with fewer than 10 items is treated as the last one: 7 items
                            // calls loadMoreEnd and stops load-more, while exactly 10 keeps it
                            // open.
                            if (result.getValue().size()<10){
                                hotAdapter.loadMoreEnd();
                            }else {
                                hotAdapter.loadMoreComplete();
                            }
                        }
                    }else {
                        // The full-page error appears only for a page-1 load that is not flagged
                        // as a refresh, that is, the initial load or the page retry. Every failure
                        // toasts the message, shows the header's error view and clears the rows.
                        if (page==1 && !isRefresh){
                            binding.loadingview.showError();
                        }
                        ToastUtil.show(result.getMessage());
                        listLoadingview.setVisibility(View.VISIBLE);
                        listLoadingview.showError();
                        hotAdapter.replaceData(new ArrayList<>());

                    }
                    // Runs after every emitted result, success or failure, so the pull-to-refresh
                    // indicator is dismissed either way.
                    binding.ptr.refreshComplete();
                });
    }

    private void requestBanner(){
        newsDataViewModel.getBanner()
                .compose(bindToLifecycle())
                .subscribe(new Consumer<Result<List<com.pelberen.entity.Banner>>>() {
                    @Override
                    public void accept(Result<List<com.pelberen.entity.Banner>> result) throws Exception {
                        if (result.isSuccess()){
                            // A successful but null or empty list hides the banner, and a failed
                            // request leaves the banner's visibility unchanged.
                            if (result.getValue()!=null && result.getValue().size()!=0){
                                banner.setVisibility(View.VISIBLE);
                                List<String> imgUrls = new ArrayList<>();
                                banners = result.getValue();
                                for (com.pelberen.entity.Banner v : result.getValue()){
                                    imgUrls.add(v.getImgurl());
                                }
                                // The images are added in the same order as the entries in
                                // banners, so click index i opens the link of banners[i].
                                banner.setImages(imgUrls);
                                banner.start();
                            }else {
                                banner.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.tv_1) {
            position = 0;
            MobclickAgentUtil.onEvent(getActivity(),"80023");
        } else if (id == R.id.tv_2) {
            position = 1;
            MobclickAgentUtil.onEvent(getActivity(),"80024");
        } else if (id == R.id.tv_3) {
            position = 2;
            MobclickAgentUtil.onEvent(getActivity(),"80025");
        } else if (id == R.id.tv_4) {
            position = 3;
            MobclickAgentUtil.onEvent(getActivity(),"80027");
        }
        // A tab switch updates id_2, restyles the tabs, clears the rows and reloads page 1 with
        // isRefresh set, so a failure shows only the header's error view.
        id_2 = IDS[position];
        changeStatus(position);
        listLoadingview.setVisibility(View.VISIBLE);
        listLoadingview.showLoading();
        hotAdapter.replaceData(new ArrayList<>());
        page = 1;
        isRefresh = true;
        getNewsList();
    }


    /**
     * All labels are reset to the normal colour and weight, then the one at position is set to the
     * primary colour in bold. position must be a valid index into textViewList (0 to 3 after
     * initData), or get throws IndexOutOfBoundsException.
     */
    public void changeStatus(int position) {
        for (TextView v : textViewList){
            v.setTextColor(ContextCompat.getColor(requireContext(),R.color.f6));
            v.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        TextView v = textViewList.get(position);
        v.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorPrimary));
        v.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Reloads the current tab from page 1 without changing id_2. It uses listLoadingview and
     * hotAdapter, so initData must have run first.
     */
    public void doAction() {
        changeStatus(position);
        listLoadingview.setVisibility(View.VISIBLE);
        listLoadingview.showLoading();
        hotAdapter.replaceData(new ArrayList<>());
        page = 1;
        isRefresh = true;
        getNewsList();
    }
}

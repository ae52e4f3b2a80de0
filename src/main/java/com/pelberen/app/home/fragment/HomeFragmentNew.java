/*
 * Builds and runs the app's home screen and its sections: banner carousel, headline marquee,
 * activity strip, live quote row, video strip, hot-news tabs, strategy, instant news, today's
 * calendar entry and a login prompt. initData creates the view models and calls requestData, which
 * fires one Rx request per section. Each result writes straight into the data binding, and
 * pull-to-refresh repeats the same requestData path. While the fragment is visible and resumed it
 * is registered on EventBus, and pushed Quotation events patch the cached quote list in place. An
 * optional injected HomeDelegate decides which sections are shown and loaded, and what the video
 * menu entry says and does.
 */
package com.pelberen.app.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gongwen.marqueen.MarqueeFactory;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.databinding.FragmentHomeNewBinding;
import com.pelberen.app.home.activity.ActivitiesActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.home.adapter.HomeActivityAdapter;
import com.pelberen.app.home.adapter.HomeQuotationAdapterNew;
import com.pelberen.app.home.dialog.AdDialog;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.login.OpenPanActivity;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.app.view.StatusBarSpacerView;
import com.pelberen.arouter.HomeDelegate;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.BannerImageLoader;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.MyHomeItemAnimatorNew;
import com.pelberen.util.NotchUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ScreenUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页
 */
public class HomeFragmentNew extends BaseFragment {

    /**
     * Inflated in dataBinding and used by nearly every method; initView and the request callbacks
     * assume it is already set, while the callbacks from visibility changes check it for null
     * first.
     */
    private FragmentHomeNewBinding binding;
    private HomeActivityAdapter activityAdapter;
    private HomeQuotationAdapterNew quotationAdapter;
    private HomeHotAdapter hotAdapter;
    private HomeAllVideoAdapter videoAdapter;
    private HomeViewModel homeViewModel;
    private NewsDataViewModel newsDataViewModel;

    private List<Banner> banners;
    private New strategy;
    private Cjrl todayData;
    /**
     * The quote rows last passed to the adapter; handleQuotationData updates these objects in
     * place when a push arrives, and stays inert while this is null.
     */
    private List<QuotationInfo> mQuotationInfos;
    /**
     * Kept so onDestroyView can dismiss the floating ad if it is still showing.
     */
    private AdDialog adDialog;
    /**
     * Backs the marquee; the click listener indexes into it with the position the marquee reports,
     * so it is refilled only together with a new marquee factory.
     */
    private final List<New> newsList = new ArrayList<>();
    /**
     * The four hot-news tab labels and their containers below; both lists are filled in initView
     * in the same order, so index i in each, and in IDS, refers to the same tab.
     */
    private final List<TextView> textViewList = new ArrayList<>();
    private final List<LinearLayout> llList = new ArrayList<>();
    private VideoCenterViewModel videoCenterViewModel;

    /**
     * Category ids for the hot-news tabs, addressed by the tab index 0 to 3.
     */
    public final String[] IDS = Constants.HOT_NEW_IDS;
    /**
     * Selected hot-news tab index; changeStatus and getNewsList rely on it staying within 0..3.
     */
    public int position = 0;
    /**
     * Category id sent by getNewsList; onClick always updates it together with position so the two
     * never disagree.
     */
    public String id_2 = IDS[0];

    /**
     * 关闭首页底部登录引导提示
     */
    public static boolean closeLoginTip = false;

    /**
     * Filled by the ARouter.inject call in dataBinding, so it is available before initView and
     * initData read it; null means every optional section is shown with default behavior.
     */
    @Autowired
    HomeDelegate homeDelegate;

    /**
     * Inflates the layout and hands the fragment to it as its binding variable. The layout's click
     * handlers reach onClick through it. The ARouter injection happens here, so homeDelegate is
     * already resolved when initView runs.
     */
    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        binding.setContext(this);
        ARouter.getInstance().inject(this);
        return binding;
    }

    /**
     * Configures every list, the banner, the notch spacer and the click listeners once the view
     * exists. Section visibility is set here from homeDelegate, and requestData later uses the
     * same delegate checks to decide which sections to load.
     */
    @Override
    public void initView() {
        binding.include.rvActivity.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Keeps horizontal drags, such as swiping the banner or the horizontal lists, from
        // starting a pull-to-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads every section; requestQuotation is the callback that calls
                // refreshComplete to end the spinner.
                requestData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        // 轮播图高度为屏宽的 7/13
        final LinearLayout.LayoutParams lpBanner = (LinearLayout.LayoutParams) binding.include.banner.getLayoutParams();
        // Integer arithmetic; for a 1080 px wide screen the height is 1080 * 7 / 13 = 7560 / 13,
        // truncated to 581 px.
        lpBanner.height = ScreenUtil.getScreenWidth(requireContext()) * 7 / 13;
        binding.include.banner.requestLayout();

        binding.include.banner.setImageLoader(new BannerImageLoader());
        // Auto-advance interval in milliseconds; playback is started and stopped in
        // onFragmentVisibleChange.
        binding.include.banner.setDelayTime(3000);
        binding.include.banner.setOnBannerListener(position -> {
            // A click can arrive before requestBanner has stored any banners, so it is ignored
            // until then.
            if (banners == null || banners.size() == 0) {
                return;
            }
            H5Activity.startActivity(getActivity(), banners.get(position).getName(), banners.get(position).getClickurl());
            // The tapped banner's id, name and click URL are reported to analytics under the event
            // key passed next.
            HashMap<String, String> map = new HashMap<>();
            map.put("id", banners.get(position).getId());
            map.put("title", banners.get(position).getName());
            map.put("url", banners.get(position).getClickurl());
            MobclickAgentUtil.onEvent(getActivity(), "10001", map);
        });

        // 动态栏位可见性
        if (homeDelegate != null) {
            // The delegate supplies a View visibility constant per section; requestData compares
            // the same values against View.VISIBLE to skip loading hidden sections.
            binding.include.llMarquee.setVisibility(homeDelegate.provideMarqueeVisibility());

            binding.include.tvVideo.setText(homeDelegate.provideVideoMenuItemLabel(requireContext()));
            binding.include.llVideo.setVisibility(homeDelegate.provideVideoVisibility());
            binding.include.rvVideo.setVisibility(homeDelegate.provideVideoVisibility());

            binding.include.llHotTitle.setVisibility(homeDelegate.provideHotVisibility());
            binding.include.llHotMenu.setVisibility(homeDelegate.provideHotVisibility());
            binding.include.rvHot.setVisibility(homeDelegate.provideHotVisibility());

            binding.llInstant.setVisibility(homeDelegate.provideInstantVisibility());
            binding.llStrategy.setVisibility(homeDelegate.provideStrategyVisibility());
        } else {
            binding.include.llMarquee.setVisibility(View.VISIBLE);

            binding.include.tvVideo.setText(R.string.learn_video);
            binding.include.llVideo.setVisibility(View.VISIBLE);
            binding.include.rvVideo.setVisibility(View.VISIBLE);

            binding.include.llHotTitle.setVisibility(View.VISIBLE);
            binding.include.llHotMenu.setVisibility(View.VISIBLE);
            binding.include.rvHot.setVisibility(View.VISIBLE);

            binding.llInstant.setVisibility(View.VISIBLE);
            binding.llStrategy.setVisibility(View.VISIBLE);
        }

        // 头条新闻跳转详情页
        binding.include.marqueeView.setOnItemClickListener((view, textView, position1) -> {
            // Ignores taps until requestNews has filled newsList.
            if (newsList.size() == 0 || newsList.get(position1) == null) {
                return;
            }
            // Headlines whose type is exactly "公告" open the announcement variant of the detail
            // screen; all other types use the regular one.
            if (newsList.get(position1).getHeadlineType().equals("公告")) {
                NewsDetailActivity.startActivityForAnnouncement(getActivity(), newsList.get(position1).getId());
            } else {
                NewsDetailActivity.startActivity(getActivity(), newsList.get(position1).getId());
            }
        });

        activityAdapter = new HomeActivityAdapter();
        activityAdapter.bindToRecyclerView(binding.include.rvActivity);

        // 刘海屏适配
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewNotch.getLayoutParams();
        // On Android 9 and later the spacer is sized to the status bar height inside the NotchUtil
        // callback, which calls requestLayout itself. Older versions go through vendor-specific
        // checks that only change layoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            NotchUtil.hasNotchAtAndroid9(requireActivity(), () -> {
                final LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) binding.viewNotch.getLayoutParams();
                lp1.height = StatusBarSpacerView.getStatusBarHeight(requireContext());
                binding.viewNotch.requestLayout();
                return null;
            });
        } else if (NotchUtil.hasNotchAtHuawei(requireContext())) {
            int[] ints = NotchUtil.getNotchSizeAtHuawei(requireContext());
            // The second entry of the returned notch-size array is used as the spacer height.
            layoutParams.height = ints[1];

        } else if (NotchUtil.hasNotchAtVivo(requireContext())) {
            // A fixed 27 dp, converted to pixels for this device.
            layoutParams.height = (int) ScreenUtil.dp2px(requireContext(), 27);

        } else if (NotchUtil.hasNotchAtOPPO(requireContext())) {
            layoutParams.height = StatusBarSpacerView.getStatusBarHeight(requireContext());
        }

        // Applies whichever height the pre-Android 9 branches set; if no branch matched, the
        // layout height stays as declared.
        binding.viewNotch.requestLayout();

        binding.include.rvQuotation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        final MyHomeItemAnimatorNew mhian = new MyHomeItemAnimatorNew();
        // 800 ms change animation for quote rows, which is visible when a push triggers
        // notifyItemChanged in handleQuotationData.
        mhian.setChangeDuration(800);
        binding.include.rvQuotation.setItemAnimator(mhian);
        quotationAdapter = new HomeQuotationAdapterNew();
        quotationAdapter.bindToRecyclerView(binding.include.rvQuotation);

        binding.include.rvVideo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        videoAdapter = new HomeAllVideoAdapter();
        videoAdapter.bindToRecyclerView(binding.include.rvVideo);

        // Created here rather than in initData because getNewsList needs it, and the hot tabs are
        // wired up in this method.
        newsDataViewModel = new NewsDataViewModel();
        binding.include.rvHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        textViewList.add(binding.include.tv1);
        textViewList.add(binding.include.tv2);
        textViewList.add(binding.include.tv3);
        textViewList.add(binding.include.tv4);
        llList.add(binding.include.ll1);
        llList.add(binding.include.ll2);
        llList.add(binding.include.ll3);
        llList.add(binding.include.ll4);
        // Highlights the default tab (index 0) before any data loads.
        changeStatus(position);
        hotAdapter = new HomeHotAdapter();
        hotAdapter.bindToRecyclerView(binding.include.rvHot);

        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the strategy detail page for the tapped hot-news item; the item comes from the
            // adapter, so it matches what is on screen.
            NewsDetailActivity.startActivityForStrategy(getActivity(), hotAdapter.getItem(position).getId());
        });
    }

    /**
     * Fragment生命周期，失活激活时调用
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Starts the banner and marquee and subscribes to quote pushes while visible, and stops
        // and unsubscribes when hidden. The binding checks cover calls made before the view is
        // inflated. The login prompt is refreshed in both cases.
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            if (binding != null) {
                binding.include.banner.startAutoPlay();
            }
            if (binding != null) {
                binding.include.marqueeView.startFlipping();
            }
            EventBusReg();
        } else {
            if (binding != null) {
                binding.include.banner.stopAutoPlay();
            }
            if (binding != null) {
                binding.include.marqueeView.stopFlipping();
            }
            EventBusUnreg();
        }
        updateLoginState();
    }

    /**
     * Activity生命周期，重新回到界面时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        // The host is assumed to be MainActivity. EventBus is re-registered only when its
        // currentPosition is 0, so returning to the app while another tab is selected does not
        // start quote pushes here.
        updateLoginState();
        final MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.currentPosition == 0) {
            EventBusReg();
        }
        RDLog.heyJ();
    }

    /**
     * Activity生命周期，离开当前页面时调用
     */
    @Override
    public void onStop() {
        super.onStop();
        // Balances the registrations made in onResume and onFragmentVisibleChange; pushes stop
        // whenever the activity is no longer visible.
        EventBusUnreg();
        RDLog.heyJ();
    }

    @Override
    public void initData() {
        // The view models must exist before requestData, because every request method goes through
        // them.
        homeViewModel = new HomeViewModel();
        videoCenterViewModel = new VideoCenterViewModel();
        requestData();
        requestFloatAd();
        updateLoginState();
    }

    /**
     * Dispatches clicks from the layout by view id. Each branch opens a screen, switches a tab in
     * MainActivity or changes local state, and several also log an analytics event. The host must
     * be MainActivity for the tab-switching branches.
     */
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.tv_analysis) {
            H5Activity.startActivity(getActivity(), getString(R.string.about_title), HostInfo.getHost("WEB") + Constants.ABOUT_URL_PATH);
            MobclickAgentUtil.onEvent(getActivity(), "50007");
        } else if (vid == R.id.tv_video) {
            // 有动态模块时交由其处理
            if (homeDelegate != null) {
                homeDelegate.onVideoMenuItemClick(requireActivity());
            } else {
                InvestLearningActivity.startActivity(requireActivity());
                MobclickAgentUtil.onEvent(getContext(), "10004");
            }
        } else if (vid == R.id.tv_fresh) {
            startActivity(HelpCenterActivity.class);
            MobclickAgentUtil.onEvent(getContext(), "10005");
        } else if (vid == R.id.tv_service) {
            H5ForServiceActivity.startActivity(getActivity(), getString(R.string.service_online));
            MobclickAgentUtil.onEvent(getContext(), "10006");
        } else if (vid == R.id.tv_login) {
            startActivity(LoginActivity.class);
        } else if (vid == R.id.tv_register) {
            startActivity(OpenPanActivity.class);
        } else if (vid == R.id.iv_delete) {
            // The static flag hides the bottom login prompt for the rest of the process, whatever
            // the login state.
            closeLoginTip = true;
            updateLoginState();
        } else if (vid == R.id.tv_more) {
            ((MainActivity)requireActivity()).switchHot();
            MobclickAgentUtil.onEvent(getContext(), "10003");
        } else if (vid == R.id.iv_more_activity) {
            startActivity(ActivitiesActivity.class);
        } else if (vid == R.id.ll_strategy) {
            ((MainActivity) requireActivity()).switchStrategy();
            MobclickAgentUtil.onEvent(getActivity(), "80011");
        } else if (vid == R.id.ll_instant) {
            ((MainActivity) requireActivity()).switchFragmentForInfoPosition(0);
        } else if (vid == R.id.ll_today_data) {
            ((MainActivity) requireActivity()).switchFragmentForInfoPosition(4);
        } else if (vid == R.id.iv_sign_close) {
            binding.flSign.setVisibility(View.GONE);
        } else if (vid == R.id.iv_sign) {
            // Signing in is required before the sign page opens; logged-out users are sent to the
            // login screen and nothing is reported.
            if (!AccountManager.isLogin()) {
                startActivity(LoginActivity.class);
                return;
            }
            String sign_url = HostInfo.getHost("WEB") + "/app/sign.html";
            H5Activity.startActivity(getActivity(), getString(R.string.sign), sign_url);
            MobclickAgentUtil.onEvent(getActivity(), "80032");
        } else if (vid == R.id.iv_trade_direction) {
            ((MainActivity) requireActivity()).switchCalendarWithPosition(3);
        } else if (vid == R.id.ll_license) {
            H5Activity.startActivity(getActivity(), getString(R.string.about_title), HostInfo.getHost("WEB") + Constants.ABOUT_URL_PATH);
        } else if (vid == R.id.iv_video) {
            startActivity(InvestLearningActivity.class);
        } else if (vid == R.id.iv_hot) {
            ((MainActivity) requireActivity()).switchHot();
        } else if (vid == R.id.ll_1) {
            // Each tab branch keeps position, id_2 and the highlighted tab in step, then reloads
            // the hot list for the new category.
            position = 0;
            id_2 = IDS[0];
            changeStatus(0);
            getNewsList();
        } else if (vid == R.id.ll_2) {
            position = 1;
            id_2 = IDS[1];
            changeStatus(1);
            getNewsList();
        } else if (vid == R.id.ll_3) {
            position = 2;
            id_2 = IDS[2];
            changeStatus(2);
            getNewsList();
        } else if (vid == R.id.ll_4) {
            position = 3;
            id_2 = IDS[3];
            changeStatus(3);
            getNewsList();
        }
    }

    /**
     * Resets all four tabs to the unselected style, then applies the selected style to the given
     * index. The index must be below the list size, or get throws, so it relies on initView having
     * filled both lists.
     */
    public void changeStatus(int position) {
        for (int i = 0; i < textViewList.size(); i++) {
            final TextView textView = textViewList.get(i);
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.f6));
            llList.get(i).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setSelected(false);
        }
        final TextView textView = textViewList.get(position);
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        llList.get(position).setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setSelected(true);
    }

    /**
     * Loads every home section. Banner, activities, today's data and quotes always load. The other
     * sections load only when there is no delegate or the delegate reports them as visible. Called
     * by initData and on every pull-to-refresh.
     */
    private void requestData() {
        // getDuokong is called on each load before the section requests; its result is not used in
        // this method.
        AccountManager.getInstance().getDuokong();

        requestBanner();
        requestActivities();
        requestTodayData();

        // Quotes are requested once the local user lookup completes or errors, so the
        // refreshComplete inside requestQuotation is always reached.
        new MineViewModel().getUserInfoLocal().compose(bindToLifecycle()).subscribe(user -> TheApplication.user = user, throwable -> {
            requestQuotation();
        }, this::requestQuotation);
        // The same delegate checks used for visibility in initView, so hidden sections are never
        // requested.
        if (homeDelegate == null || homeDelegate.provideMarqueeVisibility() == View.VISIBLE) {
            requestNews();
        }
        if (homeDelegate == null || homeDelegate.provideStrategyVisibility() == View.VISIBLE) {
            requestStrategy();
        }
        if (homeDelegate == null || homeDelegate.provideInstantVisibility() == View.VISIBLE) {
            requestInstant();
        }
        if (homeDelegate == null || homeDelegate.provideVideoVisibility() == View.VISIBLE) {
            getVideoList();
        }
        if (homeDelegate == null || homeDelegate.provideHotVisibility() == View.VISIBLE) {
            getNewsList();
        }
    }

    private void showQuotation(List<QuotationInfo> infos) {
        // Cached so that pushed prices can later be merged into the same row objects.
        mQuotationInfos = infos;
        quotationAdapter.setNewData(infos);
    }

    private void requestQuotation() {
        // Called from requestData once the local user lookup completes or errors.
        homeViewModel.getHomeQuotation().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                showQuotation(result.getValue());
            }
            // Runs on failure as well as success, so the refresh header always closes even when
            // quotes fail to load.
            binding.ptr.refreshComplete();
        });
    }

    private void requestBanner() {
        homeViewModel.getBanner().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // Image URLs are collected in banner order so the carousel index matches banners,
                // which the click listener reads by position.
                final List<String> images = new ArrayList<>();
                banners = result.getValue();
                for (Banner banner : banners) {
                    images.add(banner.getImgurl());
                }
                binding.include.banner.setImages(images);
                binding.include.banner.start();
            }
        });
    }

    private void requestFloatAd() {
        homeViewModel.getFloatAd().compose(bindToLifecycle()).subscribe(result -> {
            // Only the first ad in the response is used; an empty or failed result shows nothing.
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() > 0) {
                // The activity is captured when the response arrives, and the image callback
                // checks that same instance before it opens a dialog.
                final Activity activity = getActivity();
                final Banner ad = result.getValue().get(0);
                Glide.with(requireContext()).load(ad.getImgurl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                RDLog.heyJ();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                RDLog.heyJ();
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                RDLog.heyJ();
                                // Skips the dialog if the screen is gone, finishing, destroyed or
                                // not focused, for example when another window is on top when the
                                // image finishes loading.
                                if (activity == null || !activity.hasWindowFocus() || activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                adDialog = new AdDialog(activity);
                                adDialog.setCancelable(true);
                                adDialog.setAd(resource, ad.getName(), ad.getClickurl());
                                adDialog.show();
                            }
                        });
            }
        });
    }

    private void requestActivities() {
        homeViewModel.getActivities().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (result.getValue() != null && result.getValue().size() > 0) {
                    // The strip is shown only with at least one activity; an empty list or a
                    // failed request hides the whole section.
                    activityAdapter.replaceData(result.getValue());
                    binding.include.llActivity.setVisibility(View.VISIBLE);
                } else {
                    binding.include.llActivity.setVisibility(View.GONE);
                }
            } else {
                binding.include.llActivity.setVisibility(View.GONE);
            }
        });
    }

    private void requestNews() {
        homeViewModel.getHeadLine().compose(bindToLifecycle()).subscribe(news -> {
            // An empty or null result leaves the current marquee running, with its old items and
            // newsList unchanged.
            if (news == null || news.size() == 0) {
                return;
            }
            newsList.clear();
            newsList.addAll(news);
            // A new factory is built on each load, so the marquee shows exactly the refreshed
            // newsList.
            final ComplexViewMF marqueeFactory1 = new ComplexViewMF(getActivity());
            marqueeFactory1.setData(newsList);
            binding.include.marqueeView.setMarqueeFactory(marqueeFactory1);
            binding.include.marqueeView.startFlipping();
        });
    }

    private void requestStrategy() {
        homeViewModel.getHomeStrategy().compose(bindToLifecycle()).subscribe(result -> {
            // Any parsing failure below is swallowed; fields already set stay set and the rest
            // keep their previous text.
            if (result.isSuccess() && result.getValue() != null) {
                try {
                    strategy = result.getValue();
                    binding.tvStrategyTitle.setText(strategy.getTitle().trim());
                    binding.tvStrategyTag.setText(strategy.getTags());
                    // A created value shaped like "yyyy-MM-dd HH:mm" is cut at the space, then
                    // split on dashes, and shown as "MM/dd"; a value without two dashes throws and
                    // is ignored.
                    String[] dates = strategy.getCreated().split(" ")[0].split("-");
                    binding.tvStrategyDate.setText(dates[1] + "/" + dates[2]);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void requestInstant() {
        homeViewModel.getInstantInfo().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                try {
                    final InstantInfo instantInfo = result.getValue().get(0);
                    binding.tvInstantTitle.setText(Html.fromHtml(instantInfo.getTitle_content()));
                    // Only the part after the first space, the time of day, is shown; a value with
                    // no space throws and is ignored.
                    String[] dates = instantInfo.getCreated_at().split(" ");
                    binding.tvInstantDate.setText(dates[1]);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void requestTodayData() {
        homeViewModel.getTodayData().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                try {
                    // Assigned before any parsing, so a later exception leaves todayData non-null
                    // and the catch block keeps the section visible.
                    todayData = result.getValue().get(0);
                    binding.tvFinanceCalenderTime.setText(todayData.getPublictime().split(" ")[1]);
                    binding.tvFinanceCalenderTitle.setText(todayData.getTitle());
                    // An empty or "0" actual value is shown as "--". The previous and consensus
                    // values show "--" only when empty, so a "0" there is displayed.
                    binding.tvFinanceJieGuo.setText(String.format("%s:%s", getString(R.string.actual),
                            !TextUtils.isEmpty(todayData.getActual()) && !"0".equals(todayData.getActual()) ? todayData.getActual() : "--"));
                    binding.tvFinanceQianZhi.setText(String.format("%s:%s", getString(R.string.former_value),
                            TextUtils.isEmpty(todayData.getPrevious()) ? "--" : todayData.getPrevious()));
                    binding.tvFinanceYuCe.setText(String.format("%s:%s", getString(R.string.predict),
                            !TextUtils.isEmpty(todayData.getConsensus()) ? todayData.getConsensus() : "--"));
                    binding.ratingBar.setRating(todayData.getStar());
                    binding.llTodayData.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                    // The section is hidden only when no entry has ever loaded; after one success,
                    // a failed refresh leaves the last shown data in place.
                    if (todayData == null) {
                        binding.llTodayData.setVisibility(View.GONE);
                    }
                }
            } else {
                if (todayData == null) {
                    binding.llTodayData.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. Pushes that arrive while the quote row is being dragged or
     * settling are dropped, not queued, so that row catches up on its next push.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo) {
        if (binding != null && binding.include.rvQuotation.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            // 过滤掉 不涉及的 行情数据, 这里是首页调用
            if (QuotationManager.homeCodeContains(pushInfo.code)) {
                handleQuotationData(pushInfo);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 关闭浮动图片广告 adDialog
        if (adDialog != null && adDialog.isShowing()) {
            adDialog.dismiss();
            adDialog = null;
        }
    }

    public void updateLoginState() {
        // May be called from visibility changes before the view exists.
        if (binding == null) {
            return;
        }

        // The user's dismissal wins over login state: once closed, the prompt stays hidden even
        // for logged-out users.
        if (closeLoginTip) {
            binding.flHomebottom.setVisibility(View.GONE);
            return;
        }
        if (AccountManager.isLogin()) {
            binding.flHomebottom.setVisibility(View.GONE);
        } else {
            binding.flHomebottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Finds the cached row with the pushed code, overwrites its price fields with string forms of
     * the pushed numbers and redraws only that row. It stops at the first match, and codes not in
     * the cached list are ignored.
     */
    private void handleQuotationData(Quotation pushInfo) {
        if (pushInfo != null) {
            if (null == mQuotationInfos || null == quotationAdapter) {
                return;
            }

            for (QuotationInfo item : mQuotationInfos) {
                if (item.code.equals(pushInfo.code)) {
                    item.buy = String.valueOf(pushInfo.buy);
                    item.sell = String.valueOf(pushInfo.sell);
                    item.code = pushInfo.code;
                    item.last = String.valueOf(pushInfo.last);
                    item.high = String.valueOf(pushInfo.high);
                    item.low = String.valueOf(pushInfo.low);
                    item.open = String.valueOf(pushInfo.open);
                    item.lastclose = String.valueOf(pushInfo.lastClose);
                    item.quoteTime = String.valueOf(pushInfo.quoteTime);
                    // The index is the row's position in mQuotationInfos, the same list last given
                    // to the adapter in showQuotation.
                    quotationAdapter.notifyItemChanged(mQuotationInfos.indexOf(item));
                    return;
                }
            }
        }
    }

    private void getVideoList() {
        videoCenterViewModel
                .getVideoCenterList("1", "49")
                .compose(bindToLifecycle())
                .subscribe((result) -> {
                            // The adapter is replaced only when the result has items, so an empty
                            // response keeps the videos already shown.
                            if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                                videoAdapter.replaceData(result.getValue());
                            }
                        }
                );
    }

    private void getNewsList() {
        // Uses id_2, so the list always follows the currently selected tab.
        newsDataViewModel.getNewsList(1 + "", id_2).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                // 最多展示前两条
                hotAdapter.replaceData(result.getValue().subList(0, Math.min(2, result.getValue().size())));
            }
        });
    }

    /**
     * Builds one marquee row per headline, and requestNews creates a new instance for each load.
     */
    public static class ComplexViewMF extends MarqueeFactory<LinearLayout, New> {
        private final LayoutInflater inflater;

        public ComplexViewMF(Context mContext) {
            super(mContext);
            this.inflater = LayoutInflater.from(mContext);
        }

        @Override
        public LinearLayout generateMarqueeItemView(New data) {
            // Inflated with no parent, so the marquee view is free to attach it; the type label is
            // followed by a full-width colon.
            final LinearLayout mv = (LinearLayout) inflater.inflate(R.layout.item_marquee, null);
            TextView title = mv.findViewById(R.id.tv_title);
            TextView type = mv.findViewById(R.id.tv_type);
            title.setText(data.getTitle());
            type.setText(data.getHeadlineType() + "：");
            return mv;
        }
    }
}

/*
 * Shows a strategy screen in which a row of tabs picks a category id, a horizontal list of
 * sub-categories loaded for that id picks a strategy list, and the first item of that list is
 * shown as a web page in the WebView. A price header for the product whose name matches the
 * selected sub-category's title is filled from a one-off quotation request and then kept current
 * from pushed Quotation events. Tab clicks, the loading view's retry, doAction and the delegate
 * callback all end in requestCategory, which selects the first sub-category and chains
 * requestStrategyList and getQuotation. When a page finishes, injected scripts call back into
 * InJavaScriptLocalObj to size the WebView and store the title and description used for in-page
 * sharing.
 */
package com.pelberen.app.news.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelberen.api.JSApi;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.PhotoPreviewActivity;
import com.pelberen.app.databinding.FragmentStrategyBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.news.adapter.StrategyCategoryAdapter;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.app.quotation.activity.QuotationDetailViewModel;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.StrategyDelegate;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.RedGreenColorUtils;
import com.pelberen.util.ShareUtil;
import com.pelberen.util.StrategyCategotyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StrategyFragment extends BaseFragment {
    private FragmentStrategyBinding binding;
    /**
     * Tabs in display order, indexed by position; rebuilt in each initView, either from the route
     * delegate or from the four fixed tv1..tv4 views, and cleared in onDestroyView.
     */
    private final List<StrategyTabItem> tabItemList = new ArrayList<>();
    public int position = 0;
    /**
     * Starts as the id for position 0 and is reassigned from the selected tab item in initView and
     * on every tab change; requestCategory reads it.
     */
    public String categoryId = Constants.STRATEGY_TYPE_IDS[position];

    private JSApi mJSApi;

    private StrategyCategoryAdapter strategyCategoryAdapter;

    private NewsDataViewModel newsDataViewModel;
    private New strategyNew;

    /**
     * Set to this in initView; the share handlers reach the host activity through it.
     */
    private StrategyFragment strategyFragment;

    /**
     * Filled by the page's scripts through InJavaScriptLocalObj and used only by the in-page share
     * link, not by the share icon.
     */
    private String mTitle;
    private String mDescription;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        // Exposes this fragment to the layout as its context variable before ARouter injects
        // fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_strategy, container, false);
        binding.setContext(this);

        ARouter.getInstance().inject(this);
        return binding;
    }

    @Override
    public void onDestroyView() {
        tabItemList.clear();
        binding.rvCategory.setAdapter(null);
        strategyCategoryAdapter = null;
        // Matches the JSApi object added under a null namespace in initView.
        binding.wv.removeJavascriptObject(null);
        mJSApi.unregisterTickListener();
        mJSApi = null;
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.rvCategory.addItemDecoration(new StrategyCategotyItemDecoration());

        // The user agent becomes "Profit/" followed by the app's version name.
        binding.wv.getSettings().setUserAgentString("Profit/" + AppUtil.getVersionName(requireContext()));
        // JSApi listens for ticks from here until onDestroyView unregisters it, and is also handed
        // activity results in onActivityResult.
        mJSApi = new JSApi(getActivity(), binding.wv);
        mJSApi.registerTickListener();
        binding.wv.addJavascriptObject(mJSApi, null);

        final String parameterName = "java_obj";
        // The scripts injected in onPageFinished call this object as window.java_obj, so the name
        // must match those scripts.
        binding.wv.addJavascriptInterface(new InJavaScriptLocalObj(), parameterName);

        binding.wv.setWebViewClient(new MyWebClient());

        // Long-pressing an image opens it in the photo preview with its URL; any other target
        // returns false so the WebView's default long-press handling runs.
        binding.wv.setOnLongClickListener((v) -> {
            WebView.HitTestResult result = binding.wv.getHitTestResult();
            if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                String url = result.getExtra();
                PhotoPreviewActivity.startActivity(getActivity(), url);
                return true;
            }
            return false;
        });

        // Retry: hide the sub-category row, show the spinner and reload categories for the current
        // categoryId.
        binding.loadingview.setOnRefreshListener(() -> {
            binding.llRv.setVisibility(View.GONE);
            binding.loadingview.setVisibility(View.VISIBLE);
            binding.loadingview.showLoading();
            requestCategory();
        });

        strategyFragment = this;

        final StrategyDelegate strategyDelegate = ARouteApi.getStrategyDelegate();
        // With a delegate, its tab views are added to llTab, each with width 0 and weight 1 so
        // they share the row equally; its click callback runs the same steps as onClick for the
        // chosen index.
        if (strategyDelegate != null) {
            tabItemList.addAll(strategyDelegate.provideTabItems(requireContext()));
            strategyDelegate.onItemClick(position -> {
                this.position = position;
                MobclickAgentUtil.onEvent(getActivity(), tabItemList.get(this.position).getEventId());
                this.categoryId = tabItemList.get(this.position).getCategoryId();
                changeStatus(this.position);
                binding.llRv.setVisibility(View.GONE);
                binding.loadingview.setVisibility(View.VISIBLE);
                binding.loadingview.showLoading();
                requestCategory();
                return null;
            });

            binding.llTab.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            for (StrategyTabItem item : tabItemList) {
                binding.llTab.addView(item.getTv(), params);
            }
        } else {
            // Without a delegate, the four layout TextViews become the tabs, each paired with a
            // category id and an analytics event id.
            tabItemList.add(new StrategyTabItem(Constants.STRATEGY_TYPE_IDS[0], "80017", binding.tv1));
            tabItemList.add(new StrategyTabItem(Constants.STRATEGY_TYPE_IDS[1], "80018", binding.tv2));
            tabItemList.add(new StrategyTabItem(Constants.STRATEGY_TYPE_IDS[2], "80019", binding.tv3));
            tabItemList.add(new StrategyTabItem(Constants.STRATEGY_TYPE_IDS[3], "80020", binding.tv4));
        }

        // position may keep a value chosen before the view was recreated, so categoryId is read
        // again from the rebuilt list.
        this.categoryId = tabItemList.get(this.position).getCategoryId();
        changeStatus(this.position);
        // At startup only the first tab logs its event; later tab changes log through onClick or
        // the delegate callback.
        if (this.position == 0) {
            MobclickAgentUtil.onEvent(getActivity(), tabItemList.get(this.position).getEventId());
        }

        binding.ivShare.setVisibility(ShareUtil.canShare() ? View.VISIBLE : View.GONE);
        binding.ivShare.setOnClickListener(v -> {
            // Nothing is shared until requestStrategyList has stored an article.
            if (strategyNew == null) {
                return;
            }

            // For an article id of 42 the link is the NEW_DETAIL_SHARE host plus
            // "42.html?action=share"; title and description come from the article, not from the
            // page.
            String thumbnailUrl = HostInfo.getHost("NEW_DETAIL_SHARE") + strategyNew.getId() + ".html?action=share";
            ShareUtil.shareArticle(strategyFragment.requireActivity(),
                    strategyNew.getTitle(), strategyNew.getDescription(), thumbnailUrl, ShareUtil.REQ_SHARE_NONE);
        });

        binding.tvHome.setOnClickListener(v -> {
            // The cast fails when the host is not MainActivity; the exception is only printed.
            try {
                ((MainActivity) requireActivity()).switchFragment(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.tvLong.setOnClickListener(v -> {
            jumpToTrade();
        });

        binding.tvShort.setOnClickListener(v -> {
            jumpToTrade();
        });
    }

    /**
     * Long and short both go here: a logged-out user is sent to login, otherwise the selected
     * product code is stored on TheApplication before MainActivity switches view.
     */
    private void jumpToTrade() {
        if (!AccountManager.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }

        try {
            TheApplication.code = code;
            ((MainActivity) requireActivity()).switchFragmentForCurrent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();

        strategyCategoryAdapter = new StrategyCategoryAdapter();
        strategyCategoryAdapter.bindToRecyclerView(binding.rvCategory);
        strategyCategoryAdapter.setOnCategoryCheckListener(strategyCategory -> {
            // An unknown title yields a code that getQuotation treats as empty and skips.
            code = QuotationManager.getCodeByName(strategyCategory.getTitle());
            binding.tvName.setText(strategyCategory.getTitle());

            requestStrategyList(strategyCategory.getId() + "");

            getQuotation();
        });
        requestCategory();

        viewModel = new QuotationDetailViewModel();
    }

    /**
     * Maps tv_1..tv_4 to positions 0..3; any other id keeps the current position but still logs
     * and reloads it.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_1) {
            this.position = 0;
        } else if (viewId == R.id.tv_2) {
            this.position = 1;
        } else if (viewId == R.id.tv_3) {
            this.position = 2;
        } else if (viewId == R.id.tv_4) {
            this.position = 3;
        }
        MobclickAgentUtil.onEvent(getActivity(), tabItemList.get(this.position).getEventId());
        this.categoryId = tabItemList.get(this.position).getCategoryId();
        changeStatus(this.position);
        binding.llRv.setVisibility(View.GONE);
        binding.loadingview.setVisibility(View.VISIBLE);
        binding.loadingview.showLoading();
        requestCategory();
    }

    /**
     * Resets every tab to color f6 and normal weight, then highlights the one at position in
     * colorPrimary bold; position must be a valid index into tabItemList.
     */
    public void changeStatus(int position) {
        for (StrategyTabItem item : tabItemList) {
            item.getTv().setTextColor(ContextCompat.getColor(requireContext(), R.color.f6));
            item.getTv().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        TextView tv = tabItemList.get(position).getTv();
        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Requests the sub-categories of categoryId; an empty or failed result shows the error view,
     * whose retry calls this method again.
     */
    private void requestCategory() {
        newsDataViewModel.getStrategyCategory(categoryId)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        binding.llRv.setVisibility(View.VISIBLE);
                        binding.loadingview.setVisibility(View.GONE);
                        // Checked position is reset before the data is replaced so the new list
                        // opens with its first entry selected.
                        strategyCategoryAdapter.setCheckedPosition(0);
                        strategyCategoryAdapter.replaceData(result.getValue());
                        // The first sub-category drives the detail: its id loads the strategy list
                        // and its title gives the product code for the price header.
                        int id = result.getValue().get(0).getId();
                        String name = result.getValue().get(0).getTitle();
                        code = QuotationManager.getCodeByName(name);
                        binding.tvName.setText(name);

                        requestStrategyList(id + "");

                        getQuotation();
                    } else {
                        binding.llRv.setVisibility(View.GONE);
                        binding.loadingview.setVisibility(View.VISIBLE);
                        binding.loadingview.showError();
                    }
                });
    }

    /**
     * Only the first strategy in the result is shown; it is loaded from the STRATEGY_DETAIL_NEW
     * host plus its id, with the user token sent in the X-IDENTIFY-TOKEN header.
     */
    private void requestStrategyList(String id) {
        newsDataViewModel.getStrategyList(id)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        strategyNew = result.getValue().get(0);
                        String strategyId = strategyNew.getId();
                        String url = HostInfo.getHost("STRATEGY_DETAIL_NEW") + strategyId;
                        Map<String, String> map = new HashMap<>();
                        map.put("X-IDENTIFY-TOKEN", PreferenceUtil.getUserToken());
                        binding.wv.loadUrl(url, map);
                    } else {
                        // With no result an empty URL is loaded and strategyNew keeps its previous
                        // value.
                        binding.wv.loadUrl("");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        progressUtil.closeProgress();
    }

    /**
     * Reloads the current tab's categories without changing the tab or logging an event.
     */
    public void doAction() {
        changeStatus(this.position);
        binding.llRv.setVisibility(View.GONE);
        binding.loadingview.setVisibility(View.VISIBLE);
        binding.loadingview.showLoading();
        requestCategory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mJSApi.onActivityResult(requestCode, resultCode, data);
    }

    class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //商品详情
            if (url.contains("h5" + HostInfo.getSUFFIX() + "/app/product")) {
                try {
                    // The product code is the last path segment, so ".../app/product/ABC" opens
                    // the detail for "ABC"; split errors are ignored.
                    String[] array = url.split("/");
                    String productCode = array[array.length - 1];
                    QuotationDetailActivity.startActivity(getActivity(), productCode);
                } catch (Exception e) {
                }
                return true;
            }
            if (url.contains("app/share")) {
                RDLog.heyJ("app/share click");
                //分享
                if (strategyNew != null) {
                    try {
                        // The article id is the second piece split on "=": for
                        // "...app/share?id=17&channel=x" the piece is "17&channel", and removing
                        // "&channel" leaves "17".
                        String[] array = url.split("=");
                        String thumbnailUrl = HostInfo.getHost("NEW_DETAIL_SHARE") + array[1].replace("&channel", "") + ".html?action=share";
                        ShareUtil.shareArticle(strategyFragment.requireActivity(), mTitle, mDescription, thumbnailUrl, ShareUtil.REQ_SHARE_NONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            } else if (url.contains("?ad")) {
                //广告
                H5Activity.startActivityForHelpCenter(getActivity(), "", url);
            } else {
                // Other links replace the current page, and the outer scroll view jumps back to
                // the top 300 ms later.
                view.loadUrl(url);

                binding.sv.postDelayed(() -> binding.sv.scrollTo(0, 0), 300);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page can finish after onDestroyView has cleared binding, so the scripts are
            // injected only while it is set.
            if (binding != null) {
                // Reports the body height in CSS pixels for resize; the next three scripts send
                // the page's HTML, its Description meta content and the ".analysis-title h2" text,
                // and a script whose element is missing throws in the page so its callback never
                // runs.
                binding.wv.loadUrl("javascript:java_obj.resize(document.body.getBoundingClientRect().height)");
                view.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                view.loadUrl("javascript:window.java_obj.showDescription(document.querySelector('meta[name=\"Description\"]').getAttribute('content'));");
                view.loadUrl("javascript:window.java_obj.showTitle(document.querySelector(\".analysis-title h2\").innerHTML);");
            }
            super.onPageFinished(view, url);
        }
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void resize(final float height) {
            // Bridge calls arrive off the UI thread, so layout changes are posted to it; a height
            // of 800 at density 2.75 gives 2200 px, with the width set to the screen width.
            requireActivity().runOnUiThread(() -> {
                if (binding != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            getResources().getDisplayMetrics().widthPixels,
                            (int) (height * getResources().getDisplayMetrics().density));
                    binding.wv.setLayoutParams(params);
                }
            });
        }

        @JavascriptInterface
        public void getSource(String html) {
        }

        @JavascriptInterface
        public void showDescription(String html) {
            mDescription = html;
        }

        @JavascriptInterface
        public void showTitle(String html) {
            mTitle = html;
        }
    }

    /**
     * 记录当前被选中的商品
     */
    private String code = "";
    /**
     * Used only by getQuotation; created in initData after the first requestCategory call.
     */
    private QuotationDetailViewModel viewModel;
    /**
     * Latest quote for code; replaced by getQuotation and updated in place by pushes.
     */
    private QuotationInfo mQuotation;

    private void getQuotation() {
        // No quote is requested while code is empty.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        viewModel.getQuotation(code)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Only a result holding exactly one quote is used.
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() == 1) {
                        mQuotation = result.getValue().get(0);
                        setQuotationData();
                    }
                });
    }

    /**
     * The change is (last - lastclose) * 100 / lastclose: with lastclose 100 and last 101.5 the
     * price reads 101.5 at the category's decimal count and the rate "+1.50%".
     */
    private void setQuotationData() {
        if (mQuotation == null) {
            return;
        }

        try {
            int decimal = Integer.parseInt(QuotationManager.getCategoryByCode(code).decimalCount);

            float lastclose = Float.parseFloat(mQuotation.lastclose);
            float last = Float.parseFloat(mQuotation.last);
            float range = last - lastclose;
            float rate = range * 100 / lastclose;
            String rateStr;
            // A rise gets a "+" prefix; a fall already carries its minus sign from the number.
            if (range > 0) {
                rateStr = "+" + NumberUtils.format("0.00", rate) + "%";
            } else {
                rateStr = NumberUtils.format("0.00", rate) + "%";
            }

            binding.tvPrice.setText(DecimalUtils.format(decimal, mQuotation.last));
            binding.tvIncreasePercent.setText(rateStr);

            // Rises are drawn with RedGreenColorUtils.RED and falls with GREEN, and getIsRedGreen
            // picks which arrow drawable is used; with no change, the colors and arrow left from
            // the last update stay.
            if (range > 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
                } else {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
                }

                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.RED));
            } else if (range < 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
                } else {
                    binding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
                }

                binding.tvIncreasePercent.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
                binding.tvPrice.setTextColor(getResources().getColor(RedGreenColorUtils.GREEN));
            }
        } catch (Exception ignored) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo) {
        if (mQuotation == null) {
            return;
        }

        if (!pushInfo.code.equals(mQuotation.code)) {
            return;
        }

        QuotationManager.changeQuotationByPush(mQuotation, pushInfo);
        setQuotationData();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The EventBus subscription is held only while the fragment is visible, so hidden screens
        // get no price pushes.
        if (isVisible) {
            EventBusReg();
        } else {
            EventBusUnreg();
        }
    }
}

/*
 * Lets the user add products to or remove them from the self-chosen list, with one pager page per
 * product type. The full quote list is requested once through QuotationDataTabViewModel and handed
 * to every page, and each page filters it by its own type. A page whose view is created after the
 * list arrives receives it from a fragment lifecycle callback, using the copy kept in
 * allQuotationList. viewModel is created in initData, so requestData, which the loading view's
 * refresh also calls, depends on initData having run first.
 */
package com.pelberen.app.quotation.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAddSelfChooseTabBinding;
import com.pelberen.app.quotation.fragment.AddSelfChooseDataFragment;
import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.SymbolType;
import com.pelberen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加自选：按品种类型分页列出全部产品，每行可加入或移出自选（由 AddSelfChooseDataFragment 处理）。
 */
public class AddSelfChooseActivity extends BaseActivity {

    private ActivityAddSelfChooseTabBinding binding;
    private QuotationDataTabViewModel viewModel;
    /**
     * Page order. types and fragments share indexes, and getPageTitle reads types while getItem
     * reads fragments.
     */
    private final List<SymbolType> types = new ArrayList<>();
    private final List<AddSelfChooseDataFragment> fragments = new ArrayList<>();
    /**
     * Handed again to a page whose view did not exist yet at the first hand-over.
     */
    private List<QuotationInfo> allQuotationList;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_self_choose_tab);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        binding.topbar.setTitle("添加自选");
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate != null) {
            for (SymbolType type : delegate.provideCategoryTypes()) {
                // "All" is not a category page, and null entries from the delegate are skipped.
                if (type != null && type != SymbolType.All) {
                    types.add(type);
                }
            }
        } else {
            types.add(SymbolType.Forex);
            types.add(SymbolType.Precious);
            types.add(SymbolType.Oil);
            types.add(SymbolType.Index);
        }
        for (SymbolType type : types) {
            fragments.add(AddSelfChooseDataFragment.newInstance(type.getValue()));
        }
        // Keeps every page alive so that each one holds its own copy of the list.
        binding.vp.setOffscreenPageLimit(types.size());
        binding.vp.setAdapter(new VpAdapter(getSupportFragmentManager()));
        binding.tab.setupWithViewPager(binding.vp);
        // A page whose view is made after the list came gets the list then.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (allQuotationList != null) {
                    ((AddSelfChooseDataFragment) f).setQuotation(allQuotationList);
                }
            }
        }, false);
        // A refresh subscribes again to the same flowable.
        binding.loadingview.setOnRefreshListener(this::requestData);
    }

    @Override
    public void initData() {
        viewModel = new QuotationDataTabViewModel();
        binding.loadingview.showLoading();
        requestData();
    }

    private void requestData() {
        // bindToLifecycle ends the subscription with the activity. Each call adds a new
        // subscription.
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(result -> {
            // A success carrying a null value is treated as a failure.
            if (result.isSuccess() && result.getValue() != null) {
                allQuotationList = result.getValue();
                for (AddSelfChooseDataFragment fragment : fragments) {
                    fragment.setQuotation(allQuotationList);
                }
                binding.loadingview.showContent();
            } else {
                ToastUtil.show(result.getMessage());
                binding.loadingview.showError();
            }
        });
    }

    class VpAdapter extends FragmentPagerAdapter {
        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(types.get(position).getTextRes());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // After a restore the manager returns its kept fragment rather than the one made in
            // initView. Replacing the entry lets later setQuotation calls reach the page that is
            // actually on screen.
            fragments.set(position, (AddSelfChooseDataFragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}

/*
 * Shows one category of quotations in the add-to-watchlist screen, with the category fixed by the
 * type argument given to newInstance. The list is filled only when a caller passes the full quote
 * list to setQuotation, which filters it by type. Live pushes arrive through EventBus on the main
 * thread and update a single matching row in place. initView reads type, sets up the RecyclerView
 * and registers with EventBus. setQuotation calls and pushes are ignored until initData has
 * created the adapter.
 */
package com.pelberen.app.quotation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentAddSelfChooseDataBinding;
import com.pelberen.app.quotation.adapter.QuotationAddSelfChooseAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;
import com.pelberen.manager.SymbolKeyTable;
import com.pelberen.util.MyItemAnimator;
import com.pelberen.util.QuotationItemDecoration;
import com.pelberen.util.RDLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 添加自选顶部多行情页面
 */
public class AddSelfChooseDataFragment extends BaseFragment {

    /**
     * Category key read from the arguments; it is used both to filter the full list and to drop
     * pushes for other categories.
     */
    private int type;
    private FragmentAddSelfChooseDataBinding binding;
    private QuotationAddSelfChooseAdapter quotationAdapter;

    /**
     * The type travels in the arguments Bundle rather than a constructor, so a fragment recreated
     * by the framework still has it.
     */
    public static AddSelfChooseDataFragment newInstance(int type) {
        AddSelfChooseDataFragment fragment = new AddSelfChooseDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 按type过滤行情并刷新列表
     * @param data 全部行情
     */
    public void setQuotation(List<QuotationInfo> data) {
        // A call made before initData is dropped, so the caller must send the data again once the
        // adapter exists.
        if (quotationAdapter != null) {
            RDLog.heyJ("call filterHq, type= " + type);
            quotationAdapter.replaceData(QuotationManager.filterHq(type,data));
        }
    }

    //M->V
    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = (FragmentAddSelfChooseDataBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_add_self_choose_data, container, false);
    }

    //V
    @Override
    public void initView() {
        // getArguments must be non-null here, which newInstance ensures; type falls back to 0 if
        // the key is absent.
        type = getArguments().getInt("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //make item's change animation colorful and value can change
        MyItemAnimator animator = new MyItemAnimator();
        animator.setChangeDuration(800);
        binding.rv.setItemAnimator(animator);
        //item decoration，顶部线
        binding.rv.addItemDecoration(new QuotationItemDecoration());
        // Registration is removed only in onDestroy, so pushes keep updating the list after onStop
        // while the fragment still exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //adapter and data
    @Override
    public void initData() {
        quotationAdapter = new QuotationAddSelfChooseAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
    }

    /**
     * 接收推送数据并更新数据源
     * @param pushInfo 推送数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo){
        // A push that arrives while the list is scrolling is dropped, not queued; the row keeps
        // the older value until the next push for its code.
        if (binding == null || binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)return;
        if (quotationAdapter != null && pushInfo != null){
            //判断收到推送的symbol的type是否与顶部显示的type类型一致
            if (!SymbolKeyTable.isTypeMatch(type, pushInfo.code)) return;
            //根据pushInfo找到修改的item的position并回调给适配器刷新
            int pos = QuotationManager.changeQuotationByPush(quotationAdapter.getData(), pushInfo);
            quotationAdapter.notifyItemChanged(pos);
        }
    }
}

/*
 * Shows one category of quotations in the top quotation tab, chosen by the type argument. It does
 * not register with EventBus itself. Instead its owner must call setQuotation with the full list,
 * which is filtered by type, and setPushQuotation for each live push, which updates one row in
 * place. The adapter is built in initView, so both calls are ignored until the view is set up.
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
import com.pelberen.app.databinding.FragmentQuotationDataBinding;
import com.pelberen.app.quotation.adapter.QuotationAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;
import com.pelberen.manager.SymbolKeyTable;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.MyItemAnimator;
import com.pelberen.util.QuotationItemDecoration;
import com.pelberen.util.RDLog;

import java.util.List;

/**
 * @description 顶部行情页面
 */
public class QuotationDataFragment extends BaseFragment {

    /**
     * Stays 0 when the fragment has no arguments; initView replaces it otherwise.
     */
    private int type = 0;
    private FragmentQuotationDataBinding binding;
    private QuotationAdapter quotationAdapter;

    public static QuotationDataFragment newInstance(int type) {
        RDLog.heyJ("type= " + type);
        QuotationDataFragment fragment = new QuotationDataFragment();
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
        if (quotationAdapter != null) {
            RDLog.heyJ("call filterHq, type= " + type);
            // replaceData swaps the whole list, so any push applied earlier is overwritten by the
            // values in data.
            quotationAdapter.replaceData(QuotationManager.filterHq(type,data));
        }
    }

    //M->V
    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        return binding = (FragmentQuotationDataBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_quotation_data, container, false);
    }

    //V
    @Override
    public void initView() {
        // Unlike AddSelfChooseDataFragment, missing arguments are tolerated here and type keeps
        // its default of 0.
        if(getArguments() != null) type = getArguments().getInt("type", 0);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //make item's change animation colorful and value can change
        MyItemAnimator animator = new MyItemAnimator();
        animator.setChangeDuration(800);
        binding.rv.setItemAnimator(animator);
        //item decoration，顶部线
        binding.rv.addItemDecoration(new QuotationItemDecoration());

        //init adapter
        quotationAdapter = new QuotationAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);

        // One analytics event per category is logged each time the view is set up; a type outside
        // 0 to 3 logs nothing.
        if (type == 0){
            MobclickAgentUtil.onEvent(getContext(),"20003");
        }else if (type == 1){
            MobclickAgentUtil.onEvent(getContext(),"20004");
        }else if (type == 2){
            MobclickAgentUtil.onEvent(getContext(),"20005");
        }else if (type == 3){
            MobclickAgentUtil.onEvent(getContext(),"20006");
        }
    }

    /**
     * Data arrives only through setQuotation and setPushQuotation, so nothing is loaded here.
     */
    @Override
    public void initData() {

    }

    /**
     * 接收推送数据并更新数据源
     * @param pushInfo 推送数据
     */
    public void setPushQuotation(Quotation pushInfo){
        // A push that arrives while the list is scrolling is dropped, not queued; the row keeps
        // its value until the next push for that code.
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

/*
 * Shows the user's watchlist inside the quotation tab. Quotes are loaded from
 * QuotationDataTabViewModel into allQuotationList and filtered down to the codes stored by
 * SelfSpUtil when data arrives and on every resume. A placeholder item is appended so the adapter
 * can draw an add entry as the last row, and that row and onClick both open AddSelfChooseActivity.
 * EventBus registration follows visibility, so quote pushes and network-state events reach this
 * page only while it is registered.
 */
package com.pelberen.app.quotation.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentSelfChooseBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.quotation.activity.AddSelfChooseActivity;
import com.pelberen.app.quotation.adapter.QuotationMySelfChooseAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.MyItemAnimator;
import com.pelberen.util.QuotationItemDecoration;
import com.pelberen.util.SelfSpUtil;
import com.pelberen.util.StringUtil;
import com.pelberen.util.ToastUtil;
import com.pelberen.websocket.NetState;
import com.pelberen.websocket.NetUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 顶部行情里自选父页面
 */
public class MySelfChooseFragment extends BaseFragment {

    /**
     * Created in initData, which must run before requestData because requestData reads its
     * flowable.
     */
    private QuotationDataTabViewModel viewModel;

    private FragmentSelfChooseBinding binding;

    private QuotationMySelfChooseAdapter quotationAdapter;
    /**
     * Unfiltered quote list from the last successful load. filterHq keeps using it to rebuild the
     * watchlist after the stored codes change, without a new request.
     */
    private List<QuotationInfo> allQuotationList;

    //M->V
    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentSelfChooseBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_self_choose, container, false);
        binding.setContext(this);
        return binding;
    }

    //V
    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        //make item's change animation colorful and value can change
        MyItemAnimator animator = new MyItemAnimator();
        animator.setChangeDuration(800);
        binding.rv.setItemAnimator(animator);
        binding.rv.addItemDecoration(new QuotationItemDecoration());

        //LoadingView retry clicked
        binding.loadingview.setOnRefreshListener(() -> requestData());
    }

    /**
     * Registration follows visibility so pushes reach only the shown page; the network banner is
     * refreshed on every change either way.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            EventBusReg();
        }else {
            EventBusUnreg();
        }
        judgeNetwork();
    }


    //adapter and data
    @Override
    public void initData() {
        quotationAdapter = new QuotationMySelfChooseAdapter();
        quotationAdapter.bindToRecyclerView(binding.rv);
        quotationAdapter.setOnItemClickListener((adapter, view, position) -> {
            //add self
            if (position == quotationAdapter.getData().size()-1)startActivity(AddSelfChooseActivity.class);
        });

        //request data
        viewModel = new QuotationDataTabViewModel();
        requestData();
    }

    public void onClick(View view) {
        startActivity(AddSelfChooseActivity.class);
    }


    public void requestData() {
        // bindToLifecycle ties the subscription to the fragment's lifecycle. A failed result shows
        // its message and switches the loading view to its error state.
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                allQuotationList = result.getValue();
                //过滤数据，判断此自选列表是否存在，取显示
                filterHq();
                binding.loadingview.showContent();
            } else {
                ToastUtil.show(result.getMessage());
                binding.loadingview.showError();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        judgeNetwork();
        // Refiltering here picks up codes added or removed in AddSelfChooseActivity while this
        // screen was away; it does nothing before the first successful load.
        filterHq();

        QuotationFragment fragment = (QuotationFragment) getParentFragment();
        if(fragment != null){
            MainActivity activity = (MainActivity) fragment.getActivity();
            // Registers only when the main activity's position 1 and the parent's position 0 are
            // both current. This requires the parent to be a QuotationFragment inside a
            // MainActivity; otherwise registration is left to onFragmentVisibleChange.
            if (activity != null && activity.currentPosition == 1 && fragment.currentPosition == 0){

                EventBusReg();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registrations in onResume and onFragmentVisibleChange, so a stopped page
        // receives no pushes.
        EventBusUnreg();
    }

    /**
     * show data
     */
    private void filterHq(){
        // A null or empty list leaves the adapter untouched, so whatever it showed before stays on
        // screen.
        if (allQuotationList != null && allQuotationList.size()!=0){
            List<QuotationInfo> selfChoose = filterHqForSelf(allQuotationList);
            // With at least one match the placeholder is appended and the separate ll_add view
            // hidden; e.g. 3 matching codes give 4 items, the last being the add entry. With no
            // match the adapter gets an empty list and ll_add is shown. The returned list must
            // accept add.
            if (selfChoose.size() != 0){
                binding.llAdd.setVisibility(View.GONE);
                //末尾追加一项作为添加自选入口
                selfChoose.add(new QuotationInfo());
            }else{
                binding.llAdd.setVisibility(View.VISIBLE);
            }
            quotationAdapter.replaceData(selfChoose);
        }
    }

    /**
     * @param pushInfo 从服务器收到的推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo){
        if (binding == null || binding.rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)return;
        if (quotationAdapter != null && pushInfo != null){
            //只处理自选中的symbol
            if (SelfSpUtil.getSelf().contains(pushInfo.code)){
                int pos = QuotationManager.changeQuotationByPush(quotationAdapter.getData(), pushInfo);
                quotationAdapter.notifyItemChanged(pos);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState netState){
        // Same banner logic as judgeNetwork, but the state comes from the event instead of a
        // device query.
        if (binding == null)return;
        if (netState.isEnable()){
            binding.netView.setVisibility(View.GONE);
        }else{
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Queries connectivity directly, so the banner is correct even if a NetState event was posted
     * while this page was unregistered.
     */
    public void judgeNetwork() {
        if (binding == null)return;
        if (NetUtils.getNetWorkEnable(requireContext())){
            binding.netView.setVisibility(View.GONE);
        }else{
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    //数据过滤
    private List<QuotationInfo> filterHqForSelf(List<QuotationInfo> data){
        // The stored codes form one ';'-separated string; filterSymbolByTarget selects the quotes
        // in data whose codes appear in that list.
        List<String> self = StringUtil.splitToList(SelfSpUtil.getSelf(), ";");
        return QuotationManager.filterSymbolByTarget(self, data);
    }

}

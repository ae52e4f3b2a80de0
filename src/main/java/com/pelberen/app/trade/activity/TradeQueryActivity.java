/*
 * Shows three trade-query tabs (trade history, pending orders, holdings) in one container,
 * switching between them by hiding and showing fragments. Fragments are tagged "tab0" to "tab2" so
 * that ones the fragment manager restored after recreation are reused instead of duplicated.
 */
package com.pelberen.app.trade.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityTradeQueryBinding;
import com.pelberen.app.trade.fragment.TradeHistoryAllFragment;
import com.pelberen.app.trade.fragment.TradeHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class TradeQueryActivity extends BaseActivity {

    private ActivityTradeQueryBinding binding;

    private final List<Fragment>fragments=new ArrayList<>();

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        Fragment all=findTab(0);
        // The list order must match the title order given to the tab bar, because the clicked tab
        // index is used directly as the list index.
        fragments.add(all!=null?all:new TradeHistoryAllFragment());
        Fragment pending=findTab(1);
        fragments.add(pending!=null?pending:TradeHistoryFragment.newInstance(1));
        Fragment hold=findTab(2);
        fragments.add(hold!=null?hold:TradeHistoryFragment.newInstance(2));

        binding.tb.setTitles(getString(R.string.trade_his),getString(R.string.pending_query),getString(R.string.hold_query));
        binding.tb.setOnItemClickListener(this::switchFragment);
        switchFragment(0);
    }

    private void switchFragment(int index){
        binding.tb.changeStatus(index);
        // Hides every tab, adds the chosen one only the first time it is shown, then shows it, so
        // each fragment keeps its state across switches.
        FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
        for (Fragment fragment:fragments)
        {
            ft.hide(fragment);
        }

        if(!fragments.get(index).isAdded()){
            ft.add(R.id.fl_container,fragments.get(index),"tab"+index);
        }

        ft.show(fragments.get(index));
        ft.commit();
    }

    private Fragment findTab(int index){
        return getSupportFragmentManager().findFragmentByTag("tab"+index);
    }

    @Override
    public void initData() {

    }

    @Override
    public void dataBinding() {
        binding=DataBindingUtil.setContentView(this,R.layout.activity_trade_query);
        binding.setContext(this);
    }

    public void onClick(View view){
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }


}

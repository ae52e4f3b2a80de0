/*
 * Hosts the five bottom tabs (0 home, 1 quotation, 2 trade, 3 news, 4 mine) in one container and
 * switches between them by hiding all fragments and showing one. The tags array, fragmentList and
 * textViewList are parallel and indexed by tab position, and the tags let fragments restored after
 * recreation be found and reused. EventBus events, action strings and the switch helpers open a
 * tab and then, after a short delay, a sub-page inside that tab's fragment. Startup reads the
 * locally stored user and registers the push id, and a double back press exits and disconnects
 * MQTT.
 */
package com.pelberen.app.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityMainBinding;
import com.pelberen.app.home.fragment.HomeFragmentNew;
import com.pelberen.app.mine.fragment.MineFragment;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.news.fragment.NewsFragment;
import com.pelberen.app.quotation.fragment.QuotationFragment;
import com.pelberen.app.receiver.PushExtraUtil;
import com.pelberen.app.trade.activity.TradeGuideActivity;
import com.pelberen.app.trade.fragment.TradeFragment;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.event.LogOutEvent;
import com.pelberen.entity.event.MainFrag;
import com.pelberen.entity.event.Mt4Update;
import com.pelberen.entity.event.ToAction;
import com.pelberen.entity.event.ToHold;
import com.pelberen.entity.event.ToPending;
import com.pelberen.manager.AccountManager;
import com.pelberen.mqtt.MQTTUtil;
import com.pelberen.util.AppUtil;
import com.pelberen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首頁(首頁Fragment、 行情Fragment、交易Fragment、新聞Fragment、我的Fragment)
 */
public class MainActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance for the life of the process. It is read only in
     * initView, to show or hide the trade tab button.
     */
    public static boolean showTrade = true;
    private ActivityMainBinding binding;
    /**
     * Filled once in initView in tab order, so index i here matches tags[i] and
     * textViewList.get(i).
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<TextView> textViewList = new ArrayList<>();
    private TradeFragment tradeFragment;
    private Fragment homeFragment;
    private Fragment quotationFragment;
    public Fragment infoFragment;
    private MineFragment mineFragment;
    private MineViewModel mineViewModel;
    /**
     * Each index is a tab position; the same tag is used when adding a fragment and when looking
     * it up after recreation.
     */
    private final String[] tags = {"Home", "Quotation", "Trade", "Info", "Mine"};
    private FragmentManager fm;
    /**
     * Set by every switchFragment call, including the default switch to 0 in initView.
     */
    public int currentPosition = 0;
    /**
     * Time of the last back press that showed the exit toast; 0 means no press is pending.
     */
    private long exitTime = 0;
    private String su;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            //重建后通过tag取回已有的Fragment
            homeFragment = fm.findFragmentByTag(tags[0]);
            quotationFragment = fm.findFragmentByTag(tags[1]);
            tradeFragment = (TradeFragment) fm.findFragmentByTag(tags[2]);
            infoFragment = fm.findFragmentByTag(tags[3]);
            mineFragment = (MineFragment) fm.findFragmentByTag(tags[4]);
        }
        // su stays null when the extra is absent, which initView treats as empty.
        if (getIntent() != null) {
            su = getIntent().getStringExtra("su");
        }
    }

    /**
     * Requires dataBinding and before to have run first, for binding, fm and any restored
     * fragments.
     */
    @Override
    public void initView() {
        setStatusBarTransparent();
        // A new fragment is created only when none was restored under its tag, so a restored
        // instance keeps its state and is reused.
        if (homeFragment == null) {
            homeFragment = getHomeFragment();
        }
        fragmentList.add(homeFragment);
        if (quotationFragment == null) {
            quotationFragment = getQuotationFragment();
        }
        fragmentList.add(quotationFragment);
        if (tradeFragment == null) {
            tradeFragment = new TradeFragment();
        }
        fragmentList.add(tradeFragment);
        if (infoFragment == null) {
            infoFragment = getNewFragment();
        }
        fragmentList.add(infoFragment);
        if (mineFragment == null) {
            mineFragment = getMineFragment();
        }
        fragmentList.add(mineFragment);
        // Order must match fragmentList, because switchFragment selects the button and the
        // fragment by the same index.
        textViewList.add(binding.tvHome);
        textViewList.add(binding.tvQuotation);
        textViewList.add(binding.tvTrade);
        textViewList.add(binding.tvNews);
        textViewList.add(binding.tvMine);
        // Always starts on the home tab; the previous tab is not restored after recreation.
        switchFragment(0);
        //注册EventBus
        EventBusReg();
        // Hiding the button only stops taps; the trade fragment is still created and reachable
        // through switchFragment(2) and events.
        if (!showTrade) {
            binding.tvTrade.setVisibility(View.GONE);
        } else {
            binding.tvTrade.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(su)) {
            if (su.startsWith("https://www") && su.endsWith("/market/")) {
               switchFragment(3);
            }
        }
    }

    public Fragment getHomeFragment() {
        return new HomeFragmentNew();
    }

    public MineFragment getMineFragment() {
        return new MineFragment();
    }

    public Fragment getNewFragment() {
        return new NewsFragment();
    }

    public Fragment getQuotationFragment() {
        return new QuotationFragment();
    }

    /**
     * registrationJpush runs for each user emitted and again when the stream completes, so it also
     * runs when completion comes without a user; an error skips it.
     */
    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
        mineViewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(
                        user -> {
                            TheApplication.user = user;
                            registrationJpush();
                        },
                        throwable -> {

                        },
                        this::registrationJpush);
        // Handles any push payload carried by the launching intent.
        PushExtraUtil.handlePush(this, getIntent());
    }

    /**
     * An already running instance gets later intents here instead of through initData, so push
     * payloads are handled here too.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushExtraUtil.handlePush(this, intent);
    }

    /**
     * Sends the device's JPush registration id with the JPUSH_APPKEY metadata value; the result is
     * ignored. It is called at startup and on each UserInfo event.
     */
    private void registrationJpush() {
        String registrationId = JPushInterface.getRegistrationID(this);
        String metaData = AppUtil.getMetaDataValue("JPUSH_APPKEY");
        mineViewModel.registrationJpush(registrationId, metaData)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                });
    }

    /**
     * Tab button handler. A trade tap without login opens TradeGuideActivity and leaves the
     * current tab unchanged.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_home) {//首页
            switchFragment(0);
        } else if (id == R.id.tv_quotation) {//行情
            switchFragment(1);
        } else if (id == R.id.tv_trade) {//交易
            if (!AccountManager.isLogin()) {
                startActivity(TradeGuideActivity.class);
            } else {
                switchFragment(2);
            }
        } else if (id == R.id.tv_news) {//新闻
            switchFragment(3);
        } else if (id == R.id.tv_mine) {//我的
            switchFragment(4);
        }
    }

    /**
     * 页面切换
     *
     * @param index 下标
     */
    public void switchFragment(int index) {
        currentPosition = index;
        FragmentTransaction transaction = fm.beginTransaction();
        //用于等待在事务队列中的任务执行完成
        fm.executePendingTransactions();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }

        for (TextView textView : textViewList) {
            textView.setSelected(false);
        }
        textViewList.get(index).setSelected(true);
        Fragment fragment = fragmentList.get(index);
        // Both checks stop a second fragment being added under the same tag in the container.
        if (!fragment.isAdded() && fm.findFragmentByTag(tags[index]) == null) {
            //这里通过Tag添加Fragment
            transaction.add(R.id.fl_container, fragment, tags[index]);
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }


    /**
     * Each helper of this kind commits the tab switch first, then calls into the fragment 200 ms
     * later. The commit is asynchronous, and the delay gives the fragment time to be added and
     * shown. The cast relies on getNewFragment returning a NewsFragment.
     */
    public void switchHot() {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toHot();
            }
        }, 200);

    }

    /**
     * Same delayed pattern, opening the strategy sub-page of the news tab.
     */
    public void switchStrategy() {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toStrategy();
            }
        }, 200);

    }

    /**
     * Same delayed pattern, opening the investment-bank report sub-page.
     */
    public void switchTouHang() {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.toTouHang();
            }
        }, 200);
    }

    /**
     * pos is handed to NewsFragment.switchFragment; jumpByAction uses 0 and 4.
     */
    public void switchFragmentForInfoPosition(int pos) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)fragmentList.get(3);
        binding.tvNews.postDelayed(() -> {
            if (newsFragment != null) {
                newsFragment.switchFragment(pos);
            }
        }, 200);
    }

    /**
     * Trade tab, then inner page 1 after the delay.
     */
    public void switchFragmentForPending() {
        switchFragment(2);
        TradeFragment tradeFragment = (TradeFragment)fragmentList.get(2);
        binding.tvNews.postDelayed(() -> {
            if (tradeFragment != null) {
                tradeFragment.switchFragment(1);
            }
        }, 200);
    }

    /**
     * Trade tab, then inner page 0 after the delay.
     */
    public void switchFragmentForCurrent() {
        switchFragment(2);
        TradeFragment tradeFragment = (TradeFragment)fragmentList.get(2);
        binding.tvNews.postDelayed(() -> {
            if (tradeFragment != null) {
                tradeFragment.switchFragment(0);
            }
        }, 200);
    }

    /**
     * Trade tab, then the holdings view through switchHold.
     */
    public void switchFragmentForHold() {
        switchFragment(2);
        TradeFragment tradeFragment = (TradeFragment)fragmentList.get(2);
        binding.tvNews.postDelayed(() -> {
            if (tradeFragment != null) {
                tradeFragment.switchHold();
            }
        }, 200);
    }

    /**
     * Quotation tab; jumpByAction passes positions 0 to 3. The post uses the quotation button.
     */
    public void switchFragmentForQuoTab(int position) {
        switchFragment(1);
        QuotationFragment quotationFragment = (QuotationFragment)fragmentList.get(1);
        binding.tvQuotation.postDelayed(() -> {
            if (quotationFragment != null) {
                quotationFragment.toTab(position);
            }
        }, 200);
    }

    /**
     * pos selects a strategy sub-tab.
     */
    public void switchStrategyWithPosition(int pos) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)(fragmentList.get(3));
        binding.tvNews.postDelayed(() -> {
            if(newsFragment != null) {
                newsFragment.toStrategyWithPosition(pos);
            }
        }, 200);

    }

    /**
     * pos selects a hot-list sub-tab; jumpByAction passes 0 to 3.
     */
    public void switchHotWithPosition(int pos) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)(fragmentList.get(3));
        binding.tvNews.postDelayed(() -> {
            if(newsFragment != null) {
                newsFragment.toHotWithPosition(pos);
            }
        }, 200);
    }

    /**
     * pos selects a calendar sub-tab.
     */
    public void switchCalendarWithPosition(int pos) {
        switchFragment(3);
        NewsFragment newsFragment = (NewsFragment)(fragmentList.get(3));
        binding.tvNews.postDelayed(() -> {
            if(newsFragment != null) {
                newsFragment.toCalendarWithPosition(pos);
            }
        }, 200);
    }

/**
 * action must not be null, since a switch on a null String throws. Any unknown string falls to the
 * default case and opens the news tab.
 */
public void jumpByAction(String action) {
        switch (action) {
            case "ui://1/2": //首页
                switchFragment(0);
                break;
            case "ui://1/45/46": //商品
                switchFragmentForQuoTab(0);
                break;
            case "ui://1/45/47": //股票
                switchFragmentForQuoTab(1);
                break;
            case "ui://1/45/48": //指数
                switchFragmentForQuoTab(2);
                break;
            case "ui://1/45/49": //自选
                switchFragmentForQuoTab(3);
                break;
            case "ui://1/3": //资讯
                switchFragment(3);
                break;
            case "ui://1/3/5":
                switchHot();
                break;
            case "ui://1/3/5/10":
                switchHotWithPosition(0);
                break;
            case "ui://1/3/5/11":
                switchHotWithPosition(1);
                break;
            case "ui://1/3/5/12":
                switchHotWithPosition(2);
                break;
            case "ui://1/3/5/13":
                switchHotWithPosition(3);
                break;
            case "ui://1/3/4/6": //每日开盘提示
                switchStrategyWithPosition(0);
                break;
            case "ui://1/3/4/7": //週 更新
                switchStrategyWithPosition(2);
                break;
            case "ui://1/3/4/8": // 日 更新
                switchStrategyWithPosition(1);
                break;
            case "ui://1/3/4/9": // 月 更新
                switchStrategyWithPosition(3);
                break;
            // Calendar is news sub-page 4 and breaking news is sub-page 0.
            case "ui://1/43": // 日历
                switchFragmentForInfoPosition(4);
                break;
            case "ui://1/44": // 突发
                switchFragmentForInfoPosition(0);
                break;
            case "ui://1/3/4": //觀點
                switchStrategy();
                break;
            case "ui://1/80": // 投行報告
                switchTouHang();
                break;
            default: // 資訊
                switchFragment(3);
                break;
        }
    }

    /**
     * A first press, or one more than 2000 ms after the last, shows a toast and records the time.
     * With the toast at t=10000, a press at 11500 (1500 ms later) exits, while a press at 12500
     * (2500 ms later) only shows the toast again. Exiting unregisters EventBus and disconnects
     * MQTT before finishing.
     */
    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.show(getString(R.string.main_exit));
            exitTime = System.currentTimeMillis();
        } else {
            EventBusUnreg();
            //退出前断开MQTT连接
            MQTTUtil.getInstance(this).disconnect();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reset so that, after leaving and returning, two presses are needed again.
        exitTime = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(MainFrag mainFrag) {
        // The position must be 0 to 4, as switchFragment requires.
        switchFragment(mainFrag.getPosotion());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(ToPending toPending) {
        switchFragmentForPending();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(ToHold toHold) {
        switchFragmentForHold();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(ToAction toAction) {
        // Routes the action string through the same table as deep links.
        jumpByAction(toAction.getAction());
    }

    /**
     * On a new user, prices are reloaded, push is re-registered and MQTT reconnects. The cast
     * assumes the quotation slot holds a QuotationFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        if (quotationFragment != null) {
            ((QuotationFragment) quotationFragment).reloadQuotation();
        }
        registrationJpush();
        MQTTUtil.getInstance(this).reConnection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent logOutEvent) {
        // Logout does the same as a login, but without push registration.
        if (quotationFragment != null) {
            ((QuotationFragment) quotationFragment).reloadQuotation();
        }
        MQTTUtil.getInstance(this).reConnection();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Mt4Update mt4Update) {
        reloadAccount();
    }

    /**
     * Either fragment may be null if this runs before initView.
     */
    private void reloadAccount() {
        if (tradeFragment != null) {
            tradeFragment.reloadAssetData();
        }
        if (mineFragment != null) {
            mineFragment.getAccountAsset();
        }
    }

    public static void startMainActivity(Context context) {
        // The implicit HOME action is limited to this app's package, so only its own component can
        // resolve it.
        Intent intent = new Intent("com.pelberen.app.HOME");
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public static void startActivityForPush(Context context) {
        Intent intent = new Intent("com.pelberen.app.HOME");
        intent.setPackage(context.getPackageName());
        // NEW_TASK allows a start from a non-activity context; CLEAR_TOP removes activities above
        // an existing instance in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}

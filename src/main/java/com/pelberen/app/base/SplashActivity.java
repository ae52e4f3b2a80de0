/*
 * Only moveTo changes the state, and it records the new state before acting on it. INIT and
 * CONFIG_SET move on at once; PRIVACY_SHOW and the config and domain steps wait for a dialog
 * callback, an activity result or a network result. The config request and each domain probe are
 * composed with bindToLifecycle, so they are disposed at the matching lifecycle event and no later
 * step runs from them. The domain and share host are written to HostInfo before CONFIG_SET marks
 * it updated, and the launch intent's extras are carried to the home intent.
 */
package com.pelberen.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.ups.JPushUPSManager;

import com.pelberen.app.R;
import com.pelberen.app.databinding.ActivitySplashBinding;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.AppSide;
import com.pelberen.arouter.DomainDelegate;
import com.pelberen.arouter.PrivacyDialogProvider;
import com.pelberen.arouter.VestDelegate;
import com.pelberen.entity.AppConfig;
import com.pelberen.entity.HostInfo;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.DeviceUtils;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import kotlin.Unit;

/**
 * 启动页，按 SplashState 走：INIT → (未同意) PRIVACY_SHOW → PRIVACY_AGREE → CONFIG_SET → DONE。
 * <ul>
 * <li>PRIVACY_SHOW：模块提供的隐私弹框，否则 PrivacyActivity；不同意则退出。</li>
 * <li>PRIVACY_AGREE：保存同意，拉取配置；域名选定后初始化友盟/推送等 SDK（TheApplication 只在已同意时初始化）。</li>
 * <li>CONFIG_SET：拉取 App 配置，选出可连通的域名，注册设备，确定 A/B 面。</li>
 * <li>DONE：首次进入引导页，否则主页；推送 extras 转给主页。</li>
 * </ul>
 */
public class SplashActivity extends BaseActivity {

    /**
     * Matches PrivacyActivity's result in onActivityResult.
     */
    private static final int REQUEST_PRIVACY = 1001;

    private ActivitySplashBinding binding;
    private SplashViewModel viewModel;
    /**
     * applyDomain reads this to tell a first-consent launch from a returning user.
     */
    private SplashState state = SplashState.INIT;
    /**
     * Push extras (JSON) to hand to the main screen, which routes them after it starts.
     */
    private String extra;
    /**
     * Read from the launch intent and, like extra, forwarded to the home screen only when not
     * empty.
     */
    private String su;

    /**
     * 推送点击且主页不在时，从这里启动 App（可能来自 receiver，所以带 NEW_TASK）
     */
    public static void startActivityForPush(Context context, String extras) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra", extras);
        context.startActivity(intent);
    }

    /**
     * Without extras, goNext forwards nothing to the home screen.
     */
    public static void startActivityForPush(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Both are null on a plain launcher start.
        extra = getIntent().getStringExtra("extra");
        su = getIntent().getStringExtra("su");
    }

    @Override
    public void initView() {
        binding.tvVersion.setText("V" + AppUtil.getVersionName(this));
    }

    @Override
    public void initData() {
        // Created before moveTo, because requestConfig uses it.
        viewModel = new SplashViewModel();
        moveTo(SplashState.INIT);
    }

    private void moveTo(SplashState newState) {
        RDLog.heyJ("splash " + state + " -> " + newState);
        // A nested moveTo (INIT to PRIVACY_SHOW, CONFIG_SET to DONE) overwrites this, so once
        // CONFIG_SET has run the state reads DONE.
        state = newState;
        switch (newState) {
            case INIT:
                // A returning user skips privacy and state stays INIT, so applyDomain will not run
                // initSdk.
                if (PreferenceUtil.isAgree()) {
                    requestConfig();
                } else {
                    moveTo(SplashState.PRIVACY_SHOW);
                }
                break;
            case PRIVACY_SHOW:
                showPrivacy();
                break;
            case PRIVACY_AGREE:
                // Saved before the config request, so a later launch skips the privacy step even
                // if this one fails or is closed.
                PreferenceUtil.setAgree(true);
                requestConfig();
                break;
            case CONFIG_SET:
                // Set even when no domain answered and the previous domain was kept.
                HostInfo.setUpdated(true);
                AccountManager.getInstance().registeDevice();
                chooseSide();
                // goNext runs right after registeDevice returns.
                moveTo(SplashState.DONE);
                break;
            case DONE:
                goNext();
                break;
        }
    }

    private void showPrivacy() {
        PrivacyDialogProvider provider = ARouteApi.getPrivacyDialogProvider();
        if (provider != null) {
            // The callbacks are Kotlin functions returning Unit, hence Unit.INSTANCE: agreeing
            // continues the flow and refusing closes the splash.
            BaseDialog dialog = provider.provideDialog(this, () -> {
                moveTo(SplashState.PRIVACY_AGREE);
                return Unit.INSTANCE;
            }, () -> {
                finish();
                return Unit.INSTANCE;
            });
            dialog.show();
        } else {
            // The answer comes back in onActivityResult.
            startActivityForResult(new Intent(this, PrivacyActivity.class), REQUEST_PRIVACY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PRIVACY) {
            // 不同意隐私政策则不能使用，直接退出
            if (resultCode == RESULT_OK) {
                moveTo(SplashState.PRIVACY_AGREE);
            } else {
                finish();
            }
        }
    }

    /**
     * The SDK start that TheApplication.initSDK does only for a user who already agreed; on the
     * first launch it runs here, after the consent, once the domain is chosen.
     */
    private void initSdk() {
        Context context = getApplicationContext();
        // The channel is stored once and not overwritten on later launches.
        if (TextUtils.isEmpty(PreferenceUtil.getChannel())) {
            PreferenceUtil.setChannel(AppUtil.getChannel());
        }
        UMUtils.setAppkey(context, AppUtil.getMetaDataValue("UMENG_APPKEY"));
        UMUtils.setChannel(context, AppUtil.getChannel());
        UMConfigure.init(context, UMUtils.getAppkey(context), UMUtils.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, "");
        DeviceUtils.getOaid(context);
        // Push registration runs only when the JPUSH_APPKEY meta-data is set, and the token result
        // is ignored.
        if (!TextUtils.isEmpty(AppUtil.getMetaDataValue("JPUSH_APPKEY"))) {
            JPushUPSManager.registerToken(context, AppUtil.getMetaDataValue("JPUSH_APPKEY"), null, "", tokenResult -> {
            });
        }
    }

    /**
     * A module may pin the default domain. Otherwise the config's domains are probed in order and
     * the first one that answers is used; without a config or an answer the stored (or default)
     * domain stays.
     */
    private void requestConfig() {
        DomainDelegate domainDelegate = ARouteApi.getDomainDelegate();
        // A pinned domain skips the config request, so no config share link exists and applyDomain
        // falls back to the delegate's share domain.
        if (domainDelegate != null && domainDelegate.isAlwaysDefault()) {
            applyDomain(domainDelegate.provideDefaultDomain(), null);
            return;
        }
        viewModel.getAppConfig().compose(bindToLifecycle()).subscribe(result -> {
            AppConfig config = result.getValue();
            if (result.isSuccess() && config != null && config.getSettings() != null
                    && config.getSettings().getDomains() != null) {
                // Copied so the probe walks its own list.
                List<String> domains = new ArrayList<>(config.getSettings().getDomains());
                probeDomain(domains, 0, config.getSettings().getShareLink());
            } else {
                // applyDomain(null, null) keeps the stored domain and takes the share domain from
                // the delegate, if any.
                RDLog.heyJ("app config failed: " + result.getMessage());
                applyDomain(null, null);
            }
        });
    }

    /**
     * Any answer from https://app.&lt;domain&gt;/ counts, even an error status or a body that is
     * not JSON; only a failure to connect moves on to the next domain.
     */
    private void probeDomain(List<String> domains, int index, String shareLink) {
        // When every domain has failed, the delegate's default is used, or the stored domain when
        // there is no delegate; the config's share link is still kept.
        if (index >= domains.size()) {
            DomainDelegate domainDelegate = ARouteApi.getDomainDelegate();
            applyDomain(domainDelegate != null ? domainDelegate.provideDefaultDomain() : null, shareLink);
            return;
        }
        String domain = domains.get(index);
        // Empty entries are skipped without a request.
        if (TextUtils.isEmpty(domain)) {
            probeDomain(domains, index + 1, shareLink);
            return;
        }
        // Probes run one at a time, each started from the previous result. For [a, "", c], where a
        // fails with UnknownHostException and c answers 404, the empty entry is skipped and c is
        // chosen.
        viewModel.getContent("https://app." + domain + "/").compose(bindToLifecycle()).subscribe(result -> {
            // A failure whose throwable is null or of another type also counts as reached, since
            // instanceof is false for null.
            if (result.isSuccess() || !isUnreachable(result.getThrowable())) {
                applyDomain(domain, shareLink);
            } else {
                probeDomain(domains, index + 1, shareLink);
            }
        });
    }

    private static boolean isUnreachable(Throwable throwable) {
        // SocketTimeoutException is not a SocketException subclass, so it is listed on its own.
        return throwable instanceof UnknownHostException || throwable instanceof SocketException
                || throwable instanceof SocketTimeoutException || throwable instanceof SSLException;
    }

    private void applyDomain(String domain, String shareLink) {
        // An empty domain leaves HostInfo's current one.
        if (!TextUtils.isEmpty(domain)) {
            HostInfo.setDomain(domain);
        }
        // The config's share link wins; the delegate's default is used only when the config gave
        // none.
        if (TextUtils.isEmpty(shareLink)) {
            DomainDelegate domainDelegate = ARouteApi.getDomainDelegate();
            shareLink = domainDelegate != null ? domainDelegate.provideDefaultShareDomain() : null;
        }
        if (!TextUtils.isEmpty(shareLink)) {
            HostInfo.setShareDomain(shareLink);
        }
        // On a returning user's launch the state is INIT here, so the SDKs are not started again.
        if (state == SplashState.PRIVACY_AGREE) {
            // The push SDK's registration reaches the user host, so it starts once the domain is set.
            initSdk();
        }
        // Every path through requestConfig ends here once.
        moveTo(SplashState.CONFIG_SET);
    }

    /**
     * A 面（VestDelegate 指定）不显示交易，推送也不跳转；没有模块时为完整的 B 面。
     */
    private void chooseSide() {
        VestDelegate vestDelegate = ARouteApi.getVestDelegate();
        // Without a delegate, or with any side but A, isA is false.
        boolean isA = vestDelegate != null && vestDelegate.provideShowSides() == AppSide.A;
        PreferenceUtil.setIsA(isA);
        // A static field, written before the home screen starts so it reads the chosen side.
        MainActivity.showTrade = !isA;
    }

    private void goNext() {
        // false from getShowGuide means the guide has not been shown yet; on that path the push
        // extras are not forwarded.
        if (!PreferenceUtil.getShowGuide()) {
            PreferenceUtil.setShowedGuide();
            startActivity(GuideActivity.class);
            finish();
            return;
        }
        VestDelegate vestDelegate = ARouteApi.getVestDelegate();
        String action = "com.pelberen.app.HOME";
        // The delegate's action replaces the default home action only on side A and only when it
        // is not empty.
        if (PreferenceUtil.getIsA() && vestDelegate != null && !TextUtils.isEmpty(vestDelegate.provideVestHomeAction())) {
            action = vestDelegate.provideVestHomeAction();
        }
        Intent intent = new Intent(action);
        // setPackage makes the implicit intent resolve only within this app.
        intent.setPackage(getPackageName());
        if (!TextUtils.isEmpty(extra)) {
            intent.putExtra("extra", extra);
        }
        if (!TextUtils.isEmpty(su)) {
            intent.putExtra("su", su);
        }
        startActivity(intent);
        // Finishing means back from the home screen does not return to the splash.
        finish();
    }
}

/*
 * Placeholder overlay that shows one of three panels (loading, no data or no network) in place of
 * a content view, and hides again to reveal that content. Each public show or hide call posts its
 * work to the view's queue with a 1 ms delay, and the state is applied when the post runs.
 * toggleView always gives this view and the registered content view opposite visibility. Tapping
 * the no-network panel calls the refresh listener. An underlined link text either launches an
 * installed trading terminal or opens its download page.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.entity.HostInfo;

import java.util.List;

public class ChartEmptyView extends LinearLayout implements View.OnClickListener {

    private OnRefreshListener mOnRefreshListener;
    private View llNoNetWork;
    private View llNoData;
    private TextView tv_noDate;
    private View llLoading;
    private TextView tvLoading;
    /**
     * Optional view hidden by toggleView while a panel shows and shown again otherwise; when it is
     * null, only this view's visibility changes.
     */
    private View contentView;
    private ImageView iv_no_net;

    @Override
    public void onClick(View v) {
        if (null != mOnRefreshListener) {
            mOnRefreshListener.onRefresh();
        }
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    public ChartEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.utils_chart_emptyview, this, true);
        llNoNetWork = findViewById(R.id.llNoNetwork);
        llNoData = findViewById(R.id.llNoData);
        tv_noDate = findViewById(R.id.tv_noDate);
        llLoading = findViewById(R.id.llLoading);
        tvLoading = findViewById(R.id.tvLoading);
        TextView tvMT4 = findViewById(R.id.tv_mt4);
        // Only the no-network panel triggers a refresh; the loading and no-data panels have no
        // click handler.
        llNoNetWork.setOnClickListener(this);
        tvMT4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // If the terminal package is installed, its launch intent starts it. Otherwise a browser
        // view intent opens a download address built from the HostInfo suffix.
        tvMT4.setOnClickListener(v -> {
            if (isMt4Exist()) {
                Intent localIntent = getContext().getPackageManager().getLaunchIntentForPackage("net.metaquotes.metatrader4");
                getContext().startActivity(localIntent);
            } else {
                Uri uri = Uri.parse("https://h5" + HostInfo.getSUFFIX() + "/upload/Download/metatrader4.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            }
        });
        iv_no_net = findViewById(R.id.iv_no_net);
    }

    public void showIvNoNet(boolean show) {
        if (show) {
            iv_no_net.setVisibility(VISIBLE);
        } else {
            iv_no_net.setVisibility(GONE);
        }
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setLoadingText(String text) {
        tvLoading.setText(text);
    }

    /**
     * The no-argument overloads pass size 0, which means show the panel.
     */
    public void noData() {
        this.noData(0);
    }

    public void loading() {
        this.loading(0);
    }

    public void noNetWork() {
        this.noNetWork(0);
    }

    public enum EmptyState {
        noData,
        noNetWork,
        loading,
        none
    }


    /**
     * 显示 没有数据
     */
    public void noData(final int size) {
        // A non-zero size means the caller already has items, so the content view is shown
        // instead; noData(3) hides the placeholder. loading and noNetWork follow the same rule.
        llNoNetWork.postDelayed(() -> {
            if (size == 0) {
                llNoNetWork.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                tv_noDate.setText("没有数据");
                llNoData.setVisibility(View.VISIBLE);
                toggleView(true);
            } else {
                toggleView(false);
            }
        }, 1);
    }

    /**
     * 显示 没有数据 自定提示内容
     */
    public void noData(final String string) {
        // Unlike the size version, this always shows the no-data panel, with caller text instead
        // of "没有数据".
        llNoNetWork.postDelayed(() -> {
            llNoNetWork.setVisibility(View.GONE);
            llLoading.setVisibility(View.GONE);
            tv_noDate.setText(string);
            llNoData.setVisibility(View.VISIBLE);
            toggleView(true);
        }, 1);
    }

    /**
     * 显示 加载中
     */
    public void loading(final int size) {
        try {
            llNoNetWork.postDelayed(() -> {
                if (size == 0) {
                    llNoNetWork.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    llLoading.setVisibility(View.VISIBLE);
                    toggleView(true);
                } else {
                    toggleView(false);
                }
            }, 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * 显示 没有网络
     */
    public void noNetWork(final int size) {
        try {
            llNoNetWork.postDelayed(() -> {
                if (size == 0) {
                    setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    llNoNetWork.setVisibility(View.VISIBLE);
                    toggleView(true);
                } else {
                    toggleView(false);
                }
            }, 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * 隐藏
     */
    public void hide() {
        try {
            // Visibility is checked when the post runs, so a show posted just before this call is
            // undone and the last call wins.
            llNoNetWork.postDelayed(() -> {
                if (getVisibility() == GONE) {
                    return;
                }
                toggleView(false);
            }, 1);
        } catch (Exception ignored) {
        }
    }

    //控制要显示哪个view
    private void toggleView(final boolean buo) {
        try {
            if (buo) {
                setVisibility(VISIBLE);
                if (null != contentView) {
                    contentView.setVisibility(GONE);
                }
            } else {
                setVisibility(GONE);
                if (null != contentView) {
                    contentView.setVisibility(VISIBLE);
                }
            }

        } catch (Exception ignored) {
        }
    }

    //切换空白界面
    public void empty(EmptyState state) {
        this.empty(state, 0);
    }

    /**
     * EmptyState.none matches no branch and changes nothing; call hide to reveal the content.
     */
    public void empty(EmptyState state, int size) {
        try {
            if (state == EmptyState.loading) {
                this.loading(size);
            } else if (state == EmptyState.noData) {
                this.noData(size);
            } else if (state == EmptyState.noNetWork) {
                this.noNetWork(size);
            }
        } catch (Exception ignored) {
        }
    }

    public interface OnRefreshListener {
        /**
         * 重新刷新
         */
        void onRefresh();
    }

    //    判断mt4 是否安装
    public boolean isMt4Exist() {
        // Scans every package returned by the package manager and compares names
        // case-insensitively; it returns false if no entry matches.
        List<PackageInfo> listPak = getContext().getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < listPak.size(); i++) {
            String name = listPak.get(i).packageName;
            if (name.equalsIgnoreCase("net.metaquotes.metatrader4")) {
                return true;
            }
        }
        return false;
    }

}

/*
 * Overlay with three panels (no network, no data and loading). Each show method makes exactly one
 * panel visible, while showContent hides the whole overlay. It starts in the loading state. The
 * refresh link switches back to loading and calls the registered OnRefreshListener, and the
 * overlay stays in loading until a show method is called. A second, underlined link either
 * launches an installed app found by package name or opens a download page.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelberen.app.R;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.RDLog;

import java.util.List;

/*
 * 重新加载
 *
 */
public class LoadingView extends FrameLayout implements View.OnClickListener {

    final TextView tvNetError, tvNoDate, tvRefresh, tvLoading,tvMt4;
    final LinearLayout llNoNetwork;
    final LinearLayout llNoData;
    final ProgressBar ivLoading;
    final LinearLayout llLoading;
    private OnRefreshListener onRefreshListener;

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public LoadingView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.view_loadingview, this, true);
        tvNetError =  findViewById(R.id.tvNetError);
        tvRefresh =  findViewById(R.id.tv_refresh);
        llNoNetwork =  findViewById(R.id.llNoNetwork);
        tvNoDate =  findViewById(R.id.tv_noDate);
        llNoData =  findViewById(R.id.llNoData);
        tvLoading =  findViewById(R.id.tvLoading);
        llLoading =  findViewById(R.id.llLoading);
        tvMt4 =  findViewById(R.id.tv_mt4);
        ivLoading =  findViewById(R.id.ivLoading);
        // Called only after every panel has been found, so the overlay starts visible in the
        // loading state.
        showLoading();
        tvMt4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvMt4.setOnClickListener(this);
        tvRefresh.setOnClickListener(this);
    }

    public void showError() {
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(VISIBLE);
        llNoData.setVisibility(GONE);
        llLoading.setVisibility(GONE);
    }

    public void showNoData() {
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(GONE);
        llNoData.setVisibility(VISIBLE);
        llLoading.setVisibility(GONE);
    }

    /**
     * Unlike setNoDataDes, this also switches to the no-data panel.
     */
    public void showNoData(String string) {
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(GONE);
        llNoData.setVisibility(VISIBLE);
        llLoading.setVisibility(GONE);
        tvNoDate.setText(string);
    }

    /**
     * Changes the message only, without changing which panel is visible.
     */
    public void setNoDataDes(String s){
        tvNoDate.setText(s);
    }
    public void showLoading() {
        setVisibility(VISIBLE);
        llNoNetwork.setVisibility(GONE);
        llNoData.setVisibility(GONE);
        llLoading.setVisibility(VISIBLE);
    }

    /**
     * Hides the overlay itself and leaves panel visibility as it was. Each show method resets all
     * three panels anyway.
     */
    public void showContent() {
        setVisibility(GONE);
    }



    public boolean isMt4Exist(){
        PackageManager pm = getContext().getPackageManager();
        // Scans every installed package for a case-insensitive name match. Flags 0 requests no
        // extra package details.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for(int i = 0; i<packageInfos.size(); i++ ){
            if(packageInfos.get(i).packageName.equalsIgnoreCase("net.metaquotes.metatrader4") ){
                return true;
            }
        }
        return false;
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_mt4) {
            // Launches the app when the package is found. Otherwise it opens a download link, and
            // a failure to start that activity is only logged.
            if(isMt4Exist()){
                Intent intent = getContext().getPackageManager().getLaunchIntentForPackage("net.metaquotes.metatrader4");
                getContext().startActivity(intent);
            }else {
                // The host is built from HostInfo's suffix, so the link follows whatever
                // environment HostInfo reports.
                Uri uri = Uri.parse("https://h5" + HostInfo.getSUFFIX()+"/upload/Download/metatrader4.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    getContext().startActivity(intent);
                }catch (Exception e){
                    RDLog.heyJ("e= "+e.toString());
                }

            }
        } else if (id == R.id.tv_refresh && onRefreshListener != null) {
            // Loading is shown before the callback, so a listener that reports its result
            // synchronously still ends on the panel it chose.
            showLoading();
            onRefreshListener.onRefresh();
        }

    }




    public interface OnRefreshListener {
        void onRefresh();
    }
}

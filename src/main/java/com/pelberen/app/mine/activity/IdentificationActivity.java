/*
 * Identity verification in two steps, hosted as fragments in one container: uploading ID card
 * photos, then filling in ID details and email. switchFragment hides every step, shows the chosen
 * one and highlights its label, and both the top-bar back icon and the back button step back one
 * page or close at the first. The public fields hold the data collected across the steps. Activity
 * results are forwarded to the upload fragment, and a CloseIdentifyEvent closes the whole flow.
 */
package com.pelberen.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityIdentificationBinding;
import com.pelberen.app.mine.fragment.FillIdEmailFragment;
import com.pelberen.app.mine.fragment.UploadIdCardFragment;
import com.pelberen.entity.event.CloseIdentifyEvent;
import com.pelberen.util.ActivityManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 证件信息
 */
public class IdentificationActivity extends BaseActivity {

    private ActivityIdentificationBinding binding;
    private UploadIdCardFragment uploadIdCardFragment; //上传身份证
    private FillIdEmailFragment fillIdEmailFragment;   //填写身份证信息及邮箱
    private FragmentManager fm;
    /**
     * Index of the visible step; it indexes fragmentList, tags and textViewList in parallel.
     */
    private int currentIndex = 0;
    private List<Fragment> fragmentList;
    /**
     * Tags let fragments be found again after recreation; their order must match fragmentList.
     */
    private final String[] tags = new String[]{"UploadIdCardFragment", "FillIdEmailFragment"};
    private List<TextView> textViewList;

    /**
     * 身份证正面照片
     */
    public String idCardFrontImg;
    /**
     * 身份证背面照片
     */
    public String idCardBehindImg;
    /**
     * 手持身份证照片
     */
    public String image;
    /**
     * 真实姓名
     */
    public String realname;
    /**
     * 身份证号码
     */
    public String idCard;

    /**
     * 邮箱地址
     */
    public String email;


    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_identification);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        // After recreation the fragment manager still holds the old fragments, so they are looked
        // up by tag and reused instead of being added a second time.
        if (savedInstanceState != null) {
            uploadIdCardFragment = (UploadIdCardFragment) fm.findFragmentByTag(tags[0]);
            fillIdEmailFragment = (FillIdEmailFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        fragmentList = new ArrayList<>();
        textViewList = new ArrayList<>();
        // A new fragment is created only if none was restored.
        uploadIdCardFragment = uploadIdCardFragment == null ? new UploadIdCardFragment() : uploadIdCardFragment;
        fragmentList.add(uploadIdCardFragment);
        fillIdEmailFragment = fillIdEmailFragment == null ? new FillIdEmailFragment() : fillIdEmailFragment;
        fragmentList.add(fillIdEmailFragment);

        // Labels are added in step order to match fragmentList.
        textViewList.add(binding.tvIdNumber);
        textViewList.add(binding.tvUpBankcard);
        switchFragment(currentIndex);
        binding.topbar.setOnLeftIvClickListener(() -> {
            if (currentIndex == 0) {
                finish();
            } else {
                currentIndex--;
                switchFragment(currentIndex);
            }
        });
        // Registration through EventBusReg is what lets onRecv receive CloseIdentifyEvent.
        EventBusReg();
    }

    @Override
    public void initData() {

    }

    /**
     * Every step is hidden and every label reset to the inactive colour before the chosen one is
     * shown and highlighted, so exactly one step is visible. A fragment is added, with its tag,
     * only the first time it is shown.
     */
    public void switchFragment(int index) {
        currentIndex = index;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragmentList) {
            ft.hide(fragment);
        }
        for (TextView textView : textViewList) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.f6));
        }
        textViewList.get(index).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        Fragment fragment = fragmentList.get(index);
        if (fragment != null && !fragment.isAdded()) {
            ft.add(R.id.fl_container, fragment, tags[index]);
        }
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the top-bar back icon: step back, or close at the first step.
        if (currentIndex == 0) {
            finish();
        } else {
            currentIndex--;
            switchFragment(currentIndex);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ActivityManager.canOpen is cleared before the result is handled.
        ActivityManager.canOpen = false;
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the upload fragment, which needs them for its photo step.
        uploadIdCardFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posted by the failure screen's back icon, so leaving there also closes this flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(CloseIdentifyEvent recv) {
        finish();
    }

    /**
     * 将base64编码字符串转换为file
     *
     * @param base64Code
     * @return
     */
    public File decoderBase64File(String base64Code) {
        // The file name is the current time in milliseconds with a ".png" suffix, placed in the
        // external cache directory.
        File cache = new File(getExternalCacheDir(), System.currentTimeMillis() + ".png");
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        // Exceptions from writing are caught and printed; the File object is returned in either
        // case.
        try {
            try (FileOutputStream out = new FileOutputStream(cache.getPath())) {
                out.write(buffer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cache;
    }
}

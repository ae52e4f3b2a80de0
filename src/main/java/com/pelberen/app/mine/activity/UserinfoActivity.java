/*
 * Shows the logged-in user's profile and opens the screen or dialog that edits each field.
 * onResume loads viewModel.userinfoFlowable, keeps the answer in userInfo and fills the rows. The
 * click handlers that read userInfo fall back to empty values or do nothing until the first answer
 * has arrived. A nickname change goes through an input dialog and the server, then updates the row
 * and the cached profile without a new fetch. The avatar is chosen through PhotoDialog with the
 * avatar crop ratio, comes back in onActivityResult, is cropped by CameraUtil and uploaded, and
 * the new image is shown from the local file.
 */
package com.pelberen.app.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUserinfoBinding;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.mine.dialog.PhotoDialog;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.UserInfoDelegate;
import com.pelberen.entity.UserInfo;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.ToastUtil;

import java.io.File;

/**
 * 个人资料：头像、昵称、手机号、邮箱、实名认证、交易账号、银行卡。
 * The profile is fetched again on every return, since the rows open the screens that change it.
 */
public class UserinfoActivity extends BaseActivity {

    /**
     * The picker's result code, as the other photo screens use it.
     */
    private static final int REQUEST_PICK = 2404;

    private ActivityUserinfoBinding binding;
    private UserInfoViewModel viewModel;
    /**
     * Null until the first successful load; replaced on each later one.
     */
    private UserInfo userInfo;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo);
        // onClick is registered nowhere in this class; the layout is given the activity here
        // instead.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new UserInfoViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUser();
    }

    private void loadUser() {
        // The flowable is subscribed anew on each resume, so every return triggers a fresh
        // request.
        viewModel.userinfoFlowable.compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                userInfo = result.getValue();
                showUser(userInfo);
            } else {
                // On failure the rows keep whatever was shown before.
                ToastUtil.show(result.getMessage());
            }
        });
    }

    /**
     * certStatus: 1 认证通过，2 审核中，0 / -1 未认证。
     */
    private void showUser(UserInfo user) {
        binding.tvNickname.setText(user.getNickname());
        binding.tvPhone.setText(user.getPhone());
        // A null or empty email shows 未设置.
        binding.tvEmail.setText(TextUtils.isEmpty(user.getEmail()) ? "未设置" : user.getEmail());
        if (user.getCertStatus() == 1) {
            binding.tvRealName.setText(user.getRealName());
        } else if (user.getCertStatus() == 2) {
            binding.tvRealName.setText("审核中");
        } else {
            binding.tvRealName.setText("未认证");
        }
        // The trading account is shown as the server sends it.
        binding.tvMt4.setText(user.getTranAccount());
        String bankCard = user.getBankCard();
        if (TextUtils.isEmpty(bankCard)) {
            binding.tvBankCard.setText("未绑定");
        } else {
            // e.g. 6222021234567890 shows as 工商银行（7890）
            String last = bankCard.length() > 4 ? bankCard.substring(bankCard.length() - 4) : bankCard;
            binding.tvBankCard.setText(user.getBankName() + "（" + last + "）");
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_avatar) {
            PhotoDialog photoDialog = new PhotoDialog(this);
            // The crop ratio is set before show so the picker crops to the avatar shape.
            photoDialog.setCropRatio(CameraUtil.Ratio.AVATAR);
            photoDialog.show();
        } else if (id == R.id.ll_nickname) {
            showNicknameDialog();
        } else if (id == R.id.ll_phone) {
            startActivity(UpdatePhoneActivity.class);
        } else if (id == R.id.ll_email) {
            // Before the profile has loaded, the email screen gets an empty string.
            EmailStep1Activity.startActivity(this, userInfo != null ? userInfo.getEmail() : "");
        } else if (id == R.id.ll_real_name) {
            // Verified (1) and under review (2) profiles do nothing here, and nothing happens
            // before the first load either.
            if (userInfo != null && (userInfo.getCertStatus() == 0 || userInfo.getCertStatus() == -1)) {
                new AskIdentifyDialog(this).show();
            }
        } else if (id == R.id.ll_mt4) {
            UserInfoDelegate userInfoDelegate = ARouteApi.getUserInfoDelegate();
            if (userInfoDelegate != null) {
                // A delegate, when present, handles the tap instead of the default account screen.
                userInfoDelegate.onMt4AccountClick(this);
            } else {
                startActivity(UpdateMt4Activity.class);
            }
        } else if (id == R.id.ll_bank_card) {
            // 0 binds a first card, any other type changes the bound one.
            boolean hasCard = userInfo != null && !TextUtils.isEmpty(userInfo.getBankCard());
            UpdateBankCardActivity.startActivity(this, hasCard ? 1 : 0);
        }
    }

    private void showNicknameDialog() {
        EditText editText = new EditText(this);
        editText.setSingleLine(true);
        if (userInfo != null) {
            editText.setText(userInfo.getNickname());
            // The cursor is placed after the current nickname so it can be extended or deleted at
            // once.
            editText.setSelection(editText.length());
        }
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> updateNickname(editText.getText().toString().trim()))
                .show();
    }

    private void updateNickname(String nickname) {
        // An input of only spaces is empty after trimming, so it gets the toast and no request.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtil.show("请输入昵称");
            return;
        }
        progressUtil.showProgress();
        viewModel.updateNickname(nickname).compose(bindToLifecycle()).subscribe(result -> {
            progressUtil.closeProgress();
            if (result.isSuccess()) {
                // The row and the cached profile are updated locally; the next resume fetches the
                // profile from the server again.
                binding.tvNickname.setText(nickname);
                if (userInfo != null) {
                    userInfo.setNickname(nickname);
                }
                ToastUtil.show("昵称修改成功");
            } else {
                ToastUtil.show(result.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without data is ignored.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            // CameraUtil crops the picked image and hands the resulting file to uploadAvatar.
            CameraUtil.onCropDone(this, uri, this::uploadAvatar);
        }
    }

    private void uploadAvatar(File file) {
        progressUtil.showProgress();
        viewModel.uploadAvatar(file).compose(bindToLifecycle()).subscribe(result -> {
            progressUtil.closeProgress();
            if (result.isSuccess()) {
                // The avatar is drawn from the local file, not from an address returned by the
                // server.
                Glide.with(this).load(file).into(binding.ivAvatar);
                ToastUtil.show("头像修改成功");
            } else {
                ToastUtil.show(result.getMessage());
            }
        });
    }
}

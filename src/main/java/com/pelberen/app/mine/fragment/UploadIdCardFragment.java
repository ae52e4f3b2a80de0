/*
 * Drives the three-photo identity upload step. Tapping an image slot records the pending slot in
 * type and opens a photo dialog with the matching crop ratio. The cropped result comes back
 * through onActivityResult, which sends the file to that slot's upload method. Each upload stores
 * the server-returned id on the hosting IdentificationActivity, whose fields are shared state for
 * the flow. The front side also asks the server for the name and ID number read from the uploaded
 * image. The next button checks those activity fields in order before asking the activity to
 * switch fragments.
 */
package com.pelberen.app.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentUploadIdcardBinding;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.activity.UCViewModel;
import com.pelberen.app.mine.dialog.PhotoDialog;
import com.pelberen.ocr.wrapper.OCRWrapper;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class UploadIdCardFragment extends BaseFragment {


    private FragmentUploadIdcardBinding binding;

    private PhotoDialog photoDialog;
    /**
     * Shared by the front and back slots with the card crop ratio; only type tells which side a
     * returned photo belongs to.
     */
    private PhotoDialog photoDialogForIdcard;
    private RxPermissions rxPermissions;
    private UCViewModel viewModel;
    /**
     * Host activity, cast in initView; its realname, idCard, idCardFrontImg, idCardBehindImg and
     * image fields are written by the uploads and read by the next-step check.
     */
    private IdentificationActivity activity;
    /**
     * Set in onActivityResult but read by the upload callbacks when the server answers, so the
     * preview goes to whichever slot was chosen most recently.
     */
    ImageView targetImageView;
    /**
     * Stays at its last value after an upload, so a later result without a new tap is routed to
     * the same slot.
     */
    private int type = -1;//判断上传图片的类型，0代表身份证正面，1代表身份证反面，2代表手持身份证的人

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        // Not attached to the container here, and the fragment is handed to the layout as its
        // context variable.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upload_idcard, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        activity = (IdentificationActivity) getActivity();

        photoDialog = new PhotoDialog(getActivity());
        photoDialogForIdcard = new PhotoDialog(getActivity());
        // The hand-held photo uses the MAN ratio while both card sides use CARD.
        photoDialog.setCropRatio(CameraUtil.Ratio.MAN);
        photoDialogForIdcard.setCropRatio(CameraUtil.Ratio.CARD);
        rxPermissions = new RxPermissions(requireActivity());
    }

    @Override
    public void initData() {
        viewModel = new UCViewModel();
    }

    /**
     * Each slot tap sets type before showing the dialog, because onActivityResult depends on it;
     * the analytics ids are passed through as they stand.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_front) {//上传身份证正面
            type = 0;
            MobclickAgentUtil.onEvent(getActivity(), "50014");
            photoDialogForIdcard.show();
        } else if (id == R.id.iv_reverse) {//上传身份证反面
            type = 1;
            MobclickAgentUtil.onEvent(getActivity(), "50015");
            photoDialogForIdcard.show();
        } else if (id == R.id.iv_man) {//上传手持身份证人像面
            type = 2;
            photoDialog.show();
            MobclickAgentUtil.onEvent(getActivity(), "50016");
        } else if (id == R.id.tv_next) {
            // The front check also requires the recognised name and ID number, so a front upload
            // whose info lookup failed blocks here with the front-side message, not a separate
            // one.
            if (TextUtils.isEmpty(activity.realname) || TextUtils.isEmpty(activity.idCard) || TextUtils.isEmpty(activity.idCardFrontImg)) {
                ToastUtil.show("请上传身份证正面照");
            } else if (TextUtils.isEmpty(activity.idCardBehindImg)) {
                ToastUtil.show("请上传身份证反面照");
            } else if (TextUtils.isEmpty(activity.image)) {
                ToastUtil.show("请上传手持身份证照");
            } else {
                Log.i("MyLog", "activity.image=" + activity.image);
                Log.i("MyLog", "activity.idCardFrontImg=" + activity.idCardFrontImg);
                Log.i("MyLog", "activity.idCardBehindImg=" + activity.idCardBehindImg);
                // Reached only when all five activity fields are non-empty.
                activity.switchFragment(1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that arrives before any slot was tapped is ignored entirely.
        if (type == -1) return;

        // The target view is chosen before the result is checked, so a cancelled pick still
        // retargets it; e.g. tapping the back slot and cancelling leaves targetImageView as
        // ivReverse.
        if (type == 0) {
            targetImageView = binding.ivFront;
        } else if (type == 1) {
            targetImageView = binding.ivReverse;
        } else {
            targetImageView = binding.ivMan;
        }

        // Only request code 2404 with RESULT_OK and non-null data proceeds; onCropDone turns the
        // returned Uri into a File and hands it to the upload method for the slot.
        if (resultCode == Activity.RESULT_OK && requestCode == 2404 && data != null) {
            if (type == 0) {
                CameraUtil.onCropDone(getActivity(), data.getData(), this::uploadIdCardFront);
            } else if (type == 1) {
                CameraUtil.onCropDone(getActivity(), data.getData(), this::uploadIdCardBehind);
            } else {
                CameraUtil.onCropDone(getActivity(), data.getData(), this::uploadIdCardMan);
            }

        } else {
            RDLog.heyJ("requestCode=" + requestCode + ", resultCode=" + resultCode);
        }
    }

    /**
     * 识别身份证正面照(取消使用此方法)
     */
    private void ocrIdCardFront(File file) {
        // Recognises the front side on the device through the OCR wrapper with direction detection
        // and image quality 20, then uploads the same file only if recognition succeeded.
        progressUtil.showProgress("正在识别");

        // 身份证正面拍照
        IDCardParams param = new IDCardParams();
        param.setImageFile(file);
        param.setIdCardSide("front");

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(20);

        OCRWrapper.getInstance(getActivity())
                .recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        // Both the name and the ID number must be present; a result with only one
                        // of them counts as a failure and resets the front slot.
                        if (result != null && result.getIdNumber() != null && result.getName() != null) {
                            binding.tvIdNumberOcr.setVisibility(View.VISIBLE);
                            binding.tvNameOcr.setVisibility(View.VISIBLE);
                            activity.realname = result.getName().getWords();
                            activity.idCard = result.getIdNumber().getWords();
                            binding.tvIdNumberOcr.setText(String.format("身份证号：%s", activity.idCard));
                            binding.tvNameOcr.setText(String.format("姓名：%s", activity.realname));

                            uploadIdCardFront(file);
                        } else {
                            RDLog.heyJ("some values are null, result= " + result);
                            ToastUtil.show("身份证识别失败，请重新选择");
                            resetIdCardFrontValue();
                        }
                        progressUtil.closeProgress();
                    }

                    @Override
                    public void onError(OCRError error) {
                        RDLog.heyJ("error= " + error);
                        ToastUtil.show("身份证识别失败，请重新选择");
                        resetIdCardFrontValue();
                        progressUtil.closeProgress();
                    }
                });
    }

    /**
     * Clears the recognised name and ID number and restores the front placeholder, but leaves
     * idCardFrontImg untouched, so callers that need it cleared do so themselves.
     */
    private void resetIdCardFrontValue() {
        binding.tvIdNumberOcr.setVisibility(View.GONE);
        binding.tvNameOcr.setVisibility(View.GONE);
        activity.realname = "";
        activity.idCard = "";
        binding.tvIdNumberOcr.setText("身份证号：");
        binding.tvNameOcr.setText("姓名：");
        Glide.with(requireActivity()).load(R.drawable.up_idcard).into(binding.ivFront);
    }

    /**
     * Uses the id stored by uploadIdCardFront, so it must run only after that upload succeeds; the
     * file is used only for the preview.
     */
    private void getIdCardInfo(File file) {
        viewModel.getIdCardInfo(activity.idCardFrontImg)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A success flag with a null value is still treated as failure, which clears
                    // the stored front id so the next-step check rejects it.
                    if (result.isSuccess() && result.getValue() != null) {
                        ToastUtil.show("上传成功");
                        Glide.with(requireActivity()).load(file).into(targetImageView);

                        binding.tvIdNumberOcr.setVisibility(View.VISIBLE);
                        binding.tvNameOcr.setVisibility(View.VISIBLE);
                        activity.realname = result.getValue().getName();
                        activity.idCard = result.getValue().getIdcard();
                        binding.tvIdNumberOcr.setText(String.format("身份证号：%s", activity.idCard));
                        binding.tvNameOcr.setText(String.format("姓名：%s", activity.realname));

                    } else {
                        ToastUtil.show("身份证识别失败，请重新上传");
                        activity.idCardFrontImg = "";
                        Glide.with(requireActivity()).load(R.drawable.up_idcard).into(targetImageView);
                        resetIdCardFrontValue();
                    }
                    // Closes the progress opened by uploadIdCardFront, which deliberately left it
                    // open for this second request.
                    progressUtil.closeProgress();
                });
    }

    /**
     * Uploads the front photo in two steps: on success it stores the server id and chains to
     * getIdCardInfo without showing a preview, which waits for recognition. On failure it shows
     * the server message, clears the id and restores the placeholder.
     */
    private void uploadIdCardFront(File file) {
        progressUtil.showProgress("正在上传");
        viewModel.uploadPhoto(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // getValue is dereferenced without a null check whenever the result
                        // reports success.
                        activity.idCardFrontImg = result.getValue().getId();
                        getIdCardInfo(file);
                    } else {
                        ToastUtil.show(result.getMessage());
                        activity.idCardFrontImg = "";
                        Glide.with(requireActivity()).load(R.drawable.up_idcard).into(targetImageView);
                        progressUtil.closeProgress();
                    }
                });
    }

    /**
     * Uploads the back photo; success stores the id and shows the picked file, failure clears it
     * and restores the back-side placeholder.
     */
    private void uploadIdCardBehind(File file) {
        progressUtil.showProgress("正在上传");
        viewModel.uploadPhoto(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show("上传成功");
                        activity.idCardBehindImg = result.getValue().getId();
                        Glide.with(requireActivity()).load(file).into(targetImageView);
                    } else {
                        ToastUtil.show(result.getMessage());
                        activity.idCardBehindImg = "";
                        Glide.with(this).load(R.drawable.up_idcard_back).into(targetImageView);
                    }
                    progressUtil.closeProgress();
                });
    }

    /**
     * Uploads the hand-held photo into activity.image, which is the last field the next-step check
     * requires.
     */
    private void uploadIdCardMan(File file) {
        progressUtil.showProgress("正在上传");
        viewModel.uploadPhoto(file)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        ToastUtil.show("上传成功");
                        activity.image = result.getValue().getId();
                        Glide.with(requireActivity()).load(file).into(targetImageView);
                    } else {
                        ToastUtil.show(result.getMessage());
                        activity.image = "";
                        Glide.with(this).load(R.drawable.up_people_card).into(targetImageView);
                    }
                    progressUtil.closeProgress();
                });
    }

}

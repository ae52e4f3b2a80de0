/*
 * Collects a bank card to bind or replace: the user photographs the card, the photo is uploaded
 * and read to prefill the card number and bank name, then the user picks a region and a branch
 * before submitting. The image path runs from the image tap through PhotoDialog and
 * onActivityResult to CameraUtil.onCropDone, then uploadIdCardFront and getBankCardInfo, which
 * share the bankCardImg id. The region picker is built once in initView from a bundled asset and
 * sets area. The branch picker is rebuilt on every branch request from the bank name and area.
 * onClick checks image, number, name and branch in that order before updateBankcard sends them.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityUpdateBankcardBinding;
import com.pelberen.app.mine.dialog.InputBranchDialog;
import com.pelberen.app.mine.dialog.PhotoDialog;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.JsonBean;
import com.pelberen.util.CameraUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class UpdateBankCardActivity extends BaseActivity {

    private ActivityUpdateBankcardBinding binding;
    private UploadBankCardViewModel viewModel;
    private UCViewModel ucViewModel;
    public String bankCardImg;
    public String bankCardNumber;
    public String bankName;
    public String bankBranch;
    public String bankBranchAddress;
    /**
     * Province, city and district names joined with no separator by the region picker; an empty
     * value blocks the branch search.
     */
    private String area;
    private PhotoDialog photoDialog;
    /**
     * Set when the card image is tapped; onActivityResult ignores results while it is false.
     */
    private boolean isChoose = false;
    private int type;//0 -- 添加， 其他 -- 更换

    /**
     * Parallel picker columns: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the districts of city c, so the three indexes the picker
     * returns address all three lists.
     */
    private final List<String> options1Items = new ArrayList<>();
    private final List<List<String>> options2Items = new ArrayList<>();
    private final List<List<List<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView<String> areaOptions;
    private OptionsPickerView<String> branchOptions;
    /**
     * branchItems and branchList share indexes: entry i of branchItems is the name of branchList
     * entry i with parentheses removed, and both end with the manual-entry item.
     */
    private final ArrayList<String> branchItems = new ArrayList<>();
    private final List<BankBranchResult.ResultsBean> branchList = new ArrayList<>();

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_bankcard);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The mode comes from the extra written by startActivity; a missing extra means 0, the add
        // mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            binding.topbar.setTitle(getString(R.string.update_bank_bind_card));
        } else {
            binding.topbar.setTitle(getString(R.string.update_bank_title));
        }
    }

    @Override
    public void initView() {
        photoDialog = new PhotoDialog(this);
        photoDialog.setCropRatio(CameraUtil.Ratio.CARD);
        // The region picker is built once here, so later region taps only show it.
        initAreaData();
    }


    @Override
    public void initData() {
        viewModel = new UploadBankCardViewModel();
        ucViewModel = new UCViewModel();
    }

    public void onClick(View view) {
        int id = view.getId();
        // Region and branch both need a bank name first, because the branch search query is built
        // from it.
        if (id == R.id.tv_area) {
            if (TextUtils.isEmpty(binding.etBankName.getText().toString())){
                ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                return;
            }
            if (areaOptions != null) {
                areaOptions.show();
            }
        } else if (id == R.id.tv_bank_branch) {
            if (TextUtils.isEmpty(binding.etBankName.getText().toString())){
                ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                return;
            }
            if (TextUtils.isEmpty(area)) {
                ToastUtil.show(getString(R.string.update_bank_please_choose_area));
                return;
            }
            // A new search runs on every branch tap, so the list follows the current bank name and
            // region.
            requestBranchList();
        } else if (id == R.id.iv_bankcard) {
            isChoose = true;
            photoDialog.show();
        } else if (id == R.id.tv_next) {
            if (TextUtils.isEmpty(bankCardImg)) {
                ToastUtil.show(getString(R.string.update_bank_upload_front));
                return;
            }
            if (TextUtils.isEmpty(binding.etBankcard.getText().toString())) {
                ToastUtil.show(getString(R.string.update_bank_not_empty_card_num));
                return;
            }
            if (TextUtils.isEmpty(binding.etBankName.getText().toString())){
                ToastUtil.show(getString(R.string.update_bank_not_empty_card));
                return;
            }
            if (TextUtils.isEmpty(bankBranch)) {
                ToastUtil.show(getString(R.string.update_bank_please_choose_branch));
                return;
            }
            // The typed values are copied into the fields only after every check passes.
            bankCardNumber = binding.etBankcard.getText().toString();
            bankName = binding.etBankName.getText().toString();
            updateBankcard();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only after the card image has been tapped; any other activity result
        // stops here.
        if (!isChoose) {
            return;
        }

        // Only a successful result for request code 2404 that carries data is passed on; the crop
        // helper then hands the resulting file to uploadIdCardFront.
        if (resultCode == RESULT_OK && requestCode == 2404 && data != null) {
            Uri uri = data.getData();
            CameraUtil.onCropDone(this, uri, this::uploadIdCardFront);
        } else {
            RDLog.heyJ("requestCode=" + requestCode + ", resultCode=" + resultCode);
        }
    }

    /**
     * Returns the form to its state before recognition: number and name fields are locked and
     * emptied, region, branch and image id are cleared, and the placeholder image is shown again.
     */
    private void resetBankCardValue() {
        binding.llCheckBankcard.setVisibility(View.GONE);
        binding.llCheckBankname.setVisibility(View.GONE);
        binding.etBankcard.setEnabled(false);
        binding.etBankName.setEnabled(false);
        binding.etBankcard.setText("");
        binding.etBankName.setText("");
        binding.tvArea.setText("");
        area = "";
        bankBranch = "";
        binding.tvBankBranch.setText("");
        bankBranchAddress = "";
        bankCardImg = "";
        Glide.with(this).load(R.drawable.up_bankcard).into(binding.ivBankcard);
    }

    private void uploadIdCardFront(File f) {
        // The progress opened here stays open through recognition and closes either on upload
        // failure or at the end of getBankCardInfo.
        progressUtil.showProgress("正在上传");
        ucViewModel.uploadPhoto(f).compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The server id of the uploaded file becomes bankCardImg, which
                        // recognition reads next and the final submission sends.
                        bankCardImg = result.getValue().getId();
                        getBankCardInfo(f);
                    } else {
                        bankCardImg = "";
                        ToastUtil.show(result.getMessage());
                        progressUtil.closeProgress();
                    }
                });
    }

    private void getBankCardInfo(File file1){
        ucViewModel.getBankCardInfo(bankCardImg).compose(bindToLifecycle())
                .subscribe(result -> {
                    // A success with no value is handled as a failed recognition.
                    if (result.isSuccess() && result.getValue() != null) {
                        ToastUtil.show("上传成功");
                        binding.etBankcard.setEnabled(true);
                        binding.etBankName.setEnabled(true);

                        binding.llCheckBankcard.setVisibility(View.VISIBLE);
                        binding.llCheckBankname.setVisibility(View.VISIBLE);

                        // Spaces are stripped, so "6222 0200 0000" is shown as "622202000000", and
                        // the cursor is moved to the end.
                        binding.etBankcard.setText(result.getValue().getBankCardNumber().replaceAll(" ", ""));
                        binding.etBankcard.setSelection(binding.etBankcard.length());

                        // Two recognised bank names are normalised before display: one exact short
                        // form is replaced by the full name, and any name containing the other
                        // bank's name is cut down to just that name.
                        String bankNameStr = result.getValue().getBankName();
                        if (bankNameStr.equals("邮储银行")){
                            bankNameStr = "中国邮政储蓄银行";
                        }
                        if (bankNameStr.contains("华夏银行")) {
                            bankNameStr = "华夏银行";
                        }
                        binding.etBankName.setText(bankNameStr);
                        binding.etBankName.setSelection(binding.etBankName.length());

                        Glide.with(this).load(file1).into(binding.ivBankcard);
                    } else {
                        // A failed recognition also clears the uploaded image id, so tv_next keeps
                        // asking for a card image.
                        resetBankCardValue();
                        ToastUtil.show(getString(R.string.update_bank_identify_error));
                    }
                    progressUtil.closeProgress();
                });
    }

    private void requestBranchList() {
        progressUtil.showProgress(getString(R.string.update_bank_search_branch));
        // The query is the typed bank name with the suffix 支行 appended, searched within the chosen
        // area.
        viewModel.getBankBranchList(binding.etBankName.getText().toString() + "支行", area)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // Status 0 with a results list counts as success; anything else shows the
                    // not-found message and leaves the earlier lists and picker as they were.
                    if (result.getStatus() == 0 && result.getResults() != null) {
                        branchItems.clear();
                        branchList.clear();
                        for (BankBranchResult.ResultsBean branch : result.getResults()) {
                            // Only results whose name contains the typed bank name are kept, so
                            // branches of other banks in the same area are dropped.
                            if (branch.getName().contains(binding.etBankName.getText().toString())) {
                                branchList.add(branch);
                            }
                        }
                        // An item named 其他 is always added last; choosing it opens
                        // InputBranchDialog for a manually entered branch and address.
                        BankBranchResult.ResultsBean otherBranch = new BankBranchResult.ResultsBean();
                        otherBranch.setName("其他");
                        branchList.add(otherBranch);

                        for (BankBranchResult.ResultsBean branch : branchList) {
                            // Parentheses are removed from the names shown; bankBranch stores this
                            // stripped name, while the address still comes from branchList at the
                            // same index.
                            String name = branch.getName().replace("(", "").replace(")", "");
                            branchItems.add(name);
                        }
                        branchOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                            if (branchItems.size() == 0) {
                                return;
                            }
                            // The last index is the manual-entry item; with two matched branches
                            // plus that item, index 2 opens the dialog and indexes 0 and 1 select
                            // a listed branch.
                            if (options1 == branchItems.size() - 1) {
                                InputBranchDialog inputBranchDialog = new InputBranchDialog(this);
                                inputBranchDialog.setOnSureClick((branch, address) -> {
                                    bankBranch = branch;
                                    binding.tvBankBranch.setText(bankBranch);
                                    bankBranchAddress = address;
                                });
                                inputBranchDialog.show();
                            } else {
                                bankBranch = branchItems.get(options1);
                                binding.tvBankBranch.setText(bankBranch);
                                bankBranchAddress = branchList.get(options1).getAddress();
                            }
                        }).setTitleText(getString(R.string.update_bank_branch_choose)).setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK)
                                .setContentTextSize(20)
                                .build();
                        branchOptions.setPicker(branchItems);
                        branchOptions.show();
                    } else {
                        ToastUtil.show(getString(R.string.update_bank_not_found_branch));
                    }
                    // The progress closes on both the success and the not-found path.
                    progressUtil.closeProgress();
                });
    }

    /**
     * Builds the three picker columns from the bundled province.json asset, then creates the
     * region picker over them.
     */
    private void initAreaData() {
        ArrayList<JsonBean> options1Item = parseData(getJson("province.json"));
        options1Items.clear();
        for (int i = 0; i < options1Item.size(); i++) {
            ArrayList<String> options2Item = new ArrayList<>();
            List<List<String>> cityList = new ArrayList<>();
            for (int c = 0; c < options1Item.get(i).getCityList().size(); c++) {
                String itemCity = options1Item.get(i).getCityList().get(c).getName();
                options2Item.add(itemCity);
                List<String> itemArea = new ArrayList<>();
                // A city with no districts gets one empty district, so the third column always has
                // an index 0 and the joined area then ends with the city name.
                if (options1Item.get(i).getCityList().get(c).getArea() == null || options1Item.get(i).getCityList().get(c).getArea().size() == 0) {
                    itemArea.add("");
                } else {
                    itemArea.addAll(options1Item.get(i).getCityList().get(c).getArea());
                }
                cityList.add(itemArea);
            }
            options1Items.add(options1Item.get(i).getPickerViewText());
            options2Items.add(options2Item);
            options3Items.add(cityList);
        }

        areaOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Indexes (0, 1, 0) join province 0, its city 1 and that city's district 0 into one
            // string with no separators.
            area = options1Items.get(options1)
                    + options2Items.get(options1).get(option2)
                    + options3Items.get(options1).get(option2).get(options3);
            binding.tvArea.setText(area);

            // Dropping the branch picker ties it to the region it was built for; requestBranchList
            // creates a fresh one.
            branchOptions = null;
        }).setTitleText(getString(R.string.update_bank_city_choose)).setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        areaOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Parses a JSON array of province objects one element at a time; any exception stops parsing
     * and returns the entries read so far, possibly none.
     */
    private ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    /**
     * Reads a text asset line by line; line breaks are dropped, which JSON tolerates, and a read
     * failure returns what was read, possibly an empty string that parseData turns into an empty
     * list.
     */
    private String getJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Sends the collected fields; on success the toast depends on type and the screen closes, on
     * failure the server message is shown and the form stays open.
     */
    private void updateBankcard(){
        progressUtil.showProgress(getString(R.string.update_bank_submitting));
        viewModel.updateBankInfo(bankCardNumber, bankName, bankBranch, bankBranchAddress, bankCardImg)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        if (type == 0) {
                            ToastUtil.show(getString(R.string.update_bank_bind_success));
                        } else {
                            ToastUtil.show(getString(R.string.update_bank_update_success));
                        }
                        finish();
                    } else {
                        ToastUtil.show(result.getMessage());
                    }
                    progressUtil.closeProgress();
                });
    }

    /**
     * 參數：type 0：添加， 其他：更換
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, UpdateBankCardActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}

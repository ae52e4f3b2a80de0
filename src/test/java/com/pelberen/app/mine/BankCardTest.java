/*
 * Runs the bank card screen from start to end against the backend. A picked photo is sent for
 * recognition, which fills the card number and bank name. Three wheels give the area string. The
 * branch lookup runs a place search for the bank name plus 支行 within that area. Saving posts
 * updateBankInfo, and the backend's user record is then checked. One test enters from the withdraw
 * gate for a user without a card. The other enters from user info, walks through the validation
 * toasts in order and types a branch by hand.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.mine.activity.UpdateBankCardActivity;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.mine.dialog.AskBankCardDialog;
import com.pelberen.app.mine.dialog.InputBranchDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Request;
import standin.Users;

/**
 * Bank card: the card photo recognised, the area picked from the provinces, the branch searched
 * near it (or typed), then saved; bound from the withdraw gate or changed from the user info.
 */
public class BankCardTest extends AppTest {

    /**
     * Creates a user with certStatus 1 (verified) and no card, logs them in, and grants storage
     * write permission before any photo is picked.
     */
    private static Users.User verifiedWithoutCard(String phone) {
        Users.User u = standin.Backend.get().users.add(phone, MineSteps.PASSWORD);
        u.certStatus = 1;
        u.realName = "王五";
        MineSteps.login(u);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return u;
    }

    private static String shown(UpdateBankCardActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * True once the latest dialog shows the title 选择开户支行. That title tells the branch picker apart
     * from the area picker or a prompt.
     */
    private static boolean branchPicker() {
        return MineSteps.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> "选择开户支行".contentEquals(t.getText()));
    }

    /** Turns the picker's wheels to these rows and confirms. */
    private static void choose(int... rows) {
        // Wheel i gets rows[i], so more arguments than wheels throws. Fewer arguments leave the
        // remaining wheels where they are.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = MineSteps.views(picker.getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < rows.length; i++) {
            wheels.get(i).setValue(rows[i]);
        }
        MineSteps.textIn(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void cardBoundFromTheWithdrawGateWithARecognisedPhotoAndASearchedBranch() {
        Users.User u = verifiedWithoutCard("13800000051");
        ChooseDepositWithdrawActivity chooser = launch(ChooseDepositWithdrawActivity.class);
        tap(chooser, R.id.iv_withdraw);
        waitFor("the card prompt", () -> ShadowDialog.getLatestDialog() instanceof AskBankCardDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bank_card_identify).performClick();
        // The prompt only starts an intent. Launching the screen with that intent lets it read the
        // extras as if it had been started normally.
        UpdateBankCardActivity card = launch(UpdateBankCardActivity.class, MineSteps.started(UpdateBankCardActivity.class));
        text(card, "绑定银行卡");

        IdentityTest.pick(card, R.id.iv_bankcard, R.id.tv_album, "number=6221 8812 3456 7890;bank=邮储银行");
        // The spaced number 6221 8812 3456 7890 must come back without spaces, and 邮储银行 must show
        // as the full name 中国邮政储蓄银行.
        waitFor("the recognised card", () -> shown(card, R.id.et_bankcard).equals("6221881234567890"));
        assertEquals("中国邮政储蓄银行", shown(card, R.id.et_bank_name));
        // Kept so the save can be checked to send the same image value that recognition received.
        String image = backend.last("/uc/api/getBankCardInfo").param("bankCardImg");

        tap(card, R.id.tv_area);
        // Rows 2, 0 and 1 on the province, city and district wheels give 广东省广州市越秀区.
        choose(2, 0, 1);
        assertEquals("广东省广州市越秀区", shown(card, R.id.tv_area));
        tap(card, R.id.tv_bank_branch);
        waitFor("the branches", BankCardTest::branchPicker);
        // The query is the full bank name plus 支行, limited to the chosen region.
        Request search = backend.last("/place/v2/search");
        assertEquals("中国邮政储蓄银行支行", search.param("query"));
        assertEquals("广东省广州市越秀区", search.param("region"));
        // five branches near the area, then "其他"
        assertEquals(5, MineSteps.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class)
                .get(0).getMaxValue());
        // Row 1 is the second hit. Its name is shown, and its street address is what the save
        // later sends as bankAddress.
        choose(1);
        assertEquals("中国邮政储蓄银行广东省广州市越秀区中山路支行", shown(card, R.id.tv_bank_branch));

        tap(card, R.id.tv_next);
        waitFor("the saved card", () -> card.isFinishing());
        assertEquals("银行卡绑定成功", ShadowToast.getTextOfLatestToast());
        Request saved = backend.last("/uc/api/updateBankInfo");
        assertEquals("6221881234567890", saved.param("bankCardNumber"));
        assertEquals("中国邮政储蓄银行", saved.param("bankName"));
        assertEquals("广东省广州市越秀区中山路34号", saved.param("bankAddress"));
        assertEquals(image, saved.param("bankImg"));
        // The save updates the backend's user record, not just the request.
        assertEquals("6221881234567890", u.bankCard);
        assertEquals("中国邮政储蓄银行广东省广州市越秀区中山路支行", u.bankBranch);
    }

    @Test
    public void cardChangedFromUserInfoWithATypedBranchAfterTheChecks() {
        Users.User u = verifiedWithoutCard("13800000052");
        u.bankName = "招商银行";
        u.bankCard = "6225880123456789";
        UserinfoActivity info = launch(UserinfoActivity.class);
        waitFor("the profile", () -> MineSteps.storedUser().getBankCard() != null);
        tap(info, R.id.ll_bank_card);
        Intent change = MineSteps.started(UpdateBankCardActivity.class);
        // type 1 marks a change, titled 修改银行卡. The withdraw gate passes 0.
        assertEquals(1, change.getIntExtra("type", 0));
        UpdateBankCardActivity card = launch(UpdateBankCardActivity.class, change);
        text(card, "修改银行卡");

        // The checks fire in a fixed order: photo before save, bank name before area, area before
        // branch, branch before save.
        tap(card, R.id.tv_next);
        assertEquals("请上传银行卡正面照片", ShadowToast.getTextOfLatestToast());
        tap(card, R.id.tv_area);
        assertEquals("请输入开户银行", ShadowToast.getTextOfLatestToast());
        // With an empty payload, recognition fails with a retry toast.
        IdentityTest.pick(card, R.id.iv_bankcard, R.id.tv_album, "");
        waitFor("the failed recognition", () -> "银行卡识别失败，请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        IdentityTest.pick(card, R.id.iv_bankcard, R.id.tv_album, "number=6217000011112222333;bank=华夏银行信用卡中心");
        // The card-type suffix 信用卡中心 is dropped, leaving 华夏银行 as the bank name.
        waitFor("the recognised card", () -> shown(card, R.id.et_bank_name).equals("华夏银行"));
        tap(card, R.id.tv_bank_branch);
        assertEquals("请选择开户地区", ShadowToast.getTextOfLatestToast());
        tap(card, R.id.tv_next);
        assertEquals("请选择开户支行", ShadowToast.getTextOfLatestToast());

        tap(card, R.id.tv_area);
        choose(0, 0, 0);
        tap(card, R.id.tv_bank_branch);
        waitFor("the branches", BankCardTest::branchPicker);
        // Row 5 opens the dialog for typing a branch, as the cast on the next line requires.
        choose(5);
        InputBranchDialog typed = (InputBranchDialog) ShadowDialog.getLatestDialog();
        // Sure checks the name and then the address, and closes only when both are filled.
        typed.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        ((EditText) typed.findViewById(R.id.et_branch)).setText("华夏银行北京王府井支行");
        typed.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入支行地址", ShadowToast.getTextOfLatestToast());
        ((EditText) typed.findViewById(R.id.et_branch_address)).setText("北京市东城区王府井大街1号");
        typed.findViewById(R.id.tv_sure).performClick();
        assertEquals("华夏银行北京王府井支行", shown(card, R.id.tv_bank_branch));

        tap(card, R.id.tv_next);
        waitFor("the saved card", () -> card.isFinishing());
        assertEquals("银行卡修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6217000011112222333", u.bankCard);
        assertEquals("华夏银行", u.bankName);
        assertEquals("北京市东城区王府井大街1号", u.bankAddress);
        // Only one save reached the backend, so none of the refused taps on next posted anything.
        assertEquals(1, backend.requests("/uc/api/updateBankInfo").size());
    }
}

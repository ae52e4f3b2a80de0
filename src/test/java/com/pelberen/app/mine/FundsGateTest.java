/*
 * Checks the funds gate that decides where a deposit or withdraw tap leads. A verified user with a
 * card reaches the chooser, which shows the bank name and the card's last four digits in brackets,
 * and from there the deposit, withdraw and history screens. The second test changes the backend
 * user's certStatus and card between taps. It pauses and resumes the chooser so the profile is
 * fetched again, and waits until the stored user reflects each change. Status 2 gives an
 * under-review toast. Status 0 gives the identity prompt. Status 1 without a card gives the card
 * prompt, which opens the bind screen with type 0.
 */
package com.pelberen.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.pelberen.app.AppTest;
import com.pelberen.app.R;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.IdentificationActivity;
import com.pelberen.app.mine.activity.UpdateBankCardActivity;
import com.pelberen.app.mine.activity.WithdrawActivity;
import com.pelberen.app.mine.dialog.AskBankCardDialog;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Users;

/**
 * The funds gate (AccountManager.toChurujin): the chooser for a verified user with a card, and the
 * prompts for a user under review, without identity or without a card.
 */
public class FundsGateTest extends AppTest {

    @Test
    public void verifiedUserChoosesDepositWithdrawOrHistoryBesideTheCard() {
        MineSteps.loginVerified("13800000001");
        AssetsDetailActivity assets = launch(AssetsDetailActivity.class);
        tap(assets, R.id.tv_churujin);
        ChooseDepositWithdrawActivity chooser = launch(ChooseDepositWithdrawActivity.class,
                MineSteps.started(ChooseDepositWithdrawActivity.class));
        // The card appears as its last four digits in brackets.
        waitFor("the card", () -> texts(chooser).contains("(6789)"));
        text(chooser, "招商银行");

        tap(chooser, R.id.iv_deposit);
        MineSteps.started(DepositActivity.class);
        tap(chooser, R.id.iv_withdraw);
        MineSteps.started(WithdrawActivity.class);
        tap(chooser, R.id.tv_trans_history);
        nextStarted(MoneyFlowActivity.class);
    }

    @Test
    public void gateStopsAUserUnderReviewWithoutIdentityOrWithoutCard() {
        Users.User u = MineSteps.loginVerified("13800000002");
        u.certStatus = 2;
        ActivityController<ChooseDepositWithdrawActivity> screen = Robolectric.buildActivity(ChooseDepositWithdrawActivity.class).setup();
        ChooseDepositWithdrawActivity chooser = screen.get();
        // Waiting on the stored user makes sure the chooser's refresh has landed before the tap
        // reads it.
        waitFor("the refreshed profile", () -> MineSteps.storedUser().getCertStatus() == 2);
        tap(chooser, R.id.iv_deposit);
        waitFor("the toast", () -> "资料审核中，审核后才可进行出入金操作".equals(ShadowToast.getTextOfLatestToast()));

        u.certStatus = 0;
        // Pause and resume make the chooser fetch the profile again with the new status.
        screen.pause().resume();
        waitFor("the refreshed profile", () -> MineSteps.storedUser().getCertStatus() == 0);
        tap(chooser, R.id.iv_deposit);
        waitFor("the identity prompt", () -> ShadowDialog.getLatestDialog() instanceof AskIdentifyDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_id_identify).performClick();
        nextStarted(IdentificationActivity.class);

        u.certStatus = 1;
        u.bankCard = null;
        screen.pause().resume();
        waitFor("the refreshed profile", () -> MineSteps.storedUser().getCertStatus() == 1);
        tap(chooser, R.id.iv_withdraw);
        waitFor("the card prompt", () -> ShadowDialog.getLatestDialog() instanceof AskBankCardDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bank_card_identify).performClick();
        Intent bind = nextStarted(UpdateBankCardActivity.class);
        // type 0 marks binding a card, whereas 1 marks changing one.
        assertEquals(0, bind.getIntExtra("type", -1));
        // With no card, no bracketed last-four text is left on the chooser.
        assertTrue(texts(chooser).stream().noneMatch(t -> t.startsWith("(")));
    }
}

package com.pelberen.app.mine;

import com.pelberen.app.AppTest;
import com.pelberen.app.mine.activity.DepositActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@Config(shadows = ToastShadow.class)
public class ScratchTest extends AppTest {
    @Test
    public void scratch() {
        MineSteps.loginVerified("13800000011");
        ShadowLog.stream = System.out;
        DepositActivity deposit = launch(DepositActivity.class);
        settle(3000);
        System.out.println("TEXTS " + texts(deposit));
        androidx.recyclerview.widget.RecyclerView rv = deposit.findViewById(com.pelberen.app.R.id.rv_payment);
        androidx.recyclerview.widget.RecyclerView rv0 = deposit.findViewById(com.pelberen.app.R.id.rv);
        System.out.println("RV " + rv.getHeight() + " " + rv.getChildCount() + " " + rv.getAdapter().getItemCount() + " top " + rv.getTop() + " shown " + rv.isShown());
        System.out.println("RV0 " + rv0.getHeight() + " " + rv0.getChildCount() + " " + rv0.getAdapter().getItemCount() + " top " + rv0.getTop());
        System.out.println("ROOT " + deposit.getWindow().getDecorView().getHeight());
        for (String p : new String[]{"/tw/api/getPayMoneySetting", "/funds/deposit/get-payments"}) {
            System.out.println("REQ " + p + " " + backend.requests(p).size());
        }
    }
}

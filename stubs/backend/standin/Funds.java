// Stand-in backend: the funds server behind the app's /funds and cash-flow endpoints - deposits
// with a pay page on the h5 host, withdrawals and their cancel, rewards, and the cash flow.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Funds {

    public static final class Record {
        public String id, agentOrderNo, login, transactionType, state;
        public String payPlatform, payPlatformName, kind, kindName, payOrderId;
        public double depositAmount, withdrawAmount, paymentAmount;
        public long createTime;
    }

    private final Backend backend;
    /** Every deposit, withdrawal and reward, oldest first. */
    public final List<Record> records = new ArrayList<>();
    private int next = 1;

    Funds(Backend backend) {
        this.backend = backend;
    }

    synchronized void reset() {
        records.clear();
    }

    public synchronized Record record(String agentOrderNo) {
        for (Record rec : records) {
            if (rec.agentOrderNo.equals(agentOrderNo)) {
                return rec;
            }
        }
        return null;
    }

    private Record add(String login, String type, String prefix) {
        Record rec = new Record();
        rec.id = String.valueOf(next);
        rec.agentOrderNo = prefix + System.currentTimeMillis() % 100000000 + String.format("%04d", next);
        next++;
        rec.login = login;
        rec.transactionType = type;
        rec.kind = type;
        rec.createTime = System.currentTimeMillis();
        records.add(rec);
        return rec;
    }

    public synchronized void reward(String login, double amount, String name) {
        Record rec = add(login, "Reward", "R");
        rec.state = "Finished";
        rec.depositAmount = amount;
        rec.paymentAmount = amount;
        rec.kindName = name;
        rec.payPlatformName = name;
        backend.trading.adjustBalance(login, amount);
    }

    private static void checkAccount(Users.User u, Request r) {
        if (!u.tranAccount.equals(r.param("accountNumber"))) {
            throw new Backend.Fail("交易账号不符");
        }
    }

    private static double amount(Request r, double min, double max, String what) {
        double amount = Backend.doubleParam(r, "amount", 0);
        if (amount < min || amount > max) {
            throw new Backend.Fail(String.format("单笔%s金额须在 %s - %s 美元之间", what, trim(min), trim(max)));
        }
        return Trading.round2(amount);
    }

    private static String trim(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** POST /funds/deposit/apply: a Submited deposit; the value is the pay form on the h5 host. */
    synchronized String depositApply(Users.User u, Request r) {
        checkAccount(u, r);
        JsonObject payment = null;
        for (JsonElement e : backend.content.data.getAsJsonArray("payments")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(r.param("payType"))) {
                payment = e.getAsJsonObject();
            }
        }
        if (payment == null) {
            throw new Backend.Fail("支付方式无效");
        }
        double amount = amount(r, payment.get("inMinimum").getAsDouble(), payment.get("inMaximum").getAsDouble(), "入金");
        Record rec = add(u.tranAccount, "Deposit", "D");
        rec.state = "Submited";
        rec.depositAmount = amount;
        rec.paymentAmount = Trading.round2(amount * payment.get("exchangeRate").getAsDouble());
        rec.payPlatform = payment.get("type").getAsString();
        rec.payPlatformName = payment.get("name").getAsString();
        rec.kindName = "入金";
        rec.payOrderId = "P" + rec.agentOrderNo;
        return "<form action=\"https://h5." + Backend.domain(r) + "/pay/" + rec.agentOrderNo + "\" method=\"post\">"
                + "<input name=\"orderNo\" value=\"" + rec.agentOrderNo + "\"/>"
                + "<input name=\"amount\" value=\"" + rec.paymentAmount + "\"/>"
                + "<input name=\"currency\" value=\"" + payment.get("currency").getAsString() + "\"/>"
                + "</form>";
    }

    /** The pay page (h5 host /pay/<order>): paying completes the deposit and credits the account. */
    synchronized String pay(String agentOrderNo) {
        Record rec = record(agentOrderNo);
        if (rec == null || !"Deposit".equals(rec.transactionType)) {
            return page("订单不存在", "未找到订单 " + agentOrderNo);
        }
        if ("Submited".equals(rec.state)) {
            rec.state = "Finished";
            backend.trading.adjustBalance(rec.login, rec.depositAmount);
        }
        return page("支付成功", "订单 " + rec.agentOrderNo + " 已支付 " + rec.paymentAmount + " 元，入金 "
                + rec.depositAmount + " 美元已到账");
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2><p>" + text + "</p></body></html>";
    }

    /** POST /funds/withdraw/apply: the amount leaves the balance at once and waits as Submited. */
    synchronized Object withdrawApply(Users.User u, Trading.Account account, Request r) {
        checkAccount(u, r);
        if (u.bankCard == null || u.bankCard.isEmpty()) {
            throw new Backend.Fail("请先绑定银行卡");
        }
        JsonObject config = backend.content.data.getAsJsonObject("withdrawConfig");
        double amount = amount(r, config.get("outMinimum").getAsDouble(), config.get("outMaximum").getAsDouble(), "出金");
        if ((double) backend.trading.summary(account).get("marginFree") < amount) {
            throw new Backend.Fail("可用资金不足");
        }
        Record rec = add(u.tranAccount, "Withdraw", "W");
        rec.state = "Submited";
        rec.withdrawAmount = amount;
        rec.paymentAmount = Trading.round2(amount * config.get("outExchangeRateCnyusd").getAsDouble());
        rec.payPlatformName = u.bankName;
        rec.kindName = "出金";
        backend.trading.adjustBalance(u.tranAccount, -amount);
        return new Backend.Said("出金申请已提交", rec.agentOrderNo);
    }

    synchronized Object withdrawCancel(Users.User u, Request r) {
        Record rec = record(r.param("agentOrderNo"));
        if (rec == null || !rec.login.equals(u.tranAccount) || !"Withdraw".equals(rec.transactionType)) {
            throw new Backend.Fail("出金申请不存在");
        }
        if (!"Submited".equals(rec.state)) {
            throw new Backend.Fail("该申请已处理，无法取消");
        }
        rec.state = "Canceled";
        backend.trading.adjustBalance(u.tranAccount, rec.withdrawAmount);
        return new Backend.Said("出金申请已取消", "出金申请已取消");
    }

    /** POST /tw/account/offset/cashflow: newest first, filtered by type and [from, to), paged by offset. */
    synchronized Map<String, Object> cashFlow(Users.User u, Request r) {
        if (!u.tranAccount.equals(r.param("login"))) {
            throw new Backend.Fail("交易账号不符");
        }
        long from = Trading.day(r.param("from"), 0);
        long to = Trading.day(r.param("to"), Long.MAX_VALUE);
        String type = r.param("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record rec = records.get(i);
            if (!rec.login.equals(u.tranAccount) || rec.createTime < from || rec.createTime >= to
                    || (type != null && !type.isEmpty() && !type.equals(rec.transactionType))) {
                continue;
            }
            list.add(Backend.obj("id", rec.id, "agentOrderNo", rec.agentOrderNo, "createTime", Trading.format(rec.createTime),
                    "depositAmount", rec.depositAmount, "withdrawAmount", rec.withdrawAmount, "paymentAmount", rec.paymentAmount,
                    "kind", rec.kind, "kindName", rec.kindName, "payOrderId", rec.payOrderId, "payPlatform", rec.payPlatform,
                    "payPlatformName", rec.payPlatformName, "state", rec.state, "transactionType", rec.transactionType));
        }
        int offset = Math.max(0, Backend.intParam(r, "offset", 0));
        int size = Backend.intParam(r, "size", 20);
        List<Map<String, Object>> pageRows = new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + size, list.size())));
        return Backend.obj("list", pageRows, "total", list.size(), "offset", offset, "size", size);
    }
}

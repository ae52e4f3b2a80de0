// Stand-in backend: the trading server behind the app's /trades endpoints - accounts, market and
// pending orders at the feed's prices, stops, closes with profit, history and the account diagnosis.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Trading {

    public static final class Order {
        public int ticket;
        public String login, symbol, comment = "";
        /** 0 buy, 1 sell, 2 buy limit, 3 sell limit, 4 buy stop, 5 sell stop. */
        public int cmd;
        /** Hundredths of a lot. */
        public int volume;
        public double openPrice, closePrice, sl, tp, commission, swaps, profit;
        public long openTime, closeTime;

        Order copy() {
            Order o = new Order();
            o.ticket = ticket;
            o.login = login;
            o.symbol = symbol;
            o.comment = comment;
            o.cmd = cmd;
            o.volume = volume;
            o.openPrice = openPrice;
            o.closePrice = closePrice;
            o.sl = sl;
            o.tp = tp;
            o.openTime = openTime;
            return o;
        }

        public double lots() {
            return volume / 100.0;
        }

        boolean buy() {
            return cmd % 2 == 0;
        }
    }

    public static final class Account {
        public final String login;
        public final String group;
        public double balance, credit;
        public final List<Order> open = new ArrayList<>();
        public final List<Order> pending = new ArrayList<>();
        /** Closed positions, newest first. */
        public final List<Order> history = new ArrayList<>();
        /** Balance changes: time (ms) and amount. */
        final List<double[]> ledger = new ArrayList<>();

        Account(String login, String group) {
            this.login = login;
            this.group = group;
        }
    }

    private final Backend backend;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private int nextTicket = 100001;

    Trading(Backend backend) {
        this.backend = backend;
    }

    synchronized void reset() {
        accounts.clear();
    }

    public synchronized Account account(String login) {
        return accounts.get(login);
    }

    synchronized Account open(String login, String group) {
        return accounts.computeIfAbsent(login, k -> new Account(login, group));
    }

    /** The account of the signed-in user; resolved before taking this object's lock. */
    Account account(Request r) {
        return account(backend.users.need(r).tranAccount);
    }

    synchronized void adjustBalance(String login, double amount) {
        Account a = accounts.get(login);
        a.balance = round2(a.balance + amount);
        a.ledger.add(new double[]{System.currentTimeMillis(), amount});
        notify(a, null);
    }

    // ---- prices and sums

    private Feed.Symbol symbol(String code) {
        Feed.Symbol s = code == null ? null : backend.feed.symbol(code);
        if (s == null || "USDX".equals(code)) {
            throw new Backend.Fail("该品种不可交易");
        }
        return s;
    }

    /** The price a position closes at: bid for buys, ask for sells. */
    private double closePrice(Account a, Order o) {
        return o.buy() ? backend.feed.bid(o.symbol, a.group) : backend.feed.ask(o.symbol, a.group);
    }

    /** Profit in USD of a position closed at price. */
    private double profit(Order o, double price) {
        Feed.Symbol s = backend.feed.symbol(o.symbol);
        double points = (price - o.openPrice) * (o.buy() ? 1 : -1);
        double amount = points * o.lots() * s.contractUnit;
        if (s.forex) {
            String quote = o.symbol.substring(3, 6);
            if (!quote.equals("USD")) {
                if (backend.feed.symbol("USD" + quote) != null) {
                    amount /= backend.feed.mid("USD" + quote);
                } else if (backend.feed.symbol(quote + "USD") != null) {
                    amount *= backend.feed.mid(quote + "USD");
                }
            }
        }
        return round2(amount);
    }

    private void valuate(Account a, Order o) {
        o.closePrice = closePrice(a, o);
        o.profit = profit(o, o.closePrice);
    }

    private double margin(Account a) {
        double margin = 0;
        for (Order o : a.open) {
            margin += o.lots() * backend.feed.symbol(o.symbol).margin;
        }
        return margin;
    }

    /** The TradingAccountData JSON. */
    public synchronized Map<String, Object> summary(Account a) {
        double floating = 0;
        for (Order o : a.open) {
            valuate(a, o);
            floating += o.profit + o.swaps + o.commission;
        }
        double margin = margin(a);
        double equity = a.balance + a.credit + floating;
        double monthChanges = 0;
        long month = monthStart();
        for (double[] change : a.ledger) {
            if (change[0] >= month) {
                monthChanges += change[1];
            }
        }
        return Backend.obj("balance", round2(a.balance), "credit", round2(a.credit), "equity", round2(equity),
                "margin", round2(margin), "marginFree", round2(equity - margin),
                "marginLevel", margin > 0 ? round2(equity / margin * 100) : 0.0, "fL", round2(floating),
                "prevMonthBalance", round2(a.balance - monthChanges));
    }

    private static Map<String, Object> json(Order o) {
        return Backend.obj("cmd", o.cmd, "ticket", o.ticket, "volume", o.volume, "symbol", o.symbol,
                "openPrice", o.openPrice, "openTime", o.openTime, "closePrice", o.closePrice, "closeTime", o.closeTime,
                "tp", o.tp, "sl", o.sl, "comment", o.comment, "commission", o.commission, "swaps", o.swaps,
                "profit", o.profit, "totalLots", o.lots());
    }

    // ---- orders

    synchronized Object order(Account a, Request r) {
        Feed.Symbol s = symbol(r.param("putSymbol"));
        int cmd = Backend.intParam(r, "cmd", -1);
        double lots = Backend.doubleParam(r, "volume", 0);
        if (cmd < 0 || cmd > 5) {
            throw new Backend.Fail("交易类型错误");
        }
        if (lots < 0.01 || lots > 100) {
            throw new Backend.Fail("交易手数无效");
        }
        double bid = backend.feed.bid(s.code, a.group), ask = backend.feed.ask(s.code, a.group);
        Order o = new Order();
        o.login = a.login;
        o.symbol = s.code;
        o.cmd = cmd;
        o.volume = (int) Math.round(lots * 100);
        o.comment = r.param("comment") == null ? "" : r.param("comment");
        o.sl = s.round(Backend.doubleParam(r, "sl", 0));
        o.tp = s.round(Backend.doubleParam(r, "tp", 0));
        o.openTime = System.currentTimeMillis();
        if (cmd <= 1) {
            o.openPrice = cmd == 0 ? ask : bid;
        } else {
            double price = s.round(Backend.doubleParam(r, "price", 0));
            boolean valid = cmd == 2 ? price < ask : cmd == 3 ? price > bid : cmd == 4 ? price > ask : price < bid;
            if (price <= 0 || !valid) {
                throw new Backend.Fail("挂单价格无效");
            }
            o.openPrice = price;
        }
        checkStops(o, cmd <= 1 ? (o.buy() ? bid : ask) : o.openPrice);
        double needed = o.lots() * s.margin;
        if ((double) summary(a).get("marginFree") < needed) {
            throw new Backend.Fail("可用保证金不足");
        }
        o.ticket = nextTicket++;
        if (cmd <= 1) {
            valuate(a, o);
            a.open.add(o);
        } else {
            o.closePrice = o.buy() ? ask : bid;
            a.pending.add(o);
        }
        notify(a, o);
        return new Backend.Said(cmd <= 1 ? "下单成功" : "挂单成功", Backend.obj("ask", ask, "bid", bid, "order", (long) o.ticket));
    }

    /** Stop loss and take profit must lie on the losing and winning side of the reference price. */
    private static void checkStops(Order o, double reference) {
        boolean slBad = o.sl > 0 && (o.buy() ? o.sl >= reference : o.sl <= reference);
        boolean tpBad = o.tp > 0 && (o.buy() ? o.tp <= reference : o.tp >= reference);
        if (slBad || tpBad) {
            throw new Backend.Fail("止损止盈价格无效");
        }
    }

    private Order find(List<Order> list, Request r) {
        String ticket = r.param("ticket");
        for (Order o : list) {
            if (String.valueOf(o.ticket).equals(ticket)) {
                return o;
            }
        }
        return null;
    }

    synchronized Object modify(Account a, Request r) {
        Order o = find(a.open, r);
        boolean position = o != null;
        if (o == null) {
            o = find(a.pending, r);
        }
        if (o == null) {
            throw new Backend.Fail("订单不存在");
        }
        Feed.Symbol s = backend.feed.symbol(o.symbol);
        Order changed = o.copy();
        changed.sl = s.round(Backend.doubleParam(r, "sl", 0));
        changed.tp = s.round(Backend.doubleParam(r, "tp", 0));
        checkStops(changed, position ? closePrice(a, o) : o.openPrice);
        o.sl = changed.sl;
        o.tp = changed.tp;
        notify(a, o);
        return Backend.said("修改成功");
    }

    synchronized Object cancel(Account a, Request r) {
        Order o = find(a.pending, r);
        if (o == null) {
            throw new Backend.Fail("挂单不存在或已成交");
        }
        a.pending.remove(o);
        notify(a, o);
        return Backend.said("撤单成功");
    }

    synchronized Object close(Account a, Request r) {
        Order o = find(a.open, r);
        if (o == null) {
            throw new Backend.Fail("持仓不存在或已平仓");
        }
        int volume = (int) Math.round(Backend.doubleParam(r, "volume", o.lots()) * 100);
        if (volume <= 0 || volume > o.volume) {
            throw new Backend.Fail("平仓手数无效");
        }
        close(a, o, volume, "");
        return Backend.said("平仓成功");
    }

    /**
     * Closes volume of a position at the current price. The closed part keeps the ticket; a
     * remainder stays open under a new ticket.
     */
    private void close(Account a, Order o, int volume, String reason) {
        Order closed = o.copy();
        closed.volume = volume;
        closed.closePrice = closePrice(a, o);
        closed.closeTime = System.currentTimeMillis();
        closed.profit = profit(closed, closed.closePrice);
        closed.comment = (o.comment + " " + reason).trim();
        a.open.remove(o);
        if (volume < o.volume) {
            Order rest = o.copy();
            rest.ticket = nextTicket++;
            rest.volume = o.volume - volume;
            rest.comment = "from #" + o.ticket;
            valuate(a, rest);
            a.open.add(rest);
        }
        a.history.add(0, closed);
        a.balance = round2(a.balance + closed.profit + closed.swaps + closed.commission);
        a.ledger.add(new double[]{closed.closeTime, closed.profit});
        notify(a, closed);
    }

    /** Runs after each feed tick: fills pending orders and closes positions at their stops. */
    synchronized void onPrices() {
        for (Account a : accounts.values()) {
            for (Iterator<Order> it = a.pending.iterator(); it.hasNext(); ) {
                Order o = it.next();
                double bid = backend.feed.bid(o.symbol, a.group), ask = backend.feed.ask(o.symbol, a.group);
                o.closePrice = o.buy() ? ask : bid;
                boolean fill = o.cmd == 2 ? ask <= o.openPrice : o.cmd == 3 ? bid >= o.openPrice
                        : o.cmd == 4 ? ask >= o.openPrice : bid <= o.openPrice;
                if (fill) {
                    it.remove();
                    o.cmd = o.cmd % 2;
                    o.openPrice = o.buy() ? ask : bid;
                    o.openTime = System.currentTimeMillis();
                    valuate(a, o);
                    a.open.add(o);
                    notify(a, o);
                }
            }
            for (Order o : new ArrayList<>(a.open)) {
                double price = closePrice(a, o);
                boolean sl = o.sl > 0 && (o.buy() ? price <= o.sl : price >= o.sl);
                boolean tp = o.tp > 0 && (o.buy() ? price >= o.tp : price <= o.tp);
                if (sl || tp) {
                    close(a, o, o.volume, sl ? "[sl]" : "[tp]");
                }
            }
        }
    }

    private void notify(Account a, Order o) {
        backend.publish("/" + a.login + "/account", summary(a));
        if (o != null) {
            backend.publish("/" + a.login + "/order", Backend.obj("ticket", o.ticket, "cmd", o.cmd, "symbol", o.symbol));
        }
    }

    // ---- queries

    private synchronized List<Map<String, Object>> query(Account a, Request r, int which) {
        long from = day(r.param("startTime"), 0);
        long to = day(r.param("endTime"), Long.MAX_VALUE - Feed.DAY) + Feed.DAY;
        List<Order> source = which == 0 ? a.open : which == 1 ? a.pending : a.history;
        List<Order> list = new ArrayList<>();
        for (Order o : source) {
            if (which == 0) {
                valuate(a, o);
            }
            long time = which == 2 ? o.closeTime : o.openTime;
            if (time >= from && time < to) {
                list.add(o);
            }
        }
        if (which != 2) {
            list.sort(Comparator.comparingLong((Order o) -> o.openTime).reversed());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        int offset = Math.max(0, Backend.intParam(r, "offSet", 0));
        int len = Backend.intParam(r, "len", 20);
        for (int i = offset; i < list.size() && i < offset + len; i++) {
            out.add(json(list.get(i)));
        }
        return out;
    }

    List<Map<String, Object>> openOrders(Account a, Request r) {
        return query(a, r, 0);
    }

    List<Map<String, Object>> limitOrders(Account a, Request r) {
        return query(a, r, 1);
    }

    List<Map<String, Object>> historyOrders(Account a, Request r) {
        return query(a, r, 2);
    }

    /** GET /funds/history: closed trades in the time range, for the products asked, paged. */
    synchronized Map<String, Object> fundsHistory(Users.User u, Request r) {
        String number = r.param("accountNumber");
        if (number != null && !number.isEmpty() && !number.equals(u.tranAccount)) {
            throw new Backend.Fail("交易账号不符");
        }
        Account a = account(u.tranAccount);
        long from = time(r.param("beginTime"), 0);
        long to = time(r.param("endTime"), Long.MAX_VALUE);
        Set<String> codes = new LinkedHashSet<>();
        if (r.param("codes") != null && !r.param("codes").isEmpty()) {
            codes.addAll(Arrays.asList(r.param("codes").split(",")));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        double lots = 0, profit = 0;
        for (Order o : a.history) {
            if (o.closeTime < from || o.closeTime >= to || (!codes.isEmpty() && !codes.contains(o.symbol))) {
                continue;
            }
            lots += o.lots();
            profit += o.profit + o.swaps + o.commission;
            rows.add(Backend.obj("symbol", o.symbol, "openPrice", o.openPrice, "openTime", format(o.openTime),
                    "closePrice", o.closePrice, "closeTime", format(o.closeTime), "volume", o.volume,
                    "ticket", o.ticket, "swaps", o.swaps, "comment", o.comment, "cmd", o.cmd, "profit", o.profit));
        }
        int size = Backend.intParam(r, "pageSize", 20);
        int page = Math.max(1, Backend.intParam(r, "currentPage", 1));
        return Backend.obj("resultList", Content.page(rows, page, size), "volume", round2(lots), "profit", round2(profit));
    }

    /** GET /trades/queryAccountDiagnosis: statistics of the closed trades in the range. */
    synchronized Map<String, Object> diagnosis(Account a, Request r) {
        long from = day(r.param("starttime"), 0);
        long to = day(r.param("endtime"), Long.MAX_VALUE - Feed.DAY) + Feed.DAY;
        List<Order> trades = new ArrayList<>();
        for (Order o : a.history) {
            if (o.closeTime >= from && o.closeTime < to) {
                trades.add(o);
            }
        }
        int wins = 0, losses = 0, longs = 0, shorts = 0;
        double total = 0, won = 0, lost = 0, maxProfit = 0, maxLoss = 0, longPL = 0, shortPL = 0, longLots = 0, shortLots = 0;
        double maxLots = 0, minLots = trades.isEmpty() ? 0 : Double.MAX_VALUE;
        long maxHold = 0, minHold = trades.isEmpty() ? 0 : Long.MAX_VALUE, holdSum = 0;
        double lastDay = 0;
        long today = Feed.dayStart(System.currentTimeMillis());
        for (Order o : trades) {
            double p = o.profit + o.swaps + o.commission;
            total += p;
            if (p >= 0) {
                wins++;
                won += p;
                maxProfit = Math.max(maxProfit, p);
            } else {
                losses++;
                lost += p;
                maxLoss = Math.min(maxLoss, p);
            }
            if (o.cmd == 0) {
                longs++;
                longPL += p;
                longLots += o.lots();
            } else {
                shorts++;
                shortPL += p;
                shortLots += o.lots();
            }
            maxLots = Math.max(maxLots, o.lots());
            minLots = Math.min(minLots, o.lots());
            long hold = o.closeTime - o.openTime;
            maxHold = Math.max(maxHold, hold);
            minHold = Math.min(minHold, hold);
            holdSum += hold;
            if (o.closeTime >= today - Feed.DAY && o.closeTime < today) {
                lastDay += p;
            }
        }
        int n = trades.size();
        Map<String, Object> profitInfo = Backend.obj("profitNum", String.valueOf(wins), "lossNum", String.valueOf(losses),
                "winRate", n == 0 ? 0.0 : round2((double) wins / n * 100) / 100, "maxProfit", round2(maxProfit),
                "maxLoss", round2(maxLoss), "totalProfit", round2(won), "totalLoss", round2(lost),
                "lastDayPL", round2(lastDay), "profitToLoss", lost == 0 ? "--" : String.format(Locale.US, "%.2f", won / -lost));
        Map<String, Object> longShort = Backend.obj("longNum", String.valueOf(longs), "shortNum", String.valueOf(shorts),
                "longPL", round2(longPL), "shortPL", round2(shortPL),
                "volumePreference", longLots == shortLots ? "多空均衡" : longLots > shortLots ? "偏好做多" : "偏好做空",
                "profitPreference", longPL == shortPL ? "多空持平" : longPL > shortPL ? "多单盈利更多" : "空单盈利更多");
        Map<String, Object> tradeInfo = Backend.obj("maxOpenVolume", round2(maxLots), "minOpenVolume", round2(minLots),
                "avgOpenVolume", n == 0 ? 0.0 : round2((longLots + shortLots) / n), "maxTime", duration(maxHold),
                "minTime", duration(minHold), "avgTime", duration(n == 0 ? 0 : holdSum / n));
        Map<String, Object> productInfo = Backend.obj("llgPL", round2(longPL), "llgNum", String.valueOf(longs),
                "llsPL", round2(shortPL), "llsNum", String.valueOf(shorts),
                "proVolumePreference", longShort.get("volumePreference"), "proPlPreference", longShort.get("profitPreference"));
        return Backend.obj("id", 1, "total", n, "totalPL", round2(total), "avgPL", n == 0 ? 0.0 : round2(total / n),
                "profitInfo", profitInfo, "longShortInfo", longShort, "tradeInfo", tradeInfo, "productInfo", productInfo);
    }

    // ---- helpers

    private static String duration(long ms) {
        long minutes = ms / Feed.MINUTE;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return minutes / (24 * 60) + "天" + minutes / 60 % 24 + "小时";
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
    }

    /** yyyy-MM-dd at local midnight, in ms; fallback when missing or unreadable. */
    static long day(String text, long fallback) {
        return parse(text, "yyyy-MM-dd", fallback);
    }

    /** yyyy-MM-dd HH:mm:ss in ms. */
    static long time(String text, long fallback) {
        return parse(text, "yyyy-MM-dd HH:mm:ss", fallback);
    }

    private static long parse(String text, String pattern, long fallback) {
        if (text == null || text.isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            throw new Backend.Fail("时间格式错误: " + text);
        }
    }

    private static long monthStart() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(Feed.dayStart(System.currentTimeMillis()));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    /** Open positions of all accounts, for the long/short sentiment. */
    synchronized List<Order> allOpen() {
        List<Order> all = new ArrayList<>();
        for (Account a : accounts.values()) {
            all.addAll(a.open);
        }
        return Collections.unmodifiableList(all);
    }
}

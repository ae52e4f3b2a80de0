/*
 * Holds process-wide static market data: a category catalogue keyed by symbol code and a snapshot
 * of the latest quotes. setCategoryInfo fills the catalogue and builds an ordered list from it
 * through filterHq. setAllQuotes stores the quote snapshot. Push quotes then update quote objects
 * through changeQuotationByPush and open positions through the changeOrder variants. Position
 * profit is the price difference times volume times a per-symbol multiplier, with contract units
 * read from the catalogue and cross rates read from the quote snapshot, so both should be loaded
 * before profits are computed. Action strings and display names are also mapped to symbol codes
 * here, and four display names can be overridden by the routing delegate.
 */
package com.pelberen.manager;

import android.text.TextUtils;
import android.util.Log;

import com.pelberen.app.trade.adapter.HeldAdapter;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.SymbolKey;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RDLog;
import com.pelberen.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static and there is no instance state, so all callers share the same catalogue
 * and quote snapshot.
 */
public class QuotationManager {

    public static final String USDX = "USDX";

    /**
     * Comma-separated codes for the home page; filterHqForHome splits HOME_CODES on commas and
     * returns matches in exactly this order.
     */
    public static final String HOME_DEFAULT =
            "XAUUSD,XAGUSD,USOil,EURUSD,DJ30,GBPUSD,USDJPY,USDCAD,AUDUSD,USDX";

    // 首页显示的货币列表
    public static String HOME_CODES = HOME_DEFAULT;

    /**
     * Comma-separated gold and silver codes, the same ones getCodeByName maps the gold and silver
     * names to.
     */
    public static final String GJS_CODES = "XAUUSD,XAGUSD";

    /**
     * Latest full quote snapshot, replaced by setAllQuotes and scanned by getIndirectExchangeRate
     * for cross rates; getAllQuotes hands out this same list object.
     */
    private static final List<QuotationInfo> quotationInfoList = new ArrayList<>();

    /**
     * Code to category lookup; being a HashMap it has no order, so any display order comes from
     * totalCategoryList.
     */
    private static final Map<String, CategoryInfo> totalCategoryMap = new HashMap<>();

    /**
     * Ordered category view built by filterHq in setCategoryInfo; getTotalCategoryList returns
     * copies of it.
     */
    private static final List<CategoryInfo> totalCategoryList = new ArrayList<>();

    /**
     * Milliseconds of the last setCategoryInfo call, which needUpdateCategoryList compares against
     * a one-hour window.
     */
    private static long categoryLastUpdateTime = 0;

    //设置所有品种分类信息
    public static void setCategoryInfo(List<CategoryInfos> categoryInfoList) {
        // The timestamp is taken before the empty check, so even an empty response resets the
        // one-hour window; needUpdateCategoryList still reports true because the list stays empty.
        categoryLastUpdateTime = System.currentTimeMillis();
        totalCategoryList.clear();

        // On null or empty input the method stops here with the list already cleared but the map
        // untouched, so getCategoryByCode keeps answering from the previous catalogue.
        if (categoryInfoList == null || categoryInfoList.size() <= 0) return;
        totalCategoryMap.clear();

        for (CategoryInfos categoryInfos : categoryInfoList) {
            // Groups without trade entries add nothing; the remaining groups are flattened into
            // the single map.
            if (categoryInfos.tradeInfoList == null || categoryInfos.tradeInfoList.size() <= 0) {
                continue;
            }
            // Display names are rewritten before storing, so the map holds delegate-provided names
            // for gold, silver, FR and GER.
            renameCategoryPreciousMetals(categoryInfos.tradeInfoList);
            for (CategoryInfo categoryInfo : categoryInfos.tradeInfoList) {
                // USDHKD is left out of the map, so getCategoryByCode returns null for it and
                // changeOrder skips such orders; getIndirectExchangeRate still reads USDHKD from
                // the quote snapshot, not from here.
                if (categoryInfo.code.equals("USDHKD")) continue;

                // Each entry takes its group's excode; if a code appears in two groups, the later
                // group's entry replaces the earlier one.
                categoryInfo.excode = categoryInfos.excode;
                // The map was cleared above, so it holds only the codes from this response.
                totalCategoryMap.put(categoryInfo.code, categoryInfo);
            }
        }

        // With a delegate, the list is the concatenation of one filterHq result per category type
        // in the delegate's order; without one, a single pass with SymbolType.All is used.
        QuotationDelegate quotationDelegate = ARouteApi.getQuotationDelegate();
        boolean canSort = quotationDelegate != null;
        if (canSort) {
            for (SymbolType symbolType : quotationDelegate.provideCategoryTypes()) {
                totalCategoryList.addAll(
                        filterHq(symbolType.getValue(), new ArrayList<>(totalCategoryMap.values())));
            }
        } else {
            totalCategoryList.addAll(filterHq(
                    SymbolType.All.getValue(), new ArrayList<>(totalCategoryMap.values())));
        }
    }

    /**
     * Returns the live map, so changes made by the caller alter the shared catalogue.
     */
    public static Map<String, CategoryInfo> getTotalCategoryMap() {
        return totalCategoryMap;
    }

    /**
     * A copy, so callers can sort or trim it without touching the shared list.
     */
    public static List<CategoryInfo> getTotalCategoryList() {
        return new ArrayList<>(totalCategoryList);
    }

    public static boolean needUpdateCategoryList() {
        long current = System.currentTimeMillis();
        // True when the list is empty or more than 3600 × 1000 = 3,600,000 ms (one hour) have
        // passed since the last setCategoryInfo.
        return totalCategoryList.isEmpty() || current > categoryLastUpdateTime + 3600 * 1000;
    }

    public static CategoryInfo getCategoryByCode(String code) {
        return totalCategoryMap.get(code);
    }

    /**
     * Joins every catalogue code with commas in HashMap iteration order, which is unspecified;
     * gives an empty string when the catalogue is empty.
     */
    public static String getAllSymbol() {
        StringBuilder symbols = new StringBuilder();

        if (totalCategoryMap.size() > 0) {
            symbols.append(StringUtil.joinToString(totalCategoryMap.keySet(), ","));
            RDLog.heyJ("allSym = " + symbols);
        }

        return symbols.toString();
    }

    //根据行情更新持仓盈亏
    public static void changeOrder(Quotation quotation, OrderDataBean orderDataBean) {

        // Recomputes closePrice and profit for one order from a pushed quote; orders whose symbol
        // is not in the catalogue keep their old values.
        if (getCategoryByCode(orderDataBean.symbol) == null) return;

        // cmd 0 closes at the quote's buy price and every other cmd at sell; together with the
        // sign flip below, cmd 0 earns close minus open and cmd 1 earns open minus close.
        if (orderDataBean.cmd == 0) {
            orderDataBean.closePrice = quotation.buy;
        } else {
            orderDataBean.closePrice = quotation.sell;
        }

        if (orderDataBean.symbol.equals("USOil") ||
                orderDataBean.symbol.equals("UKOil") ||
                orderDataBean.symbol.equals("XAGUSD")
                || orderDataBean.symbol.equals("XAUUSD")) {
            // The contract unit is looked up by quotation.code rather than the order symbol, so
            // the caller must pass a quote for the same symbol. Worked example: a difference of
            // 2.5 with volume 10 and contractUnit 100 gives 2.5 × 10 / 100 × 100 = 25. A
            // non-integer contractUnit makes parseInt throw.
            int contracSize = Integer.parseInt(totalCategoryMap.get(quotation.code).contractUnit);
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume / 100.0 * contracSize);
        } else if (orderDataBean.symbol.endsWith("USD")) {
            int contracSize = Integer.parseInt(totalCategoryMap.get(quotation.code).contractUnit);
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume / 100.0 * contracSize);
        } else if (orderDataBean.symbol.startsWith("USD")) {
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 100000.0 * 0.01 / orderDataBean.closePrice);
        } else if (orderDataBean.symbol.equals("SP500")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 50.0);
        } else if (orderDataBean.symbol.equals("DJ30")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 5.0);
        } else if (orderDataBean.symbol.equals("HK50") || orderDataBean.symbol.equals("JPN225")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 2.0);
        } else if (orderDataBean.symbol.equals("UK100") || orderDataBean.symbol.equals("CHINA300")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 10.0);
        } else if (orderDataBean.getSymbol().equals("TECH100")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 20.0);
        } else if (orderDataBean.getSymbol().equals("GER30")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 10.0);
        } else if (orderDataBean.getSymbol().equals("FRA40")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 20.0);
        } else if (orderDataBean.getSymbol().equals("NGAS")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 10000.0);
        } else if (orderDataBean.symbol.equals("HKDCNH")) {
            // The rate is computed a second time on the next line; both calls read the USDCNH
            // quote from the snapshot.
            Log.i("MyLog", "getIndirectExchangeRate=" + getIndirectExchangeRate(orderDataBean.cmd, orderDataBean.symbol));
            // HKDCNH: the difference × volume / 100 × 500000 / USDCNH rate.
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume / 100.0 * 500000.0 / getIndirectExchangeRate(orderDataBean.cmd, orderDataBean.symbol));
        } else {
            // Remaining cross pairs: the difference × volume × 1000 × rate / close, where the rate
            // comes from the first three letters of the symbol. For EURJPY the rate is the EURUSD
            // price.
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 100000.0 * 0.01 * getIndirectExchangeRate(orderDataBean.cmd, orderDataBean.symbol) / orderDataBean.closePrice);
        }

        // Only cmd 1 is negated; other non-zero cmd values keep the unflipped sign.
        if (orderDataBean.cmd == 1) {
            orderDataBean.profit = -orderDataBean.profit;
        }
    }

    //根据行情更新持仓盈亏
    private static void changeOrder(Quotation quotation, OrderData orderDataBean) {

        // Same calculation as the public overload, but for OrderData rows. The branch order
        // differs only among exact-match symbols, so the results match.
        if (getCategoryByCode(orderDataBean.symbol) == null) return;

        if (orderDataBean.cmd == 0) {
            orderDataBean.closePrice = quotation.buy;
        } else {
            orderDataBean.closePrice = quotation.sell;
        }

        if (orderDataBean.symbol.equals("USOil") ||
                orderDataBean.symbol.equals("UKOil") ||
                orderDataBean.symbol.equals("XAGUSD")
                || orderDataBean.symbol.equals("XAUUSD")) {
            int contracSize = Integer.parseInt(totalCategoryMap.get(quotation.code).contractUnit);
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume / 100.0 * contracSize);
        } else if (orderDataBean.symbol.endsWith("USD")) {
            int contracSize = Integer.parseInt(totalCategoryMap.get(quotation.code).contractUnit);
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume / 100.0 * contracSize);
        } else if (orderDataBean.symbol.startsWith("USD")) {
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 100000.0 * 0.01 / orderDataBean.closePrice);
        } else if (orderDataBean.symbol.equals("SP500")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 50.0);
        } else if (orderDataBean.symbol.equals("DJ30")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 5.0);
        } else if (orderDataBean.symbol.equals("HK50") || orderDataBean.symbol.equals("JPN225")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 2.0);
        } else if (orderDataBean.symbol.equals("UK100") || orderDataBean.symbol.equals("CHINA300")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 10.0);
        } else if (orderDataBean.symbol.equals("HKDCNH")) {
            Log.i("MyLog", "getIndirectExchangeRate=" + getIndirectExchangeRate(orderDataBean.cmd, orderDataBean.symbol));
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume / 100.0 * 500000.0 / getIndirectExchangeRate(orderDataBean.cmd, orderDataBean.symbol));
        } else if (orderDataBean.symbol.equals("TECH100")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 20.0);
        } else if (orderDataBean.symbol.equals("GER30")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 10.0);
        } else if (orderDataBean.symbol.equals("FRA40")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 20.0);
        } else if (orderDataBean.symbol.equals("NGAS")) {
            orderDataBean.profit =
                    Arith.format((orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 0.01 * 10000.0);
        } else {
            orderDataBean.profit = Arith.format(
                    (orderDataBean.closePrice - orderDataBean.openPrice) * orderDataBean.volume * 100000.0 * 0.01 * getIndirectExchangeRate(orderDataBean.cmd, orderDataBean.symbol) / orderDataBean.closePrice);
        }

        if (orderDataBean.cmd == 1) {
            orderDataBean.profit = -orderDataBean.profit;
        }
    }


    //持仓列表动态更新并刷新对应条目
    public static void changeOrderByPushForHeld(Quotation quotation, List<OrderData> orderDataBeanList, HeldAdapter adapter) {

        // For each order on the pushed symbol, recomputes profit and then refreshes that row,
        // found by indexOf, which scans the list again for each match.
        if (quotation == null || orderDataBeanList == null || adapter == null) return;

        for (OrderData orderDataBean : orderDataBeanList) {
            if (orderDataBean.symbol.equals(quotation.code)) {
                changeOrder(quotation, orderDataBean);
                adapter.notifyItemChanged(orderDataBeanList.indexOf(orderDataBean));
            }
        }
    }

    //持仓列表动态更新
    public static void changeOrderByPushForHeld(Quotation quotation, List<OrderData> orderDataBeanList) {

        // The same update without UI notification, for lists that are refreshed elsewhere.
        if (quotation == null || orderDataBeanList == null) return;

        for (OrderData orderDataBean : orderDataBeanList) {
            if (orderDataBean.symbol.equals(quotation.code)) {
                changeOrder(quotation, orderDataBean);
            }
        }
    }

    //持仓列表所有订单综合
    public static double calculateAllProfit(List<OrderData> orderDataBeanList) {
        // Sums profit plus swaps over all orders, starting from 0 and returning 0 for a null list.
        // Orders not recently passed through changeOrder add their stored, possibly stale, profit.
        if (orderDataBeanList == null) return 0;

        double totalProfit = 0;
        for (OrderData orderDataBean : orderDataBeanList) {
            totalProfit = Arith.add(orderDataBean.profit + orderDataBean.swaps, totalProfit);
        }
        return totalProfit;
    }

    //获取需要转换汇率的品种兑换比率
    private static double getIndirectExchangeRate(int cmd, String symbol) {
        // An empty symbol gets a neutral rate of 1.
        if (TextUtils.isEmpty(symbol)) return 1;

        // HKDCNH uses the USDCNH buy price for cmd 0 and the sell price otherwise; if USDCNH is
        // missing, it falls through to the generic path with prefix HKD, which looks up USDHKD.
        if (symbol.equals("HKDCNH")) {
            for (QuotationInfo data : quotationInfoList) {
                if ("USDCNH".equals(data.code)) {
                    if (cmd == 0) {
                        return Double.parseDouble(data.buy);
                    }
                    return Double.parseDouble(data.sell);
                }
            }
        }

        // The first three characters pick the currency, so a symbol shorter than three characters
        // throws StringIndexOutOfBoundsException here.
        String symbolPre = symbol.substring(0, 3);
        String usd;
        // HKD and CAD are quoted against USD as USDxxx, and every other prefix as xxxUSD. For
        // example, GBPAUD looks up GBPUSD and CADJPY looks up USDCAD.
        if (symbolPre.equals("HKD") || symbolPre.equals("CAD")) {
            usd = "USD" + symbolPre;
        } else {
            usd = symbolPre + "USD";
        }

        for (QuotationInfo bean : quotationInfoList) {
            if (usd.equals(bean.code)) {
                double ratio;
                // Quote prices are stored as strings, so a non-numeric buy or sell throws
                // NumberFormatException.
                if (cmd == 0) {
                    ratio = Double.parseDouble(bean.buy);
                } else {
                    ratio = Double.parseDouble(bean.sell);
                }

                // USD-first rates are inverted: USDCAD at 1.25 returns 0.8. USDHKD at 7.8 returns
                // 1 / 7.8 × 5 ≈ 0.641.
                if (usd.equals("USDCAD")) {
                    return 1 / ratio;
                } else if (usd.equals("USDHKD")) {
                    return 1 / ratio * 5;
                } else {
                    return ratio;
                }
            }
        }

        // When no matching quote is in the snapshot, the rate defaults to 1.
        return 1;
    }

    /**
     * Margin is amount × per-symbol ratio, formatted with thousands separators, and an empty
     * symbol gives "". The checks run in order: the listed metals, oils and indices get 1000, then
     * anything containing USD gets 400, so XAUUSD stops at the first test. For example, 0.5 EURUSD
     * gives 0.5 × 400 = 200, and an unlisted cross such as EURJPY gives 600.
     */
    public static String calculateUsedPromiseMoney(String symbol, double amount) {
        if (TextUtils.isEmpty(symbol)) return "";

        double promiseMoneyRatio;

        if (symbol.equals("USOil") || symbol.equals("UKOil") ||
                symbol.equals("XAGUSD") || symbol.equals("XAUUSD") ||
                symbol.equals("CHINA300") || symbol.equals("HK50") ||
                symbol.equals("SP500") || symbol.equals("DJ30") ||
                symbol.equals("JPN225") || symbol.equals("UK100")) {
            promiseMoneyRatio = 1000;
        } else if (symbol.contains("USD")) {
            promiseMoneyRatio = 400;
        } else if (symbol.contains("TECH100")) {
            promiseMoneyRatio = 2000;
        } else if (symbol.equals("GER30")) {
            promiseMoneyRatio = 1500;
        } else if (symbol.equals("FRA40")) {
            promiseMoneyRatio = 1000;
        } else if (symbol.equals("NGAS")) {
            promiseMoneyRatio = 1500;
        } else {
            promiseMoneyRatio = 600;
        }

        return FloatUtils.formatWithComma(Arith.mul(amount, promiseMoneyRatio));
    }

    /**
     * 过滤出自选 或 其他展示列表
     */
    public static <T extends SymbolKey> List<T> filterSymbolByTarget(final List<String> targetCodeList, final List<T> infos) {
        // Returns the items whose code is in targetCodeList, in target order, not input order.
        // Target [B, A, C] with infos [A, B] gives [B, A]. Missing codes are skipped, a code
        // repeated in the target is returned twice, and a code repeated in infos resolves to its
        // last item.
        RDLog.heyJ("targetCodeList= " + StringUtil.joinToString(targetCodeList, ","));

        List<T> subList = new ArrayList<>();
        if (infos == null) return subList;

        // A map keyed by code makes each target lookup constant time instead of rescanning infos.
        Map<String, T> codeKeyMap = new HashMap<>();

        for (T info : infos) {
            codeKeyMap.put(info.code, info);
        }

        RDLog.heyJ("infos= " + StringUtil.joinToString(codeKeyMap.keySet(), ","));

        for (int i = 0; i < targetCodeList.size(); i++) {
            String code = targetCodeList.get(i);
            if (codeKeyMap.containsKey(code)) {
                subList.add(codeKeyMap.get(code));
            }
        }

        return subList;
    }

    /**
     * 按品种类型过滤出有序列表
     *
     * @param infos 完整列表
     * @return 过滤出的结果
     */
    public static <T extends SymbolKey> List<T> filterHq(int type, List<T> infos) {
        // The order and membership for a category type come from SymbolKeyTable.getOrderedList.
        return filterSymbolByTarget(SymbolKeyTable.getOrderedList(type), infos);
    }

    /**
     * 过滤出首页列表
     *
     * @param infos 完整列表
     * @return 过滤出的结果
     */
    public static List<QuotationInfo> filterHqForHome(List<QuotationInfo> infos) {

        // Splits HOME_CODES on commas each call, so reassigning HOME_CODES changes the home list
        // on the next call.
        return filterSymbolByTarget(StringUtil.splitToList(HOME_CODES, ","), infos);
    }

    //更新行情-合约列表
    public static int changeQuotationByPush(List<QuotationInfo> quotationInfoList, Quotation push) {
        // Copies the push into the first entry with the same code and returns that entry's index
        // for a row refresh. It returns -1 for a null push, an empty list or no match, and entries
        // with empty codes are skipped.
        if (push == null || quotationInfoList == null || quotationInfoList.size() == 0) return -1;
        for (QuotationInfo quotationInfo : quotationInfoList) {
            if (TextUtils.isEmpty(quotationInfo.code)) continue;
            if (!quotationInfo.code.equals(push.code)) continue;

            // Pushed values are stored as strings via String.valueOf, which is why
            // getIndirectExchangeRate parses them back with parseDouble.
            quotationInfo.buy = String.valueOf(push.buy);
            quotationInfo.sell = String.valueOf(push.sell);
            quotationInfo.code = push.code;
            quotationInfo.last = String.valueOf(push.last);
            quotationInfo.high = String.valueOf(push.high);
            quotationInfo.low = String.valueOf(push.low);
            quotationInfo.open = String.valueOf(push.open);
            quotationInfo.lastclose = String.valueOf(push.lastClose);
            quotationInfo.quoteTime = String.valueOf(push.quoteTime);
            quotationInfo.spread = String.valueOf(push.spread);
            return quotationInfoList.indexOf(quotationInfo);
        }
        return -1;
    }

    //更新行情-详情页
    public static void changeQuotationByPush(QuotationInfo quotationInfo, Quotation push) {
        // Detail-page variant: it updates the single object only when codes match and reports
        // nothing.
        if (push == null || quotationInfo == null) return;
        if (quotationInfo.code.equals(push.code)) {
            quotationInfo.buy = String.valueOf(push.buy);
            quotationInfo.sell = String.valueOf(push.sell);
            quotationInfo.code = push.code;
            quotationInfo.last = String.valueOf(push.last);
            quotationInfo.high = String.valueOf(push.high);
            quotationInfo.low = String.valueOf(push.low);
            quotationInfo.open = String.valueOf(push.open);
            quotationInfo.lastclose = String.valueOf(push.lastClose);
            quotationInfo.quoteTime = String.valueOf(push.quoteTime);
            quotationInfo.spread = String.valueOf(push.spread);
        }
    }

    //计算盈亏
    public static double calProfit(String symbol, int cmd, double stopProfitD, double openPriceD, int amount) {
        // Estimates profit at a target price, stopProfitD, which stands in for the close price.
        // Unlike changeOrder, cmd does not flip the sign and only feeds the cross-rate lookup. Any
        // exception, such as a code missing from the catalogue, yields 0. For XAUUSD, 1810 vs 1800
        // with amount 10 and contractUnit 100 gives 10 × 10 / 100 × 100 = 100.
        try {
            if (symbol.equals("USOil") || symbol.equals("UKOil") ||
                    symbol.equals("XAGUSD") || symbol.equals("XAUUSD")) {
                int contracSize = Integer.parseInt(totalCategoryMap.get(symbol).contractUnit);
                return Arith.format(
                        (stopProfitD - openPriceD) * amount / 100.0 * contracSize);
            } else if (symbol.endsWith("USD")) {
                int contracSize = Integer.parseInt(totalCategoryMap.get(symbol).contractUnit);
                return Arith.format(
                        (stopProfitD - openPriceD) * amount / 100.0 * contracSize);
            } else if (symbol.startsWith("USD")) {
                // Divides by the target price, just as changeOrder divides by the close price.
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 100000.0 * 0.01 / stopProfitD);

            } else if (symbol.equals("SP500")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 50.0);
            } else if (symbol.equals("DJ30")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 5.0);
            } else if (symbol.equals("HK50") || symbol.equals("JPN225")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 2.0);
            } else if (symbol.equals("UK100") || symbol.equals("CHINA300")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 10.0);
            } else if (symbol.equals("TECH100")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 20.0);
            } else if (symbol.equals("GER30")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 10.0);
            } else if (symbol.equals("FRA40")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 20.0);
            } else if (symbol.equals("NGAS")) {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 0.01 * 10000.0);
            } else {
                return Arith.format(
                        (stopProfitD - openPriceD) * amount * 100000.0 * 0.01 * getIndirectExchangeRate(cmd, symbol) / stopProfitD);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    //行情主要Action
    public static List<String> getQuoActions() {
        // Fixed list of 34 action strings in display order, each of which getCode maps to a symbol
        // code; the last four index entries run 81, 84, 82, 83.
        List<String> actions = new ArrayList<>();
        actions.add("ui://1/45/46/50");
        actions.add("ui://1/45/46/51");
        actions.add("ui://1/45/46/52");
        actions.add("ui://1/45/46/53");
        actions.add("ui://1/45/46/54");
        actions.add("ui://1/45/46/55");
        actions.add("ui://1/45/46/56");
        actions.add("ui://1/45/46/57");
        actions.add("ui://1/45/46/58");
        actions.add("ui://1/45/46/59");
        actions.add("ui://1/45/46/60");
        actions.add("ui://1/45/46/61");
        actions.add("ui://1/45/46/62");
        actions.add("ui://1/45/46/63");
        actions.add("ui://1/45/46/64");
        actions.add("ui://1/45/46/65");
        actions.add("ui://1/45/46/66");
        actions.add("ui://1/45/46/67");
        actions.add("ui://1/45/46/68");
        actions.add("ui://1/45/46/69");
        actions.add("ui://1/45/47/70");
        actions.add("ui://1/45/47/71");
        actions.add("ui://1/45/48/72");
        actions.add("ui://1/45/48/73");
        //指数
        actions.add("ui://1/45/49/74");
        actions.add("ui://1/45/49/75");
        actions.add("ui://1/45/49/76");
        actions.add("ui://1/45/49/77");
        actions.add("ui://1/45/49/78");
        actions.add("ui://1/45/49/79");
        actions.add("ui://1/45/49/81");
        actions.add("ui://1/45/49/84");
        actions.add("ui://1/45/49/82");
        actions.add("ui://1/45/49/83");
        return actions;
    }

    //获取助记符对应品种字符
    public static String getCode(String actions) {
        // Rebuilds the table on every call; an action not in it returns null.
        HashMap<String, String> actionMaps = new HashMap<>();
        actionMaps.put("ui://1/45/46/50", "EURUSD");
        actionMaps.put("ui://1/45/46/51", "USDJPY");
        actionMaps.put("ui://1/45/46/52", "GBPUSD");
        actionMaps.put("ui://1/45/46/53", "USDCHF");
        actionMaps.put("ui://1/45/46/54", "AUDUSD");
        actionMaps.put("ui://1/45/46/55", "NZDUSD");
        actionMaps.put("ui://1/45/46/56", "USDCAD");
        actionMaps.put("ui://1/45/46/57", "EURCHF");
        actionMaps.put("ui://1/45/46/58", "EURGBP");
        actionMaps.put("ui://1/45/46/59", "EURJPY");
        actionMaps.put("ui://1/45/46/60", "EURAUD");
        actionMaps.put("ui://1/45/46/61", "GBPJPY");
        actionMaps.put("ui://1/45/46/62", "GBPCHF");
        actionMaps.put("ui://1/45/46/63", "GBPAUD");
        actionMaps.put("ui://1/45/46/64", "AUDJPY");
        actionMaps.put("ui://1/45/46/65", "AUDNZD");
        actionMaps.put("ui://1/45/46/66", "NZDJPY");
        actionMaps.put("ui://1/45/46/67", "CADJPY");
        actionMaps.put("ui://1/45/46/68", "HKDCNH");
        actionMaps.put("ui://1/45/46/69", "USDCNH");
        actionMaps.put("ui://1/45/47/70", "XAUUSD");
        actionMaps.put("ui://1/45/47/71", "XAGUSD");
        actionMaps.put("ui://1/45/48/72", "USOil");
        actionMaps.put("ui://1/45/48/73", "UKOil");
        actionMaps.put("ui://1/45/49/74", "JPN225");
        actionMaps.put("ui://1/45/49/75", "HK50");
        actionMaps.put("ui://1/45/49/76", "CHINA300");
        actionMaps.put("ui://1/45/49/77", "UK100");
        actionMaps.put("ui://1/45/49/78", "DJ30");
        actionMaps.put("ui://1/45/49/79", "SP500");

        actionMaps.put("ui://1/45/49/81", "TECH100");
        actionMaps.put("ui://1/45/49/84", "GER30");
        actionMaps.put("ui://1/45/49/82", "FRA40");
        actionMaps.put("ui://1/45/49/83", "NGAS");
        return actionMaps.get(actions);
    }

    public static String getCodeByName(String name) {
        // Maps display names to codes. The gold, silver, GER and FR keys come from the delegate at
        // call time, so they match names already rewritten by renamePreciousMetals; unknown names
        // return null.
        HashMap<String, String> actionMaps = new HashMap<>();
        actionMaps.put("欧元美元", "EURUSD");
        actionMaps.put("美元日元", "USDJPY");
        actionMaps.put("英镑美元", "GBPUSD");
        actionMaps.put("美元瑞郎", "USDCHF");
        actionMaps.put("澳元美元", "AUDUSD");
        actionMaps.put("纽元美元", "NZDUSD");
        actionMaps.put("美元加元", "USDCAD");
        actionMaps.put("欧元瑞郎", "EURCHF");
        actionMaps.put("欧元英镑", "EURGBP");
        actionMaps.put("欧元日元", "EURJPY");
        actionMaps.put("欧元澳元", "EURAUD");
        actionMaps.put("英镑日元", "GBPJPY");
        actionMaps.put("英镑瑞郎", "GBPCHF");
        actionMaps.put("英镑澳元", "GBPAUD");
        actionMaps.put("澳元日元", "AUDJPY");
        actionMaps.put("澳元纽元", "AUDNZD");
        actionMaps.put("纽元日元", "NZDJPY");
        actionMaps.put("加元日元", "CADJPY");
        actionMaps.put("港币人民币", "HKDCNH");
        actionMaps.put("美元人民币", "USDCNH");
        actionMaps.put(getGoldName(), "XAUUSD");
        actionMaps.put(getSilverName(), "XAGUSD");
        actionMaps.put("美国原油", "USOil");
        actionMaps.put("英国原油", "UKOil");
        //指数
        actionMaps.put("日经指数", "JPN225");
        actionMaps.put("恒生指数", "HK50");
        actionMaps.put("沪深300指数", "CHINA300");
        actionMaps.put("英国富时100", "UK100");
        actionMaps.put("道琼斯指数", "DJ30");
        actionMaps.put("标普500", "SP500");

        actionMaps.put("纳斯达克100", "TECH100");
        actionMaps.put(geGERName(), "GER30");
        actionMaps.put(geFRName(), "FRA40");
        actionMaps.put("天然气", "NGAS");

        return actionMaps.get(name);
    }

    public static boolean homeCodeContains(String s) {
        // This is a substring test on the comma-joined string, so a fragment such as "EUR" matches
        // because "EURUSD" contains it.
        return HOME_CODES.contains(s);
    }

    /**
     * 以下为 4个 特别的名字
     */

    public static String getGoldName() {
        // Delegate-aware gold display name.
        return getGoldName(false);
    }

    /**
     * origin true, or no delegate, gives the built-in name, which is what the rename methods
     * compare against; otherwise the delegate's name is used.
     */
    public static String getGoldName(boolean origin) {
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate == null || origin)
            return "黄金美元";
        return delegate.provideGoldName();
    }

    public static String getSilverName() {
        return getSilverName(false);
    }

    /**
     * Same rule as getGoldName(boolean), applied to silver.
     */
    public static String getSilverName(boolean origin) {
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate == null || origin)
            return "白银美元";
        return delegate.provideSilverName();
    }

    /**
     * Delegate-aware FR name; the callers in this class use this spelling.
     */
    public static String geFRName() {
        return getFRName(false);
    }

    /**
     * Same rule as getGoldName(boolean), applied to the FR name.
     */
    public static String getFRName(boolean origin) {
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate == null || origin)
            return "法指";
        return delegate.provideFRName();
    }

    /**
     * Delegate-aware GER name, used by getCodeByName and the rename methods.
     */
    public static String geGERName() {
        return getGERName(false);
    }

    /**
     * Same rule as getGoldName(boolean), applied to the GER name.
     */
    public static String getGERName(boolean origin) {
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate == null || origin)
            return "德指";
        return delegate.provideGERName();
    }

    /**
     * Returns the live snapshot, so changes made by the caller alter what getIndirectExchangeRate
     * reads.
     */
    public static List<QuotationInfo> getAllQuotes() {
        return quotationInfoList;
    }

    public static void setAllQuotes(List<QuotationInfo> quotes) {
        // The caller's objects are renamed in place and then stored by reference; the old snapshot
        // is cleared before renaming, so a failure during renaming leaves it empty.
        quotationInfoList.clear();
        renamePreciousMetals(quotes);
        quotationInfoList.addAll(quotes);
    }

    public static void renamePreciousMetals(List<QuotationInfo> quotes) {
        // Replaces built-in names with delegate names. A second pass leaves names as they are,
        // because they no longer equal the built-in ones, or they equal them and are replaced by
        // the same value.
        for (QuotationInfo q : quotes) {
            if (q.name.equals(getGoldName(true)))
                q.name = getGoldName();
            else if (q.name.equals(getSilverName(true)))
                q.name = getSilverName();
            else if (q.name.equals(getFRName(true)))
                q.name = geFRName();
            else if (q.name.equals(getGERName(true)))
                q.name = geGERName();
        }
    }

    private static void renameCategoryPreciousMetals(List<CategoryInfo> quotes) {
        // Same renaming for catalogue entries, run by setCategoryInfo before they enter the map.
        for (CategoryInfo q : quotes) {
            if (q.name.equals(getGoldName(true)))
                q.name = getGoldName();
            else if (q.name.equals(getSilverName(true)))
                q.name = getSilverName();
            else if (q.name.equals(getFRName(true)))
                q.name = geFRName();
            else if (q.name.equals(getGERName(true)))
                q.name = geGERName();
        }
    }


}

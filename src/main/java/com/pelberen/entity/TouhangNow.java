/*
 * Holds the current investment-bank trade calls and the time of their last update, as read from
 * JSON through Gson field names. Each DataBean keeps the call's details as text and has setters
 * only for marketPrice and lastClose, which can be overwritten later. compareTo orders beans by
 * symbol code, while equals and hashCode use bank, symbol, direction and entry price, so a bean
 * keeps its identity when its prices change.
 */
package com.pelberen.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Current investment-bank calls, with the time of the last update.
 */
public class TouhangNow {
    private List<DataBean> data;
    private String time;// 最后更新时间

    public List<DataBean> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    /**
     * One bank call. marketPrice and lastClose are replaced by live quotes after loading, so they
     * take no part in equals; two beans are equal when bank, symbol, direction and entry match.
     * Beans sort by symbol code.
     */
    public static class DataBean implements Comparable<DataBean> {
        private String currency_code;// 品种代码, e.g. EURUSD
        private String bank_name;
        private String currency;// 货币对, e.g. 欧元/美元
        private String order_type;// 买入/卖出
        private String order_term;// 短期/中期/长期
        private String types;// 基本面/技术面
        private float marketPrice;
        private float lastClose;
        private String order_data;// 入场价
        private String target_data;// 目标价
        private String stop;// 止损价
        private String rationale;// 交易逻辑
        private List<String> historyList;
        private String order_status;// 开仓/挂单
        /**
         * "float" is a Java keyword and can't be a field name, so the JSON key is mapped onto
         * floatX.
         */
        @SerializedName("float")
        private float floatX;// 浮动盈亏

        public String getCurrency_code() {
            return currency_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCurrency() {
            return currency;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_term() {
            return order_term;
        }

        public String getTypes() {
            return types;
        }

        public float getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(float marketPrice) {
            this.marketPrice = marketPrice;
        }

        public float getLastClose() {
            return lastClose;
        }

        public void setLastClose(float lastClose) {
            this.lastClose = lastClose;
        }

        public String getOrder_data() {
            return order_data;
        }

        public String getTarget_data() {
            return target_data;
        }

        public String getStop() {
            return stop;
        }

        public String getRationale() {
            return rationale;
        }

        public List<String> getHistoryList() {
            return historyList;
        }

        public String getOrder_status() {
            return order_status;
        }

        public float getFloatX() {
            return floatX;
        }

        @Override
        public int compareTo(DataBean o) {
            // String.valueOf turns a null code into the text "null", so a bean without a code
            // still sorts instead of throwing. For example, "EURUSD" sorts before "GBPUSD". Two
            // calls from different banks on one symbol compare as 0 here even when equals says
            // they differ.
            return String.valueOf(currency_code).compareTo(String.valueOf(o.currency_code));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof DataBean)) return false;
            DataBean that = (DataBean) o;
            // Target, stop, rationale, history, status and floatX also take no part, so two beans
            // differing only in those count as equal.
            return Objects.equals(bank_name, that.bank_name)
                    && Objects.equals(currency_code, that.currency_code)
                    && Objects.equals(order_type, that.order_type)
                    && Objects.equals(order_data, that.order_data);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal beans land in the same
            // bucket of a HashSet or HashMap.
            return Objects.hash(bank_name, currency_code, order_type, order_data);
        }
    }
}

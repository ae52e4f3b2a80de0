/*
 * Holds one Touhang summary: running totals and extremes as text, a total-time number, win/loss
 * counts, and per-pair counts in two nested beans. Instances can be sorted by their totalPips
 * text, which compareTo parses as a float. Gson's SerializedName binds the pair counts to fixed
 * JSON keys.
 */
package com.pelberen.entity;

import com.google.gson.annotations.SerializedName;

public class TouhangStatistic implements Comparable<TouhangStatistic> {

    /**
     * An int, separate from the text in tradeTotalTimeInfo; nothing here derives one from the
     * other.
     */
    private int tradeTotalTime; //交易总时长
    private String avgTradeLength;
    //交易长度
    private String lastEarn;//最新一次盈亏
    /**
     * These figures are kept as text, so any arithmetic on them needs parsing first, as compareTo
     * does for totalPips.
     */
    private String maxLoseEarn;//最大单次亏损
    private String maxLoseStreak;//最大连续亏损
    private String maxWinStreak;//最大连续盈利
    private String maxWinEarn;//最大单次盈利
    /**
     * Text held apart from CurrencyPairBean; nothing here checks it against the two counts there.
     */
    private String currencyPairNum;//货币对数量
    /**
     * Must hold text Float.parseFloat accepts, such as "12.5", or sorting through compareTo fails.
     */
    private String totalPips;
    private String bankName;//名字

    /**
     * Both nested beans stay null if the source leaves them out.
     */
    private TradeNumsBean tradeNums;
    private CurrencyPairBean currencyPair;

    public CurrencyPairBean getCurrencyPair() {
        return currencyPair;
    }

    public void setCurrencyPair(CurrencyPairBean currencyPair) {
        this.currencyPair = currencyPair;
    }

    public String getMaxWinStreak() {
        return maxWinStreak;
    }

    public void setMaxWinStreak(String maxWinStreak) {
        this.maxWinStreak = maxWinStreak;
    }

    public String getMaxLoseStreak() {
        return maxLoseStreak;
    }

    public void setMaxLoseStreak(String maxLoseStreak) {
        this.maxLoseStreak = maxLoseStreak;
    }

    public String getMaxWinEarn() {
        return maxWinEarn;
    }

    public void setMaxWinEarn(String maxWinEarn) {
        this.maxWinEarn = maxWinEarn;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAvgTradeLength() {
        return avgTradeLength;
    }

    public void setAvgTradeLength(String avgTradeLength) {
        this.avgTradeLength = avgTradeLength;
    }

    public TradeNumsBean getTradeNums() {
        return tradeNums;
    }

    public void setTradeNums(TradeNumsBean tradeNums) {
        this.tradeNums = tradeNums;
    }

    public int getTradeTotalTime() {
        return tradeTotalTime;
    }

    public void setTradeTotalTime(int tradeTotalTime) {
        this.tradeTotalTime = tradeTotalTime;
    }

    /**
     * Declared among the accessors, which Java allows; it starts null.
     */
    private String tradeTotalTimeInfo;

    public String getTradeTotalTimeInfo() {
        return tradeTotalTimeInfo;
    }

    public void setTradeTotalTimeInfo(String tradeTotalTimeInfo) {
        this.tradeTotalTimeInfo = tradeTotalTimeInfo;
    }

    public String getLastEarn() {
        return lastEarn;
    }

    public void setLastEarn(String lastEarn) {
        this.lastEarn = lastEarn;
    }

    public String getMaxLoseEarn() {
        return maxLoseEarn;
    }

    public void setMaxLoseEarn(String maxLoseEarn) {
        this.maxLoseEarn = maxLoseEarn;
    }

    public String getCurrencyPairNum() {
        return currencyPairNum;
    }

    public void setCurrencyPairNum(String currencyPairNum) {
        this.currencyPairNum = currencyPairNum;
    }

    public String getTotalPips() {
        return totalPips;
    }

    public void setTotalPips(String totalPips) {
        this.totalPips = totalPips;
    }

    /**
     * Three plain int counts that default to 0 when absent.
     */
    public static class TradeNumsBean {
        /**
         * winNum Integer 盈利单数
         * num Integer 总单数
         * loseNum Integer 亏损单数
         */
        private int winNum;
        private int num;
        /**
         * Nothing enforces num == winNum + loseNum; for example, 3 wins and 2 losses with num 6 is
         * accepted as is.
         */
        private int loseNum;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getLoseNum() {
            return loseNum;
        }

        public void setLoseNum(int loseNum) {
            this.loseNum = loseNum;
        }
    }


    /**
     * Counts for only two currency pairs; Gson ignores any other pair keys in the same object.
     */
    public static class CurrencyPairBean {
        /**
         * The annotation binds this field to a JSON key that is a currency-pair label, not the
         * field name, so renaming the field keeps the binding while changing the label breaks it.
         */
        @SerializedName("欧元/美元")
        private int pairCountFirst;
        @SerializedName("美元/日元")
        private int pairCountSecond;

        public int getPairCountFirst() {
            return pairCountFirst;
        }

        public void setPairCountFirst(int pairCountFirst) {
            this.pairCountFirst = pairCountFirst;
        }

        public int getPairCountSecond() {
            return pairCountSecond;
        }

        public void setPairCountSecond(int pairCountSecond) {
            this.pairCountSecond = pairCountSecond;
        }
    }

    /**
     * Orders ascending by totalPips. The parsed float values are compared with Float.compare,
     * so 10.4 against 10.0 orders 10.0 first. A null totalPips throws NullPointerException,
     * non-numeric text NumberFormatException.
     */
    @Override
    public int compareTo(TouhangStatistic another) {
        return Float.compare(Float.parseFloat(this.totalPips), Float.parseFloat(another.totalPips));
    }
}

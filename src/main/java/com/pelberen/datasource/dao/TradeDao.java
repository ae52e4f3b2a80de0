/*
 * Declares storage for a trading account, its analysis and the order list, with insert and update
 * kept separate so the caller chooses which one applies.
 */
package com.pelberen.datasource.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.TradeAccount;
import com.pelberen.entity.TradeOrder;

import java.util.List;

/**
 * Local copies of the trading account, its analysis and the open orders. TradeDao_Impl implements
 * it.
 */
@Dao
public interface TradeDao {
    @Insert
    void insert(TradeAccount account);

    @Insert
    void insert(AccountAnalysisInfo account);

    @Insert
    void insertAll(List<TradeOrder> orders);

    @Update
    void update(TradeAccount account);

    @Update
    void update(AccountAnalysisInfo account);

    @Update
    void updateAll(List<TradeOrder> orders);

    /**
     * Single-object reads like this one return the first row of the query, or null when the table
     * is empty.
     */
    @Query("select * from tradeaccount")
    TradeAccount getAccount();

    @Query("select * from accountanalysisinfo")
    AccountAnalysisInfo getAccountAnalysisInfo();

    @Query("select * from tradeorder order by openTime")
    List<TradeOrder> getTradeOrders();

    /**
     * Returns null when no order has this ticket.
     */
    @Query("select * from tradeorder where ticket = :ticket")
    TradeOrder getTradeOrderByTicket(int ticket);
}

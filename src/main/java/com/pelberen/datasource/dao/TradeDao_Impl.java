/*
 * Stores and loads trading-account snapshots, account analysis statistics and trade orders in
 * three SQLite tables through Room. The constructor builds one insert and one update adapter per
 * entity, each pairing an SQL statement with a bind method that fills its placeholders in column
 * order. The write methods each run one adapter call inside a database transaction. The read
 * methods run a fixed SELECT, resolve each column index by name once, and copy rows into new
 * entity objects, returning null or an empty list when nothing matches. AccountAnalysisInfo is
 * flattened: its four nested objects occupy columns 5 to 31 and are rebuilt on read only when at
 * least one of their columns holds a value.
 */
package com.pelberen.datasource.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.LongShortInfo;
import com.pelberen.entity.ProductInfo;
import com.pelberen.entity.ProfitInfo;
import com.pelberen.entity.TradeAccount;
import com.pelberen.entity.TradeInfo;
import com.pelberen.entity.TradeOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TradeDao_Impl implements TradeDao {
    /**
     * Database shared by all six adapters and every query; each write method opens and ends its
     * own transaction on it, and each read checks its transaction state before querying.
     */
    private final RoomDatabase __db;

    /**
     * Writes one TradeAccount row per call; OR ABORT makes a constraint conflict fail the
     * statement with an exception instead of replacing the existing row.
     */
    private final EntityInsertionAdapter<TradeAccount> __insertionAdapterOfTradeAccount;

    /**
     * Inserts AccountAnalysisInfo with its four nested objects spread over 31 columns of a single
     * row; the same OR ABORT rule applies.
     */
    private final EntityInsertionAdapter<AccountAnalysisInfo> __insertionAdapterOfAccountAnalysisInfo;

    /**
     * Inserts TradeOrder rows; insertAll hands it a whole list at once, so every element goes
     * through the same statement and bind method.
     */
    private final EntityInsertionAdapter<TradeOrder> __insertionAdapterOfTradeOrder;

    /**
     * Rewrites an existing TradeAccount row found by its id; a value whose id matches no row
     * changes nothing and raises no error.
     */
    private final EntityDeletionOrUpdateAdapter<TradeAccount> __updateAdapterOfTradeAccount;

    /**
     * Rewrites an AccountAnalysisInfo row matched by id, using the same 31-column layout as the
     * insert adapter plus one WHERE placeholder.
     */
    private final EntityDeletionOrUpdateAdapter<AccountAnalysisInfo> __updateAdapterOfAccountAnalysisInfo;

    /**
     * Rewrites TradeOrder rows matched by ticket; updateAll feeds it a whole list.
     */
    private final EntityDeletionOrUpdateAdapter<TradeOrder> __updateAdapterOfTradeOrder;

    /**
     * Builds all six adapters against the given database before any DAO call can run. In each
     * adapter, createQuery and bind must agree: placeholder n in bind fills the n-th column named
     * in the SQL. Adding, removing or reordering a column therefore means changing both, and for
     * the update adapters also moving the trailing WHERE index.
     */
    public TradeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTradeAccount = new EntityInsertionAdapter<TradeAccount>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `TradeAccount` (`id`,`availAdvance`,`equity`,`credit`,`marginLevel`,`balance`,`usedAdvance`,`floatPL`,`marginFree`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TradeAccount value) {
                // TradeAccount has nine columns, all numeric: id as a 64-bit integer and the eight
                // amounts as doubles, bound 1 to 9 in the listed order.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvailAdvance());
                stmt.bindDouble(3, value.getEquity());
                stmt.bindDouble(4, value.getCredit());
                stmt.bindDouble(5, value.getMarginLevel());
                stmt.bindDouble(6, value.getBalance());
                stmt.bindDouble(7, value.getUsedAdvance());
                stmt.bindDouble(8, value.getFloatPL());
                stmt.bindDouble(9, value.getMarginFree());
            }
        };
        this.__insertionAdapterOfAccountAnalysisInfo = new EntityInsertionAdapter<AccountAnalysisInfo>(__db) {
            @Override
            public String createQuery() {
                // The 31 columns split as 4 top-level fields (1 to 4), LongShortInfo (5 to 10),
                // ProductInfo (11 to 16), ProfitInfo (17 to 25) and TradeInfo (26 to 31); 4 + 6 +
                // 6 + 9 + 6 gives the 31 placeholders.
                return "INSERT OR ABORT INTO `AccountAnalysisInfo` (`id`,`avgPL`,`total`,`totalPL`,`longNum`,`longPL`,`profitPreference`,`shortNum`,`shortPL`,`volumePreference`,`llgNum`,`llgPL`,`llsNum`,`llsPL`,`proPlPreference`,`proVolumePreference`,`lossNum`,`maxLoss`,`maxProfit`,`profitNum`,`profitToLoss`,`totalLoss`,`totalProfit`,`winRate`,`lastDayPL`,`avgOpenVolume`,`avgTime`,`maxOpenVolume`,`maxTime`,`minOpenVolume`,`minTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountAnalysisInfo value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvgPL());
                // total is bound as a 64-bit integer, but getAccountAnalysisInfo reads it back
                // with getInt, so stored values need to stay within int range to round-trip
                // unchanged.
                stmt.bindLong(3, value.getTotal());
                stmt.bindDouble(4, value.getTotalPL());
                // Each nested group follows the same rule: a null group writes NULL into all its
                // columns, while a present group binds its strings with a null check and its
                // doubles directly.
                final LongShortInfo _tmpLongShortInfo = value.getLongShortInfo();
                if (_tmpLongShortInfo != null) {
                    if (_tmpLongShortInfo.longNum == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpLongShortInfo.longNum);
                    }
                    stmt.bindDouble(6, _tmpLongShortInfo.longPL);
                    if (_tmpLongShortInfo.profitPreference == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpLongShortInfo.profitPreference);
                    }
                    if (_tmpLongShortInfo.shortNum == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpLongShortInfo.shortNum);
                    }
                    stmt.bindDouble(9, _tmpLongShortInfo.shortPL);
                    if (_tmpLongShortInfo.volumePreference == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpLongShortInfo.volumePreference);
                    }
                } else {
                    // Writing NULL into every column of the group, numeric ones included, lets
                    // getAccountAnalysisInfo see all six as NULL and return a null LongShortInfo,
                    // so a missing group round-trips as null.
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                // ProductInfo fills columns 11 to 16: the llg pair, the lls pair and two
                // preference strings.
                final ProductInfo _tmpProductInfo = value.getProductInfo();
                if (_tmpProductInfo != null) {
                    if (_tmpProductInfo.llgNum == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpProductInfo.llgNum);
                    }
                    stmt.bindDouble(12, _tmpProductInfo.llgPL);
                    if (_tmpProductInfo.llsNum == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpProductInfo.llsNum);
                    }
                    stmt.bindDouble(14, _tmpProductInfo.llsPL);
                    if (_tmpProductInfo.proPlPreference == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpProductInfo.proPlPreference);
                    }
                    if (_tmpProductInfo.proVolumePreference == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpProductInfo.proVolumePreference);
                    }
                } else {
                    // Same all-NULL marker for an absent ProductInfo, which the six-column check
                    // on the read side turns back into null.
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // ProfitInfo is the largest group, nine columns from 17 to 25, of which lossNum,
                // profitNum and profitToLoss are strings and the other six are doubles.
                final ProfitInfo _tmpProfitInfo = value.getProfitInfo();
                if (_tmpProfitInfo != null) {
                    if (_tmpProfitInfo.lossNum == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpProfitInfo.lossNum);
                    }
                    stmt.bindDouble(18, _tmpProfitInfo.maxLoss);
                    stmt.bindDouble(19, _tmpProfitInfo.maxProfit);
                    if (_tmpProfitInfo.profitNum == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpProfitInfo.profitNum);
                    }
                    if (_tmpProfitInfo.profitToLoss == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpProfitInfo.profitToLoss);
                    }
                    stmt.bindDouble(22, _tmpProfitInfo.totalLoss);
                    stmt.bindDouble(23, _tmpProfitInfo.totalProfit);
                    stmt.bindDouble(24, _tmpProfitInfo.winRate);
                    stmt.bindDouble(25, _tmpProfitInfo.lastDayPL);
                } else {
                    // Nine NULLs here; the read side's null check covers exactly these nine
                    // columns, so the two lists must stay in step.
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                // TradeInfo closes the row at columns 26 to 31, alternating a double volume with a
                // string time.
                final TradeInfo _tmpTradeInfo = value.getTradeInfo();
                if (_tmpTradeInfo != null) {
                    stmt.bindDouble(26, _tmpTradeInfo.avgOpenVolume);
                    if (_tmpTradeInfo.avgTime == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpTradeInfo.avgTime);
                    }
                    stmt.bindDouble(28, _tmpTradeInfo.maxOpenVolume);
                    if (_tmpTradeInfo.maxTime == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpTradeInfo.maxTime);
                    }
                    stmt.bindDouble(30, _tmpTradeInfo.minOpenVolume);
                    if (_tmpTradeInfo.minTime == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpTradeInfo.minTime);
                    }
                } else {
                    // Last group marker; with it, every branch of this bind sets all 31
                    // placeholders.
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
            }
        };
        this.__insertionAdapterOfTradeOrder = new EntityInsertionAdapter<TradeOrder>(__db) {
            @Override
            public String createQuery() {
                // Fifteen columns with ticket first; ticket is also the column the update adapter
                // uses to find the row.
                return "INSERT OR ABORT INTO `TradeOrder` (`ticket`,`symbol`,`openPrice`,`swaps`,`closeTime`,`sl`,`commission`,`openTime`,`profit`,`volume`,`closePrice`,`cmd`,`tp`,`comment`,`totalLots`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TradeOrder value) {
                // ticket, closeTime, openTime, volume and cmd go in as 64-bit integers; prices,
                // swaps, sl, tp, commission, profit and totalLots go in as doubles.
                stmt.bindLong(1, value.getTicket());
                // symbol and comment are the only nullable columns of an order; they are written
                // as SQL NULL when absent and restored as null on read.
                if (value.getSymbol() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSymbol());
                }
                stmt.bindDouble(3, value.getOpenPrice());
                stmt.bindDouble(4, value.getSwaps());
                stmt.bindLong(5, value.getCloseTime());
                stmt.bindDouble(6, value.getSl());
                stmt.bindDouble(7, value.getCommission());
                stmt.bindLong(8, value.getOpenTime());
                stmt.bindDouble(9, value.getProfit());
                stmt.bindLong(10, value.getVolume());
                stmt.bindDouble(11, value.getClosePrice());
                stmt.bindLong(12, value.getCmd());
                stmt.bindDouble(13, value.getTp());
                if (value.getComment() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getComment());
                }
                stmt.bindDouble(15, value.getTotalLots());
            }
        };
        this.__updateAdapterOfTradeAccount = new EntityDeletionOrUpdateAdapter<TradeAccount>(__db) {
            @Override
            public String createQuery() {
                // id appears both in SET and in WHERE; bind passes the same getId() value to both,
                // so the row keeps its key and only the other eight columns take new values.
                return "UPDATE OR ABORT `TradeAccount` SET `id` = ?,`availAdvance` = ?,`equity` = ?,`credit` = ?,`marginLevel` = ?,`balance` = ?,`usedAdvance` = ?,`floatPL` = ?,`marginFree` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TradeAccount value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvailAdvance());
                stmt.bindDouble(3, value.getEquity());
                stmt.bindDouble(4, value.getCredit());
                stmt.bindDouble(5, value.getMarginLevel());
                stmt.bindDouble(6, value.getBalance());
                stmt.bindDouble(7, value.getUsedAdvance());
                stmt.bindDouble(8, value.getFloatPL());
                stmt.bindDouble(9, value.getMarginFree());
                // Placeholder 10 is the WHERE id, one past the nine SET columns; an id with no row
                // makes the update affect zero rows.
                stmt.bindLong(10, value.getId());
            }
        };
        this.__updateAdapterOfAccountAnalysisInfo = new EntityDeletionOrUpdateAdapter<AccountAnalysisInfo>(__db) {
            @Override
            public String createQuery() {
                // Same 31 SET columns as the insert statement, followed by WHERE id as placeholder
                // 32.
                return "UPDATE OR ABORT `AccountAnalysisInfo` SET `id` = ?,`avgPL` = ?,`total` = ?,`totalPL` = ?,`longNum` = ?,`longPL` = ?,`profitPreference` = ?,`shortNum` = ?,`shortPL` = ?,`volumePreference` = ?,`llgNum` = ?,`llgPL` = ?,`llsNum` = ?,`llsPL` = ?,`proPlPreference` = ?,`proVolumePreference` = ?,`lossNum` = ?,`maxLoss` = ?,`maxProfit` = ?,`profitNum` = ?,`profitToLoss` = ?,`totalLoss` = ?,`totalProfit` = ?,`winRate` = ?,`lastDayPL` = ?,`avgOpenVolume` = ?,`avgTime` = ?,`maxOpenVolume` = ?,`maxTime` = ?,`minOpenVolume` = ?,`minTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountAnalysisInfo value) {
                // Indices 1 to 31 mirror the insert adapter's bind exactly, so any column change
                // has to be made in both places.
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvgPL());
                stmt.bindLong(3, value.getTotal());
                stmt.bindDouble(4, value.getTotalPL());
                final LongShortInfo _tmpLongShortInfo = value.getLongShortInfo();
                if (_tmpLongShortInfo != null) {
                    if (_tmpLongShortInfo.longNum == null) {
                        stmt.bindNull(5);
                    } else {
                        stmt.bindString(5, _tmpLongShortInfo.longNum);
                    }
                    stmt.bindDouble(6, _tmpLongShortInfo.longPL);
                    if (_tmpLongShortInfo.profitPreference == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpLongShortInfo.profitPreference);
                    }
                    if (_tmpLongShortInfo.shortNum == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpLongShortInfo.shortNum);
                    }
                    stmt.bindDouble(9, _tmpLongShortInfo.shortPL);
                    if (_tmpLongShortInfo.volumePreference == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindString(10, _tmpLongShortInfo.volumePreference);
                    }
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                final ProductInfo _tmpProductInfo = value.getProductInfo();
                if (_tmpProductInfo != null) {
                    if (_tmpProductInfo.llgNum == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpProductInfo.llgNum);
                    }
                    stmt.bindDouble(12, _tmpProductInfo.llgPL);
                    if (_tmpProductInfo.llsNum == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpProductInfo.llsNum);
                    }
                    stmt.bindDouble(14, _tmpProductInfo.llsPL);
                    if (_tmpProductInfo.proPlPreference == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindString(15, _tmpProductInfo.proPlPreference);
                    }
                    if (_tmpProductInfo.proVolumePreference == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpProductInfo.proVolumePreference);
                    }
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                final ProfitInfo _tmpProfitInfo = value.getProfitInfo();
                if (_tmpProfitInfo != null) {
                    if (_tmpProfitInfo.lossNum == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpProfitInfo.lossNum);
                    }
                    stmt.bindDouble(18, _tmpProfitInfo.maxLoss);
                    stmt.bindDouble(19, _tmpProfitInfo.maxProfit);
                    if (_tmpProfitInfo.profitNum == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpProfitInfo.profitNum);
                    }
                    if (_tmpProfitInfo.profitToLoss == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpProfitInfo.profitToLoss);
                    }
                    stmt.bindDouble(22, _tmpProfitInfo.totalLoss);
                    stmt.bindDouble(23, _tmpProfitInfo.totalProfit);
                    stmt.bindDouble(24, _tmpProfitInfo.winRate);
                    stmt.bindDouble(25, _tmpProfitInfo.lastDayPL);
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                final TradeInfo _tmpTradeInfo = value.getTradeInfo();
                if (_tmpTradeInfo != null) {
                    stmt.bindDouble(26, _tmpTradeInfo.avgOpenVolume);
                    if (_tmpTradeInfo.avgTime == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmpTradeInfo.avgTime);
                    }
                    stmt.bindDouble(28, _tmpTradeInfo.maxOpenVolume);
                    if (_tmpTradeInfo.maxTime == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpTradeInfo.maxTime);
                    }
                    stmt.bindDouble(30, _tmpTradeInfo.minOpenVolume);
                    if (_tmpTradeInfo.minTime == null) {
                        stmt.bindNull(31);
                    } else {
                        stmt.bindString(31, _tmpTradeInfo.minTime);
                    }
                } else {
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
                // Index 32 is the WHERE key, bound last after all 31 SET values.
                stmt.bindLong(32, value.getId());
            }
        };
        this.__updateAdapterOfTradeOrder = new EntityDeletionOrUpdateAdapter<TradeOrder>(__db) {
            @Override
            public String createQuery() {
                // ticket is both set and matched, so the row keeps its ticket; 15 SET placeholders
                // plus one WHERE make 16.
                return "UPDATE OR ABORT `TradeOrder` SET `ticket` = ?,`symbol` = ?,`openPrice` = ?,`swaps` = ?,`closeTime` = ?,`sl` = ?,`commission` = ?,`openTime` = ?,`profit` = ?,`volume` = ?,`closePrice` = ?,`cmd` = ?,`tp` = ?,`comment` = ?,`totalLots` = ? WHERE `ticket` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TradeOrder value) {
                stmt.bindLong(1, value.getTicket());
                if (value.getSymbol() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSymbol());
                }
                stmt.bindDouble(3, value.getOpenPrice());
                stmt.bindDouble(4, value.getSwaps());
                stmt.bindLong(5, value.getCloseTime());
                stmt.bindDouble(6, value.getSl());
                stmt.bindDouble(7, value.getCommission());
                stmt.bindLong(8, value.getOpenTime());
                stmt.bindDouble(9, value.getProfit());
                stmt.bindLong(10, value.getVolume());
                stmt.bindDouble(11, value.getClosePrice());
                stmt.bindLong(12, value.getCmd());
                stmt.bindDouble(13, value.getTp());
                if (value.getComment() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getComment());
                }
                stmt.bindDouble(15, value.getTotalLots());
                // Placeholder 16 repeats the ticket for the WHERE clause.
                stmt.bindLong(16, value.getTicket());
            }
        };
    }

    /**
     * All six write methods share this shape: check that no suspending transaction is active,
     * begin a transaction, run the adapter, mark success, and end in finally. If the adapter
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back; the exception
     * still reaches the caller.
     */
    @Override
    public void insert(final TradeAccount account) {
        __db.assertNotSuspendingTransaction();
        // The transaction begins only after the assertion, so a rejected call leaves no
        // transaction open.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTradeAccount.insert(account);
            // Reached only when the insert did not throw; marking success here is what lets the
            // finally block commit.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path, committing when marked successful and rolling back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Writes one analysis row with all four nested groups in a single statement, so the row
     * appears whole or not at all.
     */
    @Override
    public void insert(final AccountAnalysisInfo account) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccountAnalysisInfo.insert(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts every order in the list inside one transaction. If any element fails, for example on
     * an OR ABORT conflict, setTransactionSuccessful is skipped and the orders already inserted
     * from the same list are rolled back too. An empty list inserts nothing and commits an empty
     * transaction.
     */
    @Override
    public void insertAll(final List<TradeOrder> orders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTradeOrder.insert(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the account row whose id equals account.getId(); the affected-row count from handle
     * is not returned, so a caller cannot tell whether a row matched.
     */
    @Override
    public void update(final TradeAccount account) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTradeAccount.handle(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates all 31 columns of the matching analysis row, writing NULLs over a nested group's
     * columns when the object's group is null.
     */
    @Override
    public void update(final AccountAnalysisInfo account) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAccountAnalysisInfo.handle(account);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each order by ticket within one transaction; a failure on one element rolls back the
     * updates before it, and tickets not present in the table match nothing without an error.
     */
    @Override
    public void updateAll(final List<TradeOrder> orders) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTradeOrder.handleMultiple(orders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads the account table with no WHERE or ORDER BY and maps only the first row, returning
     * null when the table is empty. If the table holds several rows, the SQL does not fix which
     * one comes first.
     */
    @Override
    public TradeAccount getAccount() {
        final String _sql = "select * from tradeaccount";
        // The query has no placeholders, hence 0 arguments; the acquired statement has to be
        // released afterwards, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved once by name; getColumnIndexOrThrow throws if a column
            // is missing, so a schema mismatch fails before any value is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAvailAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "availAdvance");
            final int _cursorIndexOfEquity = CursorUtil.getColumnIndexOrThrow(_cursor, "equity");
            final int _cursorIndexOfCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "credit");
            final int _cursorIndexOfMarginLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "marginLevel");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfUsedAdvance = CursorUtil.getColumnIndexOrThrow(_cursor, "usedAdvance");
            final int _cursorIndexOfFloatPL = CursorUtil.getColumnIndexOrThrow(_cursor, "floatPL");
            final int _cursorIndexOfMarginFree = CursorUtil.getColumnIndexOrThrow(_cursor, "marginFree");
            final TradeAccount _result;
            // moveToFirst returns false on an empty result, which selects the null branch.
            if (_cursor.moveToFirst()) {
                _result = new TradeAccount();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setAvailAdvance(_cursor.getDouble(_cursorIndexOfAvailAdvance));
                _result.setEquity(_cursor.getDouble(_cursorIndexOfEquity));
                _result.setCredit(_cursor.getDouble(_cursorIndexOfCredit));
                _result.setMarginLevel(_cursor.getDouble(_cursorIndexOfMarginLevel));
                _result.setBalance(_cursor.getDouble(_cursorIndexOfBalance));
                _result.setUsedAdvance(_cursor.getDouble(_cursorIndexOfUsedAdvance));
                _result.setFloatPL(_cursor.getDouble(_cursorIndexOfFloatPL));
                _result.setMarginFree(_cursor.getDouble(_cursorIndexOfMarginFree));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads the first analysis row, or null for an empty table, and rebuilds the four nested
     * groups from their column ranges before creating the outer object.
     */
    @Override
    public AccountAnalysisInfo getAccountAnalysisInfo() {
        final String _sql = "select * from accountanalysisinfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // All 31 indices are looked up before reading, matching the insert layout column for
            // column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAvgPL = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPL");
            final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
            final int _cursorIndexOfTotalPL = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPL");
            final int _cursorIndexOfLongNum = CursorUtil.getColumnIndexOrThrow(_cursor, "longNum");
            final int _cursorIndexOfLongPL = CursorUtil.getColumnIndexOrThrow(_cursor, "longPL");
            final int _cursorIndexOfProfitPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "profitPreference");
            final int _cursorIndexOfShortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "shortNum");
            final int _cursorIndexOfShortPL = CursorUtil.getColumnIndexOrThrow(_cursor, "shortPL");
            final int _cursorIndexOfVolumePreference = CursorUtil.getColumnIndexOrThrow(_cursor, "volumePreference");
            final int _cursorIndexOfLlgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "llgNum");
            final int _cursorIndexOfLlgPL = CursorUtil.getColumnIndexOrThrow(_cursor, "llgPL");
            final int _cursorIndexOfLlsNum = CursorUtil.getColumnIndexOrThrow(_cursor, "llsNum");
            final int _cursorIndexOfLlsPL = CursorUtil.getColumnIndexOrThrow(_cursor, "llsPL");
            final int _cursorIndexOfProPlPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "proPlPreference");
            final int _cursorIndexOfProVolumePreference = CursorUtil.getColumnIndexOrThrow(_cursor, "proVolumePreference");
            final int _cursorIndexOfLossNum = CursorUtil.getColumnIndexOrThrow(_cursor, "lossNum");
            final int _cursorIndexOfMaxLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "maxLoss");
            final int _cursorIndexOfMaxProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxProfit");
            final int _cursorIndexOfProfitNum = CursorUtil.getColumnIndexOrThrow(_cursor, "profitNum");
            final int _cursorIndexOfProfitToLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profitToLoss");
            final int _cursorIndexOfTotalLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLoss");
            final int _cursorIndexOfTotalProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProfit");
            final int _cursorIndexOfWinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "winRate");
            final int _cursorIndexOfLastDayPL = CursorUtil.getColumnIndexOrThrow(_cursor, "lastDayPL");
            final int _cursorIndexOfAvgOpenVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "avgOpenVolume");
            final int _cursorIndexOfAvgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "avgTime");
            final int _cursorIndexOfMaxOpenVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "maxOpenVolume");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTime");
            final int _cursorIndexOfMinOpenVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "minOpenVolume");
            final int _cursorIndexOfMinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minTime");
            final AccountAnalysisInfo _result;
            if (_cursor.moveToFirst()) {
                final LongShortInfo _tmpLongShortInfo;
                // A nested object is created only when at least one of its six columns is
                // non-NULL. A row written with a null LongShortInfo has NULL in all six, so the
                // conjunction is true, its negation false, and the field stays null. If only
                // longPL held 0.0, the object would be built with its four strings null and longPL
                // set to 0.0.
                if (!(_cursor.isNull(_cursorIndexOfLongNum) && _cursor.isNull(_cursorIndexOfLongPL) && _cursor.isNull(_cursorIndexOfProfitPreference) && _cursor.isNull(_cursorIndexOfShortNum) && _cursor.isNull(_cursorIndexOfShortPL) && _cursor.isNull(_cursorIndexOfVolumePreference))) {
                    _tmpLongShortInfo = new LongShortInfo();
                    // String columns are checked for NULL one by one so a stored NULL becomes a
                    // Java null; the double columns are read directly with getDouble.
                    if (_cursor.isNull(_cursorIndexOfLongNum)) {
                        _tmpLongShortInfo.longNum = null;
                    } else {
                        _tmpLongShortInfo.longNum = _cursor.getString(_cursorIndexOfLongNum);
                    }
                    _tmpLongShortInfo.longPL = _cursor.getDouble(_cursorIndexOfLongPL);
                    if (_cursor.isNull(_cursorIndexOfProfitPreference)) {
                        _tmpLongShortInfo.profitPreference = null;
                    } else {
                        _tmpLongShortInfo.profitPreference = _cursor.getString(_cursorIndexOfProfitPreference);
                    }
                    if (_cursor.isNull(_cursorIndexOfShortNum)) {
                        _tmpLongShortInfo.shortNum = null;
                    } else {
                        _tmpLongShortInfo.shortNum = _cursor.getString(_cursorIndexOfShortNum);
                    }
                    _tmpLongShortInfo.shortPL = _cursor.getDouble(_cursorIndexOfShortPL);
                    if (_cursor.isNull(_cursorIndexOfVolumePreference)) {
                        _tmpLongShortInfo.volumePreference = null;
                    } else {
                        _tmpLongShortInfo.volumePreference = _cursor.getString(_cursorIndexOfVolumePreference);
                    }
                } else {
                    _tmpLongShortInfo = null;
                }
                final ProductInfo _tmpProductInfo;
                // Same all-NULL test over the six ProductInfo columns written at positions 11 to
                // 16.
                if (!(_cursor.isNull(_cursorIndexOfLlgNum) && _cursor.isNull(_cursorIndexOfLlgPL) && _cursor.isNull(_cursorIndexOfLlsNum) && _cursor.isNull(_cursorIndexOfLlsPL) && _cursor.isNull(_cursorIndexOfProPlPreference) && _cursor.isNull(_cursorIndexOfProVolumePreference))) {
                    _tmpProductInfo = new ProductInfo();
                    if (_cursor.isNull(_cursorIndexOfLlgNum)) {
                        _tmpProductInfo.llgNum = null;
                    } else {
                        _tmpProductInfo.llgNum = _cursor.getString(_cursorIndexOfLlgNum);
                    }
                    _tmpProductInfo.llgPL = _cursor.getDouble(_cursorIndexOfLlgPL);
                    if (_cursor.isNull(_cursorIndexOfLlsNum)) {
                        _tmpProductInfo.llsNum = null;
                    } else {
                        _tmpProductInfo.llsNum = _cursor.getString(_cursorIndexOfLlsNum);
                    }
                    _tmpProductInfo.llsPL = _cursor.getDouble(_cursorIndexOfLlsPL);
                    if (_cursor.isNull(_cursorIndexOfProPlPreference)) {
                        _tmpProductInfo.proPlPreference = null;
                    } else {
                        _tmpProductInfo.proPlPreference = _cursor.getString(_cursorIndexOfProPlPreference);
                    }
                    if (_cursor.isNull(_cursorIndexOfProVolumePreference)) {
                        _tmpProductInfo.proVolumePreference = null;
                    } else {
                        _tmpProductInfo.proVolumePreference = _cursor.getString(_cursorIndexOfProVolumePreference);
                    }
                } else {
                    _tmpProductInfo = null;
                }
                final ProfitInfo _tmpProfitInfo;
                // The ProfitInfo test spans all nine columns written at 17 to 25; leaving one out
                // would make a group holding only that column come back as null.
                if (!(_cursor.isNull(_cursorIndexOfLossNum) && _cursor.isNull(_cursorIndexOfMaxLoss) && _cursor.isNull(_cursorIndexOfMaxProfit) && _cursor.isNull(_cursorIndexOfProfitNum) && _cursor.isNull(_cursorIndexOfProfitToLoss) && _cursor.isNull(_cursorIndexOfTotalLoss) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfWinRate) && _cursor.isNull(_cursorIndexOfLastDayPL))) {
                    _tmpProfitInfo = new ProfitInfo();
                    if (_cursor.isNull(_cursorIndexOfLossNum)) {
                        _tmpProfitInfo.lossNum = null;
                    } else {
                        _tmpProfitInfo.lossNum = _cursor.getString(_cursorIndexOfLossNum);
                    }
                    _tmpProfitInfo.maxLoss = _cursor.getDouble(_cursorIndexOfMaxLoss);
                    _tmpProfitInfo.maxProfit = _cursor.getDouble(_cursorIndexOfMaxProfit);
                    if (_cursor.isNull(_cursorIndexOfProfitNum)) {
                        _tmpProfitInfo.profitNum = null;
                    } else {
                        _tmpProfitInfo.profitNum = _cursor.getString(_cursorIndexOfProfitNum);
                    }
                    if (_cursor.isNull(_cursorIndexOfProfitToLoss)) {
                        _tmpProfitInfo.profitToLoss = null;
                    } else {
                        _tmpProfitInfo.profitToLoss = _cursor.getString(_cursorIndexOfProfitToLoss);
                    }
                    _tmpProfitInfo.totalLoss = _cursor.getDouble(_cursorIndexOfTotalLoss);
                    _tmpProfitInfo.totalProfit = _cursor.getDouble(_cursorIndexOfTotalProfit);
                    _tmpProfitInfo.winRate = _cursor.getDouble(_cursorIndexOfWinRate);
                    _tmpProfitInfo.lastDayPL = _cursor.getDouble(_cursorIndexOfLastDayPL);
                } else {
                    _tmpProfitInfo = null;
                }
                final TradeInfo _tmpTradeInfo;
                // TradeInfo uses the same test over its six columns, where doubles and strings
                // alternate.
                if (!(_cursor.isNull(_cursorIndexOfAvgOpenVolume) && _cursor.isNull(_cursorIndexOfAvgTime) && _cursor.isNull(_cursorIndexOfMaxOpenVolume) && _cursor.isNull(_cursorIndexOfMaxTime) && _cursor.isNull(_cursorIndexOfMinOpenVolume) && _cursor.isNull(_cursorIndexOfMinTime))) {
                    _tmpTradeInfo = new TradeInfo();
                    _tmpTradeInfo.avgOpenVolume = _cursor.getDouble(_cursorIndexOfAvgOpenVolume);
                    if (_cursor.isNull(_cursorIndexOfAvgTime)) {
                        _tmpTradeInfo.avgTime = null;
                    } else {
                        _tmpTradeInfo.avgTime = _cursor.getString(_cursorIndexOfAvgTime);
                    }
                    _tmpTradeInfo.maxOpenVolume = _cursor.getDouble(_cursorIndexOfMaxOpenVolume);
                    if (_cursor.isNull(_cursorIndexOfMaxTime)) {
                        _tmpTradeInfo.maxTime = null;
                    } else {
                        _tmpTradeInfo.maxTime = _cursor.getString(_cursorIndexOfMaxTime);
                    }
                    _tmpTradeInfo.minOpenVolume = _cursor.getDouble(_cursorIndexOfMinOpenVolume);
                    if (_cursor.isNull(_cursorIndexOfMinTime)) {
                        _tmpTradeInfo.minTime = null;
                    } else {
                        _tmpTradeInfo.minTime = _cursor.getString(_cursorIndexOfMinTime);
                    }
                } else {
                    _tmpTradeInfo = null;
                }
                // The outer object is created after the nested groups, so each setter receives a
                // finished object or null.
                _result = new AccountAnalysisInfo();
                _result.setId(_cursor.getLong(_cursorIndexOfId));
                _result.setAvgPL(_cursor.getDouble(_cursorIndexOfAvgPL));
                // total is read as an int although the writers bind it with bindLong.
                _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
                _result.setTotalPL(_cursor.getDouble(_cursorIndexOfTotalPL));
                _result.setLongShortInfo(_tmpLongShortInfo);
                _result.setProductInfo(_tmpProductInfo);
                _result.setProfitInfo(_tmpProfitInfo);
                _result.setTradeInfo(_tmpTradeInfo);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every order sorted by openTime ascending; rows with equal openTime come back in an
     * order SQLite does not fix. An empty table yields an empty list, never null.
     */
    @Override
    public List<TradeOrder> getTradeOrders() {
        final String _sql = "select * from tradeorder order by openTime";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket");
            final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
            final int _cursorIndexOfOpenPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "openPrice");
            final int _cursorIndexOfSwaps = CursorUtil.getColumnIndexOrThrow(_cursor, "swaps");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTime");
            final int _cursorIndexOfSl = CursorUtil.getColumnIndexOrThrow(_cursor, "sl");
            final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
            final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "closePrice");
            final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
            final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "tp");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfTotalLots = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLots");
            // The list is presized to the cursor's row count, so an empty result gives a list of
            // size zero.
            final List<TradeOrder> _result = new ArrayList<TradeOrder>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits the first row on its
            // first call and returns false after the last.
            while (_cursor.moveToNext()) {
                final TradeOrder _item;
                _item = new TradeOrder();
                // ticket is read as an int, matching the int parameter of getTradeOrderByTicket,
                // while the writers bind it as a long.
                _item.setTicket(_cursor.getInt(_cursorIndexOfTicket));
                if (_cursor.isNull(_cursorIndexOfSymbol)) {
                    _item.setSymbol(null);
                } else {
                    _item.setSymbol(_cursor.getString(_cursorIndexOfSymbol));
                }
                _item.setOpenPrice(_cursor.getDouble(_cursorIndexOfOpenPrice));
                _item.setSwaps(_cursor.getDouble(_cursorIndexOfSwaps));
                _item.setCloseTime(_cursor.getLong(_cursorIndexOfCloseTime));
                _item.setSl(_cursor.getDouble(_cursorIndexOfSl));
                _item.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
                _item.setOpenTime(_cursor.getLong(_cursorIndexOfOpenTime));
                _item.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
                _item.setVolume(_cursor.getLong(_cursorIndexOfVolume));
                _item.setClosePrice(_cursor.getDouble(_cursorIndexOfClosePrice));
                // cmd comes back as a long, the same width it was written with.
                _item.setCmd(_cursor.getLong(_cursorIndexOfCmd));
                _item.setTp(_cursor.getDouble(_cursorIndexOfTp));
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _item.setComment(null);
                } else {
                    _item.setComment(_cursor.getString(_cursorIndexOfComment));
                }
                _item.setTotalLots(_cursor.getDouble(_cursorIndexOfTotalLots));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one order by ticket and returns it, or null when no row has that ticket; if several
     * rows matched, only the first would be mapped.
     */
    @Override
    public TradeOrder getTradeOrderByTicket(final int ticket) {
        final String _sql = "select * from tradeorder where ticket = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholder 1 receives the int ticket widened to a long.
        _statement.bindLong(_argIndex, ticket);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket");
            final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
            final int _cursorIndexOfOpenPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "openPrice");
            final int _cursorIndexOfSwaps = CursorUtil.getColumnIndexOrThrow(_cursor, "swaps");
            final int _cursorIndexOfCloseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "closeTime");
            final int _cursorIndexOfSl = CursorUtil.getColumnIndexOrThrow(_cursor, "sl");
            final int _cursorIndexOfCommission = CursorUtil.getColumnIndexOrThrow(_cursor, "commission");
            final int _cursorIndexOfOpenTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openTime");
            final int _cursorIndexOfProfit = CursorUtil.getColumnIndexOrThrow(_cursor, "profit");
            final int _cursorIndexOfVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "volume");
            final int _cursorIndexOfClosePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "closePrice");
            final int _cursorIndexOfCmd = CursorUtil.getColumnIndexOrThrow(_cursor, "cmd");
            final int _cursorIndexOfTp = CursorUtil.getColumnIndexOrThrow(_cursor, "tp");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            final int _cursorIndexOfTotalLots = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLots");
            final TradeOrder _result;
            if (_cursor.moveToFirst()) {
                _result = new TradeOrder();
                // Same column mapping as getTradeOrders, applied to a single row instead of a
                // loop.
                _result.setTicket(_cursor.getInt(_cursorIndexOfTicket));
                if (_cursor.isNull(_cursorIndexOfSymbol)) {
                    _result.setSymbol(null);
                } else {
                    _result.setSymbol(_cursor.getString(_cursorIndexOfSymbol));
                }
                _result.setOpenPrice(_cursor.getDouble(_cursorIndexOfOpenPrice));
                _result.setSwaps(_cursor.getDouble(_cursorIndexOfSwaps));
                _result.setCloseTime(_cursor.getLong(_cursorIndexOfCloseTime));
                _result.setSl(_cursor.getDouble(_cursorIndexOfSl));
                _result.setCommission(_cursor.getDouble(_cursorIndexOfCommission));
                _result.setOpenTime(_cursor.getLong(_cursorIndexOfOpenTime));
                _result.setProfit(_cursor.getDouble(_cursorIndexOfProfit));
                _result.setVolume(_cursor.getLong(_cursorIndexOfVolume));
                _result.setClosePrice(_cursor.getDouble(_cursorIndexOfClosePrice));
                _result.setCmd(_cursor.getLong(_cursorIndexOfCmd));
                _result.setTp(_cursor.getDouble(_cursorIndexOfTp));
                if (_cursor.isNull(_cursorIndexOfComment)) {
                    _result.setComment(null);
                } else {
                    _result.setComment(_cursor.getString(_cursorIndexOfComment));
                }
                _result.setTotalLots(_cursor.getDouble(_cursorIndexOfTotalLots));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and statement are freed on every path, including a null result.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO relies on no type converters; every column it reads or writes is a
     * number or a string handled directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

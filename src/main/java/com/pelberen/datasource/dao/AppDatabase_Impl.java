/*
 * Serves as the database class Room opens for AppDatabase. RoomDatabase calls createOpenHelper
 * once during setup; the RoomOpenHelper delegate built there creates the six tables in a new file,
 * checks them against the expected layout in an existing file, and passes create and open events
 * on to the builder's callbacks. The invalidation tracker watches the same six table names so
 * observers of DAO queries hear about writes. clearAllTables empties every table in one
 * transaction. Each DAO getter builds its DAO on the first call and hands back that same instance
 * afterwards.
 */
package com.pelberen.datasource.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, found by Room.databaseBuilder under the name
 * AppDatabase_Impl. Schema version 1 with six tables; each DAO is created once, on first use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // This field and the three below are volatile so that a getter's first read, made outside the
  // lock, sees a fully built DAO when another thread created it. Each starts null and is written
  // at most once, under the lock on this database.
  private volatile UserDao _userDao;

  private volatile BannerDao _bannerDao;

  private volatile TradeDao _tradeDao;

  private volatile NewsDao _newsDao;

  // RoomDatabase calls this with the builder's configuration before any DAO is used. Building the
  // helper does not open the file; that happens on the first readable or writable request, and
  // that is when the delegate's callbacks below run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate must equal the version in the @Database annotation. A file stored
    // under another version needs a migration from the builder, or destructive fallback, which
    // runs dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names and types must match what the *Dao_Impl classes bind and read. Columns of
        // the four groups embedded in AccountAnalysisInfo may be NULL, because a null group is
        // stored as NULL in every one of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER NOT NULL, `userId` TEXT, `userToken` TEXT, `nickname` TEXT, `realName` TEXT, `phone` TEXT, `email` TEXT, `tranAccount` TEXT, `accountLevel` TEXT, `certStatus` INTEGER NOT NULL, `bankName` TEXT, `bankCard` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (id, catId), so one banner id can be stored once in each category. A
        // second row with the same pair collides with the first, and what happens then is up to
        // the DAO's conflict rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` TEXT NOT NULL, `name` TEXT, `imgurl` TEXT, `clickurl` TEXT, `catId` TEXT NOT NULL, PRIMARY KEY(`id`, `catId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradeAccount` (`id` INTEGER NOT NULL, `availAdvance` REAL NOT NULL, `equity` REAL NOT NULL, `credit` REAL NOT NULL, `marginLevel` REAL NOT NULL, `balance` REAL NOT NULL, `usedAdvance` REAL NOT NULL, `floatPL` REAL NOT NULL, `marginFree` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Apart from id, avgPL, total and totalPL, every column here has no NOT NULL, which
        // matches the notNull false entries checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountAnalysisInfo` (`id` INTEGER NOT NULL, `avgPL` REAL NOT NULL, `total` INTEGER NOT NULL, `totalPL` REAL NOT NULL, `longNum` TEXT, `longPL` REAL, `profitPreference` TEXT, `shortNum` TEXT, `shortPL` REAL, `volumePreference` TEXT, `llgNum` TEXT, `llgPL` REAL, `llsNum` TEXT, `llsPL` REAL, `proPlPreference` TEXT, `proVolumePreference` TEXT, `lossNum` TEXT, `maxLoss` REAL, `maxProfit` REAL, `profitNum` TEXT, `profitToLoss` TEXT, `totalLoss` REAL, `totalProfit` REAL, `winRate` REAL, `lastDayPL` REAL, `avgOpenVolume` REAL, `avgTime` TEXT, `maxOpenVolume` REAL, `maxTime` TEXT, `minOpenVolume` REAL, `minTime` TEXT, PRIMARY KEY(`id`))");
        // Each order is keyed by its ticket alone. Both times are INTEGER NOT NULL, so a row
        // always carries numeric open and close times.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradeOrder` (`ticket` INTEGER NOT NULL, `symbol` TEXT, `openPrice` REAL NOT NULL, `swaps` REAL NOT NULL, `closeTime` INTEGER NOT NULL, `sl` REAL NOT NULL, `commission` REAL NOT NULL, `openTime` INTEGER NOT NULL, `profit` REAL NOT NULL, `volume` INTEGER NOT NULL, `closePrice` REAL NOT NULL, `cmd` INTEGER NOT NULL, `tp` REAL NOT NULL, `comment` TEXT, `totalLots` REAL NOT NULL, PRIMARY KEY(`ticket`))");
        // The only NOT NULL column is the TEXT key id; the other 37 columns are nullable TEXT,
        // which fits the 38 entries the News check below expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` TEXT NOT NULL, `catid` TEXT, `title` TEXT, `metadesc` TEXT, `introtext` TEXT, `created` TEXT, `catTitle` TEXT, `imgurl` TEXT, `images` TEXT, `featured` TEXT, `author` TEXT, `access` TEXT, `alias` TEXT, `asset_id` TEXT, `attribs` TEXT, `checked_out` TEXT, `checked_out_time` TEXT, `contenttype` TEXT, `created_by` TEXT, `created_by_alias` TEXT, `d` TEXT, `fulltext` TEXT, `hits` TEXT, `k` TEXT, `language` TEXT, `metadata` TEXT, `metakey` TEXT, `modified` TEXT, `modified_by` TEXT, `ordering` TEXT, `publish_down` TEXT, `publish_up` TEXT, `state` TEXT, `t` TEXT, `tdk_key` TEXT, `urls` TEXT, `version` TEXT, `xreference` TEXT, PRIMARY KEY(`id`))");
        // On each open, Room reads the identity_hash stored in row 42 and compares it with the
        // hash passed to RoomOpenHelper after this delegate. If the layout above changes, that
        // stored value and both constructor arguments must change with it, or the open fails on a
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '633b88963111db27e1918157badbdfd3')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The tables declare no foreign keys, since every foreign-key set in onValidateSchema is
        // empty, so the drop order does not matter.
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Banner`");
        _db.execSQL("DROP TABLE IF EXISTS `TradeAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountAnalysisInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `TradeOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
      }

      // Runs after createAllTables on a file that had no tables. mCallbacks holds the callbacks
      // added on the builder and is null when none were added, hence the check.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set before anything else so that the tracker set-up and the callbacks below
      // can already query through this database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracking table Room uses to notice writes; without it the
        // InvalidationTracker built below would never report changes to the six tables.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text sync triggers before any migration runs. None of the six tables
      // here is a full-text table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no full-text tables there are no sync triggers to put back after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table found in the file with the one the entities expect. Room calls this
       * for a file without room_master_table and after migrations.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, position in the primary key (0
        // when not part of it), default value and source. For example, id is INTEGER, NOT NULL and
        // key position 1, as in the CREATE TABLE above. The map's capacity of 12 equals the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("realName", new TableInfo.Column("realName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("tranAccount", new TableInfo.Column("tranAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("accountLevel", new TableInfo.Column("accountLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("certStatus", new TableInfo.Column("certStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("bankCard", new TableInfo.Column("bankCard", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // TableInfo.read describes the table as it is in the file. A missing table reads with no
        // columns, so the equals check below fails for it too.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        // The check covers names, columns, keys and indices. On a mismatch, the message names the
        // table and prints the expected and found layouts, and opening the database fails with it.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // The Banner key spans two columns, so each key column records its place in PRIMARY
        // KEY(`id`, `catId`).
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(5);
        _columnsBanner.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanner.put("clickurl", new TableInfo.Column("clickurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 makes catId the second key column; putting 1 here, or swapping the order,
        // would no longer match the table that createAllTables makes.
        _columnsBanner.put("catId", new TableInfo.Column("catId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "Banner");
        if (! _infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner(Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // Every column of TradeAccount is NOT NULL, so each entry here, id included, sets the flag
        // true.
        final HashMap<String, TableInfo.Column> _columnsTradeAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsTradeAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("availAdvance", new TableInfo.Column("availAdvance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("equity", new TableInfo.Column("equity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("credit", new TableInfo.Column("credit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("marginLevel", new TableInfo.Column("marginLevel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("usedAdvance", new TableInfo.Column("usedAdvance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("floatPL", new TableInfo.Column("floatPL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeAccount.put("marginFree", new TableInfo.Column("marginFree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeAccount = new TableInfo("TradeAccount", _columnsTradeAccount, _foreignKeysTradeAccount, _indicesTradeAccount);
        final TableInfo _existingTradeAccount = TableInfo.read(_db, "TradeAccount");
        if (! _infoTradeAccount.equals(_existingTradeAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "TradeAccount(TradeAccount).\n"
                  + " Expected:\n" + _infoTradeAccount + "\n"
                  + " Found:\n" + _existingTradeAccount);
        }
        // There are 31 columns. The columns with notNull false are the nullable ones from the
        // groups embedded in AccountAnalysisInfo, which createAllTables declares without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAccountAnalysisInfo = new HashMap<String, TableInfo.Column>(31);
        _columnsAccountAnalysisInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("avgPL", new TableInfo.Column("avgPL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("totalPL", new TableInfo.Column("totalPL", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("longNum", new TableInfo.Column("longNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("longPL", new TableInfo.Column("longPL", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("profitPreference", new TableInfo.Column("profitPreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("shortNum", new TableInfo.Column("shortNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("shortPL", new TableInfo.Column("shortPL", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("volumePreference", new TableInfo.Column("volumePreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("llgNum", new TableInfo.Column("llgNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("llgPL", new TableInfo.Column("llgPL", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("llsNum", new TableInfo.Column("llsNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("llsPL", new TableInfo.Column("llsPL", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("proPlPreference", new TableInfo.Column("proPlPreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("proVolumePreference", new TableInfo.Column("proVolumePreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("lossNum", new TableInfo.Column("lossNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("maxLoss", new TableInfo.Column("maxLoss", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("maxProfit", new TableInfo.Column("maxProfit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("profitNum", new TableInfo.Column("profitNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("profitToLoss", new TableInfo.Column("profitToLoss", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("totalLoss", new TableInfo.Column("totalLoss", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("totalProfit", new TableInfo.Column("totalProfit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("winRate", new TableInfo.Column("winRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("lastDayPL", new TableInfo.Column("lastDayPL", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("avgOpenVolume", new TableInfo.Column("avgOpenVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("avgTime", new TableInfo.Column("avgTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("maxOpenVolume", new TableInfo.Column("maxOpenVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("maxTime", new TableInfo.Column("maxTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("minOpenVolume", new TableInfo.Column("minOpenVolume", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccountAnalysisInfo.put("minTime", new TableInfo.Column("minTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountAnalysisInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountAnalysisInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountAnalysisInfo = new TableInfo("AccountAnalysisInfo", _columnsAccountAnalysisInfo, _foreignKeysAccountAnalysisInfo, _indicesAccountAnalysisInfo);
        final TableInfo _existingAccountAnalysisInfo = TableInfo.read(_db, "AccountAnalysisInfo");
        if (! _infoAccountAnalysisInfo.equals(_existingAccountAnalysisInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AccountAnalysisInfo(AccountAnalysisInfo).\n"
                  + " Expected:\n" + _infoAccountAnalysisInfo + "\n"
                  + " Found:\n" + _existingAccountAnalysisInfo);
        }
        // TradeOrder is keyed by ticket at position 1. Only symbol and comment may be NULL,
        // matching the two TEXT columns created without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTradeOrder = new HashMap<String, TableInfo.Column>(15);
        _columnsTradeOrder.put("ticket", new TableInfo.Column("ticket", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("openPrice", new TableInfo.Column("openPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("swaps", new TableInfo.Column("swaps", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("closeTime", new TableInfo.Column("closeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("sl", new TableInfo.Column("sl", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("commission", new TableInfo.Column("commission", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("openTime", new TableInfo.Column("openTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("profit", new TableInfo.Column("profit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("closePrice", new TableInfo.Column("closePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("cmd", new TableInfo.Column("cmd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("tp", new TableInfo.Column("tp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTradeOrder.put("totalLots", new TableInfo.Column("totalLots", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeOrder = new TableInfo("TradeOrder", _columnsTradeOrder, _foreignKeysTradeOrder, _indicesTradeOrder);
        final TableInfo _existingTradeOrder = TableInfo.read(_db, "TradeOrder");
        if (! _infoTradeOrder.equals(_existingTradeOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "TradeOrder(TradeOrder).\n"
                  + " Expected:\n" + _infoTradeOrder + "\n"
                  + " Found:\n" + _existingTradeOrder);
        }
        // The capacity of 38 matches the 38 News columns: the key id, followed by 37 nullable TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(38);
        _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("catid", new TableInfo.Column("catid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("metadesc", new TableInfo.Column("metadesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("introtext", new TableInfo.Column("introtext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("created", new TableInfo.Column("created", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("catTitle", new TableInfo.Column("catTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("featured", new TableInfo.Column("featured", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("asset_id", new TableInfo.Column("asset_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("attribs", new TableInfo.Column("attribs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("checked_out", new TableInfo.Column("checked_out", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("checked_out_time", new TableInfo.Column("checked_out_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("contenttype", new TableInfo.Column("contenttype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("created_by_alias", new TableInfo.Column("created_by_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("d", new TableInfo.Column("d", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("fulltext", new TableInfo.Column("fulltext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("hits", new TableInfo.Column("hits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("k", new TableInfo.Column("k", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("metakey", new TableInfo.Column("metakey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("modified", new TableInfo.Column("modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("modified_by", new TableInfo.Column("modified_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("ordering", new TableInfo.Column("ordering", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("publish_down", new TableInfo.Column("publish_down", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("publish_up", new TableInfo.Column("publish_up", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("t", new TableInfo.Column("t", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("tdk_key", new TableInfo.Column("tdk_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("xreference", new TableInfo.Column("xreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "News(News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // Reached only once all six tables have matched, so Room accepts the file as it is.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "633b88963111db27e1918157badbdfd3", "633b88963111db27e1918157badbdfd3");
    // configuration.name is the database file name Room was given. The callback is the
    // RoomOpenHelper above, so opening the file runs its create, open and migration steps.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is the one set on the builder; Room uses its framework SQLite factory when none
    // is set.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this while setting up the database to get the tracker that DAO observers and
  // invalidation use.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: shadow tables exist only for full-text tables and the view map only for
    // database views, and this schema has neither.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly, since the tracker watches writes by table
    // name; a table left out here would never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInfo","Banner","TradeAccount","AccountAnalysisInfo","TradeOrder","News");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allows main-thread queries,
    // because deleting and vacuuming can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes run in one transaction, so a failure partway leaves every table as it was
      // instead of leaving some of them emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `TradeAccount`");
      _db.execSQL("DELETE FROM `AccountAnalysisInfo`");
      _db.execSQL("DELETE FROM `TradeOrder`");
      _db.execSQL("DELETE FROM `News`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed; without
      // setTransactionSuccessful it rolls back.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file before VACUUM, so that the
      // rebuild works on the current data. The cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had an outer transaction
      // open, the database is still in one after endTransaction, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the volatile read serves every call after the first without
  // locking, and only the first calls take the lock.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // A second check inside the lock stops two threads that both saw null from each building
        // their own UserDao_Impl; the second thread gets the first thread's instance.
        if(_userDao == null) {
          // Each DAO takes this database and runs its queries through its open helper and
          // invalidation tracker.
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern as userDao: built at most once under the lock, then read without locking.
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  // Same pattern as userDao; TradeDao_Impl works with the TradeAccount, AccountAnalysisInfo and
  // TradeOrder tables created above.
  @Override
  public TradeDao tradeDao() {
    if (_tradeDao != null) {
      return _tradeDao;
    } else {
      synchronized(this) {
        if(_tradeDao == null) {
          _tradeDao = new TradeDao_Impl(this);
        }
        return _tradeDao;
      }
    }
  }

  // Same pattern as userDao; the first call builds NewsDao_Impl under the lock on this database,
  // and later calls return it from the volatile field.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }
}

/*
 * Maps UserInfo objects to rows of the UserInfo table and back. The constructor builds three
 * adapters whose bind methods copy each field into a positional statement parameter; insert,
 * update and delete each hand the object to one adapter, while findUserInfo runs a query and
 * rebuilds the object column by column. String fields travel as TEXT with null kept as NULL, and
 * id and certStatus travel as integers. All methods are blocking and share __db with the adapters.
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

import com.pelberen.entity.UserInfo;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `UserInfo` table. Every UserInfo carries id 1, so the table holds at most one
 * row and update() and delete() always aim at it. Writes run inside a transaction.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The database all four methods run their transactions and queries on; the three adapters are
   * built against the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert call.
   */
  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Deletes by primary key only.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __deletionAdapterOfUserInfo;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;

  /**
   * Builds all adapters up front; the db passed in must be the one holding the UserInfo table,
   * since every statement is compiled against it.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting while a row with id 1 exists fails, so callers insert only after
        // findUserInfo() returned null.
        return "INSERT OR ABORT INTO `UserInfo` (`id`,`userId`,`userToken`,`nickname`,`realName`,`phone`,`email`,`tranAccount`,`accountLevel`,`certStatus`,`bankName`,`bankCard`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes follow the column list of the INSERT, 1 for id through 12 for bankCard;
      // moving a column in the query without moving its bind would write values into the wrong
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        // Each String is tested for null first so a missing value is stored as SQL NULL through
        // bindNull and only non-null text reaches bindString.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserToken());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRealName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getTranAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTranAccount());
        }
        if (value.getAccountLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountLevel());
        }
        // certStatus is an int bound as a long and has no null branch, so the column always gets a
        // number.
        stmt.bindLong(10, value.getCertStatus());
        if (value.getBankName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBankName());
        }
        if (value.getBankCard() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBankCard());
        }
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserInfo` WHERE `id` = ?";
      }

      // Only the id is bound, so the other fields of the passed object do not matter; any object
      // with the stored id removes the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten, NULLs included, and the WHERE key takes the last index.
        return "UPDATE OR ABORT `UserInfo` SET `id` = ?,`userId` = ?,`userToken` = ?,`nickname` = ?,`realName` = ?,`phone` = ?,`email` = ?,`tranAccount` = ?,`accountLevel` = ?,`certStatus` = ?,`bankName` = ?,`bankCard` = ? WHERE `id` = ?";
      }

      // Binds the same twelve values as the insert adapter, then the key again for the WHERE
      // clause.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserToken());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRealName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getTranAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTranAccount());
        }
        if (value.getAccountLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountLevel());
        }
        stmt.bindLong(10, value.getCertStatus());
        if (value.getBankName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBankName());
        }
        if (value.getBankCard() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBankCard());
        }
        // The WHERE key comes from the object itself, so an object whose id differs from the
        // stored row's updates nothing.
        stmt.bindLong(13, value.getId());
      }
    };
  }

  /**
   * Runs the insert in its own transaction: endTransaction in finally commits only when
   * setTransactionSuccessful was reached, so a failed insert rolls back and its exception reaches
   * the caller.
   */
  @Override
  public void insert(final UserInfo userInfo) {
    // Room check that this blocking write is not issued inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with every field of userInfo. With no stored row nothing changes.
   */
  @Override
  public void update(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows, which is dropped here, so the caller cannot tell
      // a missing row from a successful update.
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, deleting when no row matches changes nothing and reports nothing.
      __deletionAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the stored profile, or null when the table is empty. Each call builds a new object.
   */
  @Override
  public UserInfo findUserInfo() {
    final String _sql = "select * from userinfo";
    // The query takes no arguments, hence 0; the pooled statement must go back through release,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null: the cursor is not copied and the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name and throw when a column is missing, so the result
      // does not depend on the column order of select *.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfUserToken = CursorUtil.getColumnIndexOrThrow(_cursor, "userToken");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "realName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfTranAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "tranAccount");
      final int _cursorIndexOfAccountLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "accountLevel");
      final int _cursorIndexOfCertStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certStatus");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfBankCard = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCard");
      final UserInfo _result;
      // Only the first row is mapped; any further rows are skipped.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final long _tmpId;
        // id and certStatus skip the isNull check because both writes always bind them as numbers.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        // Every text column turns NULL back into a null field, the inverse of the bindNull
        // branches of the writes.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpUserToken;
        if (_cursor.isNull(_cursorIndexOfUserToken)) {
          _tmpUserToken = null;
        } else {
          _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        }
        _result.setUserToken(_tmpUserToken);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final String _tmpRealName;
        if (_cursor.isNull(_cursorIndexOfRealName)) {
          _tmpRealName = null;
        } else {
          _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        }
        _result.setRealName(_tmpRealName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _result.setEmail(_tmpEmail);
        final String _tmpTranAccount;
        if (_cursor.isNull(_cursorIndexOfTranAccount)) {
          _tmpTranAccount = null;
        } else {
          _tmpTranAccount = _cursor.getString(_cursorIndexOfTranAccount);
        }
        _result.setTranAccount(_tmpTranAccount);
        final String _tmpAccountLevel;
        if (_cursor.isNull(_cursorIndexOfAccountLevel)) {
          _tmpAccountLevel = null;
        } else {
          _tmpAccountLevel = _cursor.getString(_cursorIndexOfAccountLevel);
        }
        _result.setAccountLevel(_tmpAccountLevel);
        final int _tmpCertStatus;
        _tmpCertStatus = _cursor.getInt(_cursorIndexOfCertStatus);
        _result.setCertStatus(_tmpCertStatus);
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        _result.setBankName(_tmpBankName);
        final String _tmpBankCard;
        if (_cursor.isNull(_cursorIndexOfBankCard)) {
          _tmpBankCard = null;
        } else {
          _tmpBankCard = _cursor.getString(_cursorIndexOfBankCard);
        }
        _result.setBankCard(_tmpBankCard);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a lookup
      // above throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed since every column is a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

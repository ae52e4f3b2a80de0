/*
 * Maps Banner objects to rows of the Banner table and back for the four BannerDao operations. The
 * constructor builds an insert adapter and a delete adapter on the same RoomDatabase. insertAll
 * and deleteAll run those adapters inside a transaction that commits only when the whole batch
 * finishes without throwing. The two reads acquire a pooled RoomSQLiteQuery, copy each cursor row
 * into a new Banner field by field, then close the cursor and release the statement. Each String
 * field is bound as SQL NULL when null and read back as null from a NULL column, so nulls
 * round-trip.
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

import com.pelberen.entity.Banner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `Banner` table, keyed by (id, catId) so the same banner may be cached under
 * several categories. Writes run inside a transaction; reads return a new, never-null list.
 */
@SuppressWarnings("unchecked")
public final class BannerDao_Impl implements BannerDao {
  /**
   * Every adapter, transaction and query in this class goes through this one database handle.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAll call.
   */
  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  /**
   * Matches rows on id and catId only, so the name and URL fields of a Banner passed for deletion
   * are never looked at.
   */
  private final EntityDeletionOrUpdateAdapter<Banner> __deletionAdapterOfBanner;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 5 in bind follow the column order written in createQuery (id, name,
    // imgurl, clickurl, catId); changing one without the other would store values in the wrong
    // columns.
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes SQLite throw, and the exception reaches
        // insertAll before setTransactionSuccessful runs.
        return "INSERT OR ABORT INTO `Banner` (`id`,`name`,`imgurl`,`clickurl`,`catId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        // A null getter value is bound with bindNull rather than passed to bindString; the same
        // pattern repeats for all five columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgurl());
        }
        if (value.getClickurl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClickurl());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatId());
        }
      }
    };
    this.__deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // SQL `=` never matches NULL, so a Banner whose id or catId is null deletes nothing, even
        // though bind writes NULL for it.
        return "DELETE FROM `Banner` WHERE `id` = ? AND `catId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
      }
    };
  }

  /**
   * All rows go in or none do; a banner already cached under the same category aborts the batch.
   */
  @Override
  public void insertAll(final List<Banner> banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBanner.insert(banners);
      // Reached only if every insert succeeded; endTransaction then commits. If row 3 of 5 throws,
      // this line is skipped, endTransaction rolls back, and none of the 5 rows stay.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<Banner> banners) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per banner in the list. A banner with no matching row removes nothing
      // and raises no error. The affected-row count that handleMultiple returns is discarded.
      __deletionAdapterOfBanner.handleMultiple(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Banners cached for one category, in insertion order. An unknown category gives an empty list.
   */
  @Override
  public List<Banner> findBannerByCatId(final String catId) {
    final String _sql = "select * from banner where catId = ?";
    // The single slot is for catId. The statement comes from Room's pool and is given back in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catId is bound as NULL, and `catId = NULL` matches no row, so passing null returns an
    // empty list even when rows with a NULL catId exist.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgurl");
      final int _cursorIndexOfClickurl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickurl");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      // getCount only presizes the list; an empty result still returns a new, empty list rather
      // than null.
      final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Banner _item;
        _item = new Banner();
        final String _tmpId;
        // The isNull check turns a NULL column into a null field explicitly, instead of relying on
        // what getString returns for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImgurl;
        if (_cursor.isNull(_cursorIndexOfImgurl)) {
          _tmpImgurl = null;
        } else {
          _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
        }
        _item.setImgurl(_tmpImgurl);
        final String _tmpClickurl;
        if (_cursor.isNull(_cursorIndexOfClickurl)) {
          _tmpClickurl = null;
        } else {
          _tmpClickurl = _cursor.getString(_cursorIndexOfClickurl);
        }
        _item.setClickurl(_tmpClickurl);
        final String _tmpCatId;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCatId = null;
        } else {
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        }
        _item.setCatId(_tmpCatId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both normal return and exceptions. After release the statement belongs to the pool
      // again and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every cached banner of every category.
   */
  @Override
  public List<Banner> findAll() {
    final String _sql = "select * from banner";
    // No arguments, so there are zero bind slots; every row of the table is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgurl");
      final int _cursorIndexOfClickurl = CursorUtil.getColumnIndexOrThrow(_cursor, "clickurl");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      // Same row-to-Banner mapping as findBannerByCatId; changes to the columns must be made in
      // both loops.
      final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Banner _item;
        _item = new Banner();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImgurl;
        if (_cursor.isNull(_cursorIndexOfImgurl)) {
          _tmpImgurl = null;
        } else {
          _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
        }
        _item.setImgurl(_tmpImgurl);
        final String _tmpClickurl;
        if (_cursor.isNull(_cursorIndexOfClickurl)) {
          _tmpClickurl = null;
        } else {
          _tmpClickurl = _cursor.getString(_cursorIndexOfClickurl);
        }
        _item.setClickurl(_tmpClickurl);
        final String _tmpCatId;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCatId = null;
        } else {
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        }
        _item.setCatId(_tmpCatId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because all five columns map straight to String and need no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

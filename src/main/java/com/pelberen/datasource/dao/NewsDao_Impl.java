/*
 * Persists and reads News rows in a SQLite table through Room, and handles each of the 38 columns
 * as a nullable string. The constructor wires three statement adapters to one RoomDatabase. The
 * write methods pass entities to those adapters inside a transaction, so a batch is committed as a
 * whole or rolled back as a whole. The read methods acquire a pooled query, walk the cursor by
 * resolved column index, and copy each column into a fresh News through its setter. Each read
 * closes the cursor and releases the query in a finally block, and the column order in the insert
 * and update text must match the bind positions exactly.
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

import com.pelberen.entity.News;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NewsDao against the single RoomDatabase passed in at construction. Apart from that
 * database and its three adapters, the instance keeps no state between calls. Each query method
 * acquires its own statement and cursor and gives both back before returning, even when an
 * exception is thrown.
 */
@SuppressWarnings("unchecked")
public final class NewsDao_Impl implements NewsDao {
  /**
   * Database shared by the three adapters and by every query method. The transactions begun by the
   * write methods and the cursors opened by the read methods all go through this one instance, so
   * they see each other's committed rows.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole News rows. Its statement text lists 38 columns, and its bind step fills positions
   * 1 to 38 in that same order. Adding a column therefore means changing the column list, the
   * placeholder count and the bind sequence together, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Removes rows matched only by the id column. Every other field of the passed entity is ignored,
   * so an entity with a stale title but a current id still deletes the stored row.
   */
  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  /**
   * Rewrites all 38 columns of a row located by its id. It needs 39 bound values because the id
   * appears both in the SET list and in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  /**
   * Builds the three adapters against the given database. At this point each adapter only holds
   * its SQL text and bind logic. Room compiles the statement when the adapter is first used, so
   * construction itself runs no SQL.
   */
  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind together define the insert. Room calls bind
    // once per entity on the same compiled statement. Positions 1 to 38 are each bound on every
    // call, either to a value or to NULL, so nothing from one entity carries over to the next.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the current statement with an exception
        // instead of replacing or skipping the row, for example a repeated id if id is a key. The
        // surrounding transaction in insert and insertAll then also rolls back the earlier rows of
        // the same batch.
        return "INSERT OR ABORT INTO `News` (`id`,`catid`,`title`,`metadesc`,`introtext`,`created`,`catTitle`,`imgurl`,`images`,`featured`,`author`,`access`,`alias`,`asset_id`,`attribs`,`checked_out`,`checked_out_time`,`contenttype`,`created_by`,`created_by_alias`,`d`,`fulltext`,`hits`,`k`,`language`,`metadata`,`metakey`,`modified`,`modified_by`,`ordering`,`publish_down`,`publish_up`,`state`,`t`,`tdk_key`,`urls`,`version`,`xreference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Position 1 carries the id. A null id is still bound rather than skipped, so whether such
        // a row is accepted is left to the table's own constraints.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMetadesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadesc());
        }
        if (value.getIntrotext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntrotext());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getCatTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCatTitle());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgurl());
        }
        if (value.getImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeatured());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthor());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccess());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        if (value.getAsset_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAsset_id());
        }
        if (value.getAttribs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttribs());
        }
        if (value.getChecked_out() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChecked_out());
        }
        if (value.getChecked_out_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChecked_out_time());
        }
        if (value.getContenttype() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContenttype());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_by());
        }
        if (value.getCreated_by_alias() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreated_by_alias());
        }
        if (value.getD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getD());
        }
        if (value.getFulltext() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFulltext());
        }
        // hits is bound with bindString like every other field, so a count of 42 is passed as the
        // text "42". Any arithmetic on it has to happen after it is read back as a string.
        if (value.getHits() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHits());
        }
        if (value.getK() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getK());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLanguage());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMetadata());
        }
        if (value.getMetakey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMetakey());
        }
        if (value.getModified() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModified());
        }
        if (value.getModified_by() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getModified_by());
        }
        if (value.getOrdering() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrdering());
        }
        if (value.getPublish_down() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPublish_down());
        }
        if (value.getPublish_up() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPublish_up());
        }
        if (value.getState() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getState());
        }
        if (value.getT() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getT());
        }
        if (value.getTdk_key() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTdk_key());
        }
        if (value.getUrls() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUrls());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVersion());
        }
        // Position 38 is the last placeholder, since the insert text holds exactly 38 question
        // marks. A field bound here without a matching column and placeholder would bind past the
        // statement's parameters and fail.
        if (value.getXreference() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getXreference());
        }
      }
    };
    // Delete adapter. Room's handleMultiple binds each entity into the compiled delete, runs it,
    // and adds up the rows it touched.
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means an entity whose id is null deletes nothing, because id = NULL
        // is never true in SQL.
        return "DELETE FROM `News` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // The delete text holds only position 1, so the id getter is the only one consulted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter that uses the same 38-column order as the insert adapter. When a column
    // changes, the two must be kept in step.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint conflict during the update into an exception for the current
        // statement. The row is found by id, and its id column is rewritten with that same value.
        // As a result, this statement can never move a row to a different id.
        return "UPDATE OR ABORT `News` SET `id` = ?,`catid` = ?,`title` = ?,`metadesc` = ?,`introtext` = ?,`created` = ?,`catTitle` = ?,`imgurl` = ?,`images` = ?,`featured` = ?,`author` = ?,`access` = ?,`alias` = ?,`asset_id` = ?,`attribs` = ?,`checked_out` = ?,`checked_out_time` = ?,`contenttype` = ?,`created_by` = ?,`created_by_alias` = ?,`d` = ?,`fulltext` = ?,`hits` = ?,`k` = ?,`language` = ?,`metadata` = ?,`metakey` = ?,`modified` = ?,`modified_by` = ?,`ordering` = ?,`publish_down` = ?,`publish_up` = ?,`state` = ?,`t` = ?,`tdk_key` = ?,`urls` = ?,`version` = ?,`xreference` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Positions 1 to 38 mirror the insert binding exactly, and the extra WHERE value comes
        // only after them.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMetadesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadesc());
        }
        if (value.getIntrotext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntrotext());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getCatTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCatTitle());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgurl());
        }
        if (value.getImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeatured());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthor());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccess());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        if (value.getAsset_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAsset_id());
        }
        if (value.getAttribs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttribs());
        }
        if (value.getChecked_out() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChecked_out());
        }
        if (value.getChecked_out_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChecked_out_time());
        }
        if (value.getContenttype() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContenttype());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_by());
        }
        if (value.getCreated_by_alias() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreated_by_alias());
        }
        if (value.getD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getD());
        }
        if (value.getFulltext() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFulltext());
        }
        if (value.getHits() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHits());
        }
        if (value.getK() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getK());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLanguage());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMetadata());
        }
        if (value.getMetakey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMetakey());
        }
        if (value.getModified() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModified());
        }
        if (value.getModified_by() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getModified_by());
        }
        if (value.getOrdering() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrdering());
        }
        if (value.getPublish_down() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPublish_down());
        }
        if (value.getPublish_up() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPublish_up());
        }
        if (value.getState() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getState());
        }
        if (value.getT() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getT());
        }
        if (value.getTdk_key() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTdk_key());
        }
        if (value.getUrls() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUrls());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVersion());
        }
        if (value.getXreference() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getXreference());
        }
        // Position 39 binds the id a second time for the WHERE clause. With id "a7" the statement
        // reads SET id = 'a7', ... WHERE id = 'a7'. A null id matches no row, so such an update
        // changes nothing and raises no error.
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final News... news) {
    // Room checks here that the call is not made from inside a suspending transaction before this
    // blocking method starts its own.
    __db.assertNotSuspendingTransaction();
    // The transaction spans every row of the call, so the batch is written together. A failure on
    // any row leaves none of that call's rows in the table.
    __db.beginTransaction();
    try {
      // Binds and executes the compiled insert once per element, in array order. An exception from
      // any element skips the next line and goes straight to the finally block.
      __insertionAdapterOfNews.insert(news);
      // Marks the work to be committed. Without this, the endTransaction in the finally block
      // rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. It commits only if setTransactionSuccessful was reached
      // and otherwise rolls back. Either way it ends the transaction, so the connection is not
      // left holding it.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<News> news) {
    // The same suspending-transaction check as in insert, made before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the compiled delete once per element in list order, binding only the
      // id each time.
      __deletionAdapterOfNews.handleMultiple(news);
      __db.setTransactionSuccessful();
    } finally {
      // Commits all the deletes together, or rolls them all back if an element threw before
      // setTransactionSuccessful.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final News... news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element rebinds all 39 positions before the statement runs, so no value from an
      // earlier entity reaches a later update.
      __updateAdapterOfNews.handleMultiple(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<News> news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNews.handleMultiple(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<News> findAll() {
    // The lower-case table name still reaches the News table, because SQLite compares identifiers
    // case-insensitively. Ordering compares the stored created values, and for text values that
    // comparison is character by character. In descending order "9" therefore comes before "10".
    final String _sql = "select * from news order by created desc";
    // Takes a statement object from Room's pool, sized for zero arguments. It must go back through
    // release once the cursor is finished, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The returned
    // cursor stays open until it is closed below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop rather than per row. A column missing
      // from the result makes this throw before any row is read, and the finally block still
      // closes the cursor.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMetadesc = CursorUtil.getColumnIndexOrThrow(_cursor, "metadesc");
      final int _cursorIndexOfIntrotext = CursorUtil.getColumnIndexOrThrow(_cursor, "introtext");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "catTitle");
      final int _cursorIndexOfImgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgurl");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfAttribs = CursorUtil.getColumnIndexOrThrow(_cursor, "attribs");
      final int _cursorIndexOfCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_out");
      final int _cursorIndexOfCheckedOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_out_time");
      final int _cursorIndexOfContenttype = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttype");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedByAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_alias");
      final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfFulltext = CursorUtil.getColumnIndexOrThrow(_cursor, "fulltext");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfK = CursorUtil.getColumnIndexOrThrow(_cursor, "k");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfMetakey = CursorUtil.getColumnIndexOrThrow(_cursor, "metakey");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_by");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfPublishDown = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_down");
      final int _cursorIndexOfPublishUp = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_up");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfTdkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tdk_key");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfXreference = CursorUtil.getColumnIndexOrThrow(_cursor, "xreference");
      // Sized from the row count, so the list does not need to grow while it is filled.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. An empty
      // cursor skips the loop entirely and leaves the list empty.
      while(_cursor.moveToNext()) {
        final News _item;
        // Each row gets its own News object, filled field by field through setters in the same
        // column order used for binding.
        _item = new News();
        final String _tmpId;
        // The null check keeps a SQL NULL as a Java null instead of depending on what getString
        // returns for it.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCatid;
        if (_cursor.isNull(_cursorIndexOfCatid)) {
          _tmpCatid = null;
        } else {
          _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
        }
        _item.setCatid(_tmpCatid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpMetadesc;
        if (_cursor.isNull(_cursorIndexOfMetadesc)) {
          _tmpMetadesc = null;
        } else {
          _tmpMetadesc = _cursor.getString(_cursorIndexOfMetadesc);
        }
        _item.setMetadesc(_tmpMetadesc);
        final String _tmpIntrotext;
        if (_cursor.isNull(_cursorIndexOfIntrotext)) {
          _tmpIntrotext = null;
        } else {
          _tmpIntrotext = _cursor.getString(_cursorIndexOfIntrotext);
        }
        _item.setIntrotext(_tmpIntrotext);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final String _tmpCatTitle;
        if (_cursor.isNull(_cursorIndexOfCatTitle)) {
          _tmpCatTitle = null;
        } else {
          _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
        }
        _item.setCatTitle(_tmpCatTitle);
        final String _tmpImgurl;
        if (_cursor.isNull(_cursorIndexOfImgurl)) {
          _tmpImgurl = null;
        } else {
          _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
        }
        _item.setImgurl(_tmpImgurl);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpFeatured;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmpFeatured = null;
        } else {
          _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
        }
        _item.setFeatured(_tmpFeatured);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAccess;
        if (_cursor.isNull(_cursorIndexOfAccess)) {
          _tmpAccess = null;
        } else {
          _tmpAccess = _cursor.getString(_cursorIndexOfAccess);
        }
        _item.setAccess(_tmpAccess);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAsset_id;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAsset_id = null;
        } else {
          _tmpAsset_id = _cursor.getString(_cursorIndexOfAssetId);
        }
        _item.setAsset_id(_tmpAsset_id);
        final String _tmpAttribs;
        if (_cursor.isNull(_cursorIndexOfAttribs)) {
          _tmpAttribs = null;
        } else {
          _tmpAttribs = _cursor.getString(_cursorIndexOfAttribs);
        }
        _item.setAttribs(_tmpAttribs);
        final String _tmpChecked_out;
        if (_cursor.isNull(_cursorIndexOfCheckedOut)) {
          _tmpChecked_out = null;
        } else {
          _tmpChecked_out = _cursor.getString(_cursorIndexOfCheckedOut);
        }
        _item.setChecked_out(_tmpChecked_out);
        final String _tmpChecked_out_time;
        if (_cursor.isNull(_cursorIndexOfCheckedOutTime)) {
          _tmpChecked_out_time = null;
        } else {
          _tmpChecked_out_time = _cursor.getString(_cursorIndexOfCheckedOutTime);
        }
        _item.setChecked_out_time(_tmpChecked_out_time);
        final String _tmpContenttype;
        if (_cursor.isNull(_cursorIndexOfContenttype)) {
          _tmpContenttype = null;
        } else {
          _tmpContenttype = _cursor.getString(_cursorIndexOfContenttype);
        }
        _item.setContenttype(_tmpContenttype);
        final String _tmpCreated_by;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreated_by = null;
        } else {
          _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_by_alias;
        if (_cursor.isNull(_cursorIndexOfCreatedByAlias)) {
          _tmpCreated_by_alias = null;
        } else {
          _tmpCreated_by_alias = _cursor.getString(_cursorIndexOfCreatedByAlias);
        }
        _item.setCreated_by_alias(_tmpCreated_by_alias);
        final String _tmpD;
        if (_cursor.isNull(_cursorIndexOfD)) {
          _tmpD = null;
        } else {
          _tmpD = _cursor.getString(_cursorIndexOfD);
        }
        _item.setD(_tmpD);
        final String _tmpFulltext;
        if (_cursor.isNull(_cursorIndexOfFulltext)) {
          _tmpFulltext = null;
        } else {
          _tmpFulltext = _cursor.getString(_cursorIndexOfFulltext);
        }
        _item.setFulltext(_tmpFulltext);
        final String _tmpHits;
        if (_cursor.isNull(_cursorIndexOfHits)) {
          _tmpHits = null;
        } else {
          _tmpHits = _cursor.getString(_cursorIndexOfHits);
        }
        _item.setHits(_tmpHits);
        final String _tmpK;
        if (_cursor.isNull(_cursorIndexOfK)) {
          _tmpK = null;
        } else {
          _tmpK = _cursor.getString(_cursorIndexOfK);
        }
        _item.setK(_tmpK);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpMetakey;
        if (_cursor.isNull(_cursorIndexOfMetakey)) {
          _tmpMetakey = null;
        } else {
          _tmpMetakey = _cursor.getString(_cursorIndexOfMetakey);
        }
        _item.setMetakey(_tmpMetakey);
        final String _tmpModified;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmpModified = null;
        } else {
          _tmpModified = _cursor.getString(_cursorIndexOfModified);
        }
        _item.setModified(_tmpModified);
        final String _tmpModified_by;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModified_by = null;
        } else {
          _tmpModified_by = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _item.setModified_by(_tmpModified_by);
        final String _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getString(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final String _tmpPublish_down;
        if (_cursor.isNull(_cursorIndexOfPublishDown)) {
          _tmpPublish_down = null;
        } else {
          _tmpPublish_down = _cursor.getString(_cursorIndexOfPublishDown);
        }
        _item.setPublish_down(_tmpPublish_down);
        final String _tmpPublish_up;
        if (_cursor.isNull(_cursorIndexOfPublishUp)) {
          _tmpPublish_up = null;
        } else {
          _tmpPublish_up = _cursor.getString(_cursorIndexOfPublishUp);
        }
        _item.setPublish_up(_tmpPublish_up);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpT;
        if (_cursor.isNull(_cursorIndexOfT)) {
          _tmpT = null;
        } else {
          _tmpT = _cursor.getString(_cursorIndexOfT);
        }
        _item.setT(_tmpT);
        final String _tmpTdk_key;
        if (_cursor.isNull(_cursorIndexOfTdkKey)) {
          _tmpTdk_key = null;
        } else {
          _tmpTdk_key = _cursor.getString(_cursorIndexOfTdkKey);
        }
        _item.setTdk_key(_tmpTdk_key);
        final String _tmpUrls;
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmpUrls = null;
        } else {
          _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
        }
        _item.setUrls(_tmpUrls);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpXreference;
        if (_cursor.isNull(_cursorIndexOfXreference)) {
          _tmpXreference = null;
        } else {
          _tmpXreference = _cursor.getString(_cursorIndexOfXreference);
        }
        _item.setXreference(_tmpXreference);
        // The item is added only after all 38 setters have run, so the list never holds a partly
        // filled News.
        _result.add(_item);
      }
      // Returned while the cursor is still open. The finally block then closes the cursor and
      // releases the statement before control reaches the caller.
      return _result;
    } finally {
      // Closing first and releasing second frees the cursor before the pooled statement object can
      // be reused by another query. Both steps run even when a column lookup or a setter throws.
      _cursor.close();
      // After release, the statement object may be handed to another query, so nothing in this
      // method may touch _statement afterwards.
      _statement.release();
    }
  }

  @Override
  public News findNewsById(final String id) {
    // The id is passed as a bound parameter and is never spliced into the text, so quotes or other
    // characters in it are compared literally.
    final String _sql = "select * from news where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite numbers parameter positions from 1, so the single placeholder in the text is position
    // 1.
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because id = NULL is never true in SQL, a null argument
    // always makes this method return null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same uncopied, uncancellable query as in findAll, now with the bound id.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMetadesc = CursorUtil.getColumnIndexOrThrow(_cursor, "metadesc");
      final int _cursorIndexOfIntrotext = CursorUtil.getColumnIndexOrThrow(_cursor, "introtext");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "catTitle");
      final int _cursorIndexOfImgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgurl");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfAttribs = CursorUtil.getColumnIndexOrThrow(_cursor, "attribs");
      final int _cursorIndexOfCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_out");
      final int _cursorIndexOfCheckedOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_out_time");
      final int _cursorIndexOfContenttype = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttype");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedByAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_alias");
      final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfFulltext = CursorUtil.getColumnIndexOrThrow(_cursor, "fulltext");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfK = CursorUtil.getColumnIndexOrThrow(_cursor, "k");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfMetakey = CursorUtil.getColumnIndexOrThrow(_cursor, "metakey");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_by");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfPublishDown = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_down");
      final int _cursorIndexOfPublishUp = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_up");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfTdkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tdk_key");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfXreference = CursorUtil.getColumnIndexOrThrow(_cursor, "xreference");
      final News _result;
      // Only the first row is read. If several rows shared an id, which one comes first is not
      // fixed, because the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new News();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCatid;
        if (_cursor.isNull(_cursorIndexOfCatid)) {
          _tmpCatid = null;
        } else {
          _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
        }
        _result.setCatid(_tmpCatid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpMetadesc;
        if (_cursor.isNull(_cursorIndexOfMetadesc)) {
          _tmpMetadesc = null;
        } else {
          _tmpMetadesc = _cursor.getString(_cursorIndexOfMetadesc);
        }
        _result.setMetadesc(_tmpMetadesc);
        final String _tmpIntrotext;
        if (_cursor.isNull(_cursorIndexOfIntrotext)) {
          _tmpIntrotext = null;
        } else {
          _tmpIntrotext = _cursor.getString(_cursorIndexOfIntrotext);
        }
        _result.setIntrotext(_tmpIntrotext);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _result.setCreated(_tmpCreated);
        final String _tmpCatTitle;
        if (_cursor.isNull(_cursorIndexOfCatTitle)) {
          _tmpCatTitle = null;
        } else {
          _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
        }
        _result.setCatTitle(_tmpCatTitle);
        final String _tmpImgurl;
        if (_cursor.isNull(_cursorIndexOfImgurl)) {
          _tmpImgurl = null;
        } else {
          _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
        }
        _result.setImgurl(_tmpImgurl);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _result.setImages(_tmpImages);
        final String _tmpFeatured;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmpFeatured = null;
        } else {
          _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
        }
        _result.setFeatured(_tmpFeatured);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _result.setAuthor(_tmpAuthor);
        final String _tmpAccess;
        if (_cursor.isNull(_cursorIndexOfAccess)) {
          _tmpAccess = null;
        } else {
          _tmpAccess = _cursor.getString(_cursorIndexOfAccess);
        }
        _result.setAccess(_tmpAccess);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpAsset_id;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAsset_id = null;
        } else {
          _tmpAsset_id = _cursor.getString(_cursorIndexOfAssetId);
        }
        _result.setAsset_id(_tmpAsset_id);
        final String _tmpAttribs;
        if (_cursor.isNull(_cursorIndexOfAttribs)) {
          _tmpAttribs = null;
        } else {
          _tmpAttribs = _cursor.getString(_cursorIndexOfAttribs);
        }
        _result.setAttribs(_tmpAttribs);
        final String _tmpChecked_out;
        if (_cursor.isNull(_cursorIndexOfCheckedOut)) {
          _tmpChecked_out = null;
        } else {
          _tmpChecked_out = _cursor.getString(_cursorIndexOfCheckedOut);
        }
        _result.setChecked_out(_tmpChecked_out);
        final String _tmpChecked_out_time;
        if (_cursor.isNull(_cursorIndexOfCheckedOutTime)) {
          _tmpChecked_out_time = null;
        } else {
          _tmpChecked_out_time = _cursor.getString(_cursorIndexOfCheckedOutTime);
        }
        _result.setChecked_out_time(_tmpChecked_out_time);
        final String _tmpContenttype;
        if (_cursor.isNull(_cursorIndexOfContenttype)) {
          _tmpContenttype = null;
        } else {
          _tmpContenttype = _cursor.getString(_cursorIndexOfContenttype);
        }
        _result.setContenttype(_tmpContenttype);
        final String _tmpCreated_by;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreated_by = null;
        } else {
          _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _result.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_by_alias;
        if (_cursor.isNull(_cursorIndexOfCreatedByAlias)) {
          _tmpCreated_by_alias = null;
        } else {
          _tmpCreated_by_alias = _cursor.getString(_cursorIndexOfCreatedByAlias);
        }
        _result.setCreated_by_alias(_tmpCreated_by_alias);
        final String _tmpD;
        if (_cursor.isNull(_cursorIndexOfD)) {
          _tmpD = null;
        } else {
          _tmpD = _cursor.getString(_cursorIndexOfD);
        }
        _result.setD(_tmpD);
        final String _tmpFulltext;
        if (_cursor.isNull(_cursorIndexOfFulltext)) {
          _tmpFulltext = null;
        } else {
          _tmpFulltext = _cursor.getString(_cursorIndexOfFulltext);
        }
        _result.setFulltext(_tmpFulltext);
        final String _tmpHits;
        if (_cursor.isNull(_cursorIndexOfHits)) {
          _tmpHits = null;
        } else {
          _tmpHits = _cursor.getString(_cursorIndexOfHits);
        }
        _result.setHits(_tmpHits);
        final String _tmpK;
        if (_cursor.isNull(_cursorIndexOfK)) {
          _tmpK = null;
        } else {
          _tmpK = _cursor.getString(_cursorIndexOfK);
        }
        _result.setK(_tmpK);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _result.setLanguage(_tmpLanguage);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _result.setMetadata(_tmpMetadata);
        final String _tmpMetakey;
        if (_cursor.isNull(_cursorIndexOfMetakey)) {
          _tmpMetakey = null;
        } else {
          _tmpMetakey = _cursor.getString(_cursorIndexOfMetakey);
        }
        _result.setMetakey(_tmpMetakey);
        final String _tmpModified;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmpModified = null;
        } else {
          _tmpModified = _cursor.getString(_cursorIndexOfModified);
        }
        _result.setModified(_tmpModified);
        final String _tmpModified_by;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModified_by = null;
        } else {
          _tmpModified_by = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _result.setModified_by(_tmpModified_by);
        final String _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getString(_cursorIndexOfOrdering);
        }
        _result.setOrdering(_tmpOrdering);
        final String _tmpPublish_down;
        if (_cursor.isNull(_cursorIndexOfPublishDown)) {
          _tmpPublish_down = null;
        } else {
          _tmpPublish_down = _cursor.getString(_cursorIndexOfPublishDown);
        }
        _result.setPublish_down(_tmpPublish_down);
        final String _tmpPublish_up;
        if (_cursor.isNull(_cursorIndexOfPublishUp)) {
          _tmpPublish_up = null;
        } else {
          _tmpPublish_up = _cursor.getString(_cursorIndexOfPublishUp);
        }
        _result.setPublish_up(_tmpPublish_up);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _result.setState(_tmpState);
        final String _tmpT;
        if (_cursor.isNull(_cursorIndexOfT)) {
          _tmpT = null;
        } else {
          _tmpT = _cursor.getString(_cursorIndexOfT);
        }
        _result.setT(_tmpT);
        final String _tmpTdk_key;
        if (_cursor.isNull(_cursorIndexOfTdkKey)) {
          _tmpTdk_key = null;
        } else {
          _tmpTdk_key = _cursor.getString(_cursorIndexOfTdkKey);
        }
        _result.setTdk_key(_tmpTdk_key);
        final String _tmpUrls;
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmpUrls = null;
        } else {
          _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
        }
        _result.setUrls(_tmpUrls);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _result.setVersion(_tmpVersion);
        final String _tmpXreference;
        if (_cursor.isNull(_cursorIndexOfXreference)) {
          _tmpXreference = null;
        } else {
          _tmpXreference = _cursor.getString(_cursorIndexOfXreference);
        }
        _result.setXreference(_tmpXreference);
      } else {
        // No matching row gives null rather than an empty News, so callers must check for null
        // before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, on both the found and not-found paths.
      _statement.release();
    }
  }

  @Override
  public List<News> findNewsByCatId(final String catid) {
    // The category filter and the created ordering both run in SQL. With catid "5", only rows
    // whose catid compares equal to "5" come back, in the same descending created order findAll
    // uses.
    final String _sql = "select * from news where catid = ? order by created desc";
    // Pooled statement sized for one argument, matching the single placeholder in the text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catid binds SQL NULL, and catid = NULL matches nothing. Rows with a null catid
    // therefore can never be fetched through this method, and a null argument yields an empty
    // list.
    if (catid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCatid = CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMetadesc = CursorUtil.getColumnIndexOrThrow(_cursor, "metadesc");
      final int _cursorIndexOfIntrotext = CursorUtil.getColumnIndexOrThrow(_cursor, "introtext");
      final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "catTitle");
      final int _cursorIndexOfImgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgurl");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "featured");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
      final int _cursorIndexOfAttribs = CursorUtil.getColumnIndexOrThrow(_cursor, "attribs");
      final int _cursorIndexOfCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_out");
      final int _cursorIndexOfCheckedOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "checked_out_time");
      final int _cursorIndexOfContenttype = CursorUtil.getColumnIndexOrThrow(_cursor, "contenttype");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
      final int _cursorIndexOfCreatedByAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by_alias");
      final int _cursorIndexOfD = CursorUtil.getColumnIndexOrThrow(_cursor, "d");
      final int _cursorIndexOfFulltext = CursorUtil.getColumnIndexOrThrow(_cursor, "fulltext");
      final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
      final int _cursorIndexOfK = CursorUtil.getColumnIndexOrThrow(_cursor, "k");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "metadata");
      final int _cursorIndexOfMetakey = CursorUtil.getColumnIndexOrThrow(_cursor, "metakey");
      final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_by");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfPublishDown = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_down");
      final int _cursorIndexOfPublishUp = CursorUtil.getColumnIndexOrThrow(_cursor, "publish_up");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfT = CursorUtil.getColumnIndexOrThrow(_cursor, "t");
      final int _cursorIndexOfTdkKey = CursorUtil.getColumnIndexOrThrow(_cursor, "tdk_key");
      final int _cursorIndexOfUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "urls");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfXreference = CursorUtil.getColumnIndexOrThrow(_cursor, "xreference");
      // Same presized list and per-row copy as findAll; only the WHERE clause and the bound
      // argument differ.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      // One News is built per matching row. When nothing matches, the loop body never runs.
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCatid;
        if (_cursor.isNull(_cursorIndexOfCatid)) {
          _tmpCatid = null;
        } else {
          _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
        }
        _item.setCatid(_tmpCatid);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpMetadesc;
        if (_cursor.isNull(_cursorIndexOfMetadesc)) {
          _tmpMetadesc = null;
        } else {
          _tmpMetadesc = _cursor.getString(_cursorIndexOfMetadesc);
        }
        _item.setMetadesc(_tmpMetadesc);
        final String _tmpIntrotext;
        if (_cursor.isNull(_cursorIndexOfIntrotext)) {
          _tmpIntrotext = null;
        } else {
          _tmpIntrotext = _cursor.getString(_cursorIndexOfIntrotext);
        }
        _item.setIntrotext(_tmpIntrotext);
        final String _tmpCreated;
        if (_cursor.isNull(_cursorIndexOfCreated)) {
          _tmpCreated = null;
        } else {
          _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
        }
        _item.setCreated(_tmpCreated);
        final String _tmpCatTitle;
        if (_cursor.isNull(_cursorIndexOfCatTitle)) {
          _tmpCatTitle = null;
        } else {
          _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
        }
        _item.setCatTitle(_tmpCatTitle);
        final String _tmpImgurl;
        if (_cursor.isNull(_cursorIndexOfImgurl)) {
          _tmpImgurl = null;
        } else {
          _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
        }
        _item.setImgurl(_tmpImgurl);
        final String _tmpImages;
        if (_cursor.isNull(_cursorIndexOfImages)) {
          _tmpImages = null;
        } else {
          _tmpImages = _cursor.getString(_cursorIndexOfImages);
        }
        _item.setImages(_tmpImages);
        final String _tmpFeatured;
        if (_cursor.isNull(_cursorIndexOfFeatured)) {
          _tmpFeatured = null;
        } else {
          _tmpFeatured = _cursor.getString(_cursorIndexOfFeatured);
        }
        _item.setFeatured(_tmpFeatured);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final String _tmpAccess;
        if (_cursor.isNull(_cursorIndexOfAccess)) {
          _tmpAccess = null;
        } else {
          _tmpAccess = _cursor.getString(_cursorIndexOfAccess);
        }
        _item.setAccess(_tmpAccess);
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _item.setAlias(_tmpAlias);
        final String _tmpAsset_id;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAsset_id = null;
        } else {
          _tmpAsset_id = _cursor.getString(_cursorIndexOfAssetId);
        }
        _item.setAsset_id(_tmpAsset_id);
        final String _tmpAttribs;
        if (_cursor.isNull(_cursorIndexOfAttribs)) {
          _tmpAttribs = null;
        } else {
          _tmpAttribs = _cursor.getString(_cursorIndexOfAttribs);
        }
        _item.setAttribs(_tmpAttribs);
        final String _tmpChecked_out;
        if (_cursor.isNull(_cursorIndexOfCheckedOut)) {
          _tmpChecked_out = null;
        } else {
          _tmpChecked_out = _cursor.getString(_cursorIndexOfCheckedOut);
        }
        _item.setChecked_out(_tmpChecked_out);
        final String _tmpChecked_out_time;
        if (_cursor.isNull(_cursorIndexOfCheckedOutTime)) {
          _tmpChecked_out_time = null;
        } else {
          _tmpChecked_out_time = _cursor.getString(_cursorIndexOfCheckedOutTime);
        }
        _item.setChecked_out_time(_tmpChecked_out_time);
        final String _tmpContenttype;
        if (_cursor.isNull(_cursorIndexOfContenttype)) {
          _tmpContenttype = null;
        } else {
          _tmpContenttype = _cursor.getString(_cursorIndexOfContenttype);
        }
        _item.setContenttype(_tmpContenttype);
        final String _tmpCreated_by;
        if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
          _tmpCreated_by = null;
        } else {
          _tmpCreated_by = _cursor.getString(_cursorIndexOfCreatedBy);
        }
        _item.setCreated_by(_tmpCreated_by);
        final String _tmpCreated_by_alias;
        if (_cursor.isNull(_cursorIndexOfCreatedByAlias)) {
          _tmpCreated_by_alias = null;
        } else {
          _tmpCreated_by_alias = _cursor.getString(_cursorIndexOfCreatedByAlias);
        }
        _item.setCreated_by_alias(_tmpCreated_by_alias);
        final String _tmpD;
        if (_cursor.isNull(_cursorIndexOfD)) {
          _tmpD = null;
        } else {
          _tmpD = _cursor.getString(_cursorIndexOfD);
        }
        _item.setD(_tmpD);
        final String _tmpFulltext;
        if (_cursor.isNull(_cursorIndexOfFulltext)) {
          _tmpFulltext = null;
        } else {
          _tmpFulltext = _cursor.getString(_cursorIndexOfFulltext);
        }
        _item.setFulltext(_tmpFulltext);
        final String _tmpHits;
        if (_cursor.isNull(_cursorIndexOfHits)) {
          _tmpHits = null;
        } else {
          _tmpHits = _cursor.getString(_cursorIndexOfHits);
        }
        _item.setHits(_tmpHits);
        final String _tmpK;
        if (_cursor.isNull(_cursorIndexOfK)) {
          _tmpK = null;
        } else {
          _tmpK = _cursor.getString(_cursorIndexOfK);
        }
        _item.setK(_tmpK);
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        _item.setLanguage(_tmpLanguage);
        final String _tmpMetadata;
        if (_cursor.isNull(_cursorIndexOfMetadata)) {
          _tmpMetadata = null;
        } else {
          _tmpMetadata = _cursor.getString(_cursorIndexOfMetadata);
        }
        _item.setMetadata(_tmpMetadata);
        final String _tmpMetakey;
        if (_cursor.isNull(_cursorIndexOfMetakey)) {
          _tmpMetakey = null;
        } else {
          _tmpMetakey = _cursor.getString(_cursorIndexOfMetakey);
        }
        _item.setMetakey(_tmpMetakey);
        final String _tmpModified;
        if (_cursor.isNull(_cursorIndexOfModified)) {
          _tmpModified = null;
        } else {
          _tmpModified = _cursor.getString(_cursorIndexOfModified);
        }
        _item.setModified(_tmpModified);
        final String _tmpModified_by;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModified_by = null;
        } else {
          _tmpModified_by = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        _item.setModified_by(_tmpModified_by);
        final String _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getString(_cursorIndexOfOrdering);
        }
        _item.setOrdering(_tmpOrdering);
        final String _tmpPublish_down;
        if (_cursor.isNull(_cursorIndexOfPublishDown)) {
          _tmpPublish_down = null;
        } else {
          _tmpPublish_down = _cursor.getString(_cursorIndexOfPublishDown);
        }
        _item.setPublish_down(_tmpPublish_down);
        final String _tmpPublish_up;
        if (_cursor.isNull(_cursorIndexOfPublishUp)) {
          _tmpPublish_up = null;
        } else {
          _tmpPublish_up = _cursor.getString(_cursorIndexOfPublishUp);
        }
        _item.setPublish_up(_tmpPublish_up);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        _item.setState(_tmpState);
        final String _tmpT;
        if (_cursor.isNull(_cursorIndexOfT)) {
          _tmpT = null;
        } else {
          _tmpT = _cursor.getString(_cursorIndexOfT);
        }
        _item.setT(_tmpT);
        final String _tmpTdk_key;
        if (_cursor.isNull(_cursorIndexOfTdkKey)) {
          _tmpTdk_key = null;
        } else {
          _tmpTdk_key = _cursor.getString(_cursorIndexOfTdkKey);
        }
        _item.setTdk_key(_tmpTdk_key);
        final String _tmpUrls;
        if (_cursor.isNull(_cursorIndexOfUrls)) {
          _tmpUrls = null;
        } else {
          _tmpUrls = _cursor.getString(_cursorIndexOfUrls);
        }
        _item.setUrls(_tmpUrls);
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpXreference;
        if (_cursor.isNull(_cursorIndexOfXreference)) {
          _tmpXreference = null;
        } else {
          _tmpXreference = _cursor.getString(_cursorIndexOfXreference);
        }
        _item.setXreference(_tmpXreference);
        _result.add(_item);
      }
      // Returned with the cursor still open. The finally block closes it and releases the pooled
      // statement afterwards.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is read and written as a plain string, so the returned list of required type
   * converter classes is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

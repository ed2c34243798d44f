/*
 * Persists template cards in the SQLite table templateCard through Room and reads them back as
 * TemplateCardEntity objects. Writes go through two adapters built once in the constructor: an
 * insert-or-replace adapter that flattens a card and its nested template info into 23 bound
 * columns, and a delete adapter keyed on category and template id. Every write runs inside its own
 * transaction, so a batch either commits whole or rolls back. Reads come in two shapes: LiveData
 * queries that rerun their bound statement whenever templateCard changes, and one synchronous
 * query that runs once on the calling thread. All reads share the same row-to-entity mapping and
 * the single MapTypeConverter instance for the columns stored as text.
 */
package com.tencent.videocut.resource;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.videocut.entity.template.MaterialComposedInfo;
import com.tencent.videocut.entity.template.MaterialPackage;
import com.tencent.videocut.entity.template.ShareInfo;
import com.tencent.videocut.entity.template.TemplateCardEntity;
import com.tencent.videocut.entity.template.TemplateMaterialInfo;
import com.tencent.videocut.entity.template.TemplateUserInfo;
import com.tencent.videocut.resource.converter.MapTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements each TemplateCardDao method with hand-bound SQL against one RoomDatabase; holds no
 * state besides the database, the converter and the two prepared adapters, so one instance can
 * serve every caller of that database.
 */
public final class TemplateCardDao_Impl implements TemplateCardDao {
  /**
   * Database every statement, transaction and invalidation observer in this class goes through;
   * fixed at construction.
   */
  private final RoomDatabase __db;

  /**
   * One converter shared by the insert adapter and all four readers; it turns author, share,
   * template-package, composed-info, list and map values to and from text, so a change to its
   * format changes both the written and the parsed form.
   */
  private final MapTypeConverter mapTypeConverter = new MapTypeConverter();

  /**
   * Prepared insert adapter; its column list and its bind indices 1 to 23 must stay in the same
   * order, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<TemplateCardEntity> __insertionAdapterOfTemplateCardEntity;

  /**
   * Prepared delete adapter that matches rows by categoryId and templateId taken from the passed
   * entity; no other field of the entity is used.
   */
  private final EntityDeletionOrUpdateAdapter<TemplateCardEntity> __deletionAdapterOfTemplateCardEntity;

  /**
   * Builds both adapters against the given database; the adapters compile their SQL lazily when
   * first used, so construction itself runs no query.
   */
  public TemplateCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplateCardEntity = new EntityInsertionAdapter<TemplateCardEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that collides on a primary key or
        // unique constraint and write the new one, so inserting a card that is already stored
        // overwrites it instead of failing; the 23 placeholders are bound by the method below in
        // exactly this column order.
        return "INSERT OR REPLACE INTO `templateCard` (`templateId`,`categoryId`,`authorInfo`,`auditState`,`auditReason`,`isCollected`,`shareInfo`,`id`,`name`,`desc`,`thumbUrl`,`version`,`packageUrl`,`bigThumbUrl`,`priority`,`vecSubcategory`,`relationMaterialId`,`reserve`,`materialPackageUrls`,`authorID`,`cardID`,`composedInfo`,`musicIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateCardEntity value) {
        // A null templateId is stored as NULL rather than rejected here; any constraint on the
        // column decides whether the insert then fails.
        if (value.getTemplateId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTemplateId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        // Author info is stored as the converter's text form; if the converter returns null, which
        // it may do for a null author, the column becomes NULL.
        final String _tmp = mapTypeConverter.templateUserInfoToString(value.getAuthorInfo());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // auditState is a primitive int, so it always gets a number and never NULL.
        stmt.bindLong(4, value.getAuditState());
        if (value.getAuditReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuditReason());
        }
        final int _tmp_1;
        // isCollected is an int on the entity, not a boolean; queryTemplateCollection later picks
        // rows where this value is exactly 1, so other non-zero values are not treated as
        // collected.
        _tmp_1 = value.isCollected();
        stmt.bindLong(6, _tmp_1);
        // Share info is serialized the same way as author info, and a null result is stored as
        // NULL.
        final String _tmp_2 = mapTypeConverter.templateShareInfoToString(value.getShareInfo());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // The nested template info is not a separate table; its fields are spread over columns 8
        // to 23 of the same row, which is why a missing object must still bind all sixteen slots.
        final TemplateMaterialInfo _tmpTemplateInfo = value.getTemplateInfo();
        if (_tmpTemplateInfo != null) {
          // From here each field of the nested object goes to its fixed slot; the id here is the
          // template info's own id, distinct from the card's templateId in slot 1.
          if (_tmpTemplateInfo.getId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTemplateInfo.getId());
          }
          if (_tmpTemplateInfo.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpTemplateInfo.getName());
          }
          if (_tmpTemplateInfo.getDesc() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpTemplateInfo.getDesc());
          }
          if (_tmpTemplateInfo.getThumbUrl() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpTemplateInfo.getThumbUrl());
          }
          // version is a primitive, so when the nested object exists slot 12 always holds a
          // number, even 0.
          stmt.bindLong(12, _tmpTemplateInfo.getVersion());
          if (_tmpTemplateInfo.getPackageUrl() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpTemplateInfo.getPackageUrl());
          }
          if (_tmpTemplateInfo.getBigThumbUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpTemplateInfo.getBigThumbUrl());
          }
          // priority feeds the ORDER BY priority DESC of the category queries: with priorities 5,
          // 9 and 1 the cards come back in the order 9, 5, 1.
          stmt.bindLong(15, _tmpTemplateInfo.getPriority());
          // The subcategory list is stored as one text value; the readers turn it back with
          // toStrList, so both sides must agree on the converter's list format.
          final String _tmp_3 = mapTypeConverter.fromStrList(_tmpTemplateInfo.getVecSubcategory());
          if (_tmp_3 == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmp_3);
          }
          if (_tmpTemplateInfo.getRelationMaterialId() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpTemplateInfo.getRelationMaterialId());
          }
          // The reserve map of Integer to String is written with fromMap and read back with toMap.
          final String _tmp_4 = mapTypeConverter.fromMap(_tmpTemplateInfo.getReserve());
          if (_tmp_4 == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmp_4);
          }
          // The package map of Integer to MaterialPackage gets its own converter pair, read back
          // with stringToMaterialPackageMap.
          final String _tmp_5 = mapTypeConverter.materialPackageMapToString(_tmpTemplateInfo.getMaterialPackageUrls());
          if (_tmp_5 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_5);
          }
          // authorID lives in the nested object, so queryUserTemplate can only find cards whose
          // template info was present and had this id set.
          if (_tmpTemplateInfo.getAuthorID() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpTemplateInfo.getAuthorID());
          }
          if (_tmpTemplateInfo.getCardID() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpTemplateInfo.getCardID());
          }
          // Composed info is stored as text and parsed back with stringToMaterialComposedInfo.
          final String _tmp_6 = mapTypeConverter.materialComposedInfoToString(_tmpTemplateInfo.getComposedInfo());
          if (_tmp_6 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_6);
          }
          // musicIds reuse the same list converter as the subcategory list in slot 16.
          final String _tmp_7 = mapTypeConverter.fromStrList(_tmpTemplateInfo.getMusicIds());
          if (_tmp_7 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_7);
          }
        } else {
          // With no nested object all sixteen columns, including the numeric version and priority,
          // are set to NULL; the readers treat a row whose sixteen columns are all NULL as having
          // no template info, so this branch and that check must change together.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
      }
    };
    // Delete adapter; handleMultiple runs its statement once per entity passed.
    this.__deletionAdapterOfTemplateCardEntity = new EntityDeletionOrUpdateAdapter<TemplateCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameter order here is category first, template second, the reverse of the insert
        // column order, so the bind below follows this query, not the insert.
        return "DELETE FROM `templateCard` WHERE `categoryId` = ? AND `templateId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemplateCardEntity value) {
        // A null categoryId binds NULL, and since NULL never equals anything in SQL, such an
        // entity deletes no row.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCategoryId());
        }
        // Same rule for templateId: a null value means nothing is deleted for that entity.
        if (value.getTemplateId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTemplateId());
        }
      }
    };
  }

  /**
   * Removes every card in the list inside one transaction; entities with no matching row are
   * passed over without error, and an empty list commits an empty transaction.
   */
  @Override
  public void deleteAll(final List<TemplateCardEntity> cards) {
    // Room throws here when the call comes from inside a suspending transaction scope, where this
    // blocking transaction could not join correctly.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the delete once for each entity in list order; an exception stops the loop and
      // skips the success mark below.
      __deletionAdapterOfTemplateCardEntity.handleMultiple(cards);
      // Marks the transaction for commit; without this call endTransaction rolls back every delete
      // made above.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing if marked successful and rolling back otherwise,
      // so a failure halfway leaves the table as it was.
      __db.endTransaction();
    }
  }

  /**
   * Writes or replaces a single card inside its own transaction.
   */
  @Override
  public void insert(final TemplateCardEntity card) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the card through the adapter above and runs the insert-or-replace.
      __insertionAdapterOfTemplateCardEntity.insert(card);
      __db.setTransactionSuccessful();
    } finally {
      // Without the success mark, for example after a bind or constraint failure, the insert is
      // rolled back here.
      __db.endTransaction();
    }
  }

  /**
   * Writes or replaces every card in the list in one transaction, so either all of them are stored
   * or, on any failure, none are.
   */
  @Override
  public void insertAll(final List<TemplateCardEntity> cards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts cards one after another in list order; when two cards in the list collide on a
      // key, the later one replaces the earlier under the REPLACE rule.
      __insertionAdapterOfTemplateCardEntity.insert(cards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Observable list of cards in one category, highest priority first; the query runs when the
   * LiveData becomes active and again after each change to templateCard.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> queryTemplateCardList(final String categoryId) {
    // With a null categoryId the comparison categoryId = NULL is never true in SQL, so the list
    // comes back empty rather than listing cards without a category.
    final String _sql = "SELECT * FROM templateCard WHERE categoryId = ? ORDER BY priority DESC";
    // Takes a pooled statement with room for one argument; the same bound statement is reused by
    // every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Registers for invalidation of templateCard only; the false flag runs the query outside a
    // transaction, and Room calls the callable again each time a write touches that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        // Opens a cursor on the prebound statement; the false flag means no cursor copy is
        // requested and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read, so a schema change without a matching field fails loudly here.
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          // Sizes the list to the row count so the loop below adds without resizing.
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            // templateId and categoryId are read as strings and stay null when the column is NULL.
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            // Author info is parsed back from text by the shared converter; its handling of a NULL
            // column decides what the entity receives.
            _tmpAuthorInfo = mapTypeConverter.stringToTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            // isCollected is read as the raw int stored by the insert adapter.
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = mapTypeConverter.stringToTemplateShareInfo(_tmp_1);
            final TemplateMaterialInfo _tmpTemplateInfo;
            // The nested template info is rebuilt unless all sixteen of its columns are NULL; a
            // single non-null column, say only thumbUrl, is enough to create the object with the
            // rest left at their read values.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              // version and priority are read with getInt, so the entity receives an int even when
              // other nested columns are present and these are NULL.
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              // Turns the stored text back into the subcategory list with the converter that wrote
              // it.
              _tmpVecSubcategory = mapTypeConverter.toStrList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              // Rebuilds the reserve map of Integer to String from its stored text.
              _tmpReserve = mapTypeConverter.toMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              // Rebuilds the package map of Integer to MaterialPackage from its stored text.
              _tmpMaterialPackageUrls = mapTypeConverter.stringToMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              // Parses composed info back from its text form.
              _tmpComposedInfo = mapTypeConverter.stringToMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              // musicIds share the list format of the subcategory column.
              _tmpMusicIds = mapTypeConverter.toStrList(_tmp_6);
              // Constructor arguments follow the column order 8 to 23 used by the insert adapter,
              // so a new field in TemplateMaterialInfo must be added in both places.
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              // All sixteen columns NULL: the card has no template info, mirroring the insert path
              // that bound all sixteen as NULL.
              _tmpTemplateInfo = null;
            }
            // The entity constructor takes template info fourth, between author info and audit
            // state, which differs from the column order.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays bound for the next
          // invalidation rerun.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this callable is finalized, since every rerun of
      // the LiveData needs the same bound arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of cards whose isCollected value is exactly 1, in no guaranteed order since
   * the query has no ORDER BY.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> queryTemplateCollection() {
    final String _sql = "SELECT * FROM templateCard WHERE isCollected = 1";
    // The query has no placeholders, so the statement is acquired with zero arguments and nothing
    // is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Like the category query, this reruns on every write to templateCard, even writes that change
    // no collected card.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        // Row mapping below is identical to queryTemplateCardList: the same columns, converters
        // and all-NULL rule for the nested template info.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            _tmpAuthorInfo = mapTypeConverter.stringToTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = mapTypeConverter.stringToTemplateShareInfo(_tmp_1);
            final TemplateMaterialInfo _tmpTemplateInfo;
            // A card stored without template info is returned here with that info null, as long as
            // it is marked collected.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = mapTypeConverter.toStrList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = mapTypeConverter.toMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = mapTypeConverter.stringToMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = mapTypeConverter.stringToMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = mapTypeConverter.toStrList(_tmp_6);
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // Builds each collected card in the same argument order as the other readers.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed per run; statement released later by finalize.
          _cursor.close();
        }
      }

      // Releases the zero-argument statement back to the pool once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of cards whose nested authorID equals the given id; no ORDER BY, so the order
   * is not defined by this query.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> queryUserTemplate(final String userId) {
    // authorID comes from the nested template info, so cards stored with no template info have
    // NULL here and never match.
    final String _sql = "SELECT * FROM templateCard WHERE authorID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and authorID = NULL never matches, so the result is empty.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Reruns whenever templateCard changes, with the userId bound once above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        // Same row mapping as the other readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            _tmpAuthorInfo = mapTypeConverter.stringToTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = mapTypeConverter.stringToTemplateShareInfo(_tmp_1);
            final TemplateMaterialInfo _tmpTemplateInfo;
            // Same all-NULL test for the nested info; since authorID matched a non-null id, this
            // test is always passed for rows returned by this query.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = mapTypeConverter.toStrList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = mapTypeConverter.toMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = mapTypeConverter.stringToMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = mapTypeConverter.stringToMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = mapTypeConverter.toStrList(_tmp_6);
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // Builds the card with template info fourth in the argument list.
            _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns this query's one-argument statement to the pool when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking version of the category query that runs once on the calling thread and returns a
   * plain list, sorted by priority from high to low.
   */
  @Override
  public List<TemplateCardEntity> synQueryTemplateCardList(final String categoryId) {
    // Same SQL and null rule as the LiveData version: a null categoryId yields an empty list.
    final String _sql = "SELECT * FROM templateCard WHERE categoryId = ? ORDER BY priority DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Rejects calls from inside a suspending transaction scope before any query runs.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on this thread; there is no observer, so later writes do not refresh the
    // returned list.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name, and a missing column throws here.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
      final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
      final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
      final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
      final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
      final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
      final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
      final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
      final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
      final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
      final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
      final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
      final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
      // Pre-sized to the row count; an empty category returns an empty list, never null.
      final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TemplateCardEntity _item;
        final String _tmpTemplateId;
        _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final TemplateUserInfo _tmpAuthorInfo;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
        _tmpAuthorInfo = mapTypeConverter.stringToTemplateUserInfo(_tmp);
        final int _tmpAuditState;
        _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
        final String _tmpAuditReason;
        _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
        final int _tmpIsCollected;
        _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
        final ShareInfo _tmpShareInfo;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
        _tmpShareInfo = mapTypeConverter.stringToTemplateShareInfo(_tmp_1);
        final TemplateMaterialInfo _tmpTemplateInfo;
        // Nested template info is built unless all sixteen of its columns are NULL, as in the
        // LiveData readers.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpDesc;
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
          final String _tmpThumbUrl;
          _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
          final int _tmpVersion;
          _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
          final String _tmpPackageUrl;
          _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
          final String _tmpBigThumbUrl;
          _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
          final int _tmpPriority;
          _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
          final List<String> _tmpVecSubcategory;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
          _tmpVecSubcategory = mapTypeConverter.toStrList(_tmp_2);
          final String _tmpRelationMaterialId;
          _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
          final Map<Integer, String> _tmpReserve;
          final String _tmp_3;
          _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
          _tmpReserve = mapTypeConverter.toMap(_tmp_3);
          final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
          _tmpMaterialPackageUrls = mapTypeConverter.stringToMaterialPackageMap(_tmp_4);
          final String _tmpAuthorID;
          _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
          final String _tmpCardID;
          _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
          final MaterialComposedInfo _tmpComposedInfo;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
          _tmpComposedInfo = mapTypeConverter.stringToMaterialComposedInfo(_tmp_5);
          final List<String> _tmpMusicIds;
          final String _tmp_6;
          _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
          _tmpMusicIds = mapTypeConverter.toStrList(_tmp_6);
          // Same sixteen-argument order as the insert column order 8 to 23.
          _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
        } else {
          // No nested info stored for this row.
          _tmpTemplateInfo = null;
        }
        // Card built with template info as the fourth argument.
        _item = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping throws.
      _cursor.close();
      // Unlike the LiveData queries, the statement is used once, so it is returned to the pool
      // right away.
      _statement.release();
    }
  }

  /**
   * Observable list of the cards whose templateId is in the given list; the list must not be null,
   * since its size is read before any query is built.
   */
  @Override
  public LiveData<List<TemplateCardEntity>> queryTemplateCardList(final List<String> templateId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    // The IN clause is built at call time because the number of placeholders depends on the list
    // length.
    _stringBuilder.append(" FROM templateCard WHERE templateId IN (");
    final int _inputSize = templateId.size();
    // Appends one placeholder per id: for three ids the SQL ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id, starting at index 1; with three ids the arguments go to indices
    // 1, 2 and 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in list order; a null id binds NULL, which matches no row, and a repeated id does
    // not return the same card twice.
    for (String _item : templateId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advances to the next placeholder so each id gets its own slot.
      _argIndex ++;
    }
    // The ids are bound once here, so every rerun after a change to templateCard uses the list as
    // it was at this call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"templateCard"}, false, new Callable<List<TemplateCardEntity>>() {
      @Override
      public List<TemplateCardEntity> call() throws Exception {
        // Runs the statement prebound with all ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "templateId");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
          final int _cursorIndexOfAuditState = CursorUtil.getColumnIndexOrThrow(_cursor, "auditState");
          final int _cursorIndexOfAuditReason = CursorUtil.getColumnIndexOrThrow(_cursor, "auditReason");
          final int _cursorIndexOfIsCollected = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollected");
          final int _cursorIndexOfShareInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "shareInfo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbUrl");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPackageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "packageUrl");
          final int _cursorIndexOfBigThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bigThumbUrl");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfVecSubcategory = CursorUtil.getColumnIndexOrThrow(_cursor, "vecSubcategory");
          final int _cursorIndexOfRelationMaterialId = CursorUtil.getColumnIndexOrThrow(_cursor, "relationMaterialId");
          final int _cursorIndexOfReserve = CursorUtil.getColumnIndexOrThrow(_cursor, "reserve");
          final int _cursorIndexOfMaterialPackageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "materialPackageUrls");
          final int _cursorIndexOfAuthorID = CursorUtil.getColumnIndexOrThrow(_cursor, "authorID");
          final int _cursorIndexOfCardID = CursorUtil.getColumnIndexOrThrow(_cursor, "cardID");
          final int _cursorIndexOfComposedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "composedInfo");
          final int _cursorIndexOfMusicIds = CursorUtil.getColumnIndexOrThrow(_cursor, "musicIds");
          // Result order is not tied to the order of the ids, since the query has no ORDER BY.
          final List<TemplateCardEntity> _result = new ArrayList<TemplateCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemplateCardEntity _item_1;
            final String _tmpTemplateId;
            _tmpTemplateId = _cursor.getString(_cursorIndexOfTemplateId);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final TemplateUserInfo _tmpAuthorInfo;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
            _tmpAuthorInfo = mapTypeConverter.stringToTemplateUserInfo(_tmp);
            final int _tmpAuditState;
            _tmpAuditState = _cursor.getInt(_cursorIndexOfAuditState);
            final String _tmpAuditReason;
            _tmpAuditReason = _cursor.getString(_cursorIndexOfAuditReason);
            final int _tmpIsCollected;
            _tmpIsCollected = _cursor.getInt(_cursorIndexOfIsCollected);
            final ShareInfo _tmpShareInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfShareInfo);
            _tmpShareInfo = mapTypeConverter.stringToTemplateShareInfo(_tmp_1);
            final TemplateMaterialInfo _tmpTemplateInfo;
            // Same all-NULL rule for rebuilding the nested template info.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDesc) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPackageUrl) && _cursor.isNull(_cursorIndexOfBigThumbUrl) && _cursor.isNull(_cursorIndexOfPriority) && _cursor.isNull(_cursorIndexOfVecSubcategory) && _cursor.isNull(_cursorIndexOfRelationMaterialId) && _cursor.isNull(_cursorIndexOfReserve) && _cursor.isNull(_cursorIndexOfMaterialPackageUrls) && _cursor.isNull(_cursorIndexOfAuthorID) && _cursor.isNull(_cursorIndexOfCardID) && _cursor.isNull(_cursorIndexOfComposedInfo) && _cursor.isNull(_cursorIndexOfMusicIds))) {
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDesc;
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
              final String _tmpThumbUrl;
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              final int _tmpVersion;
              _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
              final String _tmpPackageUrl;
              _tmpPackageUrl = _cursor.getString(_cursorIndexOfPackageUrl);
              final String _tmpBigThumbUrl;
              _tmpBigThumbUrl = _cursor.getString(_cursorIndexOfBigThumbUrl);
              final int _tmpPriority;
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
              final List<String> _tmpVecSubcategory;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfVecSubcategory);
              _tmpVecSubcategory = mapTypeConverter.toStrList(_tmp_2);
              final String _tmpRelationMaterialId;
              _tmpRelationMaterialId = _cursor.getString(_cursorIndexOfRelationMaterialId);
              final Map<Integer, String> _tmpReserve;
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfReserve);
              _tmpReserve = mapTypeConverter.toMap(_tmp_3);
              final Map<Integer, MaterialPackage> _tmpMaterialPackageUrls;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfMaterialPackageUrls);
              _tmpMaterialPackageUrls = mapTypeConverter.stringToMaterialPackageMap(_tmp_4);
              final String _tmpAuthorID;
              _tmpAuthorID = _cursor.getString(_cursorIndexOfAuthorID);
              final String _tmpCardID;
              _tmpCardID = _cursor.getString(_cursorIndexOfCardID);
              final MaterialComposedInfo _tmpComposedInfo;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfComposedInfo);
              _tmpComposedInfo = mapTypeConverter.stringToMaterialComposedInfo(_tmp_5);
              final List<String> _tmpMusicIds;
              final String _tmp_6;
              _tmp_6 = _cursor.getString(_cursorIndexOfMusicIds);
              _tmpMusicIds = mapTypeConverter.toStrList(_tmp_6);
              _tmpTemplateInfo = new TemplateMaterialInfo(_tmpId,_tmpName,_tmpDesc,_tmpThumbUrl,_tmpVersion,_tmpPackageUrl,_tmpBigThumbUrl,_tmpPriority,_tmpVecSubcategory,_tmpRelationMaterialId,_tmpReserve,_tmpMaterialPackageUrls,_tmpAuthorID,_tmpCardID,_tmpComposedInfo,_tmpMusicIds);
            } else {
              _tmpTemplateInfo = null;
            }
            // Named _item_1 to keep it apart from the loop variable used while binding the ids;
            // built in the same argument order as the other readers.
            _item_1 = new TemplateCardEntity(_tmpTemplateId,_tmpCategoryId,_tmpAuthorInfo,_tmpTemplateInfo,_tmpAuditState,_tmpAuditReason,_tmpIsCollected,_tmpShareInfo);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Cursor closed per run; the multi-argument statement stays bound for reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the statement, sized to the number of ids, to the pool once this callable is
        // collected.
        _statement.release();
      }
    });
  }
}

/*
 * Stores and reads Template rows in one SQLite table through Room. Each template's optional nested
 * Field is flattened into 30 prefixed columns that sit beside nine scalar ones. The constructor
 * builds one insertion adapter, whose bind step writes a template into a 39-placeholder INSERT OR
 * REPLACE, and insertAll pushes a whole list through it inside one transaction. Each of the three
 * readers acquires a pooled query, binds any group argument, runs through Room's coroutine entry
 * point and releases the query in a finally block. getTemplateForGroup rebuilds full Template
 * objects, nesting Field and its sub-items only where their columns hold data, while the other two
 * return a single aggregate value.
 */
package com.taltarix.kytesdk.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltarix.kytesdk.model.Field;
import com.taltarix.kytesdk.model.FieldSubItem;
import com.taltarix.kytesdk.model.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TemplateDao against one RoomDatabase, and callers of every method suspend until the
 * work finishes.
 */
public final class TemplateDao_Impl implements TemplateDao {
  /**
   * The database every method here queries; insertAll opens and ends its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; it holds the SQL text and the
   * per-template bind logic below.
   */
  private final EntityInsertionAdapter<Template> __insertionAdapterOfTemplate;

  public TemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // Lists 39 columns and 39 placeholders, and the positions used in bind must follow this
        // exact column order.
        return "INSERT OR REPLACE INTO `template` (`tid`,`groupId`,`regex`,`sid`,`updatedAt`,`category`,`status`,`label`,`priority`,`balance_groupId`,`balance_name`,`balance_type`,`balance_format`,`balance_value`,`amount_groupId`,`amount_name`,`amount_type`,`amount_format`,`amount_value`,`date_groupId`,`date_name`,`date_type`,`date_format`,`date_value`,`pan_groupId`,`pan_name`,`pan_type`,`pan_format`,`pan_value`,`from_groupId`,`from_name`,`from_type`,`from_format`,`from_value`,`towards_groupId`,`towards_name`,`towards_type`,`towards_format`,`towards_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per template to fill all 39 positions, with the nested ifs reaching each
      // present sub-item.
      @Override
      public void bind(SupportSQLiteStatement stmt, Template value) {
        // Each nullable String column uses bindNull or bindString, so a null field is stored as
        // SQL NULL; positions 1 to 8 follow tid through label in the column list.
        if (value.tid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.tid);
        }
        if (value.groupId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupId);
        }
        if (value.regex == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.regex);
        }
        if (value.sid == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.sid);
        }
        if (value.updatedAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.updatedAt);
        }
        if (value.category == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.category);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        if (value.label == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.label);
        }
        // priority is a primitive with no null case, stored through bindDouble and read back with
        // getFloat in getTemplateForGroup.
        stmt.bindDouble(9, value.priority);
        // The nested Field is flattened into six five-column groups: balance 10-14, amount 15-19,
        // date 20-24, pan 25-29, from 30-34 and towards 35-39, each ordered groupId, name, type,
        // format, value. For example, towards.format lands at 35 + 3 = 38.
        final Field _tmpFields = value.fields;
        if (_tmpFields != null) {
          final FieldSubItem _tmpBalance = _tmpFields.balance;
          if (_tmpBalance != null) {
            // groupId is bound with no null check, so any present sub-item writes a non-null value
            // here, and getTemplateForGroup relies on that to tell a present sub-item from an
            // absent one even when its four strings are null.
            stmt.bindLong(10, _tmpBalance.groupId);
            if (_tmpBalance.name == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpBalance.name);
            }
            if (_tmpBalance.type == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpBalance.type);
            }
            if (_tmpBalance.format == null) {
              stmt.bindNull(13);
            } else {
              stmt.bindString(13, _tmpBalance.format);
            }
            if (_tmpBalance.value == null) {
              stmt.bindNull(14);
            } else {
              stmt.bindString(14, _tmpBalance.value);
            }
          } else {
            // An absent balance writes NULL to all five of its positions, so all 39 placeholders
            // are set for each template and the reader gets a null balance back.
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          // Same pattern as balance, shifted by five: amount fills 15 to 19, and a missing amount
          // nulls all five.
          final FieldSubItem _tmpAmount = _tmpFields.amount;
          if (_tmpAmount != null) {
            stmt.bindLong(15, _tmpAmount.groupId);
            if (_tmpAmount.name == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpAmount.name);
            }
            if (_tmpAmount.type == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpAmount.type);
            }
            if (_tmpAmount.format == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpAmount.format);
            }
            if (_tmpAmount.value == null) {
              stmt.bindNull(19);
            } else {
              stmt.bindString(19, _tmpAmount.value);
            }
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
          }
          // date fills 20 to 24 in the same groupId, name, type, format, value order.
          final FieldSubItem _tmpDate = _tmpFields.date;
          if (_tmpDate != null) {
            stmt.bindLong(20, _tmpDate.groupId);
            if (_tmpDate.name == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpDate.name);
            }
            if (_tmpDate.type == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpDate.type);
            }
            if (_tmpDate.format == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpDate.format);
            }
            if (_tmpDate.value == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpDate.value);
            }
          } else {
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
          }
          // pan fills 25 to 29, again with groupId bound unconditionally when the sub-item is
          // present.
          final FieldSubItem _tmpPan = _tmpFields.pan;
          if (_tmpPan != null) {
            stmt.bindLong(25, _tmpPan.groupId);
            if (_tmpPan.name == null) {
              stmt.bindNull(26);
            } else {
              stmt.bindString(26, _tmpPan.name);
            }
            if (_tmpPan.type == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpPan.type);
            }
            if (_tmpPan.format == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpPan.format);
            }
            if (_tmpPan.value == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpPan.value);
            }
          } else {
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
          }
          // from fills 30 to 34.
          final FieldSubItem _tmpFrom = _tmpFields.from;
          if (_tmpFrom != null) {
            stmt.bindLong(30, _tmpFrom.groupId);
            if (_tmpFrom.name == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpFrom.name);
            }
            if (_tmpFrom.type == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpFrom.type);
            }
            if (_tmpFrom.format == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindString(33, _tmpFrom.format);
            }
            if (_tmpFrom.value == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindString(34, _tmpFrom.value);
            }
          } else {
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
          }
          // towards fills the last group, 35 to 39, which matches the end of the column list in
          // createQuery.
          final FieldSubItem _tmpTowards = _tmpFields.towards;
          if (_tmpTowards != null) {
            stmt.bindLong(35, _tmpTowards.groupId);
            if (_tmpTowards.name == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindString(36, _tmpTowards.name);
            }
            if (_tmpTowards.type == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindString(37, _tmpTowards.type);
            }
            if (_tmpTowards.format == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindString(38, _tmpTowards.format);
            }
            if (_tmpTowards.value == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindString(39, _tmpTowards.value);
            }
          } else {
            stmt.bindNull(35);
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
        } else {
          // With no Field at all, all 30 nested positions from 10 through 39 are bound NULL, and
          // the reader turns that back into a null fields value.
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
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends Template> templateList,
      final Continuation<? super Unit> continuation) {
    // Runs the batch as a suspending call, so the Object return carries either Unit or the
    // coroutine suspension marker, as for any Kotlin suspend function called from Java; the true
    // flag marks this work as a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction around the whole list makes the batch all-or-nothing: if any template's
        // insert throws, setTransactionSuccessful is skipped and endTransaction rolls every row
        // back. An empty list commits with no rows changed.
        __db.beginTransaction();
        try {
          // Each template goes through the adapter's INSERT OR REPLACE, so a template that clashes
          // with an existing row's unique key replaces that row instead of failing.
          __insertionAdapterOfTemplate.insert(templateList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs on every path, success or failure, so the database never stays
          // inside an open transaction after this call.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTemplateForGroup(final String groupId,
      final Continuation<? super List<? extends Template>> continuation) {
    // Matches rows of one group whose label ends in credit or debit, whose category is empty, bank
    // or upi, and whose status is y, y2 or y3. SQLite LIKE ignores ASCII case by default, so
    // 'Card_DEBIT' matches but 'debit_card' does not. A NULL category or status passes none of
    // these tests, so such rows are left out.
    final String _sql = "SELECT * FROM template WHERE  groupId = ? AND (label like '%credit' or label like '%debit') AND (category = '' or category ='bank' or category = 'upi') AND (status = 'y' OR status = 'y2' OR status = 'y3')";
    // The 1 is the number of ? arguments; the pooled statement is released in the finally block
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds SQL NULL, and groupId = NULL is never true, so the query returns an
    // empty list rather than failing.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<? extends Template>>() {
      @Override
      public List<? extends Template> call() throws Exception {
        // The cursor opened here is closed in the finally block, whether the mapping below
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once, before the loop, and a missing column throws here
          // rather than reading the wrong slot later.
          final int _cursorIndexOfTid = CursorUtil.getColumnIndexOrThrow(_cursor, "tid");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          // groupId indexes run _1 to _6 across balance, amount, date, pan, from and towards,
          // while name, type, format and value are unsuffixed for balance and run _1 to _5 from
          // amount on. So _cursorIndexOfName_3 is pan_name, but _cursorIndexOfGroupId_3 is
          // date_groupId.
          final int _cursorIndexOfGroupId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_type");
          final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_format");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "balance_value");
          final int _cursorIndexOfGroupId_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_groupId");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_name");
          final int _cursorIndexOfType_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_type");
          final int _cursorIndexOfFormat_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_format");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "amount_value");
          final int _cursorIndexOfGroupId_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_groupId");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_name");
          final int _cursorIndexOfType_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_type");
          final int _cursorIndexOfFormat_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_format");
          final int _cursorIndexOfValue_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "date_value");
          final int _cursorIndexOfGroupId_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_groupId");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_name");
          final int _cursorIndexOfType_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_type");
          final int _cursorIndexOfFormat_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_format");
          final int _cursorIndexOfValue_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_value");
          final int _cursorIndexOfGroupId_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_groupId");
          final int _cursorIndexOfName_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_name");
          final int _cursorIndexOfType_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
          final int _cursorIndexOfFormat_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_format");
          final int _cursorIndexOfValue_4 = CursorUtil.getColumnIndexOrThrow(_cursor, "from_value");
          final int _cursorIndexOfGroupId_6 = CursorUtil.getColumnIndexOrThrow(_cursor, "towards_groupId");
          final int _cursorIndexOfName_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "towards_name");
          final int _cursorIndexOfType_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "towards_type");
          final int _cursorIndexOfFormat_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "towards_format");
          final int _cursorIndexOfValue_5 = CursorUtil.getColumnIndexOrThrow(_cursor, "towards_value");
          // Sized from the cursor's row count so the list needs no regrowth; no matching rows
          // gives an empty list, never null.
          final List<Template> _result = new ArrayList<Template>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Template _item;
            final String _tmpTid;
            // Scalar strings are read as they are, and a NULL column becomes a null field.
            _tmpTid = _cursor.getString(_cursorIndexOfTid);
            final String _tmpGroupId;
            _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            final String _tmpRegex;
            _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
            final String _tmpSid;
            _tmpSid = _cursor.getString(_cursorIndexOfSid);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final float _tmpPriority;
            // priority comes back as a float even though insert bound it as a double.
            _tmpPriority = _cursor.getFloat(_cursorIndexOfPriority);
            final Field _tmpFields;
            // fields becomes null only when all 30 nested columns are NULL. Since insert binds
            // groupId for every present sub-item, this happens exactly when the stored Field was
            // null or had all six sub-items null, so the second case also reads back as a null
            // fields rather than an empty Field.
            if (_cursor.isNull(_cursorIndexOfGroupId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFormat) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfGroupId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfFormat_1) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfGroupId_3) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfFormat_2) && _cursor.isNull(_cursorIndexOfValue_2) && _cursor.isNull(_cursorIndexOfGroupId_4) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfFormat_3) && _cursor.isNull(_cursorIndexOfValue_3) && _cursor.isNull(_cursorIndexOfGroupId_5) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfType_4) && _cursor.isNull(_cursorIndexOfFormat_4) && _cursor.isNull(_cursorIndexOfValue_4) && _cursor.isNull(_cursorIndexOfGroupId_6) && _cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfType_5) && _cursor.isNull(_cursorIndexOfFormat_5) && _cursor.isNull(_cursorIndexOfValue_5)) {
              _tmpFields = null;
            } else {
              final FieldSubItem _tmpBalance;
              // Each sub-item is rebuilt only if at least one of its five columns holds data, so a
              // sub-item that was absent on insert comes back null while its siblings are still
              // built.
              if (_cursor.isNull(_cursorIndexOfGroupId_1) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfFormat) && _cursor.isNull(_cursorIndexOfValue)) {
                _tmpBalance = null;
              } else {
                _tmpBalance = new FieldSubItem();
                // groupId is read with getInt, the counterpart of the bindLong used when writing
                // this column.
                _tmpBalance.groupId = _cursor.getInt(_cursorIndexOfGroupId_1);
                _tmpBalance.name = _cursor.getString(_cursorIndexOfName);
                _tmpBalance.type = _cursor.getString(_cursorIndexOfType);
                _tmpBalance.format = _cursor.getString(_cursorIndexOfFormat);
                _tmpBalance.value = _cursor.getString(_cursorIndexOfValue);
              }
              final FieldSubItem _tmpAmount;
              if (_cursor.isNull(_cursorIndexOfGroupId_2) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfFormat_1) && _cursor.isNull(_cursorIndexOfValue_1)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = new FieldSubItem();
                _tmpAmount.groupId = _cursor.getInt(_cursorIndexOfGroupId_2);
                _tmpAmount.name = _cursor.getString(_cursorIndexOfName_1);
                _tmpAmount.type = _cursor.getString(_cursorIndexOfType_1);
                _tmpAmount.format = _cursor.getString(_cursorIndexOfFormat_1);
                _tmpAmount.value = _cursor.getString(_cursorIndexOfValue_1);
              }
              final FieldSubItem _tmpDate;
              if (_cursor.isNull(_cursorIndexOfGroupId_3) && _cursor.isNull(_cursorIndexOfName_2) && _cursor.isNull(_cursorIndexOfType_2) && _cursor.isNull(_cursorIndexOfFormat_2) && _cursor.isNull(_cursorIndexOfValue_2)) {
                _tmpDate = null;
              } else {
                _tmpDate = new FieldSubItem();
                _tmpDate.groupId = _cursor.getInt(_cursorIndexOfGroupId_3);
                _tmpDate.name = _cursor.getString(_cursorIndexOfName_2);
                _tmpDate.type = _cursor.getString(_cursorIndexOfType_2);
                _tmpDate.format = _cursor.getString(_cursorIndexOfFormat_2);
                _tmpDate.value = _cursor.getString(_cursorIndexOfValue_2);
              }
              final FieldSubItem _tmpPan;
              if (_cursor.isNull(_cursorIndexOfGroupId_4) && _cursor.isNull(_cursorIndexOfName_3) && _cursor.isNull(_cursorIndexOfType_3) && _cursor.isNull(_cursorIndexOfFormat_3) && _cursor.isNull(_cursorIndexOfValue_3)) {
                _tmpPan = null;
              } else {
                _tmpPan = new FieldSubItem();
                _tmpPan.groupId = _cursor.getInt(_cursorIndexOfGroupId_4);
                _tmpPan.name = _cursor.getString(_cursorIndexOfName_3);
                _tmpPan.type = _cursor.getString(_cursorIndexOfType_3);
                _tmpPan.format = _cursor.getString(_cursorIndexOfFormat_3);
                _tmpPan.value = _cursor.getString(_cursorIndexOfValue_3);
              }
              final FieldSubItem _tmpFrom;
              if (_cursor.isNull(_cursorIndexOfGroupId_5) && _cursor.isNull(_cursorIndexOfName_4) && _cursor.isNull(_cursorIndexOfType_4) && _cursor.isNull(_cursorIndexOfFormat_4) && _cursor.isNull(_cursorIndexOfValue_4)) {
                _tmpFrom = null;
              } else {
                _tmpFrom = new FieldSubItem();
                _tmpFrom.groupId = _cursor.getInt(_cursorIndexOfGroupId_5);
                _tmpFrom.name = _cursor.getString(_cursorIndexOfName_4);
                _tmpFrom.type = _cursor.getString(_cursorIndexOfType_4);
                _tmpFrom.format = _cursor.getString(_cursorIndexOfFormat_4);
                _tmpFrom.value = _cursor.getString(_cursorIndexOfValue_4);
              }
              final FieldSubItem _tmpTowards;
              if (_cursor.isNull(_cursorIndexOfGroupId_6) && _cursor.isNull(_cursorIndexOfName_5) && _cursor.isNull(_cursorIndexOfType_5) && _cursor.isNull(_cursorIndexOfFormat_5) && _cursor.isNull(_cursorIndexOfValue_5)) {
                _tmpTowards = null;
              } else {
                _tmpTowards = new FieldSubItem();
                _tmpTowards.groupId = _cursor.getInt(_cursorIndexOfGroupId_6);
                _tmpTowards.name = _cursor.getString(_cursorIndexOfName_5);
                _tmpTowards.type = _cursor.getString(_cursorIndexOfType_5);
                _tmpTowards.format = _cursor.getString(_cursorIndexOfFormat_5);
                _tmpTowards.value = _cursor.getString(_cursorIndexOfValue_5);
              }
              // The Field wrapper is created once any group has data, even if only one of its six
              // slots is filled.
              _tmpFields = new Field();
              _tmpFields.balance = _tmpBalance;
              _tmpFields.amount = _tmpAmount;
              _tmpFields.date = _tmpDate;
              _tmpFields.pan = _tmpPan;
              _tmpFields.from = _tmpFrom;
              _tmpFields.towards = _tmpTowards;
            }
            // The values read above are set directly on a fresh Template, one per cursor row, in
            // cursor order.
            _item = new Template();
            _item.tid = _tmpTid;
            _item.groupId = _tmpGroupId;
            _item.regex = _tmpRegex;
            _item.sid = _tmpSid;
            _item.updatedAt = _tmpUpdatedAt;
            _item.category = _tmpCategory;
            _item.status = _tmpStatus;
            _item.label = _tmpLabel;
            _item.priority = _tmpPriority;
            _item.fields = _tmpFields;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to Room's pool, and after
          // release the statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTemplateCount(final Continuation<? super Integer> continuation) {
    // COUNT(*) over the whole table always yields exactly one non-null row, so the result is the
    // row count, and 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM `template`";
    // Zero arguments, so nothing is bound before running.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 of the single row; the moveToFirst and isNull checks
          // decide between that value and null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getMaxUpdatedAtForGroup(final String groupId,
      final Continuation<? super String> continuation) {
    // Takes the MAX of updatedAt over the group's rows as SQLite compares them; the aggregate
    // returns one row even when no row matches, and that row holds NULL.
    final String _sql = "SELECT MAX(updatedAt) FROM template WHERE groupId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL, which matches no row, so the result is null.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Because the aggregate always yields a row, moveToFirst succeeds, and getString on the
          // NULL from an empty group hands callers null as the suspend result.
          if (_cursor.moveToFirst()) {
            final String _tmp;
            _tmp = _cursor.getString(0);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

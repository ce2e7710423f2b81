/*
 * Implements ClockTextDao's reads and writes on the clock_text table as suspending calls run
 * through CoroutinesRoom.execute. The constructor builds three reusable statement holders: an
 * insert-or-replace adapter, an update adapter keyed by id, and a delete-by-id statement. Each
 * write method runs its statement inside a transaction on the shared database and passes true as
 * the in-transaction flag. The two queries read either every row or the rows matching an isSystem
 * value, pass false with a cancellation signal, and map each cursor row to a ClockText, turning
 * the 0/1 columns back into booleans.
 */
package com.dravabex.shizhong.repo.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dravabex.shizhong.entity.ClockText;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import v4.ClockTextDao;

public final class ClockTextDao_Impl implements ClockTextDao {
    /**
     * The AppDatabase_Impl that created this DAO. Every statement below is compiled against it,
     * and every transaction is opened on it.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ClockText> insertionAdapterOfClockText;
    public final SharedSQLiteStatement preparedStmtOfDeleteById;
    public final EntityDeletionOrUpdateAdapter<ClockText> updateAdapterOfClockText;

    public ClockTextDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // With INSERT OR REPLACE, a row whose id already exists is deleted and replaced instead of
        // raising a conflict. A null id binds NULL, so SQLite assigns the next AUTOINCREMENT id.
        this.insertionAdapterOfClockText = new EntityInsertionAdapter<ClockText>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "INSERT OR REPLACE INTO `clock_text` (`id`,`clockTextString`,`isSystem`,`isSelect`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClockText clockText) {
                Long id = clockText.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, id.longValue());
                }
                String text = clockText.clockTextString;
                // A null text binds NULL, and because the column is NOT NULL the insert then fails
                // with a constraint error.
                if (text == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, text);
                }
                // true is stored as 1 and false as 0. For example, isSystem true and isSelect
                // false bind 1 and 0.
                supportSQLiteStatement.bindLong(3, clockText.isSystem ? 1 : 0);
                supportSQLiteStatement.bindLong(4, clockText.isSelect ? 1 : 0);
            }
        };
        this.updateAdapterOfClockText = new EntityDeletionOrUpdateAdapter<ClockText>(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR ABORT, a constraint violation aborts this statement. id is both set and
                // matched in WHERE, so it is written back unchanged, and an id with no matching
                // row updates nothing.
                return "UPDATE OR ABORT `clock_text` SET `id` = ?,`clockTextString` = ?,`isSystem` = ?,`isSelect` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ClockText clockText) {
                Long id = clockText.id;
                if (id == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindLong(1, id.longValue());
                }
                String text = clockText.clockTextString;
                if (text == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, text);
                }
                supportSQLiteStatement.bindLong(3, clockText.isSystem ? 1 : 0);
                supportSQLiteStatement.bindLong(4, clockText.isSelect ? 1 : 0);
                // Parameter 5 is the WHERE id. A null id binds NULL, and id = NULL matches no row,
                // so an entity without an id updates nothing.
                Long whereId = clockText.id;
                if (whereId == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindLong(5, whereId.longValue());
                }
            }
        };
        // acquire and release let repeated deletes share one compiled statement instead of
        // recompiling it on each call.
        this.preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "delete from 'clock_text' where id = ?";
            }
        };
    }

    @Override // v4.ClockTextDao
    public Object update(final ClockText clockText, Continuation<? super Unit> continuation) {
        // Passing true runs the callable on the database's transaction executor. The Unit result
        // is delivered through the continuation.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                ClockTextDao_Impl.this.database.beginTransaction();
                try {
                    // handle executes the UPDATE for this entity. The count of changed rows it
                    // returns is discarded here.
                    ClockTextDao_Impl.this.updateAdapterOfClockText.handle(clockText);
                    ClockTextDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClockTextDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // v4.ClockTextDao
    public Object insertAndReturnId(final ClockText clockText, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Long call() throws Exception {
                ClockTextDao_Impl.this.database.beginTransaction();
                try {
                    // Yields the SQLite rowid, which equals id because id is the INTEGER PRIMARY
                    // KEY. When an existing id is replaced, that same id is returned.
                    long rowId = ClockTextDao_Impl.this.insertionAdapterOfClockText.insertAndReturnId(clockText);
                    ClockTextDao_Impl.this.database.setTransactionSuccessful();
                    return Long.valueOf(rowId);
                } finally {
                    ClockTextDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // v4.ClockTextDao
    public Object deleteById(final long id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Object call() throws Exception {
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so it returns to the shared holder even if the delete throws.
                // Deleting an id that does not exist changes no rows and raises no error.
                SupportSQLiteStatement statement = ClockTextDao_Impl.this.preparedStmtOfDeleteById.acquire();
                statement.bindLong(1, id);
                ClockTextDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ClockTextDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ClockTextDao_Impl.this.database.endTransaction();
                    ClockTextDao_Impl.this.preparedStmtOfDeleteById.release(statement);
                }
            }
        }, continuation);
    }

    @Override // v4.ClockTextDao
    public Object queryAllClockText(Continuation<? super List<ClockText>> continuation) {
        // A pooled query with zero arguments. It is released in finally after the cursor closes,
        // so it cannot be reused once call returns. The cancellation signal passed to execute is
        // tied to the calling coroutine.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `clock_text`", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<ClockText> call() throws Exception {
                Cursor cursor = DBUtil.query(ClockTextDao_Impl.this.database, query, false, null);
                try {
                    // Column indexes are looked up once before the loop. getColumnIndexOrThrow
                    // throws if a column is missing from the result.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int clockTextStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockTextString");
                    int isSystemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
                    int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                    // The row count sets the initial capacity, so the list is not resized while it
                    // fills.
                    ArrayList result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL id is read as null instead of 0. The text goes through the same
                        // null check, even though the column is declared NOT NULL.
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String clockTextString = cursor.isNull(clockTextStringIndex) ? null : cursor.getString(clockTextStringIndex);
                        // isSelected starts true and is cleared only when the stored value is 0.
                        // Any other value, for example 2, reads as true, which matches the != 0
                        // test used for isSystem.
                        boolean isSelected = true;
                        boolean isSystemText = cursor.getInt(isSystemIndex) != 0;
                        if (cursor.getInt(isSelectIndex) == 0) {
                            isSelected = false;
                        }
                        result.add(new ClockText(id, clockTextString, isSystemText, isSelected));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // v4.ClockTextDao
    public Object queryClockTextByAuthor(boolean isSystem, Continuation<? super List<ClockText>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM `clock_text` where isSystem = ?", 1);
        // The flag is bound as 1 or 0, the same encoding the insert uses. For example, false
        // selects the rows whose isSystem is 0.
        query.bindLong(1, isSystem ? 1 : 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<ClockText> call() throws Exception {
                // The statement already carries the bound flag, so every call reads with its own
                // filter.
                Cursor cursor = DBUtil.query(ClockTextDao_Impl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int clockTextStringIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clockTextString");
                    int isSystemIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSystem");
                    int isSelectIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSelect");
                    ArrayList result = new ArrayList(cursor.getCount());
                    // Each row is mapped exactly as in queryAllClockText, and an empty match
                    // yields an empty list rather than null.
                    while (cursor.moveToNext()) {
                        Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                        String clockTextString = cursor.isNull(clockTextStringIndex) ? null : cursor.getString(clockTextStringIndex);
                        boolean isSelected = true;
                        boolean isSystemText = cursor.getInt(isSystemIndex) != 0;
                        if (cursor.getInt(isSelectIndex) == 0) {
                            isSelected = false;
                        }
                        result.add(new ClockText(id, clockTextString, isSystemText, isSelected));
                    }
                    return result;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}

/*
 * Stores, removes and reads OfflineAsset rows in the OfflineAsset table through one RoomDatabase,
 * turning each entity field into one column and back. Writes use two adapters built in the
 * constructor: the insertion adapter binds all seventeen columns and the deletion adapter binds
 * only the id. insert and delete each wrap their adapter call in their own transaction. Most reads
 * bind their arguments into a RoomSQLiteQuery when the method is called and defer the database
 * work into a Callable wrapped in Maybe or Single, so nothing runs until a subscriber arrives;
 * findById instead queries at once on the calling thread. Insert and every read pass
 * mediaItemType, assetQuality and state through the three shared converter instances.
 */
package ru.rt.video.app.database.download.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.rt.video.app.database.download.converters.DownloadStateConverter;
import ru.rt.video.app.database.download.converters.MediaItemTypeConverter;
import ru.rt.video.app.database.download.converters.VodQualityConverter;
import ru.rt.video.app.database.download.entity.DownloadState;
import ru.rt.video.app.database.download.entity.OfflineAsset;
import ru.rt.video.app.networkdata.data.MediaItemType;
import ru.rt.video.app.networkdata.data.VodQuality;

/**
 * The adapter fields are declared with raw types, so calls such as insertAndReturnId(asset) and
 * handle(asset) go through unchecked generic calls; the annotation silences those warnings for the
 * whole class rather than at each call.
 */
@SuppressWarnings("unchecked")
public final class OfflineAssetDAO_Impl implements OfflineAssetDAO {
    /**
     * Shared by every method. It opens and closes the transactions for insert and delete and runs
     * each read query; the anonymous Callables reach it through the enclosing instance when they
     * finally execute.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insert. It pairs the INSERT text from
     * createQuery with the bind method that fills the seventeen placeholders for one asset.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Turns MediaItemType into the text stored in the mediaItemType column and back. The same
     * instance serves both bind and every read, so both directions must agree on the text form or
     * rows would come back with a different type.
     */
    private final MediaItemTypeConverter mediaItemTypeConverter = MediaItemTypeConverter.INSTANCE;

    /**
     * Turns VodQuality into the text of the assetQuality column and back, used in bind on the way
     * in and in every row mapping on the way out.
     */
    private final VodQualityConverter vodQualityConverter = VodQualityConverter.INSTANCE;

    /**
     * Turns DownloadState into the text of the state column and back. Besides insert and the row
     * mapping, it also converts the argument of findByState and getAllByState, so a state must
     * produce the same string in a query as in an inserted row or those lookups find nothing.
     */
    private final DownloadStateConverter downloadStateConverter = DownloadStateConverter.INSTANCE;

    /**
     * Holds the DELETE statement and its bind logic. Only the id of the passed asset is bound, so
     * the other fields play no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Field initialisers run before this body, so the three converters are already set when the
     * anonymous adapters are created and later call them from bind. Both adapters are tied to the
     * same database passed in here.
     */
    public OfflineAssetDAO_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OfflineAsset>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder positions used by bind: 1 is id, 2
                // mediaItemId, and so on up to 17 for duration. nullif(?, 0) stores NULL in place
                // of an id of 0, leaving the key to the table's own rule for NULL; any other id is
                // stored as given. OR ABORT makes a constraint conflict fail the statement with an
                // exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `OfflineAsset`(`id`,`mediaItemId`,`mediaItemName`"
                        + ",`mediaItemType`,`mediaItemLogo`,`mediaItemPosterBgColor`,`mediaItemScreenshots`"
                        + ",`mediaItemAgeLevelName`,`assetId`,`assetIfn`,`assetUrl`,`assetQuality`,`state`,`fullDirPath`"
                        + ",`totalFileSize`,`lastPausedPosition`,`duration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?"
                        + ",?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineAsset value) {
                // Primitive fields go straight through bindLong and are never bound as NULL. An id
                // of 0 still reaches the statement as 0 and only becomes NULL inside SQL through
                // nullif.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.mediaItemId);
                // Each nullable String field chooses bindNull or bindString, so bindString is
                // never handed a null. The same check repeats for positions 5 to 8, 10, 11 and 14.
                if (value.mediaItemName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mediaItemName);
                }
                // The converted string, not the field itself, decides between NULL and text, so a
                // converter that returns null for some type stores NULL in column 4. The read side
                // gets that NULL back through getString and hands it to typeFromString.
                String tmp = mediaItemTypeConverter.typeToString(value.mediaItemType);
                if (tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, tmp);
                }
                if (value.mediaItemLogo == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mediaItemLogo);
                }
                if (value.mediaItemPosterBgColor == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mediaItemPosterBgColor);
                }
                if (value.mediaItemScreenshots == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.mediaItemScreenshots);
                }
                if (value.mediaItemAgeLevelName == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.mediaItemAgeLevelName);
                }
                // assetId is widened to long for binding; the read methods take it back with
                // getInt, so the value passes through unchanged for any int.
                stmt.bindLong(9, value.assetId);
                if (value.assetIfn == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.assetIfn);
                }
                if (value.assetUrl == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.assetUrl);
                }
                // Position 12 carries the quality as text, with the same null rule as the media
                // type above.
                String tmp_1 = vodQualityConverter.qualityToString(value.assetQuality);
                if (tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, tmp_1);
                }
                // Position 13 holds the state string that findByState and getAllByState compare
                // against, so this conversion and theirs must yield identical text for a row to be
                // found.
                String tmp_2 = downloadStateConverter.stateToString(value.state);
                if (tmp_2 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, tmp_2);
                }
                if (value.fullDirPath == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.fullDirPath);
                }
                // totalFileSize and lastPausedPosition are bound and read back as long, so large
                // sizes and positions keep their full range on a round trip.
                stmt.bindLong(15, value.totalFileSize);
                stmt.bindLong(16, value.lastPausedPosition);
                // duration is widened to long here and read back with getInt, matching the int
                // passed to the OfflineAsset constructor.
                stmt.bindLong(17, value.duration);
            }
        };
        // Built once and reused by delete; handle(asset) binds the asset with the method below and
        // runs the statement from createQuery.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<OfflineAsset>(database) {
            @Override
            public String createQuery() {
                // Matches on the id column alone, so the row is removed even when the other fields
                // of the passed asset differ from what is stored.
                return "DELETE FROM `OfflineAsset` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfflineAsset value) {
                // The single placeholder takes the id. An asset that still carries id 0 can only
                // match a row whose stored id is 0, and since insert turns an id of 0 into NULL,
                // the rows it stored that way do not match.
                stmt.bindLong(1, value.id);
            }
        };
    }

    /**
     * Runs one insert in its own transaction and returns the row id that insertAndReturnId reports
     * for the new row, which callers can use as the key for getById or findById. If the insert
     * throws, for example on an aborted conflict, setTransactionSuccessful is skipped,
     * endTransaction rolls back and the exception reaches the caller.
     */
    @Override
    public long insert(final OfflineAsset asset) {
        long _result;
        this.database.beginTransaction();
        try {
            _result = this.insertionAdapter.insertAndReturnId(asset);
            // Must follow the adapter call: only a transaction marked successful is committed when
            // endTransaction runs, so moving this earlier would commit even when the insert
            // failed.
            this.database.setTransactionSuccessful();
        } finally {
            // Sits in finally so the transaction is closed on every path, committing after success
            // and rolling back after an exception; leaving it open would block later work on the
            // database.
            this.database.endTransaction();
        }
        return _result;
    }

    /**
     * Same transaction shape as insert. handle returns the number of rows removed, but that count
     * is dropped here, so deleting an asset that is not stored completes without any error or
     * signal.
     */
    @Override
    public void delete(final OfflineAsset asset) {
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(asset);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Yields at most one asset in the given state: ORDER BY id ASC LIMIT 1 picks the row with the
     * smallest id, so with rows 3, 7 and 9 in that state the result is row 3. The state is
     * converted and bound now, but the query runs on each subscription to the returned Maybe,
     * reusing the same bound query. A null result from the Callable makes the Maybe complete
     * without a value instead of failing.
     */
    @Override
    public Maybe<OfflineAsset> findByState(DownloadState state) {
        final String _sql = "SELECT * FROM OfflineAsset WHERE state = ? ORDER BY id ASC LIMIT 1";
        // The second argument is the number of placeholders in the SQL, one here for the state;
        // acquire may hand back a pooled query object, which release puts back.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        String _tmp = this.downloadStateConverter.stateToString(state);
        // A state that converts to null is bound as NULL, and in SQL the comparison state = NULL
        // is never true, so the Maybe then completes empty even if rows with a NULL state exist.
        if (_tmp == null) {
            // marks argument 1 as bound to NULL
            _query.bindNull(1);
        } else {
            _query.bindString(1, _tmp);
        }
        // Wrapping the work in a Callable defers it: the database is touched only when the Maybe
        // is subscribed, on whatever scheduler the subscriber chooses, and again on every further
        // subscription.
        return Maybe.fromCallable(new Callable<OfflineAsset>() {
            @Override
            public OfflineAsset call() throws Exception {
                // Runs the bound query and returns a cursor that must be closed; the finally below
                // closes it even when column lookup or a converter throws.
                final Cursor _cursor = database.query(_query);
                try {
                    // Column positions are looked up by name once, before any row is read, so the
                    // mapping does not depend on the column order that SELECT * yields.
                    // getColumnIndexOrThrow throws if the table lacks any of these seventeen
                    // columns, failing the whole read.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
                    final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
                    final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
                    final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
                    final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
                    final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
                    final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
                    final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
                    final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
                    final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
                    final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    final OfflineAsset _result;
                    // moveToFirst is false when no row matched; because of LIMIT 1 there is never
                    // more than one row to read here.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMediaItemId;
                        // mediaItemId, assetId and duration are read with getInt to fit the int
                        // parameters of the OfflineAsset constructor, while id, totalFileSize and
                        // lastPausedPosition use getLong.
                        _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                        final String _tmpMediaItemName;
                        // getString returns null for a NULL column, so nullable text fields come
                        // back null exactly where bind stored NULL.
                        _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                        final MediaItemType _tmpMediaItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                        // The stored text is handed back to the same converter that produced it on
                        // insert; what comes back for a NULL column is up to typeFromString.
                        _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                        final String _tmpMediaItemLogo;
                        _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                        final String _tmpMediaItemPosterBgColor;
                        _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                        final String _tmpMediaItemScreenshots;
                        _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                        final String _tmpMediaItemAgeLevelName;
                        _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                        final int _tmpAssetId;
                        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                        final String _tmpAssetIfn;
                        _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                        final String _tmpAssetUrl;
                        _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                        final VodQuality _tmpAssetQuality;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                        _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                        final DownloadState _tmpState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        // state is restored through the same converter that findByState used to
                        // build its argument, so the returned asset carries the state that was
                        // asked for.
                        _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                        final String _tmpFullDirPath;
                        _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                        final long _tmpTotalFileSize;
                        _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                        final long _tmpLastPausedPosition;
                        _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        // Arguments follow the constructor's parameter order, which matches the
                        // INSERT column list; swapping two arguments of the same type would still
                        // compile but put the values into the wrong fields.
                        _result = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
                    } else {
                        // Returning null is how an empty result reaches the caller:
                        // Maybe.fromCallable treats a null return as completion without a value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor on every exit, including an exception from a converter;
                    // the query object itself stays bound for later subscriptions.
                    _cursor.close();
                }
            }

            // The query is released only when this Callable is garbage-collected, not after each
            // run, because the returned Maybe may be subscribed again and each run reuses the same
            // bound query.
            @Override
            protected void finalize() {
                _query.release();
            }
        });
    }

    /**
     * Looks up one asset by key like findById, but defers the work and wraps it in a Single. A
     * Single cannot carry null, so a missing id makes it fail with EmptyResultSetException instead
     * of yielding a value.
     */
    @Override
    public Single<OfflineAsset> getById(long id) {
        // No LIMIT; if more than one row matched, only the first would be mapped by the
        // moveToFirst branch below.
        final String _sql = "SELECT * FROM OfflineAsset WHERE id = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // _argIndex names the position of the single placeholder, which is 1 because SQLite
        // positions start at 1.
        _query.bindLong(_argIndex, id);
        return Single.fromCallable(new Callable<OfflineAsset>() {
            @Override
            public OfflineAsset call() throws Exception {
                // Runs each time the Single is subscribed, reading the row as it stands then, so a
                // later subscription sees changes made since the method was called.
                final Cursor _cursor = database.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
                    final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
                    final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
                    final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
                    final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
                    final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
                    final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
                    final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
                    final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
                    final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
                    final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    final OfflineAsset _result;
                    // Mapping follows the same steps as in findByState; only the handling of the
                    // empty case differs.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMediaItemId;
                        _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                        final String _tmpMediaItemName;
                        _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                        final MediaItemType _tmpMediaItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                        _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                        final String _tmpMediaItemLogo;
                        _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                        final String _tmpMediaItemPosterBgColor;
                        _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                        final String _tmpMediaItemScreenshots;
                        _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                        final String _tmpMediaItemAgeLevelName;
                        _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                        final int _tmpAssetId;
                        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                        final String _tmpAssetIfn;
                        _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                        final String _tmpAssetUrl;
                        _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                        final VodQuality _tmpAssetQuality;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                        _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                        final DownloadState _tmpState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                        final String _tmpFullDirPath;
                        _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                        final long _tmpTotalFileSize;
                        _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                        final long _tmpLastPausedPosition;
                        _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _result = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
                    } else {
                        // null here is a marker for the next check, never a value handed to the
                        // subscriber.
                        _result = null;
                    }
                    // Single.fromCallable would reject a null return, so the empty case becomes
                    // this exception instead, and its message includes the SQL text so the failing
                    // lookup can be seen in logs.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _query.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether the method returns, throws
                    // EmptyResultSetException or fails while mapping.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on garbage collection for the same reason as in findByState: the Single
                // may be subscribed again with the same bound id.
                _query.release();
            }
        });
    }

    /**
     * Reads every row into a list, in whatever order SQLite returns them since the SQL has no
     * ORDER BY. An empty table gives an empty list, so the Single succeeds on zero rows and fails
     * only when the query or the mapping throws.
     */
    @Override
    public Single<List<OfflineAsset>> getAll() {
        final String _sql = "SELECT * FROM OfflineAsset";
        // Zero arguments, as the SQL has no placeholders; nothing needs binding before the
        // Callable runs.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 0);
        return Single.fromCallable(new Callable<List<OfflineAsset>>() {
            @Override
            public List<OfflineAsset> call() throws Exception {
                final Cursor _cursor = database.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
                    final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
                    final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
                    final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
                    final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
                    final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
                    final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
                    final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
                    final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
                    final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
                    final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    // Sized from getCount so the list does not grow while filling; the count
                    // equals the number of rows the loop will read.
                    final List<OfflineAsset> _result = new ArrayList<OfflineAsset>(_cursor.getCount());
                    // A fresh cursor sits before its first row, so the first moveToNext lands on
                    // row one and the call after the last row returns false, ending the loop; with
                    // zero rows the body never runs.
                    while(_cursor.moveToNext()) {
                        final OfflineAsset _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMediaItemId;
                        _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                        final String _tmpMediaItemName;
                        _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                        final MediaItemType _tmpMediaItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                        _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                        final String _tmpMediaItemLogo;
                        _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                        final String _tmpMediaItemPosterBgColor;
                        _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                        final String _tmpMediaItemScreenshots;
                        _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                        final String _tmpMediaItemAgeLevelName;
                        _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                        final int _tmpAssetId;
                        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                        final String _tmpAssetIfn;
                        _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                        final String _tmpAssetUrl;
                        _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                        final VodQuality _tmpAssetQuality;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                        _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                        final DownloadState _tmpState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                        final String _tmpFullDirPath;
                        _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                        final long _tmpTotalFileSize;
                        _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                        final long _tmpLastPausedPosition;
                        _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        // Each row yields a new OfflineAsset built the same way as in the
                        // single-row reads, so any change to the column mapping must be made in
                        // every read method.
                        _item = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
                        // Rows are added in cursor order, so the list keeps whatever order the
                        // query produced.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released only on garbage collection, which keeps the query usable for repeated
                // subscriptions to the returned Single.
                _query.release();
            }
        });
    }

    /**
     * Unlike findByState, returns every row in the given state with no ordering or limit, and
     * signals no match with an empty list rather than an empty completion.
     */
    @Override
    public Single<List<OfflineAsset>> getAllByState(DownloadState state) {
        final String _sql = "SELECT * FROM OfflineAsset WHERE state = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        String _tmp = this.downloadStateConverter.stateToString(state);
        // A state that converts to null is bound as NULL, and because state = NULL never matches,
        // the list then comes back empty.
        if (_tmp == null) {
            // marks argument 1 as bound to NULL
            _query.bindNull(1);
        } else {
            _query.bindString(1, _tmp);
        }
        // The state was fixed when this method ran; each subscription re-reads the table with that
        // same state.
        return Single.fromCallable(new Callable<List<OfflineAsset>>() {
            @Override
            public List<OfflineAsset> call() throws Exception {
                final Cursor _cursor = database.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
                    final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
                    final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
                    final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
                    final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
                    final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
                    final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
                    final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
                    final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
                    final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
                    final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    // Capacity comes from the number of matching rows, not the size of the table.
                    final List<OfflineAsset> _result = new ArrayList<OfflineAsset>(_cursor.getCount());
                    // Loops over matching rows only; rows in other states never reach the mapping.
                    while(_cursor.moveToNext()) {
                        final OfflineAsset _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMediaItemId;
                        _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                        final String _tmpMediaItemName;
                        _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                        final MediaItemType _tmpMediaItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                        _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                        final String _tmpMediaItemLogo;
                        _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                        final String _tmpMediaItemPosterBgColor;
                        _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                        final String _tmpMediaItemScreenshots;
                        _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                        final String _tmpMediaItemAgeLevelName;
                        _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                        final int _tmpAssetId;
                        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                        final String _tmpAssetIfn;
                        _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                        final String _tmpAssetUrl;
                        _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                        final VodQuality _tmpAssetQuality;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                        _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                        final DownloadState _tmpState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                        final String _tmpFullDirPath;
                        _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                        final long _tmpTotalFileSize;
                        _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                        final long _tmpLastPausedPosition;
                        _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _item = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
                        _result.add(_item);
                    }
                    // Never null: a state with no rows gives an empty list, which Single accepts.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Kept until garbage collection so repeated subscriptions can reuse the bound
                // state.
                _query.release();
            }
        });
    }

    /**
     * Looks up by assetId rather than by the key id. The SQL has neither LIMIT nor ORDER BY, so
     * when several rows share an assetId only the first row the cursor yields is mapped and the
     * rest are ignored. No match makes the Maybe complete empty.
     */
    @Override
    public Maybe<OfflineAsset> findByAssetId(int id) {
        final String _sql = "SELECT * FROM OfflineAsset WHERE assetId = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int assetId is widened to long for binding; it is compared with the stored value
        // that bind wrote through bindLong.
        _query.bindLong(_argIndex, id);
        return Maybe.fromCallable(new Callable<OfflineAsset>() {
            @Override
            public OfflineAsset call() throws Exception {
                final Cursor _cursor = database.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
                    final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
                    final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
                    final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
                    final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
                    final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
                    final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
                    final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
                    final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
                    final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
                    final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    final OfflineAsset _result;
                    // Only the first row is read even if more matched, because the code calls
                    // moveToFirst once and never advances.
                    if(_cursor.moveToFirst()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMediaItemId;
                        _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                        final String _tmpMediaItemName;
                        _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                        final MediaItemType _tmpMediaItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                        _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                        final String _tmpMediaItemLogo;
                        _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                        final String _tmpMediaItemPosterBgColor;
                        _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                        final String _tmpMediaItemScreenshots;
                        _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                        final String _tmpMediaItemAgeLevelName;
                        _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                        final int _tmpAssetId;
                        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                        final String _tmpAssetIfn;
                        _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                        final String _tmpAssetUrl;
                        _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                        final VodQuality _tmpAssetQuality;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                        _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                        final DownloadState _tmpState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                        final String _tmpFullDirPath;
                        _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                        final long _tmpTotalFileSize;
                        _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                        final long _tmpLastPausedPosition;
                        _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _result = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
                    } else {
                        // null makes Maybe.fromCallable complete without a value, so callers can
                        // tell a missing asset from an error.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after the single read, leaving any further matching
                    // rows unread.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Released on garbage collection, as in the other deferred reads, so the bound
                // assetId stays usable for later subscriptions.
                _query.release();
            }
        });
    }

    /**
     * The only read that runs at once on the calling thread and returns a plain value, null when
     * no row has this id. Because nothing is deferred and the query is used a single time, it is
     * released in the same finally that closes the cursor instead of in a finalize method.
     */
    @Override
    public OfflineAsset findById(long id) {
        final String _sql = "SELECT * FROM OfflineAsset WHERE id = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _query.bindLong(_argIndex, id);
        // Executes immediately, unlike the Callable-based reads, so the caller carries the cost of
        // the query on its own thread.
        final Cursor _cursor = database.query(_query);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
            final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
            final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
            final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
            final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
            final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
            final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
            final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
            final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
            final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
            final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
            final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
            final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final OfflineAsset _result;
            // No LIMIT; a key lookup is expected to match one row, and only the first is read if
            // more did.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final int _tmpMediaItemId;
                _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                final String _tmpMediaItemName;
                _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                final MediaItemType _tmpMediaItemType;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                final String _tmpMediaItemLogo;
                _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                final String _tmpMediaItemPosterBgColor;
                _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                final String _tmpMediaItemScreenshots;
                _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                final String _tmpMediaItemAgeLevelName;
                _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                final int _tmpAssetId;
                _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                final String _tmpAssetIfn;
                _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                final String _tmpAssetUrl;
                _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                final VodQuality _tmpAssetQuality;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                final DownloadState _tmpState;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfState);
                _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                final String _tmpFullDirPath;
                _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                final long _tmpTotalFileSize;
                _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                final long _tmpLastPausedPosition;
                _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
            } else {
                // A missing id gives null to the caller; getById turns the same case into an error
                // instead.
                _result = null;
            }
            return _result;
        } finally {
            // Closing comes first so the cursor is done with before the query object it came from
            // is released.
            _cursor.close();
            // Runs even if mapping throws, putting the query object back into Room's pool right
            // after its single use; the deferred reads cannot do this because their query must
            // outlive the call.
            _query.release();
        }
    }

    /**
     * Collects every row whose mediaItemId equals the argument, in cursor order. Several assets
     * can share one mediaItemId, and all of them are returned; an id with no rows yields an empty
     * list, so the Single still succeeds.
     */
    @Override
    public Single<List<OfflineAsset>> getAllByMediaItemId(int mediaItemId) {
        final String _sql = "SELECT * FROM OfflineAsset WHERE mediaItemId = ?";
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int mediaItemId is widened to long for binding and compared with the value bind
        // stored through bindLong.
        _query.bindLong(_argIndex, mediaItemId);
        return Single.fromCallable(new Callable<List<OfflineAsset>>() {
            @Override
            public List<OfflineAsset> call() throws Exception {
                // Runs on each subscription with the mediaItemId fixed when the method was called,
                // so assets added later show up on a later subscription.
                final Cursor _cursor = database.query(_query);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfMediaItemId = _cursor.getColumnIndexOrThrow("mediaItemId");
                    final int _cursorIndexOfMediaItemName = _cursor.getColumnIndexOrThrow("mediaItemName");
                    final int _cursorIndexOfMediaItemType = _cursor.getColumnIndexOrThrow("mediaItemType");
                    final int _cursorIndexOfMediaItemLogo = _cursor.getColumnIndexOrThrow("mediaItemLogo");
                    final int _cursorIndexOfMediaItemPosterBgColor = _cursor.getColumnIndexOrThrow("mediaItemPosterBgColor");
                    final int _cursorIndexOfMediaItemScreenshots = _cursor.getColumnIndexOrThrow("mediaItemScreenshots");
                    final int _cursorIndexOfMediaItemAgeLevelName = _cursor.getColumnIndexOrThrow("mediaItemAgeLevelName");
                    final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("assetId");
                    final int _cursorIndexOfAssetIfn = _cursor.getColumnIndexOrThrow("assetIfn");
                    final int _cursorIndexOfAssetUrl = _cursor.getColumnIndexOrThrow("assetUrl");
                    final int _cursorIndexOfAssetQuality = _cursor.getColumnIndexOrThrow("assetQuality");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfFullDirPath = _cursor.getColumnIndexOrThrow("fullDirPath");
                    final int _cursorIndexOfTotalFileSize = _cursor.getColumnIndexOrThrow("totalFileSize");
                    final int _cursorIndexOfLastPausedPosition = _cursor.getColumnIndexOrThrow("lastPausedPosition");
                    final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
                    // Capacity equals the number of assets stored for this media item.
                    final List<OfflineAsset> _result = new ArrayList<OfflineAsset>(_cursor.getCount());
                    // Each matching row becomes one list entry; if no assets exist for the media
                    // item the loop body never runs.
                    while(_cursor.moveToNext()) {
                        final OfflineAsset _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final int _tmpMediaItemId;
                        _tmpMediaItemId = _cursor.getInt(_cursorIndexOfMediaItemId);
                        final String _tmpMediaItemName;
                        _tmpMediaItemName = _cursor.getString(_cursorIndexOfMediaItemName);
                        final MediaItemType _tmpMediaItemType;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfMediaItemType);
                        _tmpMediaItemType = mediaItemTypeConverter.typeFromString(_tmp);
                        final String _tmpMediaItemLogo;
                        _tmpMediaItemLogo = _cursor.getString(_cursorIndexOfMediaItemLogo);
                        final String _tmpMediaItemPosterBgColor;
                        _tmpMediaItemPosterBgColor = _cursor.getString(_cursorIndexOfMediaItemPosterBgColor);
                        final String _tmpMediaItemScreenshots;
                        _tmpMediaItemScreenshots = _cursor.getString(_cursorIndexOfMediaItemScreenshots);
                        final String _tmpMediaItemAgeLevelName;
                        _tmpMediaItemAgeLevelName = _cursor.getString(_cursorIndexOfMediaItemAgeLevelName);
                        final int _tmpAssetId;
                        _tmpAssetId = _cursor.getInt(_cursorIndexOfAssetId);
                        final String _tmpAssetIfn;
                        _tmpAssetIfn = _cursor.getString(_cursorIndexOfAssetIfn);
                        final String _tmpAssetUrl;
                        _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
                        final VodQuality _tmpAssetQuality;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfAssetQuality);
                        _tmpAssetQuality = vodQualityConverter.qualityFromString(_tmp_1);
                        final DownloadState _tmpState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfState);
                        _tmpState = downloadStateConverter.stateFromString(_tmp_2);
                        final String _tmpFullDirPath;
                        _tmpFullDirPath = _cursor.getString(_cursorIndexOfFullDirPath);
                        final long _tmpTotalFileSize;
                        _tmpTotalFileSize = _cursor.getLong(_cursorIndexOfTotalFileSize);
                        final long _tmpLastPausedPosition;
                        _tmpLastPausedPosition = _cursor.getLong(_cursorIndexOfLastPausedPosition);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        _item = new OfflineAsset(_tmpId,_tmpMediaItemId,_tmpMediaItemName,_tmpMediaItemType,_tmpMediaItemLogo,_tmpMediaItemPosterBgColor,_tmpMediaItemScreenshots,_tmpMediaItemAgeLevelName,_tmpAssetId,_tmpAssetIfn,_tmpAssetUrl,_tmpAssetQuality,_tmpState,_tmpFullDirPath,_tmpTotalFileSize,_tmpLastPausedPosition,_tmpDuration);
                        _result.add(_item);
                    }
                    // Returned as built here; an empty list means no assets for this media item
                    // rather than a failure.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Kept until garbage collection, so every subscription to the returned Single
                // reuses the same bound mediaItemId.
                _query.release();
            }
        });
    }
}

/*
 * Maps WC2Session objects to the four-column WC2_SESSION table for greenDAO's AbstractDao. The
 * columns are an auto-assigned _id, nullable TOPIC and ADDRESS text, and a NOT NULL CHAIN_ID held
 * as a primitive int. The base DAO calls bindValues to write, readKey and readEntity to read, and
 * updateKeyAfterInsert to copy a generated key back. Positions 0 to 3 are shared by Properties,
 * createTable, the bind indexes (each position plus one) and the cursor offsets.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.WC2Session;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WC2_SESSION".
 */
public class WC2SessionDao extends AbstractDao<WC2Session, Long> {

    /**
     * createTable and dropTable write this name out literally rather than reading this constant.
     */
    public static final String TABLENAME = "WC2_SESSION";

    /**
     * Properties of entity WC2Session.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Topic = new Property(1, String.class, "topic", false, "TOPIC");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        /**
         * ChainId is position 3, so it is bound at index 4 and read at offset + 3.
         */
        public final static Property ChainId = new Property(3, int.class, "chainId", false, "CHAIN_ID");
    }


    public WC2SessionDao(DaoConfig config) {
        super(config);
    }

    public WC2SessionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true yields CREATE TABLE IF NOT EXISTS, which does nothing when the table is already
        // there; false yields a plain CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column besides _id is unique, so the table accepts several sessions with the same
        // TOPIC or ADDRESS.
        db.execSQL("CREATE TABLE " + constraint + "\"WC2_SESSION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TOPIC\" TEXT," + // 1: topic
                "\"ADDRESS\" TEXT," + // 2: address
                "\"CHAIN_ID\" INTEGER NOT NULL );"); // 3: chainId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WC2_SESSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WC2Session entity) {
        // Resets all four parameters to NULL, so a null topic or address is stored as NULL, not as
        // a value bound for an earlier session.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(2, topic);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // chainId is always bound, since its column is NOT NULL and it is read as a primitive int.
        stmt.bindLong(4, entity.getChainId());
    }

    /**
     * Repeats the DatabaseStatement binding for an Android SQLiteStatement. Indexes 1 to 4 must
     * match in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WC2Session entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String topic = entity.getTopic();
        if (topic != null) {
            stmt.bindString(2, topic);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getChainId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WC2Session readEntity(Cursor cursor, int offset) {
        // Builds a new session from the row starting at offset. Topic and address keep NULL as
        // null, while chainId is read without a null check because its column is NOT NULL.
        WC2Session entity = new WC2Session( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // topic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.getInt(offset + 3) // chainId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WC2Session entity, int offset) {
        // Replaces every field of an existing session in place, id included, from the row at
        // offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTopic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChainId(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WC2Session entity, long rowId) {
        // The row id SQLite assigned is the _id value here. It is written into the session and
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WC2Session entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WC2Session entity) {
        // A session with no id yet counts as not stored under a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps DappSearchHistoryEntity objects to the DAPP_SEARCH_HISTORY_ENTITY table for greenDAO's
 * AbstractDao. It has the same seven columns and handling as DappColEntityDao, plus a nullable
 * TIME text column at position 7. bindValues turns an entity into statement parameters, readEntity
 * turns a cursor row back into an entity, and updateKeyAfterInsert stores the key SQLite assigned.
 * Column positions are shared by Properties, createTable, both bindValues overloads and both
 * readEntity methods, so they must change together.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.DappSearchHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DAPP_SEARCH_HISTORY_ENTITY".
 */
public class DappSearchHistoryEntityDao extends AbstractDao<DappSearchHistoryEntity, Long> {

    /**
     * The table name is also written out literally in createTable and dropTable; renaming means
     * editing all three.
     */
    public static final String TABLENAME = "DAPP_SEARCH_HISTORY_ENTITY";

    /**
     * Properties of entity DappSearchHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Des = new Property(4, String.class, "des", false, "DES");
        public final static Property DesCN = new Property(5, String.class, "desCN", false, "DES_CN");
        public final static Property Grant = new Property(6, int.class, "grant", false, "GRANT");
        /**
         * Time is the eighth column: ordinal 7, bind index 8 and cursor offset + 7. Because it is
         * a String, it may be null, unlike Grant.
         */
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
    }


    public DappSearchHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public DappSearchHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix ends in a space so that the quoted table name that follows stays a separate
        // word.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id carries a key constraint and only GRANT is NOT NULL. The table itself therefore
        // accepts several rows with the same URL or TIME, and rows whose text columns are all
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DAPP_SEARCH_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"TITLE\" TEXT," + // 2: title
                "\"ICON\" TEXT," + // 3: icon
                "\"DES\" TEXT," + // 4: des
                "\"DES_CN\" TEXT," + // 5: desCN
                "\"GRANT\" INTEGER NOT NULL ," + // 6: grant
                "\"TIME\" TEXT);"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAPP_SEARCH_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DappSearchHistoryEntity entity) {
        // Resets all eight parameters to NULL, so any nullable field skipped below is stored as
        // NULL rather than as a value left from a previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(5, des);
        }
 
        String desCN = entity.getDesCN();
        if (desCN != null) {
            stmt.bindString(6, desCN);
        }
        // Grant is bound unconditionally at 7, before Time at 8. Indexes follow column position,
        // not the order of the null checks.
        stmt.bindLong(7, entity.getGrant());
 
        String time = entity.getTime();
        // A null time leaves parameter 8 NULL, which the TEXT column accepts.
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for an Android SQLiteStatement. A change to indexes
     * or null checks in one overload must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DappSearchHistoryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
 
        String des = entity.getDes();
        if (des != null) {
            stmt.bindString(5, des);
        }
 
        String desCN = entity.getDesCN();
        if (desCN != null) {
            stmt.bindString(6, desCN);
        }
        stmt.bindLong(7, entity.getGrant());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset + 0 is read. A NULL there gives a null key, the same value hasKey
        // treats as having no key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DappSearchHistoryEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull, so NULL becomes a Java null. Grant at offset + 6
        // goes straight into the int argument because its column is NOT NULL. With offset 0, time
        // comes from column 7.
        DappSearchHistoryEntity entity = new DappSearchHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // des
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desCN
            cursor.getInt(offset + 6), // grant
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DappSearchHistoryEntity entity, int offset) {
        // Fills an existing instance instead of constructing one. Every field is replaced from the
        // row, the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDes(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDesCN(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGrant(cursor.getInt(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DappSearchHistoryEntity entity, long rowId) {
        // The generated row id is copied into the entity and also returned as the boxed key, so
        // the caller and the entity agree on the stored key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DappSearchHistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DappSearchHistoryEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base DAO to set fields on entity instances, which
        // updateKeyAfterInsert relies on.
        return true;
    }
    
}

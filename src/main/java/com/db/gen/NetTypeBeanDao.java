/*
 * Stores and loads NetTypeBean objects in a SQLite table keyed by an auto-incremented Long id,
 * using greenDAO's AbstractDao. createTable and dropTable manage the schema. bindValues writes an
 * entity's fields into statement parameters in column order, and readEntity builds or refills
 * entities from a cursor row at an offset. After an insert, updateKeyAfterInsert stores the
 * generated row id back into the entity, and getKey and hasKey then report it. Property ordinals,
 * column order, cursor offsets and bind indexes minus one must all agree.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.NetTypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NET_TYPE_BEAN".
 */
public class NetTypeBeanDao extends AbstractDao<NetTypeBean, Long> {

    /**
     * Table name used by greenDAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "NET_TYPE_BEAN";

    /**
     * Properties of entity NetTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key, mapped to the "_id" column. Its type is Long,
         * so null marks an entity not yet stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bg_color = new Property(1, String.class, "bg_color", false, "BG_COLOR");
        public final static Property Net_id = new Property(2, String.class, "net_id", false, "NET_ID");
        public final static Property Net_name = new Property(3, String.class, "net_name", false, "NET_NAME");
        /**
         * Net_type is a primitive int, unlike the String and Long properties, so it never holds
         * null.
         */
        public final static Property Net_type = new Property(4, int.class, "net_type", false, "NET_TYPE");
        public final static Property Rpc_url = new Property(5, String.class, "rpc_url", false, "RPC_URL");
        public final static Property Token_decimals = new Property(6, String.class, "token_decimals", false, "TOKEN_DECIMALS");
        public final static Property Token_name = new Property(7, String.class, "token_name", false, "TOKEN_NAME");
        public final static Property Is_safe_box = new Property(8, String.class, "is_safe_box", false, "IS_SAFE_BOX");
        public final static Property Blockchain_browser = new Property(9, String.class, "blockchain_browser", false, "BLOCKCHAIN_BROWSER");
    }


    public NetTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, so creating an existing table then fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when NULL is written.
        // NET_ID is UNIQUE: two rows cannot share a non-null net id, but SQLite allows several
        // NULLs. NET_TYPE is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NET_TYPE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BG_COLOR\" TEXT," + // 1: bg_color
                "\"NET_ID\" TEXT UNIQUE ," + // 2: net_id
                "\"NET_NAME\" TEXT," + // 3: net_name
                "\"NET_TYPE\" INTEGER NOT NULL ," + // 4: net_type
                "\"RPC_URL\" TEXT," + // 5: rpc_url
                "\"TOKEN_DECIMALS\" TEXT," + // 6: token_decimals
                "\"TOKEN_NAME\" TEXT," + // 7: token_name
                "\"IS_SAFE_BOX\" TEXT," + // 8: is_safe_box
                "\"BLOCKCHAIN_BROWSER\" TEXT);"); // 9: blockchain_browser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; with ifExists false a missing table raises an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_TYPE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, NetTypeBean entity) {
        // Null fields below are skipped, so clearing first stops values from a previously bound
        // entity from leaking into this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, letting SQLite choose the key. A set id is written
        // as given, so inserting it clashes with any row already holding that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bg_color = entity.getBg_color();
        if (bg_color != null) {
            stmt.bindString(2, bg_color);
        }
 
        String net_id = entity.getNet_id();
        if (net_id != null) {
            stmt.bindString(3, net_id);
        }
 
        String net_name = entity.getNet_name();
        if (net_name != null) {
            stmt.bindString(4, net_name);
        }
        // Always bound, matching the NOT NULL column; index 5 is ordinal 4 plus one.
        stmt.bindLong(5, entity.getNet_type());
 
        String rpc_url = entity.getRpc_url();
        if (rpc_url != null) {
            stmt.bindString(6, rpc_url);
        }
 
        String token_decimals = entity.getToken_decimals();
        if (token_decimals != null) {
            stmt.bindString(7, token_decimals);
        }
 
        String token_name = entity.getToken_name();
        if (token_name != null) {
            stmt.bindString(8, token_name);
        }
 
        String is_safe_box = entity.getIs_safe_box();
        if (is_safe_box != null) {
            stmt.bindString(9, is_safe_box);
        }
 
        String blockchain_browser = entity.getBlockchain_browser();
        if (blockchain_browser != null) {
            stmt.bindString(10, blockchain_browser);
        }
    }

    /**
     * Mirror of the DatabaseStatement version for SQLiteStatement; both must keep the same
     * indexes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, NetTypeBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bg_color = entity.getBg_color();
        if (bg_color != null) {
            stmt.bindString(2, bg_color);
        }
 
        String net_id = entity.getNet_id();
        if (net_id != null) {
            stmt.bindString(3, net_id);
        }
 
        String net_name = entity.getNet_name();
        if (net_name != null) {
            stmt.bindString(4, net_name);
        }
        stmt.bindLong(5, entity.getNet_type());
 
        String rpc_url = entity.getRpc_url();
        if (rpc_url != null) {
            stmt.bindString(6, rpc_url);
        }
 
        String token_decimals = entity.getToken_decimals();
        if (token_decimals != null) {
            stmt.bindString(7, token_decimals);
        }
 
        String token_name = entity.getToken_name();
        if (token_name != null) {
            stmt.bindString(8, token_name);
        }
 
        String is_safe_box = entity.getIs_safe_box();
        if (is_safe_box != null) {
            stmt.bindString(9, is_safe_box);
        }
 
        String blockchain_browser = entity.getBlockchain_browser();
        if (blockchain_browser != null) {
            stmt.bindString(10, blockchain_browser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null rather than whatever number getLong would
        // give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NetTypeBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity in column order; each read is shifted by offset so the columns may
        // start inside a wider row.
        NetTypeBean entity = new NetTypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bg_color
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // net_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // net_name
            cursor.getInt(offset + 4), // net_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // rpc_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // token_decimals
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // token_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // is_safe_box
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // blockchain_browser
        );
        return entity;
    }

     

    @Override
    public void readEntity(Cursor cursor, NetTypeBean entity, int offset) {
        // Refills an existing entity; the offsets here must stay identical to the constructor
        // version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBg_color(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNet_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNet_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNet_type(cursor.getInt(offset + 4));
        entity.setRpc_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setToken_decimals(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToken_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_safe_box(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBlockchain_browser(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    public final Long updateKeyAfterInsert(NetTypeBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity and returns it as the key. Example:
        // inserting an entity with null id when the highest id so far is 7 gives rowId 8, and the
        // entity's id becomes 8.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NetTypeBean entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NetTypeBean entity) {
        // True once id is non-null, whether it was set by an insert, read from a row or assigned
        // by hand.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Entities are mutable, so the second readEntity and updateKeyAfterInsert can change them
        // through setters.
        return true;
    }

}

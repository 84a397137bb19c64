/*
 * Maps WalletInfo objects to and from rows of the WALLET_INFO SQLite table for greenDAO's
 * AbstractDao, keyed by the Long id stored in the _id column. createTable and dropTable manage the
 * schema, the two bindValues methods turn an entity into statement parameters, and the readKey and
 * readEntity methods turn a cursor row back into an entity. The Properties ordinals 0 to 13, the
 * column order in CREATE TABLE, the 1-based bind slots (ordinal plus one) and the cursor offsets
 * (offset plus ordinal) all describe one layout, so a column added or moved must change in all
 * four places together. After an insert, AbstractDao hands the new row id to updateKeyAfterInsert,
 * which stores it on the entity.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.WalletInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WALLET_INFO".
 */
public class WalletInfoDao extends AbstractDao<WalletInfo, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable; those SQL
     * strings do not read this constant.
     */
    public static final String TABLENAME = "WALLET_INFO";

    /**
     * Properties of entity WalletInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property with the primary-key flag set; its column is _id, declared INTEGER
         * PRIMARY KEY AUTOINCREMENT, so SQLite never hands out the id of a deleted row again.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WalletName = new Property(1, String.class, "walletName", false, "WALLET_NAME");
        public final static Property MemoryCode = new Property(2, String.class, "memoryCode", false, "MEMORY_CODE");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        /**
         * The only primitive-typed property, which is why its column is NOT NULL and why it is
         * bound and read without any null check.
         */
        public final static Property GenerateType = new Property(4, int.class, "generateType", false, "GENERATE_TYPE");
        /**
         * Boolean properties (this one and IsActive) are stored in INTEGER columns as 1 or 0, or
         * NULL when the field is null.
         */
        public final static Property IsBip44 = new Property(5, Boolean.class, "isBip44", false, "IS_BIP44");
        public final static Property ChainType = new Property(6, Integer.class, "chainType", false, "CHAIN_TYPE");
        public final static Property Ext = new Property(7, String.class, "ext", false, "EXT");
        public final static Property NetId = new Property(8, String.class, "netId", false, "NET_ID");
        public final static Property Threshold = new Property(9, String.class, "threshold", false, "THRESHOLD");
        public final static Property Owners = new Property(10, String.class, "owners", false, "OWNERS");
        public final static Property CreateMultiSignWalletHex = new Property(11, String.class, "createMultiSignWalletHex", false, "CREATE_MULTI_SIGN_WALLET_HEX");
        public final static Property IsActive = new Property(12, Boolean.class, "isActive", false, "IS_ACTIVE");
        /**
         * Last ordinal, 13: bound at slot 14 and read at cursor offset plus 13.
         */
        public final static Property CreateTime = new Property(13, Long.class, "createTime", false, "CREATE_TIME");
    }


    /**
     * Builds a DAO with no DaoSession; the two-argument constructor below also attaches the
     * session.
     */
    public WalletInfoDao(DaoConfig config) {
        super(config);
    }

    public WalletInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "WALLET_INFO"
        // (...), so running it on a database that already has the table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals, because reads use fixed cursor
        // offsets rather than column names.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WALLET_NAME\" TEXT," + // 1: walletName
                "\"MEMORY_CODE\" TEXT," + // 2: memoryCode
                "\"ADDRESS\" TEXT," + // 3: address
                "\"GENERATE_TYPE\" INTEGER NOT NULL ," + // 4: generateType
                "\"IS_BIP44\" INTEGER," + // 5: isBip44
                "\"CHAIN_TYPE\" INTEGER," + // 6: chainType
                "\"EXT\" TEXT," + // 7: ext
                "\"NET_ID\" TEXT," + // 8: netId
                "\"THRESHOLD\" TEXT," + // 9: threshold
                "\"OWNERS\" TEXT," + // 10: owners
                "\"CREATE_MULTI_SIGN_WALLET_HEX\" TEXT," + // 11: createMultiSignWalletHex
                "\"IS_ACTIVE\" INTEGER," + // 12: isActive
                "\"CREATE_TIME\" INTEGER);"); // 13: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, dropping an absent table
        // makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_INFO\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings comes first because the same statement is reused for many entities, and null
     * fields are simply left unbound. Without it, an entity with a null address saved after one
     * with address "x" would still send "x" in slot 4; after clearing, every skipped slot goes out
     * as SQL NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletInfo entity) {
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL, and on insert SQLite then assigns the next rowid, which
        // comes back through updateKeyAfterInsert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String walletName = entity.getWalletName();
        if (walletName != null) {
            stmt.bindString(2, walletName);
        }
 
        String memoryCode = entity.getMemoryCode();
        if (memoryCode != null) {
            stmt.bindString(3, memoryCode);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        // generateType is a primitive int and is always bound, which matches the NOT NULL column.
        stmt.bindLong(5, entity.getGenerateType());
 
        Boolean isBip44 = entity.getIsBip44();
        if (isBip44 != null) {
            // true becomes 1 and false becomes 0; readEntity maps any nonzero value back to true.
            stmt.bindLong(6, isBip44 ? 1L: 0L);
        }
 
        Integer chainType = entity.getChainType();
        if (chainType != null) {
            stmt.bindLong(7, chainType);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }
 
        String netId = entity.getNetId();
        if (netId != null) {
            stmt.bindString(9, netId);
        }
 
        String threshold = entity.getThreshold();
        if (threshold != null) {
            stmt.bindString(10, threshold);
        }
 
        String owners = entity.getOwners();
        if (owners != null) {
            stmt.bindString(11, owners);
        }
 
        String createMultiSignWalletHex = entity.getCreateMultiSignWalletHex();
        if (createMultiSignWalletHex != null) {
            stmt.bindString(12, createMultiSignWalletHex);
        }
 
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(13, isActive ? 1L: 0L);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload above; the two must stay identical, or
     * rows written through one path would read back differently.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String walletName = entity.getWalletName();
        if (walletName != null) {
            stmt.bindString(2, walletName);
        }
 
        String memoryCode = entity.getMemoryCode();
        if (memoryCode != null) {
            stmt.bindString(3, memoryCode);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
        stmt.bindLong(5, entity.getGenerateType());
 
        Boolean isBip44 = entity.getIsBip44();
        if (isBip44 != null) {
            stmt.bindLong(6, isBip44 ? 1L: 0L);
        }
 
        Integer chainType = entity.getChainType();
        if (chainType != null) {
            stmt.bindLong(7, chainType);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }
 
        String netId = entity.getNetId();
        if (netId != null) {
            stmt.bindString(9, netId);
        }
 
        String threshold = entity.getThreshold();
        if (threshold != null) {
            stmt.bindString(10, threshold);
        }
 
        String owners = entity.getOwners();
        if (owners != null) {
            stmt.bindString(11, owners);
        }
 
        String createMultiSignWalletHex = entity.getCreateMultiSignWalletHex();
        if (createMultiSignWalletHex != null) {
            stmt.bindString(12, createMultiSignWalletHex);
        }
 
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(13, isActive ? 1L: 0L);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 0. The offset lets the same code read rows in
        // which this entity's columns do not start at column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WalletInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match WalletInfo's constructor as well as the column order. Each
        // nullable column is tested with isNull first; for example, an IS_BIP44 value of NULL
        // gives null, 0 gives false and 1 gives true.
        WalletInfo entity = new WalletInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // walletName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // memoryCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.getInt(offset + 4), // generateType
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isBip44
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // chainType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ext
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // netId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // threshold
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // owners
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // createMultiSignWalletHex
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // isActive
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // createTime
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place with the same column mapping as the constructor-based
     * readEntity above; keep the two in step.
     */
    @Override
    public void readEntity(Cursor cursor, WalletInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWalletName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMemoryCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull test, because GENERATE_TYPE is NOT NULL; a NULL here could only come from a
        // table built some other way.
        entity.setGenerateType(cursor.getInt(offset + 4));
        entity.setIsBip44(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setChainType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setExt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNetId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThreshold(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOwners(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreateMultiSignWalletHex(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsActive(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setCreateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /**
     * Writes the SQLite row id back as the entity's id, so that after an insert hasKey returns
     * true and later updates or deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(WalletInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WalletInfo entity) {
        // A null entity gives a null key here, whereas hasKey below dereferences the entity and
        // throws NullPointerException on null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WalletInfo entity) {
        // True once the id is set, whether it was set by hand or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that this entity's rows may be updated and refreshed in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

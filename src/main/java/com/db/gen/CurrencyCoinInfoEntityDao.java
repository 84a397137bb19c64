/*
 * Maps CurrencyCoinInfoEntity objects to rows of one SQLite table for greenDAO. Properties fixes
 * 0-based ordinals and column names, createTable lays the columns out in that order, bindValues
 * writes each field to slot ordinal + 1, and readEntity reads it from offset + ordinal. Unlike a
 * plain field-to-column mapping, it mixes direct field access with getters and setters, so what
 * reaches a column can differ from the raw field. Apart from the key, token_no is the only value
 * bound for every entity. After an insert, the generated id is set back on the entity.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.CurrencyCoinInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CURRENCY_COIN_INFO_ENTITY".
 * <p>The fields that the entity keeps private go through its getters and setters, so a null there is
 * stored as the getter reads it ("0", false or the Ethereum chain type), except that a native coin's
 * contract address ("" from its getter) stays NULL, which the queries test for; the others are bound
 * from and read into its public fields.
 */
public class CurrencyCoinInfoEntityDao extends AbstractDao<CurrencyCoinInfoEntity, Long> {

    /**
     * The same name is repeated as a literal inside createTable and dropTable, so all three must
     * match.
     */
    public static final String TABLENAME = "CURRENCY_COIN_INFO_ENTITY";

    /**
     * Properties of entity CurrencyCoinInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A null id lets AUTOINCREMENT choose the row id, which updateKeyAfterInsert then copies
         * back into the entity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Wallet_address = new Property(1, String.class, "wallet_address", false, "WALLET_ADDRESS");
        /**
         * An empty contract address is never written here as '', so among rows written by this DAO
         * a query with Contract_address.eq("") matches nothing.
         */
        public final static Property Contract_address = new Property(2, String.class, "contract_address", false, "CONTRACT_ADDRESS");
        public final static Property Token_name = new Property(3, String.class, "token_name", false, "TOKEN_NAME");
        /**
         * Balance and the two money columns are TEXT, so ordering by them in SQL compares strings:
         * "9" sorts after "10".
         */
        public final static Property Balance = new Property(4, String.class, "balance", false, "BALANCE");
        public final static Property CnyTotalMoney = new Property(5, String.class, "cnyTotalMoney", false, "CNY_TOTAL_MONEY");
        public final static Property DollarTotalMoney = new Property(6, String.class, "dollarTotalMoney", false, "DOLLAR_TOTAL_MONEY");
        public final static Property NetId = new Property(7, String.class, "netId", false, "NET_ID");
        public final static Property Token_decimals = new Property(8, String.class, "token_decimals", false, "TOKEN_DECIMALS");
        public final static Property IsCustomNet = new Property(9, Boolean.class, "isCustomNet", false, "IS_CUSTOM_NET");
        public final static Property IsCustomAdd = new Property(10, Boolean.class, "isCustomAdd", false, "IS_CUSTOM_ADD");
        public final static Property IsAdded = new Property(11, Boolean.class, "isAdded", false, "IS_ADDED");
        public final static Property NetUrl = new Property(12, String.class, "netUrl", false, "NET_URL");
        public final static Property CreateTime = new Property(13, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * A primitive int, so the column is NOT NULL and a value is bound for every entity.
         */
        public final static Property Token_no = new Property(14, int.class, "token_no", false, "TOKEN_NO");
        /**
         * An Integer bound with bindLong and read back with getInt; NULL stays distinct from every
         * chain type value.
         */
        public final static Property ParentChainType = new Property(15, Integer.class, "parentChainType", false, "PARENT_CHAIN_TYPE");
    }


    public CurrencyCoinInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrencyCoinInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // createTable(db, true) adds IF NOT EXISTS so an existing table is left as it is; with
        // false, an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY_COIN_INFO_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WALLET_ADDRESS\" TEXT," + // 1: wallet_address
                "\"CONTRACT_ADDRESS\" TEXT," + // 2: contract_address
                "\"TOKEN_NAME\" TEXT," + // 3: token_name
                "\"BALANCE\" TEXT," + // 4: balance
                "\"CNY_TOTAL_MONEY\" TEXT," + // 5: cnyTotalMoney
                "\"DOLLAR_TOTAL_MONEY\" TEXT," + // 6: dollarTotalMoney
                "\"NET_ID\" TEXT," + // 7: netId
                "\"TOKEN_DECIMALS\" TEXT," + // 8: token_decimals
                "\"IS_CUSTOM_NET\" INTEGER," + // 9: isCustomNet
                "\"IS_CUSTOM_ADD\" INTEGER," + // 10: isCustomAdd
                "\"IS_ADDED\" INTEGER," + // 11: isAdded
                "\"NET_URL\" TEXT," + // 12: netUrl
                "\"CREATE_TIME\" INTEGER," + // 13: createTime
                "\"TOKEN_NO\" INTEGER NOT NULL ," + // 14: token_no
                "\"PARENT_CHAIN_TYPE\" INTEGER);"); // 15: parentChainType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY_COIN_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyCoinInfoEntity entity) {
        // Clears the reused statement first, so each slot skipped below binds as NULL rather than
        // keeping a value left from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Public fields are read directly, so no getter default applies: a null wallet address is
        // stored as NULL.
        String wallet_address = entity.wallet_address;
        if (wallet_address != null) {
            stmt.bindString(2, wallet_address);
        }
 
        // There is no null check, so this step needs the getter to return a non-null string; an
        // empty one leaves slot 3 unbound and the column NULL. Example: a native coin whose getter
        // gives "" is stored with NULL, and readEntity later passes null to setContract_address.
        String contract_address = entity.getContract_address();
        if (!contract_address.isEmpty()) {
            stmt.bindString(3, contract_address);
        }
 
        String token_name = entity.token_name;
        if (token_name != null) {
            stmt.bindString(4, token_name);
        }
 
        // Read through the getter, so the stored text is whatever the getter returns, which may
        // differ from the raw field.
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
 
        String cnyTotalMoney = entity.getCnyTotalMoney();
        if (cnyTotalMoney != null) {
            stmt.bindString(6, cnyTotalMoney);
        }
 
        String dollarTotalMoney = entity.getDollarTotalMoney();
        if (dollarTotalMoney != null) {
            stmt.bindString(7, dollarTotalMoney);
        }
 
        String netId = entity.netId;
        if (netId != null) {
            stmt.bindString(8, netId);
        }
 
        String token_decimals = entity.token_decimals;
        if (token_decimals != null) {
            stmt.bindString(9, token_decimals);
        }
 
        // Read through the getter, so a Boolean it supplies is stored as 1 or 0, and only a null
        // from the getter leaves NULL.
        Boolean isCustomNet = entity.getIsCustomNet();
        if (isCustomNet != null) {
            stmt.bindLong(10, isCustomNet ? 1L: 0L);
        }
 
        Boolean isCustomAdd = entity.getIsCustomAdd();
        if (isCustomAdd != null) {
            stmt.bindLong(11, isCustomAdd ? 1L: 0L);
        }
 
        // Read from the field directly: a null isAdded is stored as NULL and read back as null,
        // not false.
        Boolean isAdded = entity.isAdded;
        if (isAdded != null) {
            stmt.bindLong(12, isAdded ? 1L: 0L);
        }
 
        String netUrl = entity.netUrl;
        if (netUrl != null) {
            stmt.bindString(13, netUrl);
        }
 
        Long createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
        // Always bound, because token_no is a primitive int and its column is NOT NULL.
        stmt.bindLong(15, entity.token_no);
 
        // The Integer is widened to long for bindLong, and readEntity reads it back with getInt.
        Integer parentChainType = entity.getParentChainType();
        if (parentChainType != null) {
            stmt.bindLong(16, parentChainType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyCoinInfoEntity entity) {
        // Mirrors the DatabaseStatement version slot for slot for Android's SQLiteStatement, so
        // change both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String wallet_address = entity.wallet_address;
        if (wallet_address != null) {
            stmt.bindString(2, wallet_address);
        }
 
        // The same empty-string rule applies here: "" leaves slot 3 as NULL.
        String contract_address = entity.getContract_address();
        if (!contract_address.isEmpty()) {
            stmt.bindString(3, contract_address);
        }
 
        String token_name = entity.token_name;
        if (token_name != null) {
            stmt.bindString(4, token_name);
        }
 
        String balance = entity.getBalance();
        if (balance != null) {
            stmt.bindString(5, balance);
        }
 
        String cnyTotalMoney = entity.getCnyTotalMoney();
        if (cnyTotalMoney != null) {
            stmt.bindString(6, cnyTotalMoney);
        }
 
        String dollarTotalMoney = entity.getDollarTotalMoney();
        if (dollarTotalMoney != null) {
            stmt.bindString(7, dollarTotalMoney);
        }
 
        String netId = entity.netId;
        if (netId != null) {
            stmt.bindString(8, netId);
        }
 
        String token_decimals = entity.token_decimals;
        if (token_decimals != null) {
            stmt.bindString(9, token_decimals);
        }
 
        Boolean isCustomNet = entity.getIsCustomNet();
        if (isCustomNet != null) {
            stmt.bindLong(10, isCustomNet ? 1L: 0L);
        }
 
        Boolean isCustomAdd = entity.getIsCustomAdd();
        if (isCustomAdd != null) {
            stmt.bindLong(11, isCustomAdd ? 1L: 0L);
        }
 
        Boolean isAdded = entity.isAdded;
        if (isAdded != null) {
            stmt.bindLong(12, isAdded ? 1L: 0L);
        }
 
        String netUrl = entity.netUrl;
        if (netUrl != null) {
            stmt.bindString(13, netUrl);
        }
 
        Long createTime = entity.createTime;
        if (createTime != null) {
            stmt.bindLong(14, createTime);
        }
        stmt.bindLong(15, entity.token_no);
 
        Integer parentChainType = entity.getParentChainType();
        if (parentChainType != null) {
            stmt.bindLong(16, parentChainType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the entity's columns; a NULL there yields
        // null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CurrencyCoinInfoEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order and are read at offset + ordinal. Boolean
        // columns are true for any nonzero value, and only token_no is read without a NULL check.
        CurrencyCoinInfoEntity entity = new CurrencyCoinInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wallet_address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contract_address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // token_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // balance
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cnyTotalMoney
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dollarTotalMoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // netId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // token_decimals
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // isCustomNet
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // isCustomAdd
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // isAdded
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // netUrl
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createTime
            cursor.getInt(offset + 14), // token_no
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // parentChainType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurrencyCoinInfoEntity entity, int offset) {
        // Refills an existing entity: private fields go through setters and public ones are
        // assigned directly, matching how bindValues reads each field, so a round trip uses the
        // same accessor in both directions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.wallet_address = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // A NULL column reaches the setter as null; this is how a native coin's empty contract
        // address comes back.
        entity.setContract_address(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.token_name = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.setBalance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCnyTotalMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDollarTotalMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.netId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.token_decimals = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
        entity.setIsCustomNet(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setIsCustomAdd(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        // Assigned straight to the field, so a NULL column leaves isAdded null.
        entity.isAdded = cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0;
        entity.netUrl = cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
        entity.createTime = cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
        // getInt is used without an isNull check, which holds because the column is NOT NULL.
        entity.token_no = cursor.getInt(offset + 14);
        entity.setParentChainType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CurrencyCoinInfoEntity entity, long rowId) {
        // For this INTEGER PRIMARY KEY table, the insert's row id equals _id, so the entity now
        // carries its database key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurrencyCoinInfoEntity entity) {
        // Accepts a null entity, unlike hasKey, which dereferences the entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrencyCoinInfoEntity entity) {
        // greenDAO's save uses this to choose: a null id means insert, and any id means update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because updateKeyAfterInsert and the three-argument readEntity change the
        // entity in place.
        return true;
    }
    
}

/*
 * Maps TransHexEntity objects to the sixteen-column TRANS_HEX_ENTITY table for greenDAO's
 * AbstractDao. Most columns are nullable TEXT copied as strings. CREATE_TIME and STATUS are NOT
 * NULL and held as a primitive long and int, while TRANSACTION_ID is a nullable INTEGER held as a
 * Long. Writes go through bindValues; reads go through readKey and the two readEntity methods; a
 * key SQLite generates on insert comes back through updateKeyAfterInsert. All of these rely on the
 * same column positions 0 to 15 listed in Properties and createTable.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.TransHexEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRANS_HEX_ENTITY".
 */
public class TransHexEntityDao extends AbstractDao<TransHexEntity, Long> {

    /**
     * createTable and dropTable spell this name out themselves, so a rename must be made there
     * too.
     */
    public static final String TABLENAME = "TRANS_HEX_ENTITY";

    /**
     * Properties of entity TransHexEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, cursor offset and bind index are tied. For example, Status at 15 is the
         * sixteenth column in createTable, is read at offset + 15 and is bound at index 16.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hash = new Property(1, String.class, "hash", false, "HASH");
        public final static Property FeeAmount = new Property(2, String.class, "feeAmount", false, "FEE_AMOUNT");
        public final static Property From = new Property(3, String.class, "from", false, "FROM");
        public final static Property To = new Property(4, String.class, "to", false, "TO");
        public final static Property TransAmount = new Property(5, String.class, "transAmount", false, "TRANS_AMOUNT");
        public final static Property Net_id = new Property(6, String.class, "net_id", false, "NET_ID");
        public final static Property Gas = new Property(7, String.class, "gas", false, "GAS");
        public final static Property GasPrice = new Property(8, String.class, "gasPrice", false, "GAS_PRICE");
        public final static Property Nonce = new Property(9, String.class, "nonce", false, "NONCE");
        public final static Property ContactAddress = new Property(10, String.class, "contactAddress", false, "CONTACT_ADDRESS");
        public final static Property NetUrl = new Property(11, String.class, "netUrl", false, "NET_URL");
        public final static Property Token_name = new Property(12, String.class, "token_name", false, "TOKEN_NAME");
        /**
         * Create_time is typed as a primitive long and Transaction_id as a boxed Long. This is why
         * only Transaction_id can be null, both in the table and in readEntity.
         */
        public final static Property Create_time = new Property(13, long.class, "create_time", false, "CREATE_TIME");
        public final static Property Transaction_id = new Property(14, Long.class, "transaction_id", false, "TRANSACTION_ID");
        public final static Property Status = new Property(15, int.class, "status", false, "STATUS");
    }


    public TransHexEntityDao(DaoConfig config) {
        super(config);
    }

    public TransHexEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true inserts "IF NOT EXISTS " with its trailing space; false inserts
        // nothing, so the quoted name follows CREATE TABLE directly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is double-quoted, which lets FROM and TO, both SQL keywords, serve as
        // column names. Queries that name these columns by hand need the same quoting. The
        // amounts, gas values and nonce are TEXT bound with bindString, so they are stored and
        // read back as the strings the entity holds.
        db.execSQL("CREATE TABLE " + constraint + "\"TRANS_HEX_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HASH\" TEXT," + // 1: hash
                "\"FEE_AMOUNT\" TEXT," + // 2: feeAmount
                "\"FROM\" TEXT," + // 3: from
                "\"TO\" TEXT," + // 4: to
                "\"TRANS_AMOUNT\" TEXT," + // 5: transAmount
                "\"NET_ID\" TEXT," + // 6: net_id
                "\"GAS\" TEXT," + // 7: gas
                "\"GAS_PRICE\" TEXT," + // 8: gasPrice
                "\"NONCE\" TEXT," + // 9: nonce
                "\"CONTACT_ADDRESS\" TEXT," + // 10: contactAddress
                "\"NET_URL\" TEXT," + // 11: netUrl
                "\"TOKEN_NAME\" TEXT," + // 12: token_name
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: create_time
                "\"TRANSACTION_ID\" INTEGER," + // 14: transaction_id
                "\"STATUS\" INTEGER NOT NULL);"); // 15: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS, so dropping a missing table succeeds. With false, SQLite
        // reports an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRANS_HEX_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TransHexEntity entity) {
        // Clearing resets all sixteen parameters to NULL. Each nullable field skipped below is
        // then stored as NULL, not as whatever an earlier entity bound on this statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, so SQLite fills in the AUTOINCREMENT key on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(2, hash);
        }
 
        String feeAmount = entity.getFeeAmount();
        if (feeAmount != null) {
            stmt.bindString(3, feeAmount);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(5, to);
        }
 
        String transAmount = entity.getTransAmount();
        if (transAmount != null) {
            stmt.bindString(6, transAmount);
        }
 
        String net_id = entity.getNet_id();
        if (net_id != null) {
            stmt.bindString(7, net_id);
        }
 
        String gas = entity.getGas();
        if (gas != null) {
            stmt.bindString(8, gas);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(9, gasPrice);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(10, nonce);
        }
 
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(11, contactAddress);
        }
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(12, netUrl);
        }
 
        String token_name = entity.getToken_name();
        if (token_name != null) {
            stmt.bindString(13, token_name);
        }
        // create_time is bound unconditionally at 14 because its column is NOT NULL.
        stmt.bindLong(14, entity.getCreate_time());
 
        Long transaction_id = entity.getTransaction_id();
        // Unlike create_time, transaction_id may be null; it is then left as NULL at index 15.
        if (transaction_id != null) {
            stmt.bindLong(15, transaction_id);
        }
        // status is bound at 16, the last parameter, without a null check, matching its NOT NULL
        // column.
        stmt.bindLong(16, entity.getStatus());
    }

    /**
     * Same sixteen bindings as the DatabaseStatement overload, for an Android SQLiteStatement.
     * Both overloads must stay identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TransHexEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(2, hash);
        }
 
        String feeAmount = entity.getFeeAmount();
        if (feeAmount != null) {
            stmt.bindString(3, feeAmount);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(4, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(5, to);
        }
 
        String transAmount = entity.getTransAmount();
        if (transAmount != null) {
            stmt.bindString(6, transAmount);
        }
 
        String net_id = entity.getNet_id();
        if (net_id != null) {
            stmt.bindString(7, net_id);
        }
 
        String gas = entity.getGas();
        if (gas != null) {
            stmt.bindString(8, gas);
        }
 
        String gasPrice = entity.getGasPrice();
        if (gasPrice != null) {
            stmt.bindString(9, gasPrice);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(10, nonce);
        }
 
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(11, contactAddress);
        }
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(12, netUrl);
        }
 
        String token_name = entity.getToken_name();
        if (token_name != null) {
            stmt.bindString(13, token_name);
        }
        stmt.bindLong(14, entity.getCreate_time());
 
        Long transaction_id = entity.getTransaction_id();
        if (transaction_id != null) {
            stmt.bindLong(15, transaction_id);
        }
        stmt.bindLong(16, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0. A NULL yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TransHexEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns, including the INTEGER transaction_id at offset + 14, pass through
        // isNull, so NULL stays null. create_time at offset + 13 and status at offset + 15 are
        // read directly because their columns are NOT NULL. With offset 3, for example, hash comes
        // from column 4 and status from column 18.
        TransHexEntity entity = new TransHexEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hash
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // feeAmount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // from
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // to
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // transAmount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // net_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gas
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gasPrice
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // nonce
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contactAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // netUrl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // token_name
            cursor.getLong(offset + 13), // create_time
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // transaction_id
            cursor.getInt(offset + 15) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TransHexEntity entity, int offset) {
        // Overwrites every field of the given instance from the row at offset, id included,
        // instead of building a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFeeAmount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTransAmount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNet_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGas(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGasPrice(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setNonce(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContactAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNetUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setToken_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // create_time and status take primitive values straight from the cursor, with no null
        // branch.
        entity.setCreate_time(cursor.getLong(offset + 13));
        entity.setTransaction_id(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setStatus(cursor.getInt(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TransHexEntity entity, long rowId) {
        // For this INTEGER PRIMARY KEY table, rowId is the new _id. Setting it lets a later update
        // or delete of the same instance find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TransHexEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TransHexEntity entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert stored it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits the base DAO to write into entity instances, such as the key
        // after an insert.
        return true;
    }
    
}

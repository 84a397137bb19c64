/*
 * Stores and loads MultiSignConfigEntity objects in a SQLite table of one integer chain id and
 * twelve nullable text columns, using greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. The two bindValues methods copy an entity's fields into statement parameters in column
 * order. The two readEntity methods either build a new entity or refill an existing one from a
 * cursor row starting at a given offset. Each property's ordinal must match three things: its
 * column position, its cursor offset, and its bind index minus one. The table has no primary key,
 * so the key methods return null or false, and only the UNIQUE constraint on CHAIN_ID keeps rows
 * distinct.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.MultiSignConfigEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MULTI_SIGN_CONFIG_ENTITY".
 */
public class MultiSignConfigEntityDao extends AbstractDao<MultiSignConfigEntity, Void> {

    /**
     * Table name used by greenDAO for this DAO; it must equal the quoted name written in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "MULTI_SIGN_CONFIG_ENTITY";

    /**
     * Properties of entity MultiSignConfigEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the column's position in createTable and its cursor
         * offset in readEntity, and is one less than its bind index. No property is flagged as
         * primary key, which matches the Void key type.
         */
        public final static Property ChainId = new Property(0, int.class, "chainId", false, "CHAIN_ID");
        public final static Property ChainName = new Property(1, String.class, "chainName", false, "CHAIN_NAME");
        public final static Property ChainRpc = new Property(2, String.class, "chainRpc", false, "CHAIN_RPC");
        public final static Property CompatibilityFallbackHandlerAddress = new Property(3, String.class, "compatibilityFallbackHandlerAddress", false, "COMPATIBILITY_FALLBACK_HANDLER_ADDRESS");
        public final static Property CreateCallAddress = new Property(4, String.class, "createCallAddress", false, "CREATE_CALL_ADDRESS");
        public final static Property Erc20Address = new Property(5, String.class, "erc20Address", false, "ERC20_ADDRESS");
        public final static Property GnosisSafeAddress = new Property(6, String.class, "gnosisSafeAddress", false, "GNOSIS_SAFE_ADDRESS");
        public final static Property GnosisSafeL2Address = new Property(7, String.class, "gnosisSafeL2Address", false, "GNOSIS_SAFE_L2_ADDRESS");
        public final static Property MultiSendAddress = new Property(8, String.class, "multiSendAddress", false, "MULTI_SEND_ADDRESS");
        public final static Property MultiSendCallOnlyAddress = new Property(9, String.class, "multiSendCallOnlyAddress", false, "MULTI_SEND_CALL_ONLY_ADDRESS");
        public final static Property ProxyFactoryAddress = new Property(10, String.class, "proxyFactoryAddress", false, "PROXY_FACTORY_ADDRESS");
        public final static Property SignMessageLibAddress = new Property(11, String.class, "signMessageLibAddress", false, "SIGN_MESSAGE_LIB_ADDRESS");
        /**
         * The highest ordinal is 12, so there are thirteen columns. A new property would need
         * ordinal 13, a column appended in createTable, bind index 14 in both bindValues methods,
         * and a read at offset + 13 in both readEntity methods.
         */
        public final static Property SimulateTxAccessorAddress = new Property(12, String.class, "simulateTxAccessorAddress", false, "SIMULATE_TX_ACCESSOR_ADDRESS");
    }


    /**
     * The session supplies the config holding this table's columns and statements; the DAO keeps
     * no state of its own.
     */
    public MultiSignConfigEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false this is empty, so a plain CREATE TABLE is issued and fails if
        // the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CHAIN_ID is NOT NULL UNIQUE, so inserting a second row with a chainId already stored
        // violates the constraint. This makes chainId the row's identifier even though no primary
        // key is declared. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MULTI_SIGN_CONFIG_ENTITY\" (" +
                "\"CHAIN_ID\" INTEGER NOT NULL UNIQUE ," + // 0: chainId
                "\"CHAIN_NAME\" TEXT," + // 1: chainName
                "\"CHAIN_RPC\" TEXT," + // 2: chainRpc
                "\"COMPATIBILITY_FALLBACK_HANDLER_ADDRESS\" TEXT," + // 3: compatibilityFallbackHandlerAddress
                "\"CREATE_CALL_ADDRESS\" TEXT," + // 4: createCallAddress
                "\"ERC20_ADDRESS\" TEXT," + // 5: erc20Address
                "\"GNOSIS_SAFE_ADDRESS\" TEXT," + // 6: gnosisSafeAddress
                "\"GNOSIS_SAFE_L2_ADDRESS\" TEXT," + // 7: gnosisSafeL2Address
                "\"MULTI_SEND_ADDRESS\" TEXT," + // 8: multiSendAddress
                "\"MULTI_SEND_CALL_ONLY_ADDRESS\" TEXT," + // 9: multiSendCallOnlyAddress
                "\"PROXY_FACTORY_ADDRESS\" TEXT," + // 10: proxyFactoryAddress
                "\"SIGN_MESSAGE_LIB_ADDRESS\" TEXT," + // 11: signMessageLibAddress
                "\"SIMULATE_TX_ACCESSOR_ADDRESS\" TEXT);"); // 12: simulateTxAccessorAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table discards all stored rows; with ifExists false, dropping a table that
        // is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MULTI_SIGN_CONFIG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, MultiSignConfigEntity entity) {
        // A statement is reused across entities, and the null fields below are skipped rather than
        // bound. Clearing first makes those fields NULL instead of carrying over the previous
        // entity's values.
        stmt.clearBindings();
        // chainId is a primitive int, so it is always bound. Parameter indexes are 1-based, one
        // more than the property ordinal.
        stmt.bindLong(1, entity.getChainId());
 
        String chainName = entity.getChainName();
        if (chainName != null) {
            stmt.bindString(2, chainName);
        }
 
        String chainRpc = entity.getChainRpc();
        if (chainRpc != null) {
            stmt.bindString(3, chainRpc);
        }
 
        String compatibilityFallbackHandlerAddress = entity.getCompatibilityFallbackHandlerAddress();
        if (compatibilityFallbackHandlerAddress != null) {
            stmt.bindString(4, compatibilityFallbackHandlerAddress);
        }
 
        String createCallAddress = entity.getCreateCallAddress();
        if (createCallAddress != null) {
            stmt.bindString(5, createCallAddress);
        }
 
        // Example: erc20Address has ordinal 5 and is bound at index 6; when it is null nothing is
        // bound here and the column is written as NULL.
        String erc20Address = entity.getErc20Address();
        if (erc20Address != null) {
            stmt.bindString(6, erc20Address);
        }
 
        String gnosisSafeAddress = entity.getGnosisSafeAddress();
        if (gnosisSafeAddress != null) {
            stmt.bindString(7, gnosisSafeAddress);
        }
 
        String gnosisSafeL2Address = entity.getGnosisSafeL2Address();
        if (gnosisSafeL2Address != null) {
            stmt.bindString(8, gnosisSafeL2Address);
        }
 
        String multiSendAddress = entity.getMultiSendAddress();
        if (multiSendAddress != null) {
            stmt.bindString(9, multiSendAddress);
        }
 
        String multiSendCallOnlyAddress = entity.getMultiSendCallOnlyAddress();
        if (multiSendCallOnlyAddress != null) {
            stmt.bindString(10, multiSendCallOnlyAddress);
        }
 
        String proxyFactoryAddress = entity.getProxyFactoryAddress();
        if (proxyFactoryAddress != null) {
            stmt.bindString(11, proxyFactoryAddress);
        }
 
        String signMessageLibAddress = entity.getSignMessageLibAddress();
        if (signMessageLibAddress != null) {
            stmt.bindString(12, signMessageLibAddress);
        }
 
        String simulateTxAccessorAddress = entity.getSimulateTxAccessorAddress();
        if (simulateTxAccessorAddress != null) {
            stmt.bindString(13, simulateTxAccessorAddress);
        }
    }

    /**
     * Same binding for the platform's SQLiteStatement as the DatabaseStatement version above. A
     * change to either method must be mirrored in the other, or the columns will be misaligned.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, MultiSignConfigEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getChainId());
 
        String chainName = entity.getChainName();
        if (chainName != null) {
            stmt.bindString(2, chainName);
        }
 
        String chainRpc = entity.getChainRpc();
        if (chainRpc != null) {
            stmt.bindString(3, chainRpc);
        }
 
        String compatibilityFallbackHandlerAddress = entity.getCompatibilityFallbackHandlerAddress();
        if (compatibilityFallbackHandlerAddress != null) {
            stmt.bindString(4, compatibilityFallbackHandlerAddress);
        }
 
        String createCallAddress = entity.getCreateCallAddress();
        if (createCallAddress != null) {
            stmt.bindString(5, createCallAddress);
        }
 
        String erc20Address = entity.getErc20Address();
        if (erc20Address != null) {
            stmt.bindString(6, erc20Address);
        }
 
        String gnosisSafeAddress = entity.getGnosisSafeAddress();
        if (gnosisSafeAddress != null) {
            stmt.bindString(7, gnosisSafeAddress);
        }
 
        String gnosisSafeL2Address = entity.getGnosisSafeL2Address();
        if (gnosisSafeL2Address != null) {
            stmt.bindString(8, gnosisSafeL2Address);
        }
 
        String multiSendAddress = entity.getMultiSendAddress();
        if (multiSendAddress != null) {
            stmt.bindString(9, multiSendAddress);
        }
 
        String multiSendCallOnlyAddress = entity.getMultiSendCallOnlyAddress();
        if (multiSendCallOnlyAddress != null) {
            stmt.bindString(10, multiSendCallOnlyAddress);
        }
 
        String proxyFactoryAddress = entity.getProxyFactoryAddress();
        if (proxyFactoryAddress != null) {
            stmt.bindString(11, proxyFactoryAddress);
        }
 
        String signMessageLibAddress = entity.getSignMessageLibAddress();
        if (signMessageLibAddress != null) {
            stmt.bindString(12, signMessageLibAddress);
        }
 
        String simulateTxAccessorAddress = entity.getSimulateTxAccessorAddress();
        if (simulateTxAccessorAddress != null) {
            stmt.bindString(13, simulateTxAccessorAddress);
        }
    }

    /**
     * Returns null without reading the cursor, because the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MultiSignConfigEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, passing values in column
        // order. The offset shifts every read so the columns can start partway through a wider
        // row: with offset 0 chainId comes from column 0, with offset 3 from column 3. A NULL text
        // column becomes null.
        MultiSignConfigEntity entity = new MultiSignConfigEntity(
            cursor.getInt(offset + 0), // chainId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chainName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chainRpc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // compatibilityFallbackHandlerAddress
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createCallAddress
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // erc20Address
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gnosisSafeAddress
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // gnosisSafeL2Address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // multiSendAddress
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // multiSendCallOnlyAddress
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // proxyFactoryAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // signMessageLibAddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // simulateTxAccessorAddress
        );
        return entity;
    }

     

    /**
     * Refills an existing entity from the same columns instead of constructing a new one. Its
     * offsets must stay identical to the constructor version above.
     */
    @Override
    public void readEntity(Cursor cursor, MultiSignConfigEntity entity, int offset) {
        // Read without an isNull check because CHAIN_ID is declared NOT NULL.
        entity.setChainId(cursor.getInt(offset + 0));
        entity.setChainName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChainRpc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompatibilityFallbackHandlerAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateCallAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setErc20Address(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGnosisSafeAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGnosisSafeL2Address(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMultiSendAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMultiSendCallOnlyAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProxyFactoryAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSignMessageLibAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSimulateTxAccessorAddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * Nothing is copied into the entity after an insert, since it has no key field to receive the
     * row id.
     */
    @Override
    public final Void updateKeyAfterInsert(MultiSignConfigEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MultiSignConfigEntity entity) {
        // Returns null for every entity, so no entity carries a key, whatever its chainId.
        return null;
    }

    @Override
    public boolean hasKey(MultiSignConfigEntity entity) {
        // Always false, consistent with getKey never returning a key.
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Reports entities as mutable, which the second readEntity depends on since it fills them
        // through setters.
        return true;
    }

}

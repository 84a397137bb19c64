/*
 * Maps AuthNftDetailBean objects to rows of one SQLite table for greenDAO. Properties gives each
 * field a 0-based ordinal and a column name, and createTable lays the columns out in that same
 * order. The two bindValues methods write each field into statement slot ordinal + 1, and readKey
 * and the readEntity methods read it back from cursor column offset + ordinal. These orders must
 * stay aligned, so adding a field means changing all of them together with the table. After an
 * insert, greenDAO passes the new row id to updateKeyAfterInsert, which stores it on the entity.
 */
package com.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.telnovia.dao.entity.AuthNftDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTH_NFT_DETAIL_BEAN".
 */
public class AuthNftDetailBeanDao extends AbstractDao<AuthNftDetailBean, Long> {

    /**
     * The same name is repeated as a literal inside createTable and dropTable, so all three must
     * match.
     */
    public static final String TABLENAME = "AUTH_NFT_DETAIL_BEAN";

    /**
     * Properties of entity AuthNftDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only key. A null id leaves slot 1 unbound, so SQLite's AUTOINCREMENT picks
         * the row id, and updateKeyAfterInsert then copies it back.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property NameCn = new Property(2, String.class, "nameCn", false, "NAME_CN");
        public final static Property TokenId = new Property(3, String.class, "tokenId", false, "TOKEN_ID");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property Uri = new Property(6, String.class, "uri", false, "URI");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property NetId = new Property(8, String.class, "netId", false, "NET_ID");
        public final static Property WalletAddress = new Property(9, String.class, "walletAddress", false, "WALLET_ADDRESS");
        public final static Property ContactAddress = new Property(10, String.class, "contactAddress", false, "CONTACT_ADDRESS");
        public final static Property NetUrl = new Property(11, String.class, "netUrl", false, "NET_URL");
        /**
         * A primitive long, so the column is NOT NULL and a value is bound for every entity.
         */
        public final static Property ImportTime = new Property(12, long.class, "importTime", false, "IMPORT_TIME");
        /**
         * Stored as INTEGER 1 or 0. A null Boolean is kept as SQL NULL, so the column has three
         * states.
         */
        public final static Property IsActive = new Property(13, Boolean.class, "isActive", false, "IS_ACTIVE");
    }


    public AuthNftDetailBeanDao(DaoConfig config) {
        super(config);
    }

    public AuthNftDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) issues CREATE TABLE IF NOT EXISTS "AUTH_NFT_DETAIL_BEAN"
        // (...), which does nothing if the table already exists; with false, an existing table
        // makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUTH_NFT_DETAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"NAME_CN\" TEXT," + // 2: nameCn
                "\"TOKEN_ID\" TEXT," + // 3: tokenId
                "\"URL\" TEXT," + // 4: url
                "\"IMAGE\" TEXT," + // 5: image
                "\"URI\" TEXT," + // 6: uri
                "\"TYPE\" TEXT," + // 7: type
                "\"NET_ID\" TEXT," + // 8: netId
                "\"WALLET_ADDRESS\" TEXT," + // 9: walletAddress
                "\"CONTACT_ADDRESS\" TEXT," + // 10: contactAddress
                "\"NET_URL\" TEXT," + // 11: netUrl
                "\"IMPORT_TIME\" INTEGER NOT NULL ," + // 12: importTime
                "\"IS_ACTIVE\" INTEGER);"); // 13: isActive
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTH_NFT_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AuthNftDetailBean entity) {
        // The statement is reused across entities, so old bindings are cleared first. Each slot
        // skipped below for a null value then binds as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // Slot numbers are the Property ordinal + 1: id is ordinal 0, so it goes to slot 1.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nameCn = entity.getNameCn();
        if (nameCn != null) {
            stmt.bindString(3, nameCn);
        }
 
        // Example: TokenId has ordinal 3, so it is bound to slot 4 here and read from offset + 3
        // in readEntity.
        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(4, tokenId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(7, uri);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String netId = entity.getNetId();
        if (netId != null) {
            stmt.bindString(9, netId);
        }
 
        String walletAddress = entity.getWalletAddress();
        if (walletAddress != null) {
            stmt.bindString(10, walletAddress);
        }
 
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(11, contactAddress);
        }
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(12, netUrl);
        }
        // Bound without a null check because importTime is a primitive long and its column is NOT
        // NULL.
        stmt.bindLong(13, entity.getImportTime());
 
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            // true becomes 1 and false becomes 0; readEntity turns any nonzero value back into
            // true.
            stmt.bindLong(14, isActive ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AuthNftDetailBean entity) {
        // Makes the same bindings as the DatabaseStatement version, for greenDAO paths that use
        // Android's SQLiteStatement directly, so the two must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String nameCn = entity.getNameCn();
        if (nameCn != null) {
            stmt.bindString(3, nameCn);
        }
 
        String tokenId = entity.getTokenId();
        if (tokenId != null) {
            stmt.bindString(4, tokenId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(7, uri);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(8, type);
        }
 
        String netId = entity.getNetId();
        if (netId != null) {
            stmt.bindString(9, netId);
        }
 
        String walletAddress = entity.getWalletAddress();
        if (walletAddress != null) {
            stmt.bindString(10, walletAddress);
        }
 
        String contactAddress = entity.getContactAddress();
        if (contactAddress != null) {
            stmt.bindString(11, contactAddress);
        }
 
        String netUrl = entity.getNetUrl();
        if (netUrl != null) {
            stmt.bindString(12, netUrl);
        }
        stmt.bindLong(13, entity.getImportTime());
 
        Boolean isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindLong(14, isActive ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the entity's columns; a NULL there yields null
        // rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AuthNftDetailBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the same code works when
        // other columns come first. Each value sits at offset + its ordinal, and NULL becomes null
        // for every field except importTime.
        AuthNftDetailBean entity = new AuthNftDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameCn
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tokenId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uri
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // netId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // walletAddress
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contactAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // netUrl
            cursor.getLong(offset + 12), // importTime
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0 // isActive
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AuthNftDetailBean entity, int offset) {
        // Refills an existing instance through its setters, in the same column order as the
        // constructor call above. Every field is overwritten, and NULL columns set null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNameCn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTokenId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUri(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNetId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setWalletAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContactAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNetUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // No isNull check is needed because the column is NOT NULL, matching the primitive field.
        entity.setImportTime(cursor.getLong(offset + 12));
        entity.setIsActive(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AuthNftDetailBean entity, long rowId) {
        // rowId is the SQLite row id returned by the insert. With an INTEGER PRIMARY KEY it equals
        // _id, so the entity now holds its database key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AuthNftDetailBean entity) {
        // Accepts a null entity and returns null, whereas hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AuthNftDetailBean entity) {
        // greenDAO's save uses this to choose: a null id means insert, and any id means update.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because the entity has setters, which updateKeyAfterInsert and the
        // three-argument readEntity use to change an instance in place.
        return true;
    }
    
}

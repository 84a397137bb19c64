package com.telnovia.dao.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.db.gen.DaoMaster;

/**
 * Opens the wallet database. A new database gets every table of the schema; schema version 1 is
 * the only one, so there is nothing to upgrade yet.
 */
public class WalletOpenHelper extends DaoMaster.OpenHelper {

    public WalletOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }
}

/*
 * Records positions in one SQLite table, product, where each insertPosition call appends a row
 * with the given pos and the fixed product_code "false". onCreate builds the table on first open,
 * and onUpgrade drops and rebuilds it, so raising the version passed to the constructor discards
 * every stored row.
 */
package app.frames;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AdsDatabaseHelper extends SQLiteOpenHelper {


    public AdsDatabaseHelper(Context context) {
        super(context, "Ads_Database", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create table if not exists product  (id INTEGER PRIMARY KEY AUTOINCREMENT,  product_code varchar(30),pos INTEGER);");
    }


    public final void insertPosition(int pos) {
        // A fresh writable handle is opened and then closed on every call, so nothing is held
        // between inserts.
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("product_code", "false");
        contentValues.put("pos", pos);
        database.insert("product", null, contentValues);
        database.close();
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS product");
        database.execSQL("create table if not exists product  (id INTEGER PRIMARY KEY AUTOINCREMENT,  product_code varchar(30),pos INTEGER);");
    }
}

/*
 * Creates and versions the app's SQLite database, holding the cityCn and district tables that the
 * DAO classes read and write. SQLiteOpenHelper calls onCreate the first time the database is
 * opened and onUpgrade when DATABASE_VERSION is higher than the version stored in the file.
 */
package com.fenlevia.axtq.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLConnection extends SQLiteOpenHelper {
    public SQLConnection(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public final static String DATABASE_NAME = "qttq.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on devices that already have the
     * database, which drops both tables and creates them anew; MainActivity then reloads them.
     */
    public final static int    DATABASE_VERSION = 1;
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No primary key or unique constraint is declared, so duplicate ids are allowed, and
        // SQLite does not enforce the varchar lengths, so longer text is kept whole.
        String sql_cityCn= "create table cityCn (" +
                "id varchar(32)," +
                "cityEn varchar(32)," +
                "cityZh varchar(32)," +
                "provinceEn varchar(32)," +
                "provinceZh varchar(32)," +
                "countryEn varchar(32)," +
                "countryZh varchar(32)," +
                "leaderEn varchar(32)," +
                "leaderZh varchar(32)," +
                "lat varchar(32)," +
                "lon varchar(32))";

        // bigint gives id and pid integer affinity, so numeric strings written to them are stored
        // as integers.
        String sql_district = "create table district (" +
                "id bigint(20)," +
                "city varchar(50)," +
                "pid bigint(20))";
        db.execSQL(sql_cityCn);
        db.execSQL(sql_district);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping both tables before onCreate discards every stored row; if exists keeps the drop
        // from failing when a table is absent.
        db.execSQL("drop table if exists cityCn");
        db.execSQL("drop table if exists district");
        onCreate(db);
    }
}

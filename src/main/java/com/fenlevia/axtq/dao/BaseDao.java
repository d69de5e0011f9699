package com.fenlevia.axtq.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the DAOs: runs a DaoCallBack on qttq.db.
 */
public class BaseDao {

    private final SQLConnection connection;

    public BaseDao(Context context) {
        connection = new SQLConnection(context);
    }

    /**
     * type 0 reads, type 1 writes (inside one transaction). The callback's cursor, if set, is
     * closed afterwards.
     */
    protected <T> T callBack(int type, DaoCallBack<T> callBack) {
        SQLiteDatabase db = type == 1 ? connection.getWritableDatabase() : connection.getReadableDatabase();
        try {
            if (type == 1) {
                db.beginTransaction();
                try {
                    T result = callBack.invoke(db);
                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            }
            return callBack.invoke(db);
        } finally {
            if (callBack.cursor != null) {
                callBack.cursor.close();
                callBack.cursor = null;
            }
        }
    }
}

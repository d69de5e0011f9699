package com.fenlevia.axtq.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * One database operation. A cursor assigned to {@link #cursor} is closed by BaseDao.callBack.
 */
public abstract class DaoCallBack<T> {

    protected Cursor cursor;

    public abstract T invoke(SQLiteDatabase db);
}

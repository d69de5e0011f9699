/*
 * Reads and writes rows of the district table, each holding an id, a city name and a pid. Every
 * public method wraps its SQL in a DaoCallBack given to the inherited callBack, with 0 for reads
 * and 1 for writes, and query cursors go into the inherited cursor field. Rows can be looked up
 * three ways: by id and pid together, by exact city name, or by city names containing a substring.
 * fillModel and fillContentValues map between a row and a DistrictModel and must use the column
 * names from SQLConnection.onCreate.
 */
package com.fenlevia.axtq.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenlevia.axtq.modle.DistrictModel;

import java.util.ArrayList;
import java.util.List;

public class DistrictDao extends BaseDao {

    private static final String TABLE = "district";

    public DistrictDao(Context context) {
        super(context);
    }

    /**
     * An empty table gives an empty list, not null; no ORDER BY is given, so the order is whatever
     * SQLite returns.
     */
    public List<DistrictModel> getAll ( ) {

        return callBack(0,new DaoCallBack<List<DistrictModel>>() {
            @Override
            public List<DistrictModel> invoke(SQLiteDatabase db) {
                cursor = db.query(TABLE, null, null, null, null, null, null);
                List<DistrictModel> items = new ArrayList<>();
                while (cursor.moveToNext()) {
                    DistrictModel item = new DistrictModel();
                    fillModel(cursor, item);
                    items.add(item);
                }
                return items;
            }
        });
    }

    public void deleteByName(String name) {
        callBack(1,new DaoCallBack<Void>() {
            @Override
            public Void invoke(SQLiteDatabase db) {
                db.delete(TABLE, "name = ?", new String[]{name});
                return null;
            }
        });
    }

    /**
     * Both id and pid must match; they are bound as strings, but bigint columns have integer
     * affinity, so SQLite converts a numeric string before comparing, and "12" matches a stored
     * 12. Null when nothing matches, otherwise the first row.
     */
    public DistrictModel findById(String id,String pid) {
        return callBack(0,new DaoCallBack<DistrictModel>() {
            @Override
            public DistrictModel invoke(SQLiteDatabase db) {
                cursor = db.query(TABLE, null, " id = ? and pid = ?", new String[]{id,pid}, null, null, null);
                if (cursor.moveToFirst()) {
                    DistrictModel item = new DistrictModel();
                    fillModel(cursor, item);
                    return item;
                }
                return null;
            }
        });
    }

    /**
     * Like findById, returns null when no city matches. Only the first match is used.
     */
    public DistrictModel findByName(String name) {
        return callBack(0,new DaoCallBack<DistrictModel>() {
            @Override
            public DistrictModel invoke(SQLiteDatabase db) {
                // The model is built before the query and only filled when a row exists; the count
                // check below decides whether it or null is returned.
                DistrictModel item = new DistrictModel();
                // Equality uses SQLite's default binary collation, so the match is exact and
                // case-sensitive: "Foo" does not find "foo".
                cursor = db.query(TABLE, null, " city = ?", new String[]{name}, null, null, null);
                if (cursor.moveToFirst()) {
                    fillModel(cursor, item);
                }
                return cursor.getCount() > 0 ? item : null;
            }
        });
    }

    public List<DistrictModel> searchByName(String name) {
        return callBack(0,new DaoCallBack<List<DistrictModel>>() {
            @Override
            public List<DistrictModel> invoke(SQLiteDatabase db) {
                // Wrapping name in % on both sides gives a substring match: "an" becomes "%an%"
                // and matches any city containing it, ignoring ASCII case by SQLite's default. A %
                // or _ inside name also acts as a wildcard, and an empty name gives "%%", matching
                // every non-null city.
                cursor = db.rawQuery("SELECT * FROM "+TABLE+" WHERE city LIKE ?", new String[]{"%"+name+"%"});
                List<DistrictModel> items = new ArrayList<>();
                while (cursor.moveToNext()) {
                    DistrictModel item = new DistrictModel();
                    fillModel(cursor, item);
                    items.add(item);
                }
                return items;
            }
        });
    }

    public Integer queryCount( ) {
        return callBack(0,new DaoCallBack<Integer>() {
            @Override
            public Integer invoke(SQLiteDatabase db) {
                // count(*) always returns one row, so moveToNext always succeeds and an empty
                // table gives 0.
                cursor = db.rawQuery("select count(*) from district",null);
                cursor.moveToNext();
                return cursor.getInt(0);
            }
        });
    }

    /**
     * 插入
     */
    public Long add(final DistrictModel item){
        return callBack(1,new DaoCallBack<Long>() {
            @Override
            public Long invoke(SQLiteDatabase db) {
                // The row id from SQLiteDatabase.insert is -1 when the insert fails.
                return db.insert(TABLE, null, fillContentValues(item));
            }
        });
    }

    public Long insert(final List<DistrictModel> list){
       return callBack(1,new DaoCallBack<Long>() {
            @Override
            public Long invoke(SQLiteDatabase db) {
                // Each row id is discarded, so 1 comes back for any list, even an empty one or one
                // where some inserts failed.
                for (DistrictModel item:list){
                    db.insert(TABLE, null, fillContentValues(item));
                }
               return 1L;
            }
        });
    }

    /**
     * 更新
     */
    public Integer update (final DistrictModel item){
        return  callBack(1,new DaoCallBack<Integer>() {
            @Override
            public Integer invoke(SQLiteDatabase db) {
                // Matches on id with the same numeric conversion as findById and rewrites all
                // three columns of every matching row, since ids are not unique; the result is the
                // number of rows changed.
                return db.update(TABLE, fillContentValues(item), "id = ?"
                        , new String[]{ item.getId() });
            }
        });
    }

    public Integer deleteAll(){
       return callBack(1,new DaoCallBack<Integer>() {
           @Override
           public Integer invoke(SQLiteDatabase db) {
               // A null where clause removes every row in district.
               return db.delete(TABLE, null, null);
           }
       });
    }

    /**
     * getString on the integer id and pid columns returns their text form, so a stored 12 comes
     * back as "12"; a column the cursor lacks gives index -1 and makes getString fail.
     */
    private void fillModel(Cursor cursor, DistrictModel item) {
        item.setId(cursor.getString(cursor.getColumnIndex("id")));
        item.setCity(cursor.getString(cursor.getColumnIndex("city")));
        item.setPid(cursor.getString(cursor.getColumnIndex("pid")));
    }


    /**
     * Because of the bigint columns' integer affinity, a string id or pid that looks like an
     * integer is stored as one, so "12" is kept as 12.
     */
    private ContentValues fillContentValues(DistrictModel item) {
        ContentValues cv = new ContentValues();
        cv.put("id", item.getId());
        cv.put("city", item.getCity());
        cv.put("pid", item.getPid());
        return cv;
    }

}

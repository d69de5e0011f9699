/*
 * Reads and writes rows of the cityCn table, where each row holds a city's English and Chinese
 * names, its province, country and leader names, and its latitude and longitude, all stored as
 * text. Each public method wraps its SQL in a DaoCallBack passed to the inherited callBack. Read
 * methods pass 0 and methods that insert, update or delete pass 1, and query cursors are stored in
 * the inherited cursor field. fillModel and fillContentValues map between a row and a CityCnModel,
 * so their column names must match the ones SQLConnection.onCreate gives the table.
 */
package com.fenlevia.axtq.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenlevia.axtq.modle.CityCnModel;

import java.util.ArrayList;
import java.util.List;

public class CityCnDao extends BaseDao {

    private static final String TABLE = "cityCn";

    public CityCnDao(Context context) {
        super(context);
    }

    /**
     * Walks the cursor from before the first row to the end, so an empty table gives an empty list
     * rather than null; with no ORDER BY, rows come in whatever order SQLite returns them.
     */
    public List<CityCnModel> getAll ( ) {

        return callBack(0,new DaoCallBack<List<CityCnModel>>() {
            @Override
            public List<CityCnModel> invoke(SQLiteDatabase db) {
                cursor = db.query(TABLE, null, null, null, null, null, null);
                List<CityCnModel> items = new ArrayList<>();
                while (cursor.moveToNext()) {
                    CityCnModel item = new CityCnModel();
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
     * Both cityZh and leaderZh must equal the given values exactly; when several rows match, only
     * the first is mapped, and null is returned when none do.
     */
    public CityCnModel findByName(String cityZh,String leaderZh) {
        return callBack(0,new DaoCallBack<CityCnModel>() {
            @Override
            public CityCnModel invoke(SQLiteDatabase db) {
                cursor = db.query(TABLE, null, " cityZh = ? and leaderZh = ?", new String[]{cityZh,leaderZh}, null, null, null);
                if (cursor.moveToFirst()) {
                    CityCnModel item = new CityCnModel();
                    fillModel(cursor, item);
                    return item;
                }
                return null;
            }
        });
    }

    public Integer queryCount( ) {
        return callBack(0,new DaoCallBack<Integer>() {
            @Override
            public Integer invoke(SQLiteDatabase db) {
                // count(*) always yields exactly one row, so moveToNext always finds a row and an
                // empty table gives 0.
                cursor = db.rawQuery("select count(*) from cityCn",null);
                cursor.moveToNext();
                return cursor.getInt(0);
            }
        });
    }

    /**
     * 插入
     */
    public Long add(final CityCnModel item){
        // invoke returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails.
        return callBack(1,new DaoCallBack<Long>() {
            @Override
            public Long invoke(SQLiteDatabase db) {
                return db.insert(TABLE, null, fillContentValues(item));
            }
        });
    }

    /**
     * Inserts the items one at a time in list order; each insert's row id is discarded, so the
     * result is 1 for any list, including an empty one, whether or not every row went in.
     */
    public Long insert(final List<CityCnModel> list){
       return callBack(1,new DaoCallBack<Long>() {
            @Override
            public Long invoke(SQLiteDatabase db) {
                for (CityCnModel item:list){
                    db.insert(TABLE, null, fillContentValues(item));
                }
               return 1L;
            }
        });
    }

    /**
     * 更新
     */
    public Integer update (final CityCnModel item){
        return  callBack(1,new DaoCallBack<Integer>() {
            @Override
            public Integer invoke(SQLiteDatabase db) {
                // Every row whose id equals item.getId() is overwritten with all eleven columns of
                // item; the table has no key, so all rows sharing that id change, and the returned
                // count is how many did, 0 when none matched.
                return db.update(TABLE, fillContentValues(item), "id = ?"
                        , new String[]{ item.getId() });
            }
        });
    }

    public Integer deleteAll(){
       return callBack(1,new DaoCallBack<Integer>() {
           @Override
           public Integer invoke(SQLiteDatabase db) {
               // A null where clause removes every row in cityCn.
               return db.delete(TABLE, null, null);
           }
       });
    }

    /**
     * Reads every column as a string, looked up by name; getColumnIndex gives -1 for a name the
     * cursor lacks, which makes getString fail, so these names must match the schema.
     */
    private void fillModel(Cursor cursor, CityCnModel item) {
        item.setId(cursor.getString(cursor.getColumnIndex("id")));
        item.setCityEn(cursor.getString(cursor.getColumnIndex("cityEn")));
        item.setCityZh(cursor.getString(cursor.getColumnIndex("cityZh")));
        item.setProvinceEn(cursor.getString(cursor.getColumnIndex("provinceEn")));
        item.setProvinceZh(cursor.getString(cursor.getColumnIndex("provinceZh")));
        item.setCountryEn(cursor.getString(cursor.getColumnIndex("countryEn")));
        item.setCountryZh(cursor.getString(cursor.getColumnIndex("countryZh")));
        item.setLeaderEn(cursor.getString(cursor.getColumnIndex("leaderEn")));
        item.setLeaderZh(cursor.getString(cursor.getColumnIndex("leaderZh")));
        item.setLat(cursor.getString(cursor.getColumnIndex("lat")));
        item.setLon(cursor.getString(cursor.getColumnIndex("lon")));
    }


    /**
     * Puts all eleven fields, id included, so update also rewrites id with its own value; a null
     * getter result is written as SQL NULL.
     */
    private ContentValues fillContentValues(CityCnModel item) {
        ContentValues cv = new ContentValues();
        cv.put("id", item.getId());
        cv.put("cityEn", item.getCityEn());
        cv.put("cityZh", item.getCityZh());
        cv.put("provinceEn", item.getProvinceEn());
        cv.put("provinceZh", item.getProvinceZh());
        cv.put("countryEn", item.getCountryEn());
        cv.put("countryZh", item.getCountryZh());
        cv.put("leaderEn", item.getLeaderEn());
        cv.put("leaderZh", item.getLeaderZh());
        cv.put("lat", item.getLat());
        cv.put("lon", item.getLon());
        return cv;
    }

}

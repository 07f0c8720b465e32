/*
 * Keeps point totals in one SQLite table, table_result, where each row holds a points string and a
 * used_points string under an autoincrement id. insertPoints adds a row and saves its new id
 * through UserPrefs, so later lookups and updates can find that row. getPoints and getUsedPoints
 * read one column by id, and updatePoints and updateUsedPoints rewrite one column using an
 * ApiResponse's id. Each method opens the database, runs one statement and closes it again before
 * returning.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.ApiResponse;
import app.prefs.UserPrefs;

public class PointsDatabase extends SQLiteOpenHelper {

    /**
     * Both value columns are TEXT, so points are stored and returned as strings exactly as callers
     * pass them; no arithmetic happens here.
     */
    private String createTableSql = "CREATE TABLE table_result("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "used_points TEXT,"
            + "points TEXT)";

    private String dropTableSql = "DROP TABLE IF EXISTS table_result";
    UserPrefs prefs;

    public PointsDatabase(Context context) {
        // Database file pointi.db at version 1; raising this number makes SQLiteOpenHelper call
        // onUpgrade, which throws away all stored points.
        super(context, "pointi.db", null, 1);
        prefs = new UserPrefs(context);
    }

    public void updatePoints(ApiResponse response) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Writing id back with its own value leaves the key unchanged, so only the points column
        // really changes. If no row has this id, update touches nothing and no row is created.
        values.put("id", response.getId());
        values.put("points", response.getPoints());
        database.update("table_result", values, "id=?", new String[]{String.valueOf(response.getId())});
        database.close();
    }

    public void insertPoints(String points, String usedPoints) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("points", points);
        values.put("used_points", usedPoints);
        // insert returns the new row id, or -1 if the insert fails, and that value is saved as the
        // current id either way.
        long id = database.insert("table_result", null, values);
        database.close();
        prefs.setId(String.valueOf(id));
    }

    public String getPoints(String id) {
        String points = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // id is the primary key, so at most one row matches. With no match, the method returns
        // null, which its callers take as no stored points.
        Cursor cursor = db.rawQuery("Select * from table_result Where id=?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                points = cursor.getString(cursor.getColumnIndex("points"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return points;
    }

    public void updateUsedPoints(ApiResponse response) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("id", response.getId());
        // The used-points value comes from the response's extra field, the only field without a
        // SerializedName annotation; the id selects the row as in updatePoints.
        values.put("used_points", response.getExtra());
        database.update("table_result", values, "id=?", new String[]{String.valueOf(response.getId())});
        database.close();
    }

    public String getUsedPoints(String id) {
        String points = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from table_result Where id=?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            do {
                points = cursor.getString(cursor.getColumnIndex("used_points"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return points;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards the table with every stored row, then recreates it empty.
        db.execSQL(dropTableSql);
        onCreate(db);
    }
}

// Stand-in for Room's database class: compiles statements over an android.database.sqlite database.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import sqlite.SqliteStatement;

public class RoomDatabase {

  private final SQLiteDatabase database;

  public RoomDatabase(SQLiteDatabase database) {
    this.database = database;
  }

  public SqliteStatement compileStatement(String sql) {
    return new SqliteStatement(database.compileStatement(sql));
  }
}

// Stand-in for Room's database class: compiles statements over an android.database.sqlite database.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import sqlite.SqliteStatement;

public class h_2 {

  private final SQLiteDatabase database;

  public h_2(SQLiteDatabase database) {
    this.database = database;
  }

  public SqliteStatement compileStatement(String sql) {
    return new SqliteStatement(database.compileStatement(sql));
  }
}

/*
 * Inserts entities through a shared statement: insert acquires it, the subclass's bind fills its
 * parameters, executeInsert runs, and finally always releases it.
 */
package app.db;

import androidx.room.RoomDatabase;

import sqlite.SqliteStatement;

public abstract class EntityInsertionAdapter<T> extends SharedSqlStatement {

  public EntityInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  protected abstract void bind(SqliteStatement statement, T entity);

  public final void insert(T entity) {
    SqliteStatement stmt = acquire();
    try {
      bind(stmt, entity);
      stmt.executeInsert();
    } finally {
      release(stmt);
    }
  }
}

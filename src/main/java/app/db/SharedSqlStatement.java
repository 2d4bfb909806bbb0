package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;

import sqlite.SqliteStatement;

/**
 * One compiled statement per adapter, compiled from getSql() on first use and reused after each
 * release. While it is held, another acquire compiles a fresh statement.
 */
public abstract class SharedSqlStatement {

  private final RoomDatabase database;

  private final AtomicBoolean inUse = new AtomicBoolean(false);

  private SqliteStatement statement;

  public SharedSqlStatement(RoomDatabase database) {
    this.database = database;
  }

  protected abstract String getSql();

  public SqliteStatement acquire() {
    if (!inUse.compareAndSet(false, true)) {
      return database.compileStatement(getSql());
    }
    if (statement == null) {
      statement = database.compileStatement(getSql());
    }
    return statement;
  }

  public void release(SqliteStatement stmt) {
    if (stmt == statement) {
      inUse.set(false);
    }
  }
}

// Stand-in for the SQLite compiled statement (androidx.sqlite's statement), over
// android.database.sqlite.SQLiteStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatement implements QueryBinder {

  private final SQLiteStatement statement;

  public SqliteStatement(SQLiteStatement statement) {
    this.statement = statement;
  }

  @Override
  public void bindNull(int index) {
    statement.bindNull(index);
  }

  @Override
  public void bindLong(int index, long value) {
    statement.bindLong(index, value);
  }

  @Override
  public void bindDouble(int index, double value) {
    statement.bindDouble(index, value);
  }

  @Override
  public void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    statement.bindBlob(index, value);
  }

  /**
   * Of the library statement's execute and query calls, only the insert is offered here.
   */
  public long executeInsert() {
    return statement.executeInsert();
  }
}

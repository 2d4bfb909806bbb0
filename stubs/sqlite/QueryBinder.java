// Stand-in for the SQLite binding interface (androidx.sqlite's program): the bind calls a query
// replays onto a statement.
package sqlite;

public interface QueryBinder {
  void bindNull(int index);

  void bindLong(int index, long value);

  void bindDouble(int index, double value);

  void bindString(int index, String value);

  void bindBlob(int index, byte[] value);
}

// Stand-in for the SQLite query interface (androidx.sqlite's query): its SQL and the values it binds.
package sqlite;

public interface SqlQuery {
  String getSql();

  void bind(QueryBinder statement);

  void close();
}

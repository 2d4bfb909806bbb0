/*
 * Holds an SQL string and its argument values so they can be replayed onto another binder, and
 * reuses instances through a static pool keyed by capacity. acquire takes the smallest pooled
 * query that fits the argument count, or builds a new one. Callers then record values with the
 * bind methods, bind copies them onto a real statement, and release puts the object back in the
 * pool.
 */
package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import sqlite.QueryBinder;
import sqlite.SqlQuery;

public class RoomSqlQuery implements SqlQuery, QueryBinder {

  /**
   * Pooled queries keyed by capacity. All access synchronizes on this map, and a released query
   * replaces any pooled one with the same capacity.
   */
  static final TreeMap<Integer, RoomSqlQuery> POOL = new TreeMap<>();

  private volatile String sql;

  final long[] longArgs;

  final double[] doubleArgs;

  final String[] stringArgs;

  final byte[][] blobArgs;

  /**
   * Type code per index, written by the bind methods: 1 null, 2 long, 3 double, 4 string, 5 blob.
   * bind skips slots holding 0.
   */
  private final int[] bindTypes;

  final int capacity;

  int argCount;

  private RoomSqlQuery(int capacity) {
    this.capacity = capacity;
    // bind indices start at 1, so slot 0 stays unused
    int param = capacity + 1;
    bindTypes = new int[param];
    longArgs = new long[param];
    doubleArgs = new double[param];
    stringArgs = new String[param];
    blobArgs = new byte[param][];
  }

  public static RoomSqlQuery acquire(String query, int argumentCount) {
    synchronized (POOL) {
      // ceilingEntry picks the smallest capacity not below the request. For example, a pool
      // holding {3, 8} and a request for 5 arguments returns the query with 8 slots.
      Map.Entry<Integer, RoomSqlQuery> entry = RoomSqlQuery.POOL.ceilingEntry(argumentCount);
      if (entry != null) {
        POOL.remove(entry.getKey());
        RoomSqlQuery sqlQuery = entry.getValue();
        sqlQuery.init(query, argumentCount);
        return sqlQuery;
      }
    }
    RoomSqlQuery sqlQuery = new RoomSqlQuery(argumentCount);
    sqlQuery.init(query, argumentCount);
    return sqlQuery;
  }

  void init(String query, int argumentCount) {
    sql = query;
    argCount = argumentCount;
  }

  public void release() {
    synchronized (POOL) {
      POOL.put(capacity, this);
      trimPool();
    }
  }

  private static void trimPool() {
    // Once more than 15 queries are pooled, entries are removed from the largest capacity down
    // until 10 remain. For example, 16 entries lose 6.
    if (POOL.size() > 15) {
      int toBeRemoved = POOL.size() - 10;
      Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
      while (toBeRemoved-- > 0) {
        iterator.next();
        iterator.remove();
      }
    }
  }

  @Override
  public void bindNull(
    int index) {
    bindTypes[index] = 1;
  }

  @Override
  public void bindLong(int index, long value) {
    bindTypes[index] = 2;
    longArgs[index] = value;
  }

  @Override
  public void bindDouble(int index, double value) {
    bindTypes[index] = 3;
    doubleArgs[index] = value;
  }

  @Override
  public void bindString(
    int index,
    String value) {
    bindTypes[index] = 4;
    stringArgs[index] = value;
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    bindTypes[index] = 5;
    blobArgs[index] = value;
  }

  @Override
  public void bind(QueryBinder statement) {
    for (int index = 1; index <= argCount; index++) {
      switch (bindTypes[index]) {
        case 5:
          statement.bindBlob(index, blobArgs[index]);
          break;
        case 4:
          statement.bindString(index, stringArgs[index]);
          break;
        case 3:
          statement.bindDouble(index, doubleArgs[index]);
          break;
        case 2:
          statement.bindLong(index, longArgs[index]);
          break;
        case 1:
          statement.bindNull(index);
          break;
      }
    }
  }

  @Override
  public String getSql() {
    return sql;
  }

  @Override
  public void close() {
  }
}

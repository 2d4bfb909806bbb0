/*
 * Tests the static query pool, a sorted map keyed by capacity. acquire reuses the smallest pooled
 * query whose capacity covers the requested count, or makes a new one. release puts a query back.
 * Bound values are stored and later replayed into a QueryBinder.
 */
package app.db;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import sqlite.QueryBinder;

public class RoomSqlQueryTest {

  @Before
  public void emptyPool() {
    // The pool is static, so it is emptied before each test to keep the tests independent.
    RoomSqlQuery.POOL.clear();
  }

  @Test
  public void acquireTakesTheSmallestPooledQueryThatFitsOrMakesOne() {
    RoomSqlQuery two = RoomSqlQuery.acquire("a", 2);
    RoomSqlQuery eight = RoomSqlQuery.acquire("b", 8);
    two.release();
    eight.release();

    RoomSqlQuery taken = RoomSqlQuery.acquire("SELECT ?", 5);
    // Five arguments do not fit in capacity 2, so the capacity-8 query is taken and given the new
    // SQL, and only the capacity-2 query stays pooled.
    assertSame(eight, taken);
    assertEquals("SELECT ?", taken.getSql());
    assertEquals(List.of(2), new ArrayList<>(RoomSqlQuery.POOL.keySet()));

    RoomSqlQuery made = RoomSqlQuery.acquire("c", 9);
    assertNotSame(two, made);
    assertEquals(9, made.capacity);
  }

  @Test
  public void bindReplaysEachBoundValueByIndex() {
    RoomSqlQuery query = RoomSqlQuery.acquire("q", 6);
    query.bindNull(1);
    query.bindLong(2, 7L);
    query.bindDouble(3, 1.5);
    query.bindString(4, "s");
    query.bindBlob(5, new byte[] {9});
    List<String> calls = new ArrayList<>();
    query.bind(new QueryBinder() {
      public void bindNull(int i) { calls.add(i + ":null"); }
      public void bindLong(int i, long v) { calls.add(i + ":" + v); }
      public void bindDouble(int i, double v) { calls.add(i + ":" + v); }
      public void bindString(int i, String v) { calls.add(i + ":" + v); }
      public void bindBlob(int i, byte[] v) { calls.add(i + ":blob" + v[0]); }
    });
    assertEquals(List.of("1:null", "2:7", "3:1.5", "4:s", "5:blob9"), calls);
  }

  @Test
  public void releaseTrimsThePoolPast15To10LargestFirst() {
    for (int capacity = 1; capacity <= 15; capacity++) {
      RoomSqlQuery.acquire("q", capacity).release();
    }
    assertEquals(15, RoomSqlQuery.POOL.size());
    RoomSqlQuery.acquire("q", 16).release();
    assertEquals(10, RoomSqlQuery.POOL.size());
    // Sixteen pooled queries exceed 15, and the trim keeps capacities 1 to 10, so the largest are
    // dropped first.
    assertEquals(10, (int) RoomSqlQuery.POOL.lastKey());
  }
}

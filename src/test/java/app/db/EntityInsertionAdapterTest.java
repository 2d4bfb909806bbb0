/*
 * Tests the insertion adapter against an in-memory SQLite table. Each insert binds the entity into
 * the adapter's SQL and runs it. The statement goes back to the adapter even when binding throws.
 */
package app.db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.RoomDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlite.SqliteStatement;

@RunWith(RobolectricTestRunner.class)
public class EntityInsertionAdapterTest {

  static class NameAdapter extends EntityInsertionAdapter<String> {
    NameAdapter(RoomDatabase database) {
      super(database);
    }

    @Override
    protected String getSql() {
      return "INSERT INTO names (name) VALUES (?)";
    }

    @Override
    protected void bind(SqliteStatement statement, String name) {
      if (name == null) {
        throw new IllegalArgumentException();
      }
      statement.bindString(1, name);
    }
  }

  @Test
  public void insertsRowsAndReleasesTheStatementWhenBindingThrows() {
    SQLiteDatabase db = SQLiteDatabase.create(null);
    db.execSQL("CREATE TABLE names (id INTEGER PRIMARY KEY, name TEXT)");
    NameAdapter adapter = new NameAdapter(new RoomDatabase(db));
    adapter.insert("An");
    adapter.insert("Binh");
    try (Cursor c = db.rawQuery("SELECT name FROM names ORDER BY id", null)) {
      assertEquals(2, c.getCount());
      c.moveToFirst();
      assertEquals("An", c.getString(0));
      c.moveToNext();
      assertEquals("Binh", c.getString(0));
    }

    SqliteStatement shared = adapter.acquire();
    // While one statement is held, a second acquire yields a different one; after release, the
    // held object is the one that comes back.
    assertNotSame(shared, adapter.acquire());
    adapter.release(shared);
    assertThrows(IllegalArgumentException.class, () -> adapter.insert(null));
    // Getting the released statement back after the failed insert shows that insert returned it
    // despite the exception from bind.
    assertSame(shared, adapter.acquire());
  }
}

/*
 * Tests the Result encoding: a success is the plain value, null included, and a failure is a
 * Result.Failure holding the throwable. The tests also cover failure equality and hashing,
 * toString, throwOnFailure rethrowing, and ExceptionUtils.addSuppressed skipping a throwable added
 * to itself.
 */
package s6;

import static org.junit.Assert.*;

import java.io.IOException;

import org.junit.Test;

public class ResultTest {

  @Test
  public void successIsTheValueAndFailureWrapsTheException() {
    IOException e = new IOException("disk");
    Object failure = ResultKt.createFailure(e);
    assertTrue(Result.isFailure(failure));
    assertFalse(Result.isSuccess(failure));
    assertSame(e, Result.exceptionOrNull(failure));
    // toString wraps the exception's own toString in "Failure(...)".
    assertEquals("Failure(java.io.IOException: disk)", failure.toString());

    Object success = Result.success("ok");
    // A success is not boxed, so it equals the value it holds.
    assertEquals("ok", success);
    assertTrue(Result.isSuccess(success));
    // Null is a success too, not a missing result.
    assertTrue(Result.isSuccess(null));
    assertNull(Result.exceptionOrNull(success));
  }

  @Test
  public void failuresAreEqualOnlyForTheSameException() {
    IOException e = new IOException();
    assertEquals(new Result.Failure(e), ResultKt.createFailure(e));
    assertEquals(e.hashCode(), new Result.Failure(e).hashCode());
    // Throwable equality is identity, so two IOExceptions with the same empty message still give
    // unequal failures.
    assertNotEquals(new Result.Failure(e), new Result.Failure(new IOException()));
    // A null exception is refused with a NullPointerException.
    assertThrows(NullPointerException.class, () -> ResultKt.createFailure(null));
  }

  @Test
  public void throwOnFailureRethrowsTheExceptionEvenAChecked() {
    ResultKt.throwOnFailure("ok");
    IOException e = new IOException();
    // The checked IOException comes out as the same instance, not wrapped.
    assertSame(e, assertThrows(IOException.class, () -> ResultKt.throwOnFailure(ResultKt.createFailure(e))));
  }

  @Test
  public void addSuppressedNeverSuppressesAThrowableIntoItself() {
    Throwable t = new Throwable();
    Throwable other = new Throwable();
    // Throwable.addSuppressed itself throws IllegalArgumentException when given itself, so the
    // helper must skip that case. The array then holds only other.
    ExceptionUtils.addSuppressed(t, t);
    ExceptionUtils.addSuppressed(t, other);
    assertArrayEquals(new Throwable[] {other}, t.getSuppressed());
  }
}

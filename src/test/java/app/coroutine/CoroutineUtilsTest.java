/*
 * Tests the coroutine helpers with a Continuation that records each resume. Starting a block
 * resumes the completion with the block's return value or with the failure it threw. resumeUnit
 * resumes one continuation with Unit and sends an exception thrown there to the second.
 */
package app.coroutine;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

import s6.Result;

public class CoroutineUtilsTest {

  /** Records what it is resumed with; throws the given error instead, when there is one. */
  static class Recorder implements Continuation<Object> {
    final List<Object> results = new ArrayList<>();
    final RuntimeException error;

    Recorder(RuntimeException error) {
      this.error = error;
    }

    @Override
    public CoroutineContext getContext() {
      return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
      if (error != null) {
        throw error;
      }
      results.add(result);
    }
  }

  @Test
  public void startCoroutineRunsTheBlockOnItsReceiver() {
    Recorder completion = new Recorder(null);
    // The block returns a value without suspending, so the completion is resumed once with that
    // value.
    CoroutineUtils.startCoroutine((String r, Continuation<? super Object> c) -> r + "!", "hi", completion, null);
    assertEquals(List.of("hi!"), completion.results);
  }

  @Test
  public void aThrowingBlockResumesTheCompletionWithItsFailure() {
    IllegalStateException boom = new IllegalStateException();
    Recorder completion = new Recorder(null);
    CoroutineUtils.startCoroutine((Object r, Continuation<? super Object> c) -> { throw boom; }, null, completion, null);
    assertEquals(1, completion.results.size());
    // Kotlin holds a success as the bare value and a failure as a Result.Failure wrapper, so the
    // cast and its exception field recover the thrown error.
    assertSame(boom, ((kotlin.Result.Failure) completion.results.get(0)).exception);
  }

  @Test
  public void resumeUnitResumesWithUnitAndReportsAStartFailure() {
    Recorder first = new Recorder(null);
    Recorder second = new Recorder(null);
    CoroutineUtils.resumeUnit(first, second);
    assertEquals(List.of(Unit.INSTANCE), first.results);
    assertTrue(second.results.isEmpty());

    IllegalStateException boom = new IllegalStateException();
    // This first continuation throws while being resumed, and the second receives that failure.
    CoroutineUtils.resumeUnit(new Recorder(boom), second);
    assertSame(boom, Result.exceptionOrNull(second.results.get(0)));
  }
}

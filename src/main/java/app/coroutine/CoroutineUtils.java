package app.coroutine;

import core.Failures;
import core.Outcome;
import core.VoidValue;

import continuation.Resumable;

import function.OneArgFunction;
import function.TwoArgFunction;

import kotlinx.coroutines.internal.f_2;

public final class CoroutineUtils {

   /**
    * Builds a coroutine from block, receiver and completion, intercepts it and resumes it once
    * with VoidValue, passing the handler along with that resume.
    */
   public static final <R, T> void startCoroutine(TwoArgFunction<? super R, ? super Resumable<? super T>, ? extends Object> invaders_click, R ctas_click, Resumable<? super T> space_name, OneArgFunction<? super Throwable, VoidValue> no_save) {
      try {
         Resumable completion = intrinsics.Suspensions
            .intercepted(intrinsics.Suspensions.create(invaders_click, ctas_click, space_name));
         Outcome.Companion companion = Outcome.Companion;
         f_2.b(completion, Outcome.of(VoidValue.INSTANCE), no_save);
      } catch (Throwable e) {
         Outcome.Companion companion = Outcome.Companion;
         space_name.resumeWith(Outcome.of(Failures.create(e)));
      }

   }

   /**
    * The second continuation is only resumed here if starting the first one throws.
    */
   public static final void resumeUnit(Resumable<? super VoidValue> crash_cleared, Resumable<?> space_name) {
      try {
         Resumable completion = intrinsics.Suspensions.intercepted(crash_cleared);
         Outcome.Companion companion = Outcome.Companion;
         f_2.c(completion, Outcome.of(VoidValue.INSTANCE), null, 2, null);
      } catch (Throwable e) {
         Outcome.Companion companion = Outcome.Companion;
         // A failure while starting is reported to the second continuation
         space_name.resumeWith(Outcome.of(Failures.create(e)));
      }

   }

   public static void startCoroutine$default(TwoArgFunction block, Object receiver, Resumable completion, OneArgFunction onCancellation, int mask, Object marker) {
      // Bit 2 of the mask means no onCancellation handler was passed
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutine(block, receiver, completion, onCancellation);
   }
}

package app.coroutine;

import s6.ResultKt;
import s6.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public final class CoroutineUtils {

   /**
    * Builds a coroutine from block, receiver and completion, intercepts it and resumes it once
    * with Unit, passing the handler along with that resume.
    */
   public static final <R, T> void startCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver, Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
      try {
         Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt
            .intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.success(Unit.INSTANCE), onCancellation);
      } catch (Throwable e) {
         completion.resumeWith(Result.success(ResultKt.createFailure(e)));
      }

   }

   /**
    * The second continuation is only resumed here if starting the first one throws.
    */
   public static final void resumeUnit(Continuation<? super Unit> continuation, Continuation<?> fatalCompletion) {
      try {
         Continuation intercepted = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
         DispatchedContinuationKt.resumeCancellableWith(intercepted, Result.success(Unit.INSTANCE), null);
      } catch (Throwable e) {
         // A failure while starting is reported to the second continuation
         fatalCompletion.resumeWith(Result.success(ResultKt.createFailure(e)));
      }

   }

   public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion, Function1 onCancellation, int mask, Object marker) {
      // Bit 2 of the mask means no onCancellation handler was passed
      if ((mask & 4) != 0) {
         onCancellation = null;
      }

      startCoroutine(block, receiver, completion, onCancellation);
   }
}

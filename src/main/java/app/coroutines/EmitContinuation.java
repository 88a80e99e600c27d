/*
 * Holds the suspended state of IndexedCollector.emit: result and label are written on resumption,
 * and collector is the object control returns to.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final IndexedCollector collector;

   public EmitContinuation(IndexedCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The top bit of label is set before re-entering emit, which gets null as its value and
      // takes its progress from this object.
      label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}

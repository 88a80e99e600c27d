/*
 * Wraps a flow so that each collection passes through an IndexedCollector tagged with a variant
 * number. The caller's continuation is handed straight to the upstream, so suspension and
 * resumption belong to the caller. No values are buffered here; every upstream emission goes to
 * the wrapping collector, which decides what reaches the downstream collector.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through a collector chosen by variant.
public final class IndexedFlow implements Flow {
   /**
    * Variants 0 to 7 reach IndexedCollector unchanged; any other value, including a negative one,
    * is passed on as 8.
    */
   public final int variant;
   public final Flow upstream;

   public IndexedFlow(Flow upstream, int variant) {
      this.variant = variant;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      Flow upstream = this.upstream;
      int variant = this.variant;
      Object result;
      switch(variant) {
      case 0:
         result = upstream.collect(new IndexedCollector(collector, 0), continuation);
         // When the upstream suspends, COROUTINE_SUSPENDED must be returned as it is so that the
         // caller suspends too; every case repeats this check.
         if (result == suspended) {
            return result;
         }
         break;
      case 1:
         result = upstream.collect(new IndexedCollector(collector, 1), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      case 2:
         result = upstream.collect(new IndexedCollector(collector, 2), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      case 3:
         result = upstream.collect(new IndexedCollector(collector, 3), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      case 4:
         result = upstream.collect(new IndexedCollector(collector, 4), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      case 5:
         result = upstream.collect(new IndexedCollector(collector, 5), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      case 6:
         result = upstream.collect(new IndexedCollector(collector, 6), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      case 7:
         result = upstream.collect(new IndexedCollector(collector, 7), continuation);
         if (result == suspended) {
            return result;
         }
         break;
      default:
         result = upstream.collect(new IndexedCollector(collector, 8), continuation);
         if (result == suspended) {
            return result;
         }
      }

      // This is reached only when collection finished without suspending, and Unit is returned in
      // place of the upstream's own result.
      return unit;
   }
}

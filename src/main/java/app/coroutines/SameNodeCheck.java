/*
 * A suspending predicate compares a candidate value against a fixed node by identity and finishes
 * without ever suspending. invoke builds a fresh instance through create, which stores the value
 * as candidate, then runs invokeSuspend at once and returns its Boolean.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SameNodeCheck extends SuspendLambda implements Function2 {
   public Object candidate;
   public final AuthHolder node;

   public SameNodeCheck(AuthHolder node, Continuation completion) {
      // Arity 2 counts both the value and the continuation that invoke receives.
      super(2, completion);
      this.node = node;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SameNodeCheck check = new SameNodeCheck(this.node, completion);
      check.candidate = value;
      return check;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The value must be an AuthHolder; otherwise the cast throws before any check runs.
      return ((SameNodeCheck)this.create((AuthHolder)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AuthHolder candidate = (AuthHolder)this.candidate;
      AuthHolder node = this.node;
      // True while the value is the same node, unless that node is already a data or final state.
      return !(node instanceof DataState) && !(node instanceof FinalState) && candidate == node;
   }
}

/*
 * A two-argument callback takes a store message and an optional cause, hands a failure to the
 * deferred of an update message, and ignores other message types. INSTANCE is the shared arity-2
 * instance, and every call returns Unit.
 */
package app.coroutines;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DataStoreCancelHandler extends Lambda implements Function2 {
   public static final DataStoreCancelHandler INSTANCE = new DataStoreCancelHandler(2);

   public DataStoreCancelHandler(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object message, Object error) {
      StoreMessage msg = (StoreMessage)message;
      Throwable cause = (Throwable)error;
      // Fails a pending update that could not be delivered.
      if (msg instanceof UpdateMessage) {
         UpdateMessage update = (UpdateMessage)msg;
         Throwable failure = cause;
         // Without a cause there would be nothing to fail the update with, so a
         // CancellationException is supplied instead.
         if (cause == null) {
            failure = new CancellationException("DataStore scope was cancelled before updateData could complete");
         }

         ((p2.o_2)update.deferred).e0(failure);
      }

      return Unit.INSTANCE;
   }
}

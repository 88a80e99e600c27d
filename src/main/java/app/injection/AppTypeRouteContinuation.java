/*
 * Runs routeAppType once as a resumable coroutine body for the splash screen. invoke makes a fresh
 * copy through create and starts it. invokeSuspend then steps by label: 0 on first entry, 1 after
 * resuming from a suspension.
 */
package app.injection;

import com.valtator.voicecaliper.SplashRouterActivity;

import databinding.SplashBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The splash's first coroutine: runs routeAppType (AppTypeRouteContinuation.kt), which checks the
 * radio button of the stored app type.
 */
public final class AppTypeRouteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final SplashRouterActivity this$0;
    public final SplashBinding $binding;

    public AppTypeRouteContinuation(SplashRouterActivity activity, SplashBinding binding, Continuation continuation) {
        super(2, continuation);
        this.this$0 = activity;
        this.$binding = binding;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppTypeRouteContinuation(this.this$0, this.$binding, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke works on a new instance, so label starts at 0 whatever an earlier run left.
        return ((AppTypeRouteContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // The label is set before the call so that, if routeAppType suspends, the resumed
                // call enters case 1 instead of running routeAppType again.
                this.label = 1;
                if (AppTypeRouteContinuationKt.routeAppType(this.this$0, this.$binding, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                // On resumption, a failure carried in result is rethrown; otherwise the body is
                // finished.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Only labels 0 and 1 are ever set, so any other value is an invalid state.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}

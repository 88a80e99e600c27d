package providers;

import kotlin.jvm.functions.Function0;

/**
 * The view-model store owner of a fragment's view-model lazy: asks the owner producer each time it
 * is invoked (kind only tells the fragments apart).
 */
public final class ViewModelOwnerProvider implements Function0<Object> {
    public final Function0<?> ownerProducer;
    public final int kind;

    public ViewModelOwnerProvider(Function0<?> ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ownerProducer.invoke();
    }
}

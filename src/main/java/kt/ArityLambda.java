package kt;

import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin lambda of the given arity (kotlin.jvm.internal.Lambda).
 */
public abstract class ArityLambda<R> extends Lambda<R> {
    public ArityLambda(int arity) {
        super(arity);
    }
}

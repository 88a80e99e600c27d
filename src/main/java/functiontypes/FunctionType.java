package functiontypes;

/**
 * A Kotlin function value (kotlin.Function).
 */
public interface FunctionType<R> extends kotlin.Function<R> {
}

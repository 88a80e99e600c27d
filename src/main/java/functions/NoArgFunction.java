package functions;

import functiontypes.FunctionType;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin function without arguments (Function0).
 */
public interface NoArgFunction<R> extends Function0<R>, FunctionType<R> {
}

package kt

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * The Kotlin runtime calls that the Java side of the graph makes, each handing on to the Kotlin
 * library: the parameter check, runBlocking and the equality of two values.
 */
object KotlinSupport {
    @JvmStatic
    fun checkNotNullParam(value: Any?, name: String) {
        Intrinsics.checkNotNullParameter(value, name)
    }

    /** Runs the suspend block on this thread until it completes and returns its result. */
    @JvmStatic
    fun blockingCall(block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(EmptyCoroutineContext, block)

    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = Intrinsics.areEqual(first, second)
}

package kt

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * runBlocking for the Java side of the graph: the Java providers can't call it directly without
 * catching the InterruptedException it declares, which a Kotlin caller doesn't have to.
 */
object KotlinSupport {
    /** Runs the suspend block on this thread until it completes and returns its result. */
    @JvmStatic
    fun blockingCall(block: suspend CoroutineScope.() -> Any?): Any? = runBlocking(EmptyCoroutineContext, block)
}

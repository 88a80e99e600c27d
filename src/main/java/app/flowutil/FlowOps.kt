@file:JvmName("FlowOps")

package app.flowutil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/*
 * Flow operators of the measure view model for its Java code, handed on to kotlinx.coroutines.
 */

/** The flow without repeated equal values, so a list that did not change is not shown again. */
fun <T> wrap(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

/** The flow as a StateFlow in scope, holding initial until the flow's first value. */
fun <T> toState(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
    flow.stateIn(scope, started, initial)

/** The flow, its failure handed to action (Kotlin's catch, a keyword in Java). */
fun <T> catching(flow: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> =
    flow.catch(action)

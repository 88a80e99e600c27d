package app.auth

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * After a sign-out (More tab's logout): the recent measure ids on this device belonged to the user
 * who signed out, so they are removed from the repository's local store. The continuation is
 * unused.
 */
class SignOutCleanup(
    private val repository: SubscriptionRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = repository.localCache.clearMeasureIds()
}

package context;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers that repositories and view models run their work on.
 */
public final class ContextProvider {
    public final CoroutineDispatcher dispatcher = Dispatchers.getIO();
    public final CoroutineDispatcher io = this.dispatcher;
    public final CoroutineContext context = this.dispatcher;
}

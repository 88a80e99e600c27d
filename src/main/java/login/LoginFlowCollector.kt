package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.valtator.voicecaliper.ui.login.LoginActivity
import databinding.LoginBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The login screen's one-shot events while it is at least STARTED: field error, sign-up error,
 * Firebase's message, or the way back to MainActivity (app.login.LoginEventCollector kind 1). The
 * continuation is unused.
 */
class LoginFlowCollector(
    private val lifecycleOwner: LifecycleOwner,
    completion: Continuation<*>?,
    private val activity: LoginActivity,
    private val binding: LoginBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().events.collect(app.login.LoginEventCollector(binding, activity, 1))
        }
    }
}

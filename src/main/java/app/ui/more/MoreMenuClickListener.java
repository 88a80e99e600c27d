/*
 * Handles taps on the entries of the more screen, with one listener per entry; action chooses what
 * a tap does. Action 0 signs the user out: it ends the Firebase session, resets the repository's
 * registration state, starts cleanup in a coroutine and restarts MainActivity. The other actions
 * open an upgrade dialog, compose a support email, view a fixed web page, open the system
 * text-to-speech settings, or pass one of three MoreMenuTarget values to
 * FragmentUtils.openMenuTarget. Most branches call requireContext or requireActivity, which throw
 * if the fragment is not attached.
 */
package app.ui.more;

import com.valtator.voicecaliper.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.auth.RegistrationState;
import app.auth.SignOutCleanup;
import app.auth.SubscriptionRepository;
import app.settings.MoreMenuTarget;
import app.ui.dialog.TextInputFragment;

import com.valtator.voicecaliper.MainActivity;
import com.valtator.voicecaliper.ui.home.MoreFragment;
import com.google.firebase.auth.FirebaseAuth;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import util.FragmentUtils;

public final class MoreMenuClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 to 6 select specific entries, and any other value opens
     * MoreMenuTarget.ITEM_7.
     */
    public final int action;
    /**
     * Owning fragment, used at tap time for its view model, context, activity and fragment
     * manager.
     */
    public final MoreFragment fragment;

    public MoreMenuClickListener(MoreFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FragmentManager dialogManager = null;
        MoreFragment fragment = this.fragment;
        switch (action) {
            case 0:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The registration manager is cast to SubscriptionRepository, so the view
                    // model must hold that type or the tap throws ClassCastException.
                    SubscriptionRepository repository = (SubscriptionRepository) ((MoreViewModel) fragment.viewModel.getValue()).registrationManager;
                    // Throws NullPointerException here if the repository is null, before any
                    // sign-out work starts.
                    repository.getClass();
                    // The remote session ends before the local state is cleared.
                    FirebaseAuth.getInstance().signOut();
                    // Reset the registration state atomically
                    MutableStateFlow state;
                    Object expected;
                    // If another writer changes the value between the read and the
                    // compare-and-set, the loop reads again and retries, so the fresh
                    // RegistrationState always ends up stored.
                    do {
                        state = repository.state;
                        expected = state.getValue();
                    } while (!state.compareAndSet(expected, new RegistrationState()));
                    // Cleanup runs in a new scope built from the preferences' coroutine context
                    // and is not awaited, so it may still be running when the activity restarts.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(repository.preferences.context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignOutCleanup(repository, null));
                    Intent restartIntent = new Intent(fragment.requireContext(), MainActivity.class);
                    // new task, clearing the existing one
                    restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(restartIntent);
                    return;
                }
            case 1:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                    // Showing a dialog on a destroyed manager or after state is saved would throw,
                    // so in those states the tap does nothing.
                    if (!parentFragmentManager.isDestroyed() && !parentFragmentManager.isStateSaved()) {
                        dialogManager = parentFragmentManager;
                    }
                    if (dialogManager != null) {
                        // The dialog is registered under the tag "UpgradeDialog" in the parent
                        // fragment manager.
                        new TextInputFragment().show(dialogManager, "UpgradeDialog");
                    }
                    return;
                }
            case 2:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Context context = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    // The subject is a fixed app-name prefix followed by the localised question
                    // string.
                    String subject = "VoiceCaliper - " + fragment.getString(R.string.question);
                    Intrinsics.checkNotNullParameter(subject, "subject");
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    intent.setType("message/rfc822");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"info@vendor.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    try {
                        context.startActivity(Intent.createChooser(intent, "Send mail..."));
                        return;
                    } catch (ActivityNotFoundException e) {
                        // When no app can handle the chooser, a short toast tells the user instead
                        // of letting the exception crash the screen.
                        Toast.makeText(context, R.string.no_email_client, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            case 3:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Opens a fixed web address with ACTION_VIEW; the system picks the app that
                    // handles the link.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/polityka-prywatnosci/")));
                    return;
                }
            case 4:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent ttsSettingsIntent = new Intent();
                    // This system action string opens the device's text-to-speech settings screen.
                    ttsSettingsIntent.setAction("com.android.settings.TTS_SETTINGS");
                    // new task
                    ttsSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(ttsSettingsIntent);
                    return;
                }
            case 5:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // The last three entries differ only in the target constant passed to
                    // FragmentUtils.
                    FragmentUtils.openMenuTarget(activity, MoreMenuTarget.ITEM_5);
                    return;
                }
            case 6:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    FragmentUtils.openMenuTarget(activity, MoreMenuTarget.ITEM_6);
                    return;
                }
            default:
                {
                    int defaultValue = MoreFragment.DEFAULT_VALUE;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Any action value above 6 or below 0 lands here.
                    FragmentUtils.openMenuTarget(activity, MoreMenuTarget.ITEM_7);
                    return;
                }
        }
    }
}

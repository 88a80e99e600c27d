package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The views of the More tab (fragment_more) that MoreFragment binds, in the order of their ids.
 */
public final class MoreBinding {
    /** The account and subscription status. */
    public final TextView statusTv;
    /** Voice assistant on or off (use_assistant_key). */
    public final SwitchCompat assistantSwitch;
    /** Spoken feedback on or off (hear_feedback_key). */
    public final SwitchCompat feedbackSwitch;
    public final Button logoutBtn;
    public final Button privacyBtn;
    public final Button qualityBtn;
    public final Button contactBtn;
    public final Button speciesBtn;
    public final Button subscribeBtn;
    public final Button tuningBtn;
    public final TextView versionTv;
    public final Button ttsSettingsBtn;

    public MoreBinding(TextView statusTv, SwitchCompat assistantSwitch, SwitchCompat feedbackSwitch, Button logoutBtn,
            Button privacyBtn, Button qualityBtn, Button contactBtn, Button speciesBtn, Button subscribeBtn,
            Button tuningBtn, TextView versionTv, Button ttsSettingsBtn) {
        this.statusTv = statusTv;
        this.assistantSwitch = assistantSwitch;
        this.feedbackSwitch = feedbackSwitch;
        this.logoutBtn = logoutBtn;
        this.privacyBtn = privacyBtn;
        this.qualityBtn = qualityBtn;
        this.contactBtn = contactBtn;
        this.speciesBtn = speciesBtn;
        this.subscribeBtn = subscribeBtn;
        this.tuningBtn = tuningBtn;
        this.versionTv = versionTv;
        this.ttsSettingsBtn = ttsSettingsBtn;
    }
}

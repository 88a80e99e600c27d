/*
 * Checked-change listener for two switches of MoreFragment, one instance per switch. Index 0
 * launches ToggleCoroutine and any other index launches ToggleCoroutine2 in the fragment's
 * lifecycle scope, passing the new checked state. The handler returns at once, and nothing here
 * cancels a coroutine started by an earlier change.
 */
package app.ui.more;

import android.widget.CompoundButton;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.valtator.voicecaliper.ui.home.MoreFragment;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MoreFragment owner;

    public SwitchCheckListener(MoreFragment owner, int index) {
        this.index = index;

        this.owner = owner;
    }

    public final int index;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.index) {
            case 0:
                MoreFragment moreFragment = this.owner;

                // isChecked is the switch state after the change.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(moreFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleCoroutine(moreFragment, isChecked, null));
                break;
            default:
                MoreFragment fragment = this.owner;

                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleCoroutine2(fragment, isChecked, null));
        }
    }
}

package app.ui.more;

import android.widget.CompoundButton;

import com.valtator.voicecaliper.ui.home.MoreFragment;

/**
 * Listener for a MoreFragment switch. Index 0 starts ToggleCoroutine and any other index starts
 * ToggleCoroutine2, each with the new checked state.
 */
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

                g2.a_2.A(A.l_2.y0(moreFragment), null, 0, new ToggleCoroutine(moreFragment, isChecked, null), 3);
                break;
            default:
                MoreFragment moreFragment1 = this.owner;

                g2.a_2.A(A.l_2.y0(moreFragment1), null, 0, new ToggleCoroutine2(moreFragment1, isChecked, null), 3);
        }
    }
}

package databinding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the splash layout that SplashRouterActivity keeps: the app-type group with its
 * standing (first) and lying (second) buttons, the unit group with its SI and imperial buttons,
 * and the start button.
 */
public final class SplashBinding {
    public final ConstraintLayout rootView;
    public final RadioGroup radioGroup;
    public final RadioButton imperialButton;
    public final RadioButton secondButton;
    public final RadioButton siButton;
    public final RadioButton firstButton;
    public final Button startButton;
    public final RadioGroup unitGroup;

    public SplashBinding(ConstraintLayout rootView, RadioGroup radioGroup, RadioButton imperialButton,
                         RadioButton secondButton, RadioButton siButton, RadioButton firstButton,
                         Button startButton, RadioGroup unitGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.imperialButton = imperialButton;
        this.secondButton = secondButton;
        this.siButton = siButton;
        this.firstButton = firstButton;
        this.startButton = startButton;
        this.unitGroup = unitGroup;
    }
}

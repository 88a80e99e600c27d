package app.ui.more;

import androidx.lifecycle.ViewModel;

import app.auth.RegistrationManager;
import app.auth.RegistrationManagerBase;

public final class MoreViewModel extends ViewModel {
    public final RegistrationManager registrationManager;
    public final ScopedFlow flowWithContext;

    public MoreViewModel(RegistrationManager registrationManager) {
        super();
        g2.a_2.m(registrationManager, "registrationManager");

        this.registrationManager = registrationManager;
        // registrationManager must be a RegistrationManagerBase. Its stateView is wrapped in mode
        // 0, so collection goes through MeasureListCollector with this view model.
        RegistrationManagerBase registrationManagerBase = (RegistrationManagerBase) registrationManager;

        this.flowWithContext = new ScopedFlow(registrationManagerBase.stateView, this, 0);
    }
}

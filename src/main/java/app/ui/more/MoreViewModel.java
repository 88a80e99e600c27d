package app.ui.more;

import androidx.lifecycle.ViewModel;

import app.auth.RegistrationManager;
import app.auth.SubscriptionRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MoreViewModel extends ViewModel {
    public final RegistrationManager registrationManager;
    public final ScopedFlow flowWithContext;

    public MoreViewModel(RegistrationManager registrationManager) {
        super();
        Intrinsics.checkNotNullParameter(registrationManager, "registrationManager");

        this.registrationManager = registrationManager;
        // registrationManager must be a SubscriptionRepository. Its stateView is wrapped in mode
        // 0, so collection goes through MeasureListCollector with this view model.
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) registrationManager;

        this.flowWithContext = new ScopedFlow(subscriptionRepository.stateView, this, 0);
    }
}

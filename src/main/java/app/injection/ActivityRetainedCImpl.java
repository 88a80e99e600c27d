/*
 * Activity-retained injection component: it keeps the singleton component and a memoized provider
 * of the retained lifecycle, and creates activity component builders that carry both itself and
 * the singleton.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.components.ActivityRetainedComponent;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Компонент инъекции, хранящий поставщик {@link dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl}.
 */
public final class ActivityRetainedCImpl implements ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityRetainedCImpl self = this;
    public final SingletonComponentImpl singleton;
    public final Provider provider;

    public ActivityRetainedCImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singleton = singletonComponentImpl;
        // DoubleCheck runs ProviderFactory at most once, so every getActivityRetainedLifecycle
        // call on this component returns the same RetainedLifecycleImpl.
        this.provider = DoubleCheck.provider(new ProviderFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call; every activity component built from it shares this retained
        // component.
        return new ActivityCBuilder(singleton, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }
}

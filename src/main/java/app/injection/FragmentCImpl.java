/*
 * Gives an activity's fragments a component that keeps the singleton and activity components. It
 * takes its view-model factory from the activity component, so fragments see the same nine
 * view-model keys as their activity.
 */
package app.injection;

import screens.HistoryFragmentInjector;
import screens.HomeMeasureFragmentInjector;

import app.ui.dialog.AccountPromptFragmentInjector;
import app.ui.dialog.AppTypeFragmentInjector;
import app.ui.dialog.WoodFragmentInjector;
import app.ui.dialog.RemoveIdTipDialogFragmentInjector;
import app.ui.dialog.TextInputFragmentInjector;

import dagger.hilt.internal.GeneratedComponent;
import graph.FragmentGraph;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Компонент инъекции, создаваемый на основе {@link ActivityCImpl}.
 */
public final class FragmentCImpl implements
        RemoveIdTipDialogFragmentInjector,
        TextInputFragmentInjector,
        AppTypeFragmentInjector,
        AccountPromptFragmentInjector,
        WoodFragmentInjector,
        HomeMeasureFragmentInjector,
        HistoryFragmentInjector,
        MoreFragmentInjector,
        FragmentGraph,
        GeneratedComponent {
    public final SingletonComponentImpl singleton;
    public final ActivityCImpl activityC;

    /**
     * конструктор.
     */
    public FragmentCImpl(SingletonComponentImpl singleton, ActivityCImpl activityCImpl) {
        this.singleton = singleton;
        this.activityC = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call still builds a new factory, because ActivityCImpl creates one per call. That
        // factory's ViewModelCBuilder is wired to the activity component's singleton and retained
        // parents.
        return activityC.getHiltInternalFactoryFactory();
    }
}

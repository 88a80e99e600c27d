package app.injection;

import screens.HistoryInjector;
import screens.MeasureInjector;

import app.ui.dialog.AccountEntryPoint;
import app.ui.dialog.AccountInjector;
import app.ui.dialog.DialogInjector;
import app.ui.dialog.QualityClassInjector;
import app.ui.dialog.RegistrationInjector;

import dagger.hilt.internal.GeneratedComponent;
import graph.FragmentGraph;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Компонент инъекции, создаваемый на основе {@link ActivityCImpl}.
 */
public final class FragmentCImpl implements
        QualityClassInjector,
        RegistrationInjector,
        AccountInjector,
        AccountEntryPoint,
        DialogInjector,
        MeasureInjector,
        HistoryInjector,
        MoreFragmentInjector,
        FragmentGraph,
        GeneratedComponent {
    public final SingletonComponentImpl singleton;
    public final ActivityCImpl activityC;

    /**
     * конструктор.
     */
    public FragmentCImpl(SingletonComponentImpl singleton, ActivityCImpl viewModelComponent) {
        this.singleton = singleton;
        this.activityC = viewModelComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityC.getHiltInternalFactoryFactory();
    }
}

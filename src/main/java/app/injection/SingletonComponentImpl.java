/*
 * Application-wide injection component: it owns four DoubleCheck-memoized providers (local store,
 * context provider, registration manager, database) and static provide methods that derive values
 * from them. The app type and unit type methods read the local store through a blocking call each
 * time they run, and the four DAO methods ask the memoized database for a DAO each time; none of
 * these results are cached here. Activity components reach it through the retained component
 * builders created by retainedComponentBuilder.
 */
package app.injection;

import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.UnitType;
import com.valtator.voicecaliper.internal.db.AppDb;

import app.db.dao.QualityClassDao;
import app.db.dao.SpeciesDao;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import dagger.hilt.internal.GeneratedComponent;
import kotlin.jvm.internal.Intrinsics;
import kt.KotlinSupport;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import prefs.LoadAppTypeTask;
import prefs.LoadUnitTypeTask;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import rootgraph.SingletonGraph;
import app.settings.MeasureRepositoryBase;
import dagger.internal.Preconditions;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import java.util.Collections;
import java.util.Set;

/**
 * ядро: компонент инъекции уровня приложения.
 */
public final class SingletonComponentImpl implements
        VoiceAppInjector,
        SingletonGraph,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
    public final SingletonComponentImpl self = this;
    public final ApplicationContextModule appModule;
    public final Provider localStoreProvider;
    public final Provider contextProviderProvider;
    public final Provider registrationManagerProvider;
    public final Provider dbProvider;

    /**
     * конструктор.
     */
    public SingletonComponentImpl(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Each ServiceProvider gets this component and an id (1 store, 2 context provider, 0
        // registration manager, 3 database); DoubleCheck makes each provider build its object once
        // and return that same object afterwards.
        this.localStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.contextProviderProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.registrationManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        this.dbProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
    }

    /**
     * читает единицы измерения из локального хранилища.
     */
    public static UnitType provideUnitType(SingletonComponentImpl singletonComponentImpl) {
        // The store is the shared memoized instance; the null check throws NullPointerException
        // naming localStore before the task is built.
        MeasureRepositoryBase dao = (MeasureRepositoryBase) singletonComponentImpl.localStoreProvider.get();
        Intrinsics.checkNotNullParameter(dao, "localStore");
        // The load task is handed to KotlinSupport.blockingCall and its returned value is used
        // directly, so this method returns only after the read has produced a result.
        Object unit = KotlinSupport.blockingCall(new LoadUnitTypeTask(dao, null));
        // checkNotNullFromProvides throws NullPointerException if the read produced null, so
        // callers always receive a non-null UnitType.
        Preconditions.checkNotNullFromProvides(unit);
        return (UnitType) unit;
    }

    /**
     * читает тип приложения из локального хранилища.
     */
    public static AppType provideAppType(SingletonComponentImpl singletonComponentImpl) {
        MeasureRepositoryBase dao = (MeasureRepositoryBase) singletonComponentImpl.localStoreProvider.get();
        Intrinsics.checkNotNullParameter(dao, "localStore");
        // Same pattern as provideUnitType but with LoadAppTypeTask; each call reads again, so two
        // injections in a row perform two reads.
        Object appType = KotlinSupport.blockingCall(new LoadAppTypeTask(dao, null));
        Preconditions.checkNotNullFromProvides(appType);
        return (AppType) appType;
    }

    /**
     * возвращает DAO из базы данных {@link AppDb}.
     */
    public static QualityClassDao provideQualityClassDao(SingletonComponentImpl singletonComponentImpl) {
        // dbProvider returns the same database every time; only the DAO lookup is repeated per
        // call.
        AppDb db = (AppDb) singletonComponentImpl.dbProvider.get();
        Intrinsics.checkNotNullParameter(db, "db");
        Object appDao = db.qualityClassDao();
        Preconditions.checkNotNullFromProvides(appDao);
        return (QualityClassDao) appDao;
    }

    /**
     * возвращает DAO из базы данных {@link AppDb}.
     */
    public static WoodDaoImpl provideWoodDao(SingletonComponentImpl singletonComponentImpl) {
        AppDb db = (AppDb) singletonComponentImpl.dbProvider.get();
        Intrinsics.checkNotNullParameter(db, "db");
        // A null DAO from the database fails at checkNotNullFromProvides instead of being handed
        // to a view model.
        Object settingsDao = db.woodDao();
        Preconditions.checkNotNullFromProvides(settingsDao);
        return (WoodDaoImpl) settingsDao;
    }

    /**
     * возвращает DAO из базы данных {@link AppDb}.
     */
    public static SpeciesDao provideSpeciesDao(SingletonComponentImpl singletonComponentImpl) {
        AppDb db = (AppDb) singletonComponentImpl.dbProvider.get();
        Intrinsics.checkNotNullParameter(db, "db");
        Object caliperDao = db.speciesDao();
        Preconditions.checkNotNullFromProvides(caliperDao);
        return (SpeciesDao) caliperDao;
    }

    /**
     * возвращает DAO из базы данных {@link AppDb}.
     */
    public static TreeDao provideTreeDao(SingletonComponentImpl singletonComponentImpl) {
        AppDb db = (AppDb) singletonComponentImpl.dbProvider.get();
        Intrinsics.checkNotNullParameter(db, "db");
        Object caliperDao = db.treeDao();
        Preconditions.checkNotNullFromProvides(caliperDao);
        return (TreeDao) caliperDao;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new builder per call, each bound to this one component.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set, so this component contributes no values for this Hilt option.
        return Collections.emptySet();
    }
}

/*
 * Builds one paged stream when the view model is made. The settings' DataStore data goes into a
 * MeasureFlow, and that flow and a MeasureIdsLoader built from both DAOs and the registration
 * manager go into pagingData. Nothing is rebuilt after construction.
 */
package app.ui.more;

import androidx.lifecycle.ViewModel;

import app.auth.RegistrationManager;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import app.settings.MeasureFlow;
import app.settings.MeasureRepositoryBase;
import app.settings.SettingsRepository;

import kotlin.coroutines.EmptyCoroutineContext;

import flowops.LatestTransformStream;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes pagingData, built by feeding the measure settings flow into MeasureIdsLoader.
 */
public final class HistoryViewModel extends ViewModel {
    public final LatestTransformStream pagingData;

    public HistoryViewModel(WoodDaoImpl woodDao, TreeDao treeDao, MeasureRepositoryBase repository, RegistrationManager registrationManager) {
        super();
        // Only repository and registrationManager are null-checked here, each failing at once with
        // its given name; woodDao and treeDao go to the loader unchecked.
        Intrinsics.checkNotNullParameter(repository, "localStore");
        Intrinsics.checkNotNullParameter(registrationManager, "registrationManager");
        // The repository must be a SettingsRepository. Any other MeasureRepositoryBase fails this
        // cast while the ViewModel is being constructed.
        SettingsRepository settings = (SettingsRepository) repository;
        // getData is read once here, and that same Flow object is handed to MeasureFlow together
        // with settings.
        Flow dataStore = settings.getDataStore(settings.getContext()).getData();
        MeasureFlow measureFlow = new MeasureFlow(dataStore, settings, 0);
        MeasureIdsLoader loader = new MeasureIdsLoader(null, treeDao, registrationManager, woodDao);
        int config = FlowKt.getDEFAULT_CONCURRENCY();
        // EmptyCoroutineContext adds no dispatcher or other element of its own to the stream's
        // context.
        pagingData = new LatestTransformStream(loader, measureFlow, EmptyCoroutineContext.INSTANCE, -2, 1);
    }
}

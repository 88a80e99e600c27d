package app.measure;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.UnitType;

import java.io.IOException;

import app.auth.RegistrationManager;
import app.auth.RegistrationManagerImpl;
import app.coroutines.FragmentProvider;
import app.coroutines.IndexedFlow;
import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;
import app.db.dao.SpeciesDao;
import app.db.dao.SpeciesDaoImpl;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import app.dispatchers.CxContextProvider;
import app.flow.CatchFlow;
import app.flow.DataFlow;
import app.flow.EventFlow;
import app.flow.EventFlows;
import app.flow.Sharing;
import app.flow.StateValue;
import app.flow.ValueFlow;
import app.flowutil.FlowOps;
import app.lang.LazyHolder;
import app.log.Logger;
import app.settings.MeasureFlow;
import app.settings.SettingsRepository;
import app.settings.SettingsRepositoryImpl;
import org.vosk.android.RecognitionListener;
import app.state.ViewState;
import app.support.Support;
import app.text.Texts;
import app.util.ViewModelScopes;

/**
 * Screen state for one measure record. Speech results arrive through SpeechListener and become
 * coroutine tasks in this ViewModel's scope.
 */
public final class MeasureViewModel extends ViewModel implements RecognitionListener {
    public final AppType appType;
    public final CxContextProvider cxContextProvider;
    public final RegistrationManager registrationManager;
    public final TreeDao treeDao;
    public final UnitType unitType;
    public final WoodDaoImpl woodDao;
    public final EventFlow eventSource;
    public final EventFlow events;
    public final ValueFlow selectedColumnSource;
    public final ValueFlow selectedColumn;
    public final DataFlow qualityClasses;
    public final DataFlow species;
    public final StateValue settingEnabled;
    public final MeasureFlow settingFlow;
    public final LazyHolder savedValue;
    public final LazyHolder viewState;
    public final LazyHolder derivedState;
    public Long currentId;
    public String currentWoodId;
    public final MappedFlow measureFlow;
    public final CatchFlow measureResults;

    public MeasureViewModel(SavedStateHandle savedStateHandle, AppType appType, UnitType unitType, WoodDaoImpl woodDao, TreeDao treeDao, QualityClassDao qualityClassDao, SpeciesDao speciesDao, CxContextProvider cxContextProvider, RegistrationManager registrationManager, SettingsRepository localStore) {
        this.appType = appType;
        this.unitType = unitType;
        this.woodDao = woodDao;
        this.treeDao = treeDao;
        this.cxContextProvider = cxContextProvider;
        this.registrationManager = registrationManager;
        // events and eventSource are the same object, so a send through either reaches every
        // collector.
        this.eventSource = EventFlows.create(0, 0, 7);
        this.events = this.eventSource;
        // A new screen starts with the diameter column selected.
        this.selectedColumnSource = new ValueFlow(MeasureColumn.DIAMETER);
        this.selectedColumn = this.selectedColumnSource;
        // The casts need the injected DAOs and settings repository to be these implementation
        // classes. Any other implementation fails here with ClassCastException.
        this.qualityClasses = FlowOps.wrap(new IndexedFlow(((QualityClassDaoImpl) qualityClassDao).observeAll(), 3));
        this.species = FlowOps.wrap(new IndexedFlow(((SpeciesDaoImpl) speciesDao).observeAll(), 4));
        SettingsRepositoryImpl settingsRepository = (SettingsRepositoryImpl) localStore;
        Context context = settingsRepository.context;
        // Reads as TRUE until the settings store emits its first value.
        this.settingEnabled = FlowOps.toState(new MeasureFlow(settingsRepository.dataStore(context).store.data(), settingsRepository, 6), ViewModelScopes.scope(this), Sharing.DEFAULT, Boolean.TRUE);
        this.settingFlow = new MeasureFlow(settingsRepository.dataStore(context).store.data(), settingsRepository, 7);
        LazyHolder savedValueHolder = new LazyHolder(new FragmentProvider(savedStateHandle, 11));
        this.savedValue = savedValueHolder;
        LazyHolder viewStateHolder = new LazyHolder(new CollectContinuation(this, 1));
        this.viewState = viewStateHolder;
        LazyHolder lazyHolder = new LazyHolder(new CollectContinuation(this, 0));
        this.derivedState = lazyHolder;
        // The four tasks are launched before measureFlow is assigned, so they run alongside the
        // rest of construction.
        Support.launch(ViewModelScopes.scope(this), null, 0, new LoadTask(this, null), 3);
        Support.launch(ViewModelScopes.scope(this), null, 0, new LocalStoreTask(localStore, this, null), 3);
        Support.launch(ViewModelScopes.scope(this), null, 0, new QualityClassTask(qualityClassDao, this, null), 3);
        Support.launch(ViewModelScopes.scope(this), null, 0, new WatchTask(this, null), 3);
        MappedFlow mappedFlow;
        // Standing trees and felled wood are read from different stores.
        if (appType.isStanding()) {
            Object measureId = savedStateHandle.b("measure_id");
            Support.requireNonNull(measureId);
            // getRegistration needs the manager to be RegistrationManagerImpl, or the cast throws.
            mappedFlow = new MappedFlow(treeDao.observe((String) measureId, ((RegistrationManagerImpl) registrationManager).getRegistration()), this, 0);
        } else {
            Object measureId = savedStateHandle.b("measure_id");
            Support.requireNonNull(measureId);
            mappedFlow = new MappedFlow(woodDao.observe((String) measureId, ((RegistrationManagerImpl) registrationManager).getRegistration()), this, 1);
        }
        this.measureFlow = mappedFlow;
        // measureResults reads the same mapped flow as measureFlow, wrapped in CatchFlow.
        this.measureResults = new CatchFlow(new IndexedFlow(mappedFlow, 5), new SubscriptionStateContinuation(3, null));
    }

    public static final ViewState getViewState(MeasureViewModel measureViewModel) {
        return (ViewState) measureViewModel.viewState.getValue();
    }

    /**
     * Returns before the event is delivered; the send runs in a launched task.
     */
    public static final void sendEvent(MeasureViewModel measureViewModel, MeasureEvent measureEvent) {
        Support.launch(ViewModelScopes.scope(measureViewModel), null, 0, new SendEventTask(measureViewModel, measureEvent, null), 3);
    }

    @Override
    public final void onPartialResult(String text) {
        Logger.debug(new Object[0]);
    }

    @Override
    public final void onTimeout() {
        Logger.trace(new Object[0]);
    }

    /**
     * Only the part between '{' and '}' is used, trimmed. For example, "x { 12 } y" gives "12".
     * Null text, or text without braces, is ignored and no task starts.
     */
    @Override
    public final void onResult(String text) {
        String contentInBraces;
        String spokenText;
        if (text == null || (contentInBraces = Texts.between(text, '{', '}')) == null || (spokenText = Texts.trim(contentInBraces).toString()) == null) {
            return;
        }
        "SpeechResult: ".concat(spokenText);
        Object[] args = new Object[0];
        Logger.debug(args);
        // Handling runs on cxContextProvider.dispatcher, not the caller's thread.
        Support.launch(ViewModelScopes.scope(this), cxContextProvider.dispatcher, 0, new SpeechResultTask(this, spokenText, null), 2);
    }

    @Override
    public final void onError(Exception e) {
        Logger.error();
    }
}

/*
 * Holds the measure screen's state and turns speech recognizer callbacks into screen updates. The
 * constructor builds the species, quality-class and settings flows, launches four background tasks
 * in the ViewModel's scope, and picks the measure list from the tree or wood store by app type,
 * keyed by the measure_id saved-state entry. Callers post events with sendEvent, which hands each
 * event to its own coroutine. Partial recognizer results drive the recording flag, final results
 * are trimmed and passed to a SpeechResultTask, and failures land in error.
 */
package app.measure;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.UnitType;

import java.io.IOException;

import app.auth.RegistrationManager;
import app.auth.SubscriptionRepository;
import app.grammar.Grammar;
import app.coroutines.FragmentProvider;
import app.coroutines.IndexedFlow;
import app.db.dao.QualityClassDao;
import app.db.dao.QualityClassDaoImpl;
import app.db.dao.SpeciesDao;
import app.db.dao.SpeciesDaoImpl;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import context.ContextProvider;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.flow.EventFlows;
import app.flow.Sharing;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.flowutil.FlowOps;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.log.Logger;
import app.settings.MeasureFlow;
import app.settings.SettingsRepository;
import kotlinx.coroutines.flow.StateFlowKt;
import app.speech.SpeechListener;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import app.text.Texts;
import kotlin.text.StringsKt;
import app.util.ViewModelScopes;
import kotlinx.coroutines.channels.BufferOverflow;
import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MeasureViewModel extends ViewModel implements SpeechListener {
    public final AppType appType;
    public final ContextProvider cxContextProvider;
    public final RegistrationManager registrationManager;
    public final TreeDao treeDao;
    public final UnitType unitType;
    public final WoodDaoImpl woodDao;
    public final MutableSharedFlow<MeasureEvent> eventSource;
    /**
     * events is the same object as eventSource, exposed under a second name.
     */
    public final MutableSharedFlow<MeasureEvent> events;
    public final MutableStateFlow<MeasureColumn> selectedColumnSource;
    /**
     * selectedColumn is the same object as selectedColumnSource, so writes to the source show here
     * at once.
     */
    public final StateFlow<MeasureColumn> selectedColumn;
    public final Flow<List<String>> qualityClasses;
    public final Flow<List<String>> species;
    public final StateFlow<Boolean> settingEnabled;
    public final MeasureFlow settingFlow;
    public final Lazy savedValue;
    public final Lazy viewState;
    public final Lazy derivedState;
    public Long currentId;
    public String currentWoodId;
    public final MappedFlow measureFlow;
    public final Flow measureResults;
    /** True while the recognizer hears words that do not yet make an utterance. */
    public final MutableStateFlow<Boolean> recording = StateFlowKt.MutableStateFlow(false);
    /** The recognizer's last failure (no microphone, or it is in use), shown and spoken. */
    public final MutableStateFlow<String> error = StateFlowKt.MutableStateFlow(null);
    /**
     * The Kotlin screen's channels for a status text, a prompt and a value for its input field.
     * Nothing in the app sends to them: the answers come as events.
     */
    public final MutableStateFlow<String> voiceStatus = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow<SpeechPrompt> currentSpeech = StateFlowKt.MutableStateFlow(null);
    /**
     * No replay and no buffer: emit returns at once when there are no collectors, and otherwise
     * suspends until every collector has taken the value.
     */
    public final MutableSharedFlow<Object> currentInput = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public MeasureViewModel(SavedStateHandle savedStateHandle, AppType appType, UnitType unitType, WoodDaoImpl woodDao, TreeDao treeDao, QualityClassDao qualityClassDao, SpeciesDao speciesDao, ContextProvider cxContextProvider, RegistrationManager registrationManager, SettingsRepository localStore) {
        this.appType = appType;
        this.unitType = unitType;
        this.woodDao = woodDao;
        this.treeDao = treeDao;
        this.cxContextProvider = cxContextProvider;
        this.registrationManager = registrationManager;
        this.eventSource = EventFlows.create(0, 0, 7);
        this.events = this.eventSource;
        // Diameter is the column selected when the screen opens.
        this.selectedColumnSource = StateFlowKt.MutableStateFlow(MeasureColumn.DIAMETER);
        this.selectedColumn = this.selectedColumnSource;
        this.qualityClasses = FlowOps.wrap(new IndexedFlow(((QualityClassDaoImpl) qualityClassDao).getAllQualityClasses(), 3));
        this.species = FlowOps.wrap(new IndexedFlow(((SpeciesDaoImpl) speciesDao).getAllSpecies(), 4));
        SettingsRepository settingsRepository = (SettingsRepository) localStore;
        Context context = settingsRepository.getContext();
        // Reads TRUE until the data store's first value arrives, and is shared as state in the
        // ViewModel's scope.
        this.settingEnabled = FlowOps.toState(new MeasureFlow(settingsRepository.getDataStore(context).getData(), settingsRepository, 6), ViewModelScopes.scope(this), Sharing.DEFAULT, Boolean.TRUE);
        // A second MeasureFlow over the same data store, kept as a plain flow rather than shared
        // state.
        this.settingFlow = new MeasureFlow(settingsRepository.getDataStore(context).getData(), settingsRepository, 7);
        // The three lazies build nothing until first read, so the saved value and view states are
        // created on demand.
        Lazy savedValueHolder = LazyKt.lazy(new FragmentProvider(savedStateHandle, 11));
        this.savedValue = savedValueHolder;
        Lazy viewStateHolder = LazyKt.lazy(new ViewStateFactory(this, 1));
        this.viewState = viewStateHolder;
        Lazy lazyHolder = LazyKt.lazy(new ViewStateFactory(this, 0));
        this.derivedState = lazyHolder;
        // The four tasks are launched together with the default start, so nothing orders them
        // relative to each other or to the rest of the constructor.
        BuildersKt.launch(ViewModelScopes.scope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTask(this, null));
        BuildersKt.launch(ViewModelScopes.scope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocalStoreTask(localStore, this, null));
        BuildersKt.launch(ViewModelScopes.scope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QualityClassTask(qualityClassDao, this, null));
        BuildersKt.launch(ViewModelScopes.scope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WatchTask(this, null));
        MappedFlow mappedFlow;
        // Standing trees and felled wood are read from different stores.
        if (appType.isStanding()) {
            Object measureId = savedStateHandle.get("measure_id");
            // A missing measure_id throws NullPointerException here, and a non-String value fails
            // the cast below.
            Intrinsics.checkNotNull(measureId);
            // getRegistration needs the manager to be SubscriptionRepository, or the cast throws.
            mappedFlow = new MappedFlow(treeDao.getWoodsByMeasure((String) measureId, ((SubscriptionRepository) registrationManager).getRegistration()), this, 0);
        } else {
            Object measureId = savedStateHandle.get("measure_id");
            Intrinsics.checkNotNull(measureId);
            // Same as the standing branch, but from the wood store and with MappedFlow variant 1
            // instead of 0.
            mappedFlow = new MappedFlow(woodDao.getWoodsByMeasure((String) measureId, ((SubscriptionRepository) registrationManager).getRegistration()), this, 1);
        }
        this.measureFlow = mappedFlow;
        // measureResults reads the same mapped flow as measureFlow, wrapped in FlowOps.catching.
        this.measureResults = FlowOps.catching(new IndexedFlow(mappedFlow, 5), new LogErrorCoroutine(3, null));
    }

    public static final Grammar getState(MeasureViewModel measureViewModel) {
        // The first call creates the state through ViewStateFactory variant 1, and later calls
        // return that same object.
        return (Grammar) measureViewModel.viewState.getValue();
    }

    public static final void sendEvent(MeasureViewModel measureViewModel, MeasureEvent measureEvent) {
        // The caller returns at once, and delivery happens in a launched coroutine.
        BuildersKt.launch(ViewModelScopes.scope(measureViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendEventTask(measureViewModel, measureEvent, null));
    }

    @Override
    public final void onPartialResult(String text) {
        Logger.debug(new Object[0]);
        // For example {"partial" : "five"} sets recording to true, while {"partial" : "  "} sets
        // it to false.
        recording.setValue(hasWords(text));
    }

    /** Whether a partial result ({"partial" : "..."}) holds any word. */
    private static boolean hasWords(String partial) {
        try {
            // A null text, a missing key (optString then gives an empty string), blank words and
            // malformed JSON all yield false.
            return partial != null && !new JSONObject(partial).optString("partial").trim().isEmpty();
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public final void onListeningStarted() {
        Logger.trace(new Object[0]);
    }

    @Override
    public final void onSpeechResult(String text) {
        // The flag is cleared before parsing, so it drops even when the result is discarded.
        recording.setValue(false);
        String contentInBraces;
        String spokenText;
        // A null text, no braced content, or a null trimmed result ends the call without launching
        // anything.
        if (text == null || (contentInBraces = Texts.between(text, '{', '}')) == null || (spokenText = StringsKt.trim(contentInBraces).toString()) == null) {
            return;
        }
        "SpeechResult: ".concat(spokenText);
        Object[] args = new Object[0];
        Logger.debug(args);
        // Unlike the other launches, this task runs on the context provider's dispatcher.
        BuildersKt.launch(ViewModelScopes.scope(this), cxContextProvider.dispatcher, CoroutineStart.DEFAULT, new SpeechResultTask(this, spokenText, null));
    }

    @Override
    public final void onError(IOException e) {
        Logger.error();
        // The message may be null, and it replaces any earlier error.
        error.setValue(e.getMessage());
    }
}

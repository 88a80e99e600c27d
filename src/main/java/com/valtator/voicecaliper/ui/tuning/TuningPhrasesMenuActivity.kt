package com.valtator.voicecaliper.ui.tuning

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.ActionLambda
import app.injection.HiltBaseActivity
import app.measurepreview.WoodListAdapter
import app.tuning.SectionItemTypeProvider
import app.tuning.TuningFeedbackLifecycleCollector
import app.tuning.TuningLanguageObserver
import app.tuning.TuningLifecycleCollector
import app.tuning.TuningPhrasesMenuViewModel
import app.ui.dialog.ActionDialogFragment
import com.valtator.voicecaliper.R
import kotlinx.coroutines.launch

/**
 * The voice-tuning phrase menu, opened from the More tab: a three-column grid of sections (voice
 * commands, custom species, quality classes, numbers) whose phrases carry a tick when corrections
 * are stored for them. A header's clear and a phrase's dialog go through ActionLambda variant 10.
 */
class TuningPhrasesMenuActivity : HiltBaseActivity(7), ActionDialogFragment.PhraseDialogActions {
    val viewModel: TuningPhrasesMenuViewModel by viewModels()

    /** The view model, as the menu's collectors reach it. */
    fun tuningViewModel(): TuningPhrasesMenuViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_tuning)
        supportActionBar?.setTitle(R.string.tuning_menu_title)

        val adapter = WoodListAdapter(ActionLambda(this, 10))
        val grid = GridLayoutManager(this, 3)
        grid.spanSizeLookup = SectionItemTypeProvider(adapter)
        val list = ActivityCompat.requireViewById<RecyclerView>(this, R.id.tuning_phrases)
        list.layoutManager = grid
        list.adapter = adapter

        lifecycleScope.launch { TuningLifecycleCollector(this@TuningPhrasesMenuActivity, this@TuningPhrasesMenuActivity, adapter).collect() }
        lifecycleScope.launch { TuningFeedbackLifecycleCollector(this@TuningPhrasesMenuActivity, this@TuningPhrasesMenuActivity, adapter).collect() }
        lifecycleScope.launch { TuningLanguageObserver(this@TuningPhrasesMenuActivity).observe() }
    }
}

package tuning

import phrases.Phrase

/**
 * A row of the phrase menu's grid (WoodListAdapter kind 1): a section header (app.tuning.HeaderItem,
 * view type 0, three spans) or one of its phrases (view type 1, one span).
 */
abstract class TuningItem(@JvmField val viewType: Int)

/** A phrase of a section, ticked when it has stored corrections. */
data class PhraseItem(@JvmField val phrase: Phrase) : TuningItem(1)

package app.tuning

import tuning.TuningItem

/** A section's header in the phrase menu: its title and the section that its clear button clears. */
data class HeaderItem(@JvmField val titleRes: Int, @JvmField val phrase: Section) : TuningItem(0)

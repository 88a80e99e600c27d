/*
 * Builds the tuning menu's flat row list and publishes it as the view model's state in a single
 * update, so collectors never see a half-built list. Rows go in order: commands, species,
 * assortments, numbers, with each header followed by its phrase items.
 */
package app.tuning

import com.valtator.voicecaliper.R
import kotlinx.coroutines.flow.update

class PhraseListLoader(
    private val viewModel: TuningPhrasesMenuViewModel,
) {
    suspend fun load() {
        val assortments = viewModel.loadSection(Section.ASSORTMENTS)
        val species = viewModel.loadSection(Section.SPECIES)

        val items = buildList<Any> {
            add(HeaderItem(R.string.tuning_header_commands, Section.COMMANDS))
            addAll(viewModel.wrapAsItems(viewModel.loadSection(Section.COMMANDS)))

            // Species and assortments get a header only when they are non-empty, while commands
            // and numbers always get one.
            if (species.isNotEmpty()) {
                add(HeaderItem(R.string.tuning_header_species, Section.SPECIES))
            }
            addAll(viewModel.wrapAsItems(species))

            if (assortments.isNotEmpty()) {
                add(HeaderItem(R.string.tuning_header_assortments, Section.ASSORTMENTS))
            }
            addAll(viewModel.wrapAsItems(assortments))

            add(HeaderItem(R.string.tuning_header_numbers, Section.NUMBERS))
            addAll(viewModel.wrapAsItems(viewModel.loadSection(Section.NUMBERS)))
        }

        viewModel.state.update { items }
    }
}

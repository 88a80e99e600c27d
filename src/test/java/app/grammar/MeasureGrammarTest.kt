/*
 * Feeds each language's grammar a spoken utterance and checks the token list that parse returns.
 * Numbers come back as doubles, commands as VoiceCommand values, and names as entries carrying
 * their list position. Anything else becomes Grammar.UNKNOWN. Corrections set on a grammar change
 * how it parses and are also among the phrases that build returns as a JSON array.
 */
package app.grammar

import app.measure.SpeciesPosition
import com.valtator.voicecaliper.internal.VoiceCommand
import com.valtator.voicecaliper.internal.WoodQuality
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules by which the measure screen reads an utterance: numbers, names, corrections. */
@RunWith(RobolectricTestRunner::class)
class MeasureGrammarTest {
    @Test
    fun numbersAreReadAsEachLanguageSpellsThem() {
        assertEquals(listOf<Any>(120.5), EnglishGrammar().parse("one hundred twenty point five"))
        assertEquals(listOf<Any>(23.0), EnglishGrammar().parse("twenty three"))
        assertEquals(listOf<Any>(123.0), PolishGrammar().parse("sto dwadzieścia trzy"))
        // Digits after the decimal word are read one at a time, so two then five give .25, which
        // is added to 21.
        assertEquals(listOf<Any>(21.25), PolishGrammar().parse("dwadzieścia jeden przecinek dwa pięć"))
        assertEquals(listOf<Any>(223.0), GermanGrammar().parse("zwei hundert dreiundzwanzig"))
        assertEquals(listOf<Any>(100.5), GermanGrammar().parse("einhundert komma fünf"))
    }

    @Test
    fun aDecimalPointWithoutDigitsEndsTheNumber() {
        // The decimal word with no digit after it does not become part of 12; it comes back as an
        // unknown token of its own.
        assertEquals(listOf(12.0, Grammar.UNKNOWN), EnglishGrammar().parse("twelve point"))
    }

    @Test
    fun theLongestNameWinsAndKeepsItsSpinnerPosition() {
        val grammar = EnglishGrammar()
        grammar.saveQualities(listOf("Pine", "Scots pine"))
        grammar.setQualityClasses(listOf("A", "Saw log"))
        // Both saved names could match at the start; the two-word one is taken, matching ignores
        // case, and 1 is its index in the list given to saveQualities.
        assertEquals(listOf(SpeciesPosition("Scots pine", 1), WoodQuality("Saw log", 1)), grammar.parse("Scots Pine saw log"))
        assertEquals(listOf(VoiceCommand.SPECIES, SpeciesPosition("Pine", 0)), grammar.parse("species pine"))
    }

    @Test
    fun anUnknownWordKeepsItsPlaceAmongTheKnownOnes() {
        assertEquals(listOf(VoiceCommand.DIAMETER, Grammar.UNKNOWN, 12.0), EnglishGrammar().parse("diameter banana twelve"))
        assertEquals(listOf(Grammar.UNKNOWN), EnglishGrammar().parse("[unk]"))
    }

    @Test
    fun heardWordsStoredAsCorrectionsStandForTheirPhrase() {
        val grammar = PolishGrammar()
        grammar.corrections = mapOf("za pis" to "zapisz", "dwunastka" to "12")
        // Both heard texts are replaced before parsing: the two-word one by a command word and the
        // other by a number.
        assertEquals(listOf(VoiceCommand.SAVE, 12.0), grammar.parse("za pis dwunastka"))
        val phrases = JSONArray(grammar.build()).let { list -> (0 until list.length()).map { list.getString(it) } }
        assertTrue(phrases.containsAll(listOf("za pis", "dwunastka", "zapisz", "średnica", "przecinek", "[unk]")))
    }
}

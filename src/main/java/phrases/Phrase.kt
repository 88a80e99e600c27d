package phrases

/** A phrase as the phrase menu shows it: a voice command, species or quality name, or a number. */
data class Phrase(@JvmField val text: String)

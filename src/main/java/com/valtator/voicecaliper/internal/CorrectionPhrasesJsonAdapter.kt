/*
 * Reads and writes CorrectionPhrases as a JSON object with the keys eng, pl and de, and one shared
 * nested adapter handles all three maps. fromJson marks each key it reads by clearing a bit in a
 * mask. When all three keys are present, it calls the constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor through reflection, so that missing keys get empty maps,
 * and it caches that constructor after the first lookup. toJson always writes all three keys.
 */
package com.valtator.voicecaliper.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CorrectionPhrasesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CorrectionPhrases>() {
    /**
     * selectName returns 0, 1 and 2 in this key order, so the order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eng", "pl", "de")

    private val mapAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter<Map<String, List<String>>>(
            Types.newParameterizedType(
                MutableMap::class.javaObjectType,
                String::class.java,
                Types.newParameterizedType(
                    MutableList::class.java,
                    String::class.java,
                ),
            ),
            emptySet(),
            "eng",
        )

    /**
     * Volatile makes a constructor cached by one thread visible to other threads. Two threads
     * racing here only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CorrectionPhrases>? = null

    override fun fromJson(reader: JsonReader): CorrectionPhrases {
        reader.beginObject()
        var englishPhrases: Map<String, List<String>>? = null
        var polishPhrases: Map<String, List<String>>? = null
        var germanPhrases: Map<String, List<String>>? = null

        // The mask starts with every bit set, and reading eng, pl or de clears bit 0, 1 or 2. For
        // example, with only pl present the mask is -1 and not 2, which is 0xFFFFFFFD, so eng and
        // de keep their bits and fall back to defaults.
        var mask = -1

        // If a key appears twice, the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    englishPhrases = mapAdapter.fromJson(reader)

                    // An explicit JSON null throws here instead of falling back to the empty
                    // default.
                    if (englishPhrases == null) {
                        throw Util.unexpectedNull("eng", "eng", reader)
                    }

                    mask = mask and 1.inv()
                }

                1 -> {
                    polishPhrases = mapAdapter.fromJson(reader)

                    if (polishPhrases == null) {
                        throw Util.unexpectedNull("pl", "pl", reader)
                    }

                    mask = mask and 2.inv()
                }

                2 -> {
                    germanPhrases = mapAdapter.fromJson(reader)

                    if (germanPhrases == null) {
                        throw Util.unexpectedNull("de", "de", reader)
                    }

                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the low three bits cleared, which means all three keys were read
        // and none of these casts can see null.
        return if (mask == 0xfffffff8.toInt()) {
            CorrectionPhrases(
                englishPhrases as Map<String, List<String>>,
                polishPhrases as Map<String, List<String>>,
                germanPhrases as Map<String, List<String>>,
            )
        } else {
            // These parameter types match the default-argument constructor: three maps, the int
            // mask and the marker.
            val localConstructor: Constructor<CorrectionPhrases> =
                this.constructorRef ?: CorrectionPhrases::class.java.getDeclaredConstructor(
                    MutableMap::class.java,
                    MutableMap::class.java,
                    MutableMap::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // Absent fields are passed as null, and their set mask bits tell the constructor to
            // use emptyMap for them instead.
            localConstructor.newInstance(
                englishPhrases,
                polishPhrases,
                germanPhrases,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: CorrectionPhrases?,
    ) {
        // A null value throws instead of writing JSON null. Wrapping the adapter in nullSafe
        // handles nulls before this point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eng")
        mapAdapter.toJson(writer, value.eng)
        writer.name("pl")
        mapAdapter.toJson(writer, value.pl)
        writer.name("de")
        mapAdapter.toJson(writer, value.de)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CorrectionPhrases").append(')')
        }
}

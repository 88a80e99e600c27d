/*
 * Pairs a quality name with an integer position, and @Keep preserves it through code shrinking.
 */
package com.valtator.voicecaliper.internal

import androidx.annotation.Keep

@Keep
data class WoodQuality(
    val name: String,
    val position: Int
)

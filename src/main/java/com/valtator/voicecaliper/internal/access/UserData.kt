/*
 * Four nullable fields, each null by default; @Keep stops code shrinking from renaming them.
 */
package com.valtator.voicecaliper.internal.access

import androidx.annotation.Keep

@Keep
data class UserData(
    val subscriptionTimestamp: Long? = null,
    val subscriptionDays: Int? = null,
    val currentKey: String? = null,
    val version: String? = null
)

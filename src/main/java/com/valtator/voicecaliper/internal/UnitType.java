/*
 * Unit system choice between SI and imperial, with no data attached to either constant.
 */
package com.valtator.voicecaliper.internal;

import androidx.annotation.Keep;

@Keep
public enum UnitType {
    SI,
    IMPERIAL
}

/*
 * Table indexed by UnitType ordinal, where SI holds 1, IMPERIAL holds 2 and any other constant's
 * slot stays 0.
 */
package app.measure;

import com.valtator.voicecaliper.internal.UnitType;

public abstract class UnitTypeMappings {
    public static final int[] $SwitchMap$com$valtator$voicecaliper$internal$UnitType;

    // Maps each UnitType ordinal to its switch branch.
    static {
        int[] mapping = new int[UnitType.values().length];
        // Each assignment has its own try, so if one constant is absent at runtime only that slot
        // stays 0.
        try {
            mapping[UnitType.SI.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[UnitType.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$valtator$voicecaliper$internal$UnitType = mapping;
    }
}

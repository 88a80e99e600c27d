/*
 * Four measure columns in declaration order, so ordinal 0 is DIAMETER and 3 is QUALITY_CLASS.
 */
package app.measure;

public enum MeasureColumn {
    DIAMETER, HEIGHT, SPECIES, QUALITY_CLASS;

    MeasureColumn() {
    }
}

/*
 * Enum of the four sections that ClearSection actions refer to.
 */
package app.tuning;

public enum Section {
    COMMANDS,
    SPECIES,
    NUMBERS,
    ASSORTMENTS
}

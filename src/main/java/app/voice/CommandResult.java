package app.voice;

import app.measure.MeasureColumn;

/**
 * What a voice command does on the measure screen (CommandResults holds the kinds): save the wood,
 * remove the last wood, or select a column.
 */
public interface CommandResult {
    /** The column the command selects, or null when it selects none. */
    MeasureColumn getColumn();
}

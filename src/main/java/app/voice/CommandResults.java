package app.voice;

import app.measure.MeasureColumn;

/**
 * The kinds of voice command results. SAVE saves the wood in the form; NONE selects no column and
 * removes the last saved wood (cancel, correct, delete); the others select their column, the
 * height's also serving the length of felled logs.
 */
public enum CommandResults implements CommandResult {
    SAVE(null),
    NONE(null),
    HEIGHT(MeasureColumn.HEIGHT),
    LENGTH(MeasureColumn.HEIGHT),
    DIAMETER(MeasureColumn.DIAMETER),
    SPECIES(MeasureColumn.SPECIES),
    QUALITY(MeasureColumn.QUALITY_CLASS);

    private final MeasureColumn column;

    CommandResults(MeasureColumn column) {
        this.column = column;
    }

    @Override
    public MeasureColumn getColumn() {
        return column;
    }
}

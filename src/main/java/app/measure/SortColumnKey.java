/*
 * Measure event carrying one MeasureColumn; the constructor does not check it for null.
 */
package app.measure;

public final class SortColumnKey extends MeasureEvent {
    public final MeasureColumn column;

    public SortColumnKey(MeasureColumn column) {
        this.column = column;
    }
}

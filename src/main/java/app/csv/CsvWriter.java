/*
 * Formats rows of string fields as semicolon-separated CSV lines, quoting every non-null field,
 * and writes each line to the wrapped writer. Flush and close pass straight through to that
 * writer. The caller supplies the StringBuilder that writeRow appends to, and after each row the
 * builder's whole content is written, so the caller decides what the builder holds before the
 * call.
 */
package app.csv;

import java.io.Closeable;
import java.io.FileWriter;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

/**
 * CSV writer for writing fields.
 */

public final class CsvWriter implements Closeable, Flushable {
    public final Writer writer;
    public final String lineSeparator;

    /**
     * The line separator is always a single line feed, whatever the platform.
     */
    public CsvWriter(FileWriter writer){
        this.writer = writer;
        this.lineSeparator = "\n";
    }
    /**
     * Writes a row of CSV fields separated by ;
     *
     * @param line Array containing all fields.
     */
    public void writeRow(String[] line, StringBuilder stringBuilder) throws IOException {
        // A null row writes nothing, not even a line separator.
        if(line == null) return;

        // The separator goes before every field but the first. A null field still gets its
        // separator and leaves an empty slot, so {"a", null} becomes "a"; and then the line feed.
        for (int i = 0; i < line.length; i++) {
            if (i != 0) {
                stringBuilder.append(';');
            }
            String value = line[i];
            if (value == null) {
                continue;
            }
            // A field needs escaping when it contains a double quote, a semicolon, or a line feed
            // or carriage return.
            boolean mustQuote = (value.indexOf('"') != -1 ||
                    value.indexOf('"') != -1 ||
                    value.indexOf(';') != -1 ||
                    value.contains("\n") ||
                    value.contains("\r"));
            // Every non-null field is wrapped in quotes, even when nothing inside it needs
            // escaping.
            stringBuilder.append('"');
            if (mustQuote) {
                for (int j = 0; j < value.length(); j++) {
                    char c = value.charAt(j);
                    // Each quote is doubled, so a"b is written as "a""b".
                    if (c == '"' || c == '"') {
                        stringBuilder.append('"');
                    }
                    stringBuilder.append(c);
                }
            } else {
                stringBuilder.append(value);
            }
            stringBuilder.append('"');
        }
        stringBuilder.append(this.lineSeparator);
        // Writes the builder's full contents and returns without flushing.
        writer.write(stringBuilder.toString());
    }

    /**
     * Flushes before closing. close() calls this, so a try-with-resources block flushes pending
     * output.
     */
    public void finish() throws IOException {
        this.flushWriter();
        this.writer.close();
    }

    public void flushWriter() throws IOException {
        this.writer.flush();
    }

    @Override
    public void flush() throws IOException {
        this.flushWriter();
    }

    @Override
    public void close() throws IOException {
        this.finish();
    }
}

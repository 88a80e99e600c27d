/*
 * Checks CsvWriter's format. Every field is quoted and fields are joined by semicolons. A null row
 * writes nothing and a null field stays empty. An inner quote is doubled, so a semicolon or comma
 * stays inside its field.
 */
package app.csv;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CsvWriterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void quotesFieldsDoublesQuotesAndLeavesNullsEmpty() throws Exception {
        File file = folder.newFile("out.csv");
        CsvWriter writer = new CsvWriter(new FileWriter(file));
        writer.writeRow(new String[] {"No.", "species"}, new StringBuilder());
        writer.writeRow(null, new StringBuilder());
        writer.writeRow(new String[] {"1", null, "a\"b;c", "12,5"}, new StringBuilder());
        writer.close();
        // Only two lines come out, because the null row adds none.
        assertEquals("\"No.\";\"species\"\n\"1\";;\"a\"\"b;c\";\"12,5\"\n",
                new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }
}

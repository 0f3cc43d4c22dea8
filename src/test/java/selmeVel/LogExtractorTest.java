/*
 * Tests LogExtractor.main by writing timestamped log files into a temporary folder and running
 * main over that folder with start and end times. Standard output is captured and trimmed, then
 * compared with the expected times.
 */
package selmeVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogExtractorTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private void log(String name, String... times) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String t : times)
			sb.append("2020-01-01T" + t + ",text\n");
		Files.writeString(new File(dir.getRoot(), name).toPath(), sb);
	}

	private String run(String start, String end) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out));
		try {
			LogExtractor.main(new String[] { "-s", "2020-01-01T" + start, "-e", "2020-01-01T" + end, "-d", dir.getRoot().getPath() });
		} finally {
			// Restoring in finally keeps System.out usable for later tests even when main throws,
			// as the last assertion expects.
			System.setOut(old);
		}
		// Strips the shared date prefix and suffix, so "2020-01-01T10:30:00,text\n" becomes
		// "10:30:00\n".
		return out.toString().replace("2020-01-01T", "").replace(",text", "");
	}

	@Test
	public void printsInRangeLinesAcrossFiles() throws Exception {
		log("log1", "10:00:00", "10:30:00", "10:59:00");
		log("log2", "11:00:00", "11:30:00", "11:59:00");
		log("empty");
		dir.newFolder("sub");
		// Both bounds count as in range, each file's output ends with a blank line, and the empty
		// file and folder add nothing.
		assertEquals("10:30:00\n10:59:00\n\n11:00:00\n11:30:00\n\n", run("10:30:00", "11:30:00"));
	}

	@Test
	public void stopsAfterFilePastEndAndThrowsOnBadTime() throws Exception {
		log("a", "10:00:00", "12:00:00");
		log("b", "10:30:00");
		// Only the in-range line from a is expected, and none from b.
		assertEquals("10:00:00\n\n", run("09:00:00", "11:00:00"));
		Files.writeString(new File(dir.getRoot(), "c").toPath(), "junk,text\n");
		assertThrows(IllegalArgumentException.class, () -> run("09:00:00", "13:00:00"));
	}
}

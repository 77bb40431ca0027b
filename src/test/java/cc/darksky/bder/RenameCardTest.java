/*
 * Runs the stub server as a child Java process in a fresh temporary folder, feeds it scripted
 * lines and checks its replies and saved files; a second run in the same folder checks persisted
 * names and a Chinese config reload.
 */
package cc.darksky.bder;
import static org.junit.Assert.*;
import java.io.OutputStream;
import java.nio.file.*;
import java.util.Scanner;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
public class RenameCardTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	OutputStream in;
	Scanner start(String lines) throws Exception {
		final Process p = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.Bukkit",
				"Steve").directory(dir.getRoot()).redirectErrorStream(true).start();
		in = p.getOutputStream();
		in.write(lines.getBytes());
		in.flush();
		return new Scanner(p.getInputStream());
	}
	String rest(Scanner out) throws Exception {
		// Closing stdin ends the server's read loop, so its output stream reaches its end; the \\A
		// delimiter then makes next() return all that is left.
		in.close();
		return out.useDelimiter("\\A").next();
	}
	@Test(timeout = 30000)
	public void everyJobOnTheServer() throws Exception {
		assertTrue(rest(start("join Alex\nconsole /rename Bob\nconsole /givecard Alex\nAlex /givecard Alex\njoin Steve\n"
				+ "Steve /givecard Nobody\nSteve /givecard Alex\nSteve /givecard Alex\nAlex /rename\n"
				+ "Alex /rename 12345678901234567\nAlex /rename Bob\nAlex hi\nAlex /rename Bob\nAlex /rename Tom\n")).endsWith(
				"[CONSOLE] §cPlayers only.\n[Steve] §cNobody is offline.\n[Alex] §aGot a card.\n[Alex] §aGot a card.\n"
						+ "[Alex] §c/rename <name>\n[Alex] §cToo long.\n[Alex] §aRenamed.\n<Bob> hi\n[Alex] §aRenamed.\n"
						+ "[Alex] §cNo card.\n"));
		final Path folder = dir.getRoot().toPath().resolve("plugins/RenameCard");
		assertEquals("ReName: Steve\n", new String(Files.readAllBytes(folder.resolve("Players/steve.yml"))));
		final Scanner out = start("join Alex\nAlex hi\n");
		// Consumes output up to Alex's chat line, so rest then holds only the reload reply; a
		// horizon of 0 means no limit.
		out.findWithinHorizon("ReNameCard load complete!(?s:.*?)<Bob> hi", 0);
		Files.write(folder.resolve("config.yml"), "Language: Chinese".getBytes());
		in.write("console /rcr\n".getBytes());
		assertTrue(rest(out).endsWith("[CONSOLE] §a已重载。\n"));
	}
}

/*
 * Runs the plugin through the stub server: players are given as name,world,x,y,z plus permissions,
 * input lines as sender and message, and output lines come out as recipient < text.
 */
package me.selnozo.chatradius;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class ChatRadiusTest {
	private static final Path CONFIG = Path.of("plugins/ChatRadius/config.yml");

	/**
	 * Captures output as UTF-8 so that the § from colour codes decodes intact.
	 */
	private String run(String input, String... players) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(output, true, "UTF-8"));
		Bukkit.main(players);
		System.setOut(console);
		return output.toString("UTF-8");
	}

	@Test
	public void localChatOnFirstStart() throws Exception {
		Files.deleteIfExists(CONFIG);
		// Expects bo, exactly 100 away at (60,80), to hear al, but not cy at 101 or di in world n,
		// while ed in world n hears al with bypass.
		assertEquals("al < <al> hi\nbo < <al> hi\ned < <al> hi\n", run("al hi\n", "al,w,0,0,0", "bo,w,60,80,0", "cy,w,101,0,0", "di,n,0,0,0", "ed,n,0,0,0,chatradius.bypass"));
	}

	@Test
	public void shout() throws Exception {
		Files.deleteIfExists(CONFIG);
		assertEquals("al < <al> !hi\nbo < <al> !hi\nbo < <bo> !no\n", run("al !!hi\nbo !no\n", "al,w,0,0,0,chatradius.shout", "bo,n,500,0,0"));
	}

	@Test
	public void editedConfigKept() throws Exception {
		// Files.writeString fails unless the plugins/ChatRadius folder already exists.
		run("");
		Files.writeString(CONFIG, "shout: {enabled: true, distance: true, radius: 150, prefix: '&c[S] '}");
		assertEquals("al < §c[S] <al> hi\nbo < §c[S] <al> hi\n", run("al !hi\n", "al,w,0,0,0,chatradius.shout", "bo,w,0,0,150", "cy,w,0,151,0"));
	}
}

/*
 * Runs the plugin end to end. Each test builds a fresh server in a temporary folder, loads the
 * compiled plugin from target/classes, and feeds it console lines such as join, cmd, click, chat
 * and papi. It then checks what the server printed and what playersData.yml holds. Options are set
 * by editing config.yml before start, or before a nick reload, and the words after a player's name
 * on a join line are that player's permissions. Output is buffered per run call, so each assertion
 * sees only the lines of its own batch.
 */
package nicky.pack.classes;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;

import nicky.pack.classes.Commands.Commands;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a job of shared/jobs.md, each loading the plugin from its plugin.yml in the stand-in
 * server and typing the console lines of the README.
 */
class NickyGTest {

	@TempDir
	Path dir;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;

	/**
	 * Each call makes a new Server, which becomes the one Bukkit returns, so calling it again
	 * after stop restarts the plugin over the same folder and files; the flag decides whether
	 * PlaceholderAPI is loaded beside it.
	 */
	private void start(boolean placeholderApi) throws Exception {
		server = new Server(dir.toFile(), new PrintStream(printed, true, "UTF-8"), placeholderApi);
		server.load(new File("target/classes"));
	}

	/** Sets the given "key: value" lines in config.yml, copied from the jar's when missing. */
	private void config(String... lines) throws IOException {
		Path file = dir.resolve("plugins/NickyG/config.yml");
		// Copying the built config.yml first lets this run before start, so onEnable already reads
		// the edited values.
		if (!Files.exists(file)) {
			Files.createDirectories(file.getParent());
			Files.copy(Paths.get("target/classes/config.yml"), file);
		}
		String yml = read(file);
		for (String line : lines) {
			// The key is the text before the first colon, and the multiline pattern replaces the
			// first line that begins with it, so "max-lenght: 3" overwrites the existing
			// max-lenght line; a key absent from the file changes nothing, and quoteReplacement
			// keeps any $ or backslash in the new line literal.
			yml = yml.replaceFirst("(?m)^" + line.substring(0, line.indexOf(':')) + ":.*$", Matcher.quoteReplacement(line));
		}
		Files.write(file, yml.getBytes(UTF_8));
	}

	/** What the server printed for these console lines. */
	private String run(String... lines) throws IOException {
		// Clearing the buffer first makes the result hold only what these lines printed.
		printed.reset();
		for (String line : lines) {
			server.run(line);
		}
		return printed.toString("UTF-8");
	}

	private String read(Path file) throws IOException {
		return new String(Files.readAllBytes(file), UTF_8);
	}

	private String data() throws IOException {
		// Throws if the plugin has not written playersData.yml yet.
		return read(dir.resolve("plugins/NickyG/playersData.yml"));
	}

	@Test
	void enableCreatesTheFilesAndDisableSavesTheData() throws Exception {
		start(true);
		assertTrue(Files.exists(dir.resolve("plugins/NickyG/config.yml")));
		run("join Alice op");
		// Deleting the file just before stop shows that disabling writes the nicknames out again
		// from what the plugin holds in memory.
		Files.delete(dir.resolve("plugins/NickyG/playersData.yml"));
		run("stop");
		assertTrue(data().contains("nick: Alice"));
	}

	@Test
	void enablesWithoutPlaceholderApiAndWithoutChatFormat() throws Exception {
		config("enable-chatformat: false");
		start(false);
		String out = run("join Alice op", "cmd Alice nick &cAl", "chat Alice hi", "papi Alice %nickyg_nickname%");
		// With the chat format off, the plain "<name> message" form is used, still filled with the
		// nickname.
		assertTrue(out.contains("[Alice] <§cAl> hi"), out);
		// Without PlaceholderAPI the papi line prints its text unchanged, at the start of a line.
		assertTrue(out.contains("\n%nickyg_nickname%"), out);
	}

	@Test
	void nickAloneShowsHelpToPermittedPlayersOnly() throws Exception {
		start(true);
		// The console line runs nick with no player behind it.
		String out = run("join Alice nickyg.help", "join Bob", "cmd Alice nick", "cmd Bob nick", "console nick");
		assertTrue(out.contains("[Alice] §e[!] §cHere are the following nickname commands"), out);
		assertTrue(out.contains("[Bob] §e[!] §cYou don't have access"), out);
		assertFalse(out.contains("[Bob] §e[!] §cHere"), out);
		assertTrue(out.contains("[console] You must be a player to run this command!"), out);
	}

	@Test
	void nickSetsShowsAndStoresTheNickname() throws Exception {
		start(true);
		String out = run("join Alice op", "cmd Alice nick &cAl", "who");
		assertTrue(out.contains("[Alice] §7You have changed your nickname to §r§cAl"), out);
		assertTrue(out.contains("Alice: display §cAl, list §cAl"), out);
		assertTrue(data().contains("nick: §cAl"));
	}

	@Test
	void olderNickExecutorKeepsTheNicknameAndMovesItsEntry() throws Exception {
		start(true);
		NickyG plugin = (NickyG) Bukkit.getPluginManager().getPlugin("NickyG");
		// Puts the Commands executor in place of the registered one; with it, Alice's second nick
		// replaces her first in the data file, Bob's plain "Ali" counts as taken by her "&aAli",
		// and "Al" no longer names anyone.
		plugin.getCommand("nick").setExecutor(new Commands(plugin));
		String out = run("join Alice op", "join Bob op", "cmd Alice nick &cAl", "cmd Alice nick &aAli",
				"cmd Bob nick Ali", "cmd Bob realname Al", "who");
		assertTrue(data().contains("nick: §aAli"), data());
		assertTrue(out.contains("[Bob] §e[!] §cThe choosen nickname is already in use!"), out);
		assertTrue(out.contains("[Bob] §7No online player has the nickname §fAl§7."), out);
		assertTrue(out.contains("Bob: display Bob"), out);
	}

	@Test
	void nickRefusesLongOrTakenNamesAndPlayersWithoutPermission() throws Exception {
		config("max-lenght: 3");
		start(true);
		// With max-lenght 3, Bob's four-letter "Bobb" is refused as too long, and "Al1" is refused
		// as taken once Alice holds it under colour codes.
		String out = run("join Alice op", "join Bob nickyg.changenick", "join Carl", "cmd Alice nick &c&lAl1",
				"cmd Bob nick Al1", "cmd Bob nick Bobb", "cmd Carl nick Cal", "who");
		assertTrue(out.contains("Alice: display §c§lAl1"), out);
		assertTrue(out.contains("[Bob] §e[!] §cThe choosen nickname is already in use!"), out);
		assertTrue(out.contains("[Bob] §e[!] §cThe choosen nickname is too long!"), out);
		assertTrue(out.contains("Bob: display Bob"), out);
		assertTrue(out.contains("[Carl] §e[!] §cYou don't have access"), out);
		assertTrue(out.contains("Carl: display Carl"), out);
	}

	@Test
	void nickWithoutNoLimitChangeNeedsTheAccountNameOrIsDisabled() throws Exception {
		config("no-limit-change: false", "must-contain-default-nickname: true");
		start(true);
		// With changes limited and the account name required, "&aAlice_" passes because it
		// contains Alice, while "Bob" is refused.
		String out = run("join Alice op", "cmd Alice nick &aAlice_", "cmd Alice nick Bob", "who");
		assertTrue(out.contains("[Alice] §e[!] §cImpossible to change nickname"), out);
		assertTrue(out.contains("Alice: display §aAlice_"), out);
		config("must-contain-default-nickname: false");
		// Dropping the name requirement and reloading leaves changes limited with nothing else
		// allowed, so the new nick is refused and "§aAlice_" stays.
		out = run("cmd Alice nick reload", "cmd Alice nick Alice2", "who");
		assertTrue(out.contains("[Alice] §e[!] §cThe server has disabled nickname changing!"), out);
		assertTrue(out.contains("Alice: display §aAlice_"), out);
	}

	@Test
	void reloadRereadsTheConfigForAdminsOnly() throws Exception {
		start(true);
		run("join Alice op", "join Bob nickyg.changenick");
		// Editing config.yml after start does nothing until someone allowed reloads it: Bob's
		// refused reload keeps the old limit, so "Rob" passes, and only Alice's reload brings in
		// the limit of 2 that rejects "Robert".
		config("max-lenght: 2");
		String out = run("cmd Bob nick reload", "cmd Bob nick Rob");
		assertTrue(out.contains("[Bob] §e[!] §cYou don't have access"), out);
		assertTrue(out.contains("[Bob] §7You have changed your nickname to §rRob"), out);
		out = run("cmd Alice nick reload", "cmd Bob nick Robert");
		assertTrue(out.contains("[Alice] §e[!] §cConfiguration successfully reloaded."), out);
		assertTrue(out.contains("[Bob] §e[!] §cThe choosen nickname is too long!"), out);
	}

	@Test
	void menuColoursResetsAndCloses() throws Exception {
		start(true);
		String menu = run("join Alice op", "cmd Alice nick gui");
		assertTrue(menu.contains("[Alice] opens \"§8Nicknames\""), menu);
		// Each colour item gives the colour its name is written in, and saves it.
		for (int slot = 0; slot < 16; slot++) {
			// Opening the menu prints one line per slot, and each item's name starts with its
			// colour code, so the first § and the character after it give the expected code; for
			// example slot 2, glowstone dust, is named in gold, §6.
			String item = menu.substring(menu.indexOf("[Alice]   " + slot + " "));
			String colour = item.substring(item.indexOf('§'), item.indexOf('§') + 2);
			String out = run("click Alice " + slot);
			assertTrue(out.contains("[Alice] §7You have changed your nickname to §r" + colour + "Alice"), item + out);
			// No "takes" line means the click was cancelled and the item stayed in the menu.
			assertFalse(out.contains("takes"), out);
			assertTrue(data().contains("nick: " + colour + "Alice"), item);
		}
		// Slot 22 is the reset star, and slot 26 the barrier, which closes the menu and then plays
		// the click sound.
		String out = run("click Alice 22", "who", "click Alice 26");
		assertTrue(out.contains("Alice: display Alice, list Alice"), out);
		assertTrue(out.contains("[Alice] closes the menu\n[Alice] hears UI_BUTTON_CLICK"), out);
	}

	@Test
	void styleMenusGiveTheColourWithTheirStyle() throws Exception {
		start(true);
		run("join Alice op");
		String[][] menus = { { "18", "§8Bold nicknames", "§l" }, { "19", "§8Italic nicknames", "§o" },
				{ "20", "§8Underlined nicknames", "§n" } };
		for (String[] menu : menus) {
			// Slots 18 to 20 of the main menu open the bold, italic and underline menus, and slot
			// 2 in each is gold, so the expected nickname is §6 followed by the style code.
			String out = run("cmd Alice nick gui", "click Alice " + menu[0], "click Alice 2", "who");
			assertTrue(out.contains("[Alice] opens \"" + menu[1] + "\""), out);
			assertTrue(out.contains("Alice: display §6" + menu[2] + "Alice, list §6" + menu[2] + "Alice"), out);
			assertTrue(data().contains("nick: §6" + menu[2] + "Alice"), menu[1]);
			assertFalse(out.contains("takes"), out);
			// The second click must find no menu open, which proves the barrier closed it.
			out = run("click Alice 26", "click Alice 2");
			assertTrue(out.contains("[Alice] closes the menu"), out);
			assertTrue(out.contains("[server] Alice has no menu open"), out);
		}
	}

	@Test
	void realnameNamesTheAccountBehindAnOnlineNickname() throws Exception {
		start(true);
		// realname matches the nickname's case: "al" finds nobody although Alice is "§cAl".
		String out = run("join Alice op", "join Bob nickyg.realname", "join Carl", "cmd Alice nick &cAl",
				"cmd Bob realname Al", "cmd Bob realname al", "cmd Carl realname Al");
		assertTrue(out.contains("[Bob] Al§7 == §cAlice"), out);
		assertTrue(out.contains("[Bob] §7No online player has the nickname §fal§7."), out);
		assertTrue(out.contains("[Carl] §e[!] §cYou don't have access"), out);
	}

	@Test
	void joinStoresNewPlayersAndRestoresReturningOnes() throws Exception {
		start(true);
		run("join Alice op");
		assertTrue(data().contains("nick: Alice"));
		run("cmd Alice nick &cAl", "stop");
		// A second start over the same folder reads playersData.yml back, and Alice regains her
		// nickname on joining without op.
		start(true);
		String out = run("join Alice nickyg.gui", "join Bob nickyg.realname", "who", "cmd Bob realname Al");
		assertTrue(out.contains("Alice: display §cAl, list §cAl"), out);
		assertTrue(out.contains("[Bob] Al§7 == §cAlice"), out);
	}

	@Test
	void quitForgetsTheNickname() throws Exception {
		start(true);
		// Once Alice quits, her nickname is no longer found by realname.
		String out = run("join Alice op", "join Bob op", "cmd Alice nick Al", "quit Alice", "cmd Bob realname Al");
		assertTrue(out.contains("[Bob] §7No online player has the nickname §fAl§7."), out);
	}

	@Test
	void chatLinesFollowTheFormat() throws Exception {
		// The tokens take the nickname, the account name and the colourless nickname; the message
		// "&a100%" arrives coloured, with its percent sign intact through the server's
		// String.format of the final format.
		config("format: '{nickname} ({realname}, {uncolorednick}) &7{message}'");
		start(true);
		String out = run("join Alice op", "join Bob", "cmd Alice nick &cAl", "chat Alice &a100%");
		assertTrue(out.contains("[Bob] §cAl (Alice, Al) §7§a100%"), out);
	}

	@Test
	void placeholdersResolveThroughPlaceholderApi() throws Exception {
		start(true);
		// nickyg_other is not a known name, so it stays as typed.
		String out = run("join Alice op", "cmd Alice nick &cAl",
				"papi Alice %nickyg_nickname% %nickyg_realname% %nickyg_uncolored% %nickyg_other%");
		assertTrue(out.contains("§cAl Alice Al %nickyg_other%"), out);
	}
}

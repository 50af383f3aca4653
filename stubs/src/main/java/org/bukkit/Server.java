/* Stand-in for the game server, not its real code: it loads one plug-in and reads console lines. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads a plug-in jar (or classes folder) from its plugin.yml, beside a PlaceholderAPI stand-in
 * unless told otherwise, and runs the console lines that the README lists.
 */
public class Server {
	public final PrintStream out;
	public final File pluginsFolder;
	public final World world = new World();
	/** The plug-in whose main class is being created; JavaPlugin's constructor reads it. */
	public PluginDescriptionFile loading;
	private final boolean placeholderApi;
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console;
	private final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> seen = new HashSet<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private JavaPlugin plugin;

	public Server(File root, PrintStream out, boolean placeholderApi) {
		this.out = out;
		this.placeholderApi = placeholderApi;
		pluginsFolder = new File(root, "plugins");
		console = message -> out.println("[console] " + message);
		// Each new Server overwrites the static field that Bukkit reads, so a test can start
		// several in turn; real Bukkit refuses to set its server a second time.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.err.println("usage: java -jar server.jar PLUGIN.jar [--no-placeholderapi]");
			return;
		}
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		System.setOut(out);
		Server server = new Server(new File("."), out, !Arrays.asList(args).contains("--no-placeholderapi"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && server.run(line); line = in.readLine()) {
		}
		server.disable();
	}

	@SuppressWarnings("unchecked")
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new FileNotFoundException("no plugin.yml in " + file);
			}
			yml = new org.yaml.snakeyaml.Yaml().load(in);
		}
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Collections.emptyMap());
		cmds.forEach((name, command) -> commands.put(name, new PluginCommand(command == null ? null : (String) command.get("usage"))));
		loading = new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")),
				(List<String>) yml.getOrDefault("authors", Collections.emptyList()));
		if (placeholderApi) {
			pluginManager.plugins.put("PlaceholderAPI", new PlaceholderAPI());
		}
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		pluginManager.plugins.put(loading.getName(), plugin);
		plugin.onEnable();
	}

	public void disable() {
		if (plugin != null) {
			plugin.onDisable();
		}
		plugin = null;
		pluginManager.plugins.clear();
	}

	/** Runs one console line; false once it is stop. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +", 3);
		String name = words.length > 1 ? words[1] : "";
		String text = words.length > 2 ? words[2] : "";
		try {
			switch (words[0]) {
			case "":
				break;
			case "stop":
				disable();
				return false;
			case "who":
				for (Player p : online.values()) {
					out.println(p.getName() + ": display " + p.getDisplayName() + ", list " + p.getPlayerListName());
				}
				break;
			case "console":
				dispatch(console, (name + " " + text).trim());
				break;
			case "join":
				if (online.containsKey(name)) {
					out.println("[server] " + name + " is already online");
					break;
				}
				Player joined = new Player(name, Arrays.asList(text.split(" ")));
				online.put(name, joined);
				seen.add(name);
				pluginManager.callEvent(new PlayerJoinEvent(joined));
				break;
			case "quit":
			case "cmd":
			case "chat":
			case "click":
			case "papi":
				if (online.containsKey(name)) {
					act(words[0], online.get(name), text);
				} else {
					out.println("[server] " + name + " is not online");
				}
				break;
			default:
				out.println("[server] unknown line: " + line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return true;
	}

	private void act(String verb, Player player, String text) {
		switch (verb) {
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(player));
			online.remove(player.getName());
			break;
		case "cmd":
			dispatch(player, text);
			break;
		case "chat":
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(chat);
			String shown = String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage());
			for (Player p : online.values()) {
				p.sendMessage(shown);
			}
			break;
		case "papi":
			out.println(PlaceholderAPI.setPlaceholders(player, text));
			break;
		default:
			click(player, Integer.parseInt(text));
		}
	}

	/** A click outside the menu's slots has no clicked inventory; an item not kept in place is taken. */
	private void click(Player player, int slot) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			out.println("[server] " + player.getName() + " has no menu open");
			return;
		}
		Inventory top = view.getTopInventory();
		boolean inside = slot >= 0 && slot < top.getSize();
		ItemStack item = inside ? top.getItem(slot) : null;
		InventoryClickEvent event = new InventoryClickEvent(player, view, inside ? top : null, item);
		pluginManager.callEvent(event);
		if (inside && !event.isCancelled() && item.getType() != Material.AIR) {
			top.setItem(slot, null);
			player.sendMessage("takes " + item.getType());
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public String getVersion() {
		// A fixed string here, where a real server reports its own build and game version.
		return "stand-in (MC: 1.12.2)";
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		// Only names joined since this Server was built count as played before, so after a restart
		// every account looks new; a real server keeps that record on disk.
		return new OfflinePlayer(seen.contains(name), online.containsKey(name));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}

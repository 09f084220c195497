/*
 * Runs the SimpleMOTD plugin through the stub server. Before each test the saved config is deleted
 * and the compiled classes folder is loaded and enabled as a plugin, and after each test the
 * plugin is disabled. Players join with chosen permissions, commands run as a player or the
 * console, and each sender's messages are compared in order with the expected list.
 */
package net.pelrarex.simplemotd;

import static java.util.Arrays.asList;
import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;

public class CoreTest {
	static final String[] MOTD = { "§bAlice§e on Unknown Server", "§7Hi" };
	/**
	 * The data folder is the sibling of the loaded folder that is named after the plugin, so loads
	 * from target/classes and from target/changed both use this file.
	 */
	static final Path CONFIG = Paths.get("target/SimpleMOTD/config.yml");
	private final CommandSender console = new CommandSender("CONSOLE", null);
	private JavaPlugin plugin;

	private void start(String folder) throws Exception {
		// Each load puts the new instance under the same plugin name and replaces the previous
		// one, so later commands reach only the latest load.
		plugin = getPluginManager().loadPlugin(new File(folder));
		getPluginManager().enablePlugin(plugin);
	}

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(CONFIG);
		start("target/classes");
	}

	@After
	public void stop() {
		// disablePlugin skips a plugin that is not enabled, so onDisable runs at most once, even
		// after a test's own stop() or after the plugin disabled itself.
		getPluginManager().disablePlugin(plugin);
	}

	private void expect(CommandSender sender, String line, String... lines) {
		getPluginManager().dispatchCommand(sender, line);
		// The whole received list is compared, so earlier messages count too; in the reload test,
		// the two reload replies come before "edited".
		assertEquals(asList(lines), sender.received);
	}

	@Test
	public void startWritesTheBundledConfigOnlyWhenNoneExists() throws Exception {
		stop();
		Files.write(CONFIG, "MOTD: [edited]".getBytes());
		start("target/classes");
		assertEquals(asList("edited"), join("Alice", "simplemotd.see").received);
	}

	@Test
	public void joinSendsTheMotdToHoldersOfSeeOnly() throws Exception {
		assertEquals(asList(MOTD), join("Alice", "simplemotd.see").received);
		assertEquals(asList(), join("Bob").received);
	}

	@Test
	public void motdAloneSendsClickableHelpToPlayersAndUsageToTheConsole() throws Exception {
		expect(join("Alice", "simplemotd.command"), "motd", "§eSimpleMOTD §8-§b Commands",
				"§e/motd reload§f - Reload configuration. ClickEvent(action=SUGGEST_COMMAND, value=/motd reload)",
				"§e/motd view§f - View the MOTD from config. ClickEvent(action=SUGGEST_COMMAND, value=/motd view)");
		expect(console, "motd", "Console usage: motd reload");
	}

	@Test
	public void viewFillsPlaceholdersForPlayersAndOnlyColoursForTheConsole() throws Exception {
		expect(join("Alice", "simplemotd.command"), "motd view", MOTD);
		expect(console, "motd view", "§b%player%§e on %server-name%", "§7Hi");
	}

	@Test
	public void reloadReadsConfigAgainFromDisk() throws Exception {
		Files.write(CONFIG, "MOTD: [edited]".getBytes());
		getPluginManager().dispatchCommand(console, "motd reload");
		expect(console, "motd view", "§aAttempting to reload config!", "§aconfig.yml has been reloaded!", "edited");
	}

	@Test
	public void refusesSendersWithoutPermissionAndUnknownArguments() throws Exception {
		expect(join("Bob"), "motd view", "§cYou are not allowed to do this!");
		expect(console, "motd nothing", "§cIncorrect argument! Use /motd <view/reload>");
	}

	@Test
	public void stopSavesConfig() throws Exception {
		Files.delete(CONFIG);
		stop();
		assertTrue(Files.exists(CONFIG));
	}

	@Test
	public void aChangedAuthorDisablesThePluginAndTellsOnlineAdminsOnly() throws Exception {
		stop();
		Path yml = Files.createDirectories(Paths.get("target/changed")).resolve("plugin.yml");
		Files.write(yml, "{name: SimpleMOTD, main: net.pelrarex.simplemotd.Core, authors: [someone], commands: {motd: {}}}".getBytes());
		start("target/changed");
		// Once the author list is changed, the plugin is left disabled after enabling, so its
		// command is unknown and joins get no MOTD.
		assertFalse(plugin.enabled);
		expect(console, "motd view", "Unknown command.");
		assertEquals(asList(), join("Alice", "simplemotd.see").received);
		CommandSender admin = join("Admin", "simplemotd.admin"), bob = join("Bob");
		// Admin and Bob are online during this enable, and only the holder of simplemotd.admin
		// gets the warning.
		start("target/changed");
		assertEquals(asList("§4[SimpleMOTD]§c Invalid§e plugin.yml§c! Plugin will be disabled!"), admin.received);
		assertEquals(asList(), bob.received);
	}
}

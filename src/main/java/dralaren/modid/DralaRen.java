/*
 * Sets up the mod when it loads by registering callbacks: MobEquipmentModifier.init hooks entity
 * loading, registerAdvancements adds a resource reload listener, and registerCommands adds three
 * chat commands. Nothing here runs game logic itself; each part waits for the platform to fire its
 * event. The commands craftinginfo and xpcrafting only send fixed text lines back to the caller.
 * The proficiency command writes a per-player value, keyed by the caller's name, under a name tied
 * to each tool. MOD_ID is shared by the reload listener's id and by every advancement path the
 * listener checks.
 */
package dralaren.modid;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DralaRen implements ModInitializer {
	/**
	 * The logger name is its own string, not MOD_ID, so log lines carry "exploration-mc" rather
	 * than "dralaren".
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger("exploration-mc");
	/**
	 * Namespace for both the reload listener id and the advancement paths, so changing it moves
	 * where the file checks look.
	 */
	public static final String MOD_ID = "dralaren";

	@Override
	public void onInitialize() {
		// These lines are logged before any setup call below, so they appear even if a later step
		// throws.
		LOGGER.info("DralaRen mod is initializing!");
		LOGGER.info("Block breaking mechanics is modified.");
		LOGGER.info("New Advancements are added.");

		// Initialize mobs' equipments
		MobEquipmentModifier.init();

		// Register advancements
		registerAdvancements();

		// Register commands
		registerCommands();
	}

	/**
	 * Only one callback is registered on the command event. All three command trees are declared
	 * inside it, so they are added to whatever dispatcher the event passes in.
	 */
	private void registerCommands() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Add craftinginfo command
			dispatcher.register(
				class_2170.method_9247("craftinginfo")
					.executes(context -> {
						// There is no requires check and no argument on this literal, so any
						// source can run it. It sends five fixed lines in this order, listing four
						// material tiers.
						context.getSource().method_45068(class_2561.method_43470("Crafting Level Requirements:"));
						context.getSource().method_45068(class_2561.method_43470("Stone items: Level 10"));
						context.getSource().method_45068(class_2561.method_43470("Iron items: Level 20"));
						context.getSource().method_45068(class_2561.method_43470("Diamond items: Level 30"));
						context.getSource().method_45068(class_2561.method_43470("Netherite items: Level 45"));
						// The returned 1 is the command's result value reported back to the
						// dispatcher.
						return 1;
					})
			);

			// Add proficiency commands for tools
			dispatcher.register(class_2170.method_9247("proficiency")
				.requires(source -> source.method_9259(2))
				.then(class_2170.method_9247("sword")
					.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 1))
						.executes(context -> {
							// doubleArg(0, 1) rejects input outside [0, 1], so the stored score
							// stays in 0..10000. The int cast truncates, so 0.12345 is stored as
							// 1234. The whole proficiency tree sits behind the permission level 2
							// check on its root literal.
							double value = DoubleArgumentType.getDouble(context, "value");
							// When the source is not a player, no score is written and no message
							// is sent. The command still returns 1.
							if (context.getSource().method_44023() != null) {
								// The key is the calling player's own name, so a caller can only
								// set its own value, never another player's.
								String playerName = context.getSource().method_44023().method_5477().getString();
								// The lookup by the name "sword_prof" and the write happen in one
								// chain. The four tool branches differ only in this name and in
								// the reply text.
								context.getSource().method_9211().method_3845().method_1180(playerName, 
									context.getSource().method_9211().method_3845().method_1165("sword_prof"))
									.method_1128((int)(value * 100 * 100)); // Convert 0.0-1.0 to 0-10000
								// The reply shows value * 100 rounded to two places, while the
								// stored value is truncated. For example, 0.12349 replies "12.35%"
								// but stores 1234.
								context.getSource().method_45068(class_2561.method_43470("Set sword proficiency to " + String.format("%.2f", value * 100) + "%"));
							}
							return 1;
						})))
				.then(class_2170.method_9247("axe")
					.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 1))
						.executes(context -> {
							// Same steps as the sword branch, writing under "axe_prof".
							double value = DoubleArgumentType.getDouble(context, "value");
							if (context.getSource().method_44023() != null) {
								String playerName = context.getSource().method_44023().method_5477().getString();
								context.getSource().method_9211().method_3845().method_1180(playerName, 
									context.getSource().method_9211().method_3845().method_1165("axe_prof"))
									.method_1128((int)(value * 100 * 100)); // Convert 0.0-1.0 to 0-10000
								context.getSource().method_45068(class_2561.method_43470("Set axe proficiency to " + String.format("%.2f", value * 100) + "%"));
							}
							return 1;
						})))
				.then(class_2170.method_9247("pickaxe")
					.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 1))
						.executes(context -> {
							// Same steps as the sword branch, writing under "pickaxe_prof".
							double value = DoubleArgumentType.getDouble(context, "value");
							if (context.getSource().method_44023() != null) {
								String playerName = context.getSource().method_44023().method_5477().getString();
								context.getSource().method_9211().method_3845().method_1180(playerName, 
									context.getSource().method_9211().method_3845().method_1165("pickaxe_prof"))
									.method_1128((int)(value * 100 * 100)); // Convert 0.0-1.0 to 0-10000
								context.getSource().method_45068(class_2561.method_43470("Set pickaxe proficiency to " + String.format("%.2f", value * 100) + "%"));
							}
							return 1;
						})))
				.then(class_2170.method_9247("shovel")
					.then(class_2170.method_9244("value", DoubleArgumentType.doubleArg(0, 1))
						.executes(context -> {
							// Same steps as the sword branch, writing under "shovel_prof".
							double value = DoubleArgumentType.getDouble(context, "value");
							if (context.getSource().method_44023() != null) {
								String playerName = context.getSource().method_44023().method_5477().getString();
								context.getSource().method_9211().method_3845().method_1180(playerName, 
									context.getSource().method_9211().method_3845().method_1165("shovel_prof"))
									.method_1128((int)(value * 100 * 100)); // Convert 0.0-1.0 to 0-10000
								context.getSource().method_45068(class_2561.method_43470("Set shovel proficiency to " + String.format("%.2f", value * 100) + "%"));
							}
							return 1;
						})))
			);

			// Add xp crafting level requirements command
			dispatcher.register(
				class_2170.method_9247("xpcrafting")
					.executes(context -> {
						// The § sequences are the game's legacy text formatting codes, applied to
						// each message separately. Each header ends with §r to reset its styling.
						class_2168 source = context.getSource();
						// Lines are sent one per call in code order, so each level header has to
						// sit directly before its own items.
						source.method_45068(class_2561.method_43470("§6§lCrafting Level Requirements:§r"));
						
						// Level 3
						source.method_45068(class_2561.method_43470("§e§lLevel 3:§r"));
						source.method_45068(class_2561.method_43470("§7- Bucket"));
						
						// Level 5
						source.method_45068(class_2561.method_43470("§e§lLevel 5:§r"));
						source.method_45068(class_2561.method_43470("§7- Bow"));
						source.method_45068(class_2561.method_43470("§7- Shield"));
						source.method_45068(class_2561.method_43470("§7- Fishing Rod"));
						source.method_45068(class_2561.method_43470("§7- Furnace"));
						source.method_45068(class_2561.method_43470("§7- Cobweb"));
						
						// Level 10
						source.method_45068(class_2561.method_43470("§e§lLevel 10:§r"));
						source.method_45068(class_2561.method_43470("§7- Stone Tools and Weapons"));
						source.method_45068(class_2561.method_43470("§7- Repeater, Comparator, Redstone Lamp"));
						source.method_45068(class_2561.method_43470("§7- Dispenser, Observer"));
						source.method_45068(class_2561.method_43470("§7- Flint and Steel"));
						source.method_45068(class_2561.method_43470("§7- Blast Furnace, Smoker"));
						source.method_45068(class_2561.method_43470("§7- Crossbow"));
						source.method_45068(class_2561.method_43470("§7- Golden Carrot"));
						
						// Level 15
						source.method_45068(class_2561.method_43470("§e§lLevel 15:§r"));
						source.method_45068(class_2561.method_43470("§7- Piston, Sticky Piston"));
						source.method_45068(class_2561.method_43470("§7- Hopper"));
						source.method_45068(class_2561.method_43470("§7- Golden Apple"));
						
						// Level 20
						source.method_45068(class_2561.method_43470("§e§lLevel 20:§r"));
						source.method_45068(class_2561.method_43470("§7- Iron Tools and Weapons"));
						source.method_45068(class_2561.method_43470("§7- Daylight Detector"));
						source.method_45068(class_2561.method_43470("§7- Minecart"));
						source.method_45068(class_2561.method_43470("§7- Brewing Stand"));
						
						// Level 25
						source.method_45068(class_2561.method_43470("§e§lLevel 25:§r"));
						source.method_45068(class_2561.method_43470("§7- Calibrated Sculk Sensor"));
						source.method_45068(class_2561.method_43470("§7- Smithing Template"));
						source.method_45068(class_2561.method_43470("§7- Anvil"));
						
						// Level 30
						source.method_45068(class_2561.method_43470("§e§lLevel 30:§r"));
						source.method_45068(class_2561.method_43470("§7- Diamond Tools and Weapons"));
						source.method_45068(class_2561.method_43470("§7- Enchanting Table"));
						source.method_45068(class_2561.method_43470("§7- Ender Eye"));
						
						// Level 35
						source.method_45068(class_2561.method_43470("§e§lLevel 35:§r"));
						source.method_45068(class_2561.method_43470("§7- Respawn Anchor"));
						source.method_45068(class_2561.method_43470("§7- Firework Rocket"));
						
						// Level 45
						source.method_45068(class_2561.method_43470("§e§lLevel 45:§r"));
						source.method_45068(class_2561.method_43470("§7- Netherite Tools and Weapons"));
						source.method_45068(class_2561.method_43470("§7- End Crystal"));
						
						// Like craftinginfo, this has no permission check and returns 1 only after
						// every line has been sent.
						return 1;
					})
			);
		});
	}

	/**
	 * The listener only logs. It loads nothing and changes no advancement, so an absent file shows
	 * up as a warning without stopping the reload.
	 */
	private void registerAdvancements() {
		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(
			new SimpleSynchronousResourceReloadListener() {
				@Override
				public class_2960 getFabricId() {
					return new class_2960(MOD_ID, "advancements");
				}

				// The manager passed in is the freshly reloaded one. Each of the thirteen names
				// below is checked against it in array order.
				@Override
				public void method_14491(class_3300 manager) {
					// This runs on every reload of server data resources, not just once
					// at startup.
					LOGGER.info("Reloading advancements for " + MOD_ID);
					// List of advancement files we expect to find
					String[] advancementFiles = {
						"exploration_root",
						"root",
						"benchmarking",
						"time_to_mine",
						"time_to_farm",
						"time_to_strike",
						"boxer",
						"walk_100",
						"walk_300",
						"walk_1000",
						"walk_3000",
						"walk_10000",
						"qianlima"
					};

					// Verify each advancement file exists
					for (String file : advancementFiles) {
						// Each name becomes a path in the dralaren namespace. For example,
						// "walk_100" becomes dralaren:advancements/walk_100.json.
						class_2960 id = new class_2960(MOD_ID, "advancements/" + file + ".json");
						// Only the presence of the result is tested; the resource's contents are
						// never read.
						if (manager.method_14486(id).isPresent()) {
							// With all files present, one reload writes fourteen info lines: the
							// header plus one per name.
							LOGGER.info("Found advancement file: " + file + ".json");
						} else {
							// A miss only warns and the loop continues, so one absent file does
							// not hide the check of the others.
							LOGGER.warn("Missing advancement file: " + file + ".json");
						}
					}
				}
			}
		);
	}
}

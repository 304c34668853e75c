/*
 * Tests the player scanner block end to end on a server level and a client level supplied by the
 * test host. Each test starts with a new scanner, placed on the floor and facing east. The tests
 * then move the player, send settings packets and tick the server, and read the POWERED state.
 * Together they cover registration, placement shapes, the scan delay and radius, the spectator and
 * disabled cases, saving and loading the settings, the settings screen on the client, and the
 * tooltip text from the lang file.
 */
package com.zalmetix.playerscanner;

import static com.zalmetix.playerscanner.block.PlayerScannerBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalmetix.playerscanner.block.PlayerScannerBlockEntity;
import com.zalmetix.playerscanner.client.PlayerScannerSettingsScreen;
import com.zalmetix.playerscanner.network.ScannerSettingsPayload;
import com.zalmetix.playerscanner.registry.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

import standin.Host;

class PlayerScannerTest {
	/**
	 * JUnit makes a new instance for each test method, so these fields and the world behind them
	 * are built again for every test and nothing leaks between tests.
	 */
	private final Host host = Host.load(PlayerScannerMod.class);
	private final Level server = host.server();
	/**
	 * Clicking the top face of (0, 63, 0) puts a floor scanner above it. The field order matters:
	 * pos must exist before the block entity is looked up on the next line.
	 */
	private final BlockPos pos = place(new BlockPos(0, 63, 0), Direction.UP);
	private final PlayerScannerBlockEntity scanner = (PlayerScannerBlockEntity) server.getBlockEntity(pos);

	PlayerScannerTest() throws Exception {
	}

	private BlockPos place(BlockPos clicked, Direction face) {
		// Floor and ceiling placements take the player's horizontal facing, so the floor scanner
		// faces east, as placeOnFloorWallOrCeiling checks; wall placements take the clicked side
		// instead.
		host.player().facing = Direction.EAST;
		return host.place(ModItems.PLAYER_SCANNER.get(), clicked, face);
	}

	// The player goes z blocks south of pos and sends settings (radius, enabled) if given; then ticks.
	private boolean powered(int z, int ticks, Object... settings) {
		// Centres the player on the block column z blocks south, with feet at y 64. For example, z
		// 4 puts the player at (0.5, 64, 4.5).
		host.player().setPos(0.5, 64, z + 0.5);
		if (settings.length > 0) {
			// settings must be empty, or exactly an Integer radius followed by a Boolean enabled
			// flag, because both casts read fixed positions.
			PacketDistributor.sendToServer(new ScannerSettingsPayload(pos, (int) settings[0], (boolean) settings[1]));
		}
		host.tick(ticks, pos, null);
		// Reads POWERED from whatever state now sits at pos, which may be a newly placed block.
		return server.getBlockState(pos).getValue(POWERED);
	}

	@Test
	void loadRegistersTheBlockAndPayload() {
		assertEquals("player_scanner:player_scanner", ModBlocks.PLAYER_SCANNER.getId().toString());
		assertEquals("1", PayloadRegistrar.TO_SERVER.get(ScannerSettingsPayload.TYPE).version());
	}

	@Test
	void placeOnFloorWallOrCeiling() {
		var floor = server.getBlockState(pos);
		assertEquals(List.of(AttachFace.FLOOR, Direction.EAST, false, 2, true),
				List.of(floor.getValue(FACE), floor.getValue(FACING), floor.getValue(POWERED), scanner.radius(), scanner.enabled()));
		// Block.box takes sixteenths of a block. The floor plate therefore spans x 3 to 13, y 0 to
		// 2 and z 2 to 14.
		assertEquals(Block.box(3, 0, 2, 13, 2, 14), floor.getShape(server, pos));
		// Clicking the north face of (9, 64, 0) puts a wall scanner at (9, 64, -1). Its expected
		// box lies at z 14 to 16, against the block it hangs on to the south.
		assertEquals(Block.box(2, 3, 14, 14, 13, 16), server.getBlockState(place(new BlockPos(9, 64, 0), Direction.NORTH)).getShape(server, pos));
		// Clicking the underside of (9, 66, 0) hangs a scanner from the ceiling at (9, 65, 0).
		assertEquals(AttachFace.CEILING, server.getBlockState(place(new BlockPos(9, 66, 0), Direction.DOWN)).getValue(FACE));
		// Four ticks after placing give no power and one more does, so the first scan lands on the
		// fifth tick.
		assertFalse(powered(0, 4));
		assertTrue(powered(0, 1), "first scan 5 ticks after placing");
	}

	@Test
	void scanAndGivePower() {
		assertTrue(powered(2, 5));
		var state = server.getBlockState(pos);
		for (Direction side : Direction.values()) {
			// The level is passed as null, so the signal has to come from the block state alone.
			assertEquals(30, state.getSignal(null, pos, side) + state.getDirectSignal(null, pos, side));
		}
		host.player().spectator = true;
		assertFalse(powered(1, 5), "a spectator");
		host.player().spectator = false;
		scanner.setEnabled(false);
		assertFalse(powered(1, 5), "disabled");
		scanner.setEnabled(true);
		assertFalse(powered(4, 5), "4 blocks away, radius 2");
		scanner.setRadius(6);
		assertTrue(powered(4, 5), "radius 6");
		server.removeBlock(pos, false);
		// The wall scanner lands at pos again, so powered() keeps reading it. It faces north, away
		// from z 1 and toward z -2.
		place(new BlockPos(0, 64, 1), Direction.NORTH);
		assertFalse(powered(1, 100), "behind a wall scanner");
		assertTrue(powered(-2, 5), "in front of it, 100 ticks on");
	}

	@Test
	void breakAPoweredScanner() {
		powered(0, 5);
		// Drops what placing and ticking recorded, so the check below sees only the removal.
		server.neighborUpdates.clear();
		server.removeBlock(pos, false);
		// (0, 66, 0) is two above pos, out of reach of the update around pos itself. The test
		// therefore sees the update sent around the block above.
		assertTrue(server.neighborUpdates.contains(new BlockPos(0, 66, 0)));
		// Removing the block also removes its block entity from the server level.
		assertNull(server.getBlockEntity(pos));
	}

	@Test
	void keepTheSettings() {
		scanner.setRadius(5);
		scanner.setEnabled(false);
		CompoundTag tag = scanner.saveWithoutMetadata(null);
		// Loading an empty tag resets the settings to the defaults, radius 2 and enabled, instead
		// of keeping the values set above.
		scanner.loadWithComponents(new CompoundTag(), null);
		assertEquals(List.of(2, true), List.of(scanner.radius(), scanner.enabled()));
		scanner.loadWithComponents(tag, null);
		assertEquals(List.of(5, false), List.of(scanner.radius(), scanner.enabled()));
		// The radius is saved under "Radius". A stored 9 loads back as 6, so loading caps the
		// radius at 6.
		tag.putInt("Radius", 9);
		scanner.loadWithComponents(tag, null);
		assertEquals(6, scanner.radius());
	}

	@Test
	void openTheSettingsOnTheClient() {
		for (Level level : List.of(server, host.client())) {
			// At 7 blocks the server still accepts the packet that sets radius 5; at 9 it does
			// not, as applyTheSettingsOnTheServer shows. No ticks run.
			powered(7, 0, 5, true);
			level.getBlockState(pos).useWithoutItem(level, host.player(), new BlockHitResult(pos, Direction.UP));
			// Only the client level opens a screen. The server pass runs first and must leave it
			// null.
			assertEquals(level.isClientSide, Minecraft.getInstance().screen != null);
		}
		// Index 3 is the range line, as showTheSettings lists. It reads 5 only if the server's
		// radius reached the client block entity before the screen opened.
		assertEquals("RANGE 5+ BLOCKS", host.render().strings.get(3), "the client's copy follows the server");
	}

	@Test
	void showTheSettings() {
		PlayerScannerSettingsScreen.open(pos, 3, true);
		// Radius 3 shows as "3+" in the range line. After the labels and the toggle text come the
		// five radius captions, 2 and then 3+ to 6+.
		assertEquals(List.of("BioLock Scanner", "BODY ACCESS CONTROL", "SCANNING", "RANGE 3+ BLOCKS", "POWER", "RADIUS",
				"ACTIVE", "2", "3+", "4+", "5+", "6+"), host.render().strings);
		PlayerScannerSettingsScreen.open(pos, 3, false);
		assertTrue(host.render().strings.containsAll(List.of("STANDBY", "OUTPUT DISABLED", "OFF")));
	}

	@Test
	void changeTheSettings() {
		powered(7, 0);
		PlayerScannerSettingsScreen.open(pos, 2, true);
		// Minecraft.setScreen sizes every screen 480 by 270, so these are fixed points. (240, 144)
		// hits the enable toggle.
		Minecraft.getInstance().screen.mouseClicked(240, 144, 0);
		assertFalse(scanner.enabled());
		// (293, 198) hits the radius-5 button. The result shows in the server block entity without
		// any tick.
		Minecraft.getInstance().screen.mouseClicked(293, 198, 0);
		assertEquals(List.of(5, true), List.of(scanner.radius(), scanner.enabled()));
		assertTrue(host.render().strings.containsAll(List.of("RANGE 5+ BLOCKS", "ACTIVE")));
	}

	@Test
	void applyTheSettingsOnTheServer() {
		// Radius 9 is capped to 6, so the player 4 blocks away is found on the very next tick.
		assertTrue(powered(4, 1, 9, true), "checked on the next tick");
		// The server reports the radius it applied, 6 and not 9, on the sender's action bar.
		assertEquals("Scanner: 6 block radius", host.player().actionBar.getString());
		server.neighborUpdates.clear();
		// Disabling turns the power off inside the handler itself, with zero ticks run.
		assertFalse(powered(4, 0, 4, false), "off at once");
		assertTrue(server.neighborUpdates.contains(new BlockPos(0, 66, 0)), "told through the block above");
		// From 9 blocks away the packet is ignored. enabled stays false from the step before, and
		// the power stays off.
		assertFalse(powered(9, 0, 5, true) || scanner.enabled(), "a player 9 blocks away");
	}

	@Test
	void theTooltipReadsTheLangFile() {
		List<Component> tooltip = new ArrayList<>();
		ModItems.PLAYER_SCANNER.get().appendHoverText(null, Item.TooltipContext.EMPTY, tooltip, TooltipFlag.NORMAL);
		assertEquals("Glass Pane, Glass Pane, Glass Pane", tooltip.get(1).getString());
		// A key with no lang entry shows as itself and starts with "tooltip.". Filtering those out
		// counts only the lines that were translated.
		assertEquals(5, tooltip.stream().map(Component::getString).filter(line -> !line.startsWith("tooltip.")).distinct().count());
	}
}

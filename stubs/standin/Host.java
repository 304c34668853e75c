// Stand-in for NeoForge's mod loader, and a world to run the mod in; main is the example.
package standin;

import com.zalmetix.playerscanner.PlayerScannerMod;
import com.zalmetix.playerscanner.registry.ModItems;
import java.io.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.*;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public record Host(Level client, ServerLevel server, ServerPlayer player) {
	private static boolean loaded;

	// A server level, its client level and the player connecting them, after loading the mod once.
	public static synchronized Host load(Class<?> modClass) throws Exception {
		if (!loaded) {
			String modId = modClass.getAnnotation(Mod.class).value();
			try (InputStream in = Host.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
				// Declaration is checked by a text search for the modId entry, while NeoForge
				// parses the TOML file.
				if (in == null || !new String(in.readAllBytes()).contains("modId=\"" + modId + "\"")) throw new IllegalStateException("undeclared mod " + modId);
			}
			System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
			FMLEnvironment.dist = Dist.CLIENT;
			IEventBus modBus = BusBuilder.builder().build();
			modClass.getConstructor(IEventBus.class).newInstance(modBus);
			// Only three registries get a RegisterEvent here, posted in this order, while NeoForge
			// fires one for every registry.
			modBus.post(new RegisterEvent(Registries.BLOCK));
			modBus.post(new RegisterEvent(Registries.ITEM));
			modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE));
			modBus.post(new RegisterPayloadHandlersEvent());
			loaded = true;
		}
		Level client = new Level(true);
		ServerLevel server = new ServerLevel(client);
		server.addFreshEntity(PacketDistributor.connectionPlayer = new ServerPlayer(server));
		Minecraft.getInstance().setScreen(null);
		return new Host(client, server, PacketDistributor.connectionPlayer);
	}

	public BlockPos place(BlockItem item, BlockPos clicked, Direction face) {
		item.place(new BlockPlaceContext(player, new BlockHitResult(clicked, face)));
		return clicked.relative(face);
	}

	public void tick(int ticks, BlockPos pos, String step) {
		for (int i = 0; i < ticks; i++) server.tick();
		if (step != null) System.out.println(step + ", " + ticks + " ticks on: " + server.getBlockState(pos).values()
				+ ", signal " + server.getBlockState(pos).getSignal(server, pos, Direction.UP));
	}

	public GuiGraphics render() {
		GuiGraphics graphics = new GuiGraphics(480, 270);
		Minecraft.getInstance().screen.render(graphics, 0, 0, 0);
		return graphics;
	}

	// The example: a player walks up to a scanner, then opens and uses its screen.
	public static void main(String[] args) throws Exception {
		Host host = load(PlayerScannerMod.class);
		BlockPos pos = host.place(ModItems.PLAYER_SCANNER.get(), new BlockPos(0, 63, 0), Direction.UP);
		for (int z : new int[] {8, 2, 4}) {
			host.player.setPos(0.5, 64, z + 0.5);
			host.tick(5, pos, "player " + z + " blocks from the floor scanner");
		}
		host.client.getBlockState(pos).useWithoutItem(host.client, host.player, new BlockHitResult(pos, Direction.UP));
		GuiGraphics screen = host.render();
		ImageIO.write(screen.image, "png", new File("scanner-screen.png"));
		System.out.println("used on the client, the screen (scanner-screen.png) shows " + screen.strings);
		Minecraft.getInstance().screen.mouseClicked(244, 198, 0);
		host.tick(1, pos, "pressed 4+, action bar \"" + host.player.actionBar.getString() + "\"");
	}
}

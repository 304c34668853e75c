/*
 * Carries a scanner's position, radius and on/off flag from client to server and applies them
 * there. The codec writes and reads the three fields in record order. On the server, handle drops
 * the request unless the sender is close enough, the position is loaded, the block is the scanner
 * and it holds a scanner block entity. It then stores the settings, resyncs clients, clears the
 * powered state when disabling, runs a scan at once and reports the result on the action bar.
 */
package com.zalmetix.playerscanner.network;

import com.zalmetix.playerscanner.block.PlayerScannerBlock;
import com.zalmetix.playerscanner.block.PlayerScannerBlockEntity;
import com.zalmetix.playerscanner.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ScannerSettingsPayload(BlockPos pos, int radius, boolean enabled) implements CustomPacketPayload {
    public static final Type<ScannerSettingsPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("player_scanner", "scanner_settings")
    );

    /**
     * Encoder and decoder share this field order (position, variable-length radius, boolean), so
     * reordering changes the wire layout for both sides together.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ScannerSettingsPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC,
            ScannerSettingsPayload::pos,
            ByteBufCodecs.VAR_INT,
            ScannerSettingsPayload::radius,
            ByteBufCodecs.BOOL,
            ScannerSettingsPayload::enabled,
            ScannerSettingsPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ScannerSettingsPayload payload, IPayloadContext context) {
        // Only a server-side sender is a ServerPlayer, so a payload arriving on the client is
        // ignored.
        if (context.player() instanceof ServerPlayer player) {
            // Ignore requests from players more than 8 blocks away or for unloaded positions
            if (player.blockPosition().distSqr(payload.pos()) > 64.0 || !player.level().isLoaded(payload.pos())) {
                return;
            }

            BlockState state = player.level().getBlockState(payload.pos());

            // Checking the block first means the block entity lookup below only runs where a
            // scanner actually stands.
            if (!state.is(ModBlocks.PLAYER_SCANNER.get())) {
                return;
            }

            if (player.level().getBlockEntity(payload.pos()) instanceof PlayerScannerBlockEntity scanner) {
                scanner.setRadius(payload.radius());
                scanner.setEnabled(payload.enabled());
                // The old and new state are the same, so this only marks the position changed so
                // that clients receive the new settings.
                player.level().sendBlockUpdated(payload.pos(), state, state, Block.UPDATE_CLIENTS);
                // Turning off a powered scanner drops its output right away and notifies
                // neighbours, instead of leaving the signal on until the next scan.
                if (!payload.enabled() && state.getValue(PlayerScannerBlock.POWERED)) {
                    player.level().setBlock(payload.pos(), state.setValue(PlayerScannerBlock.POWERED, false), Block.UPDATE_CLIENTS | Block.UPDATE_NEIGHBORS);
                    PlayerScannerBlock.updateNeighbors(player.level(), payload.pos(), state);
                }
                // A check is always pending, so scheduling another would be dropped: check now.
                if (player.level() instanceof ServerLevel level) {
                    // The state is read again here because setBlock above may have replaced it
                    // with the unpowered one.
                    level.getBlockState(payload.pos()).tick(level, payload.pos(), level.random);
                }
                // The radius shown is read back from the block entity rather than from the
                // payload, and true sends the message to the action bar.
                player.displayClientMessage(Component.literal(
                        "Scanner: " + (payload.enabled() ? scanner.radius() + " block radius" : "off")
                ), true);

            }
        }
    }
}

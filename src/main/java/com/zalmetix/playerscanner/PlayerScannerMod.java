/*
 * Sets the mod up when NeoForge loads it. The constructor hands the block, item and block-entity
 * registers to the mod event bus. It also registers a client-to-server settings payload under
 * network version "1". That payload is decoded by its stream codec and handled by
 * ScannerSettingsPayload.handle.
 */
package com.zalmetix.playerscanner;

import com.zalmetix.playerscanner.network.ScannerSettingsPayload;
import com.zalmetix.playerscanner.registry.ModBlockEntities;
import com.zalmetix.playerscanner.registry.ModBlocks;
import com.zalmetix.playerscanner.registry.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("player_scanner")
public class PlayerScannerMod {
    public PlayerScannerMod(IEventBus modEventBus) {
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        modEventBus.addListener(RegisterPayloadHandlersEvent.class, event -> event.registrar("1")
                .playToServer(ScannerSettingsPayload.TYPE, ScannerSettingsPayload.STREAM_CODEC, ScannerSettingsPayload::handle));
    }
}

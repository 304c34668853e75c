/*
 * Declares the deferred block register for the player_scanner namespace and its single entry, the
 * player_scanner block. The block is built lazily from default properties once PlayerScannerMod
 * attaches the register to the event bus.
 */
package com.zalmetix.playerscanner.registry;

import com.zalmetix.playerscanner.block.PlayerScannerBlock;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("player_scanner");

    public static final DeferredBlock<PlayerScannerBlock> PLAYER_SCANNER = BLOCKS.register(
            "player_scanner",
            () -> new PlayerScannerBlock(BlockBehaviour.Properties.of())
    );

    private ModBlocks() {
    }
}

/*
 * Registers the scanner's block entity type under the player_scanner namespace, built for the
 * scanner block only, so no other block can host it.
 */
package com.zalmetix.playerscanner.registry;

import com.zalmetix.playerscanner.block.PlayerScannerBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "player_scanner");

    /**
     * The lambda runs during registration, so ModBlocks.PLAYER_SCANNER must already be registered
     * when get() is called; null means no data fixer type.
     */
    public static final Supplier<BlockEntityType<PlayerScannerBlockEntity>> PLAYER_SCANNER = BLOCK_ENTITIES.register(
            "player_scanner",
            () -> BlockEntityType.Builder.of(PlayerScannerBlockEntity::new, ModBlocks.PLAYER_SCANNER.get()).build(null)
    );

    private ModBlockEntities() {
    }
}

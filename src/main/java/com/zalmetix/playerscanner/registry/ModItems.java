/*
 * Registers the scanner's block item under the player_scanner namespace. The item is a private
 * BlockItem subclass that places the scanner block and adds five translated tooltip lines: a
 * recipe line, three pattern rows and a usage hint.
 */
package com.zalmetix.playerscanner.registry;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("player_scanner");

    public static final DeferredItem<BlockItem> PLAYER_SCANNER = ITEMS.register(
            "player_scanner",
            () -> new PlayerScannerItem(new Item.Properties())
    );

    private ModItems() {
    }

    /**
     * The constructor calls ModBlocks.PLAYER_SCANNER.get(), so it can only run once the block is
     * registered, as it does inside the register supplier.
     */
    private static final class PlayerScannerItem extends BlockItem {
        private PlayerScannerItem(Item.Properties properties) {
            super(ModBlocks.PLAYER_SCANNER.get(), properties);
        }

        @Override
        public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
            // Lines show in this fixed order: recipe, pattern top to bottom, then usage. Their
            // text comes from the language files under these keys.
            tooltip.add(Component.translatable("tooltip.player_scanner.player_scanner.recipe"));
            tooltip.add(Component.translatable("tooltip.player_scanner.player_scanner.pattern_top"));
            tooltip.add(Component.translatable("tooltip.player_scanner.player_scanner.pattern_middle"));
            tooltip.add(Component.translatable("tooltip.player_scanner.player_scanner.pattern_bottom"));
            tooltip.add(Component.translatable("tooltip.player_scanner.player_scanner.use"));
        }
    }
}

/*
 * Holds each scanner's radius and on/off flag, clamping the radius to 2..6 whenever it is set or
 * loaded. Both values go to NBT, and the same full tag serves as the chunk update tag and the
 * block entity data packet. That is how the client copy gets the values the block passes to the
 * settings screen.
 */
package com.zalmetix.playerscanner.block;

import com.zalmetix.playerscanner.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PlayerScannerBlockEntity extends BlockEntity {
    public static final int DEFAULT_RADIUS = 2;
    public static final int MIN_RADIUS = 2;
    public static final int MAX_RADIUS = 6;

    private int radius = DEFAULT_RADIUS;
    private boolean enabled = true;

    public PlayerScannerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.PLAYER_SCANNER.get(), pos, blockState);
    }

    public int radius() {
        return radius;
    }

    public boolean enabled() {
        return enabled;
    }

    public void setRadius(int radius) {
        // Clamped on every write, so 1 becomes 2 and 10 becomes 6; setChanged marks the chunk for
        // saving.
        this.radius = Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, radius));
        setChanged();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setChanged();
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing Radius key reads as 0 and clamps to MIN_RADIUS, while a stored 9 loads as 6.
        radius = Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, tag.getInt("Radius")));
        if (radius == 0) {
            radius = DEFAULT_RADIUS;
        }
        // Tags without an Enabled key load as enabled, matching the field's default.
        enabled = !tag.contains("Enabled") || tag.getBoolean("Enabled");
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Radius", radius);
        tag.putBoolean("Enabled", enabled);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data rather than a subset, so radius and enabled both reach the
        // client.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}

/*
 * A redstone plate that attaches to a floor, ceiling or wall and emits a full-strength signal
 * while a non-spectator player stands in front of it. onPlace starts a server-side scheduled tick,
 * and every tick reschedules itself. Each tick reads the radius and enabled flag from the block
 * entity and tests a box built by scanBox from those values and the plate's orientation. It then
 * flips POWERED only when the result differs from the current state. A click on the client opens
 * the settings screen with the block entity's current values.
 */
package com.zalmetix.playerscanner.block;

import com.mojang.serialization.MapCodec;
import com.zalmetix.playerscanner.client.PlayerScannerSettingsScreen;
import com.zalmetix.playerscanner.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FaceAttachedHorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.Nullable;

public class PlayerScannerBlock extends FaceAttachedHorizontalDirectionalBlock implements EntityBlock {
    public static final MapCodec<PlayerScannerBlock> CODEC = simpleCodec(PlayerScannerBlock::new);

    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    /**
     * Ticks between scans: at 20 ticks per second a value of 5 gives four scans per second, each
     * costing one entity query over the scan box.
     */
    private static final int CHECK_INTERVAL = 5;

    /**
     * Outline shapes in sixteenths of a block: 2-pixel-thick 10 by 12 plates whose long side runs
     * across the FACING axis; wall plates hug the side opposite FACING, so a NORTH-facing plate
     * fills z 14 to 16.
     */
    private static final VoxelShape FLOOR_X = Block.box(3, 0, 2, 13, 2, 14);
    private static final VoxelShape FLOOR_Z = Block.box(2, 0, 3, 14, 2, 13);
    private static final VoxelShape CEILING_X = Block.box(3, 14, 2, 13, 16, 14);
    private static final VoxelShape CEILING_Z = Block.box(2, 14, 3, 14, 16, 13);
    private static final VoxelShape NORTH = Block.box(2, 3, 14, 14, 13, 16);
    private static final VoxelShape SOUTH = Block.box(2, 3, 0, 14, 13, 2);
    private static final VoxelShape WEST = Block.box(14, 3, 2, 16, 13, 14);
    private static final VoxelShape EAST = Block.box(0, 3, 2, 2, 13, 14);

    public PlayerScannerBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // POWERED starts false, so a new scanner emits nothing until its first scheduled tick has
        // looked for players.
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(FACE, AttachFace.FLOOR)
                .setValue(POWERED, false));
    }

    @Override
    protected MapCodec<? extends FaceAttachedHorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // A null from super means no face can hold the block, and it must pass through unchanged
        // to cancel placement.
        BlockState state = super.getStateForPlacement(context);
        return state == null ? null : state.setValue(POWERED, false);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, FACE, POWERED);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // FLOOR and CEILING pick a plate by the axis of FACING alone, so NORTH and SOUTH share one
        // shape; WALL picks by direction, and its default arm covers NORTH.
        return switch (state.getValue(FACE)) {
            case FLOOR -> state.getValue(FACING).getAxis() == Direction.Axis.X ? FLOOR_X : FLOOR_Z;
            case CEILING -> state.getValue(FACING).getAxis() == Direction.Axis.X ? CEILING_X : CEILING_Z;
            case WALL -> switch (state.getValue(FACING)) {
                case EAST -> EAST;
                case WEST -> WEST;
                case SOUTH -> SOUTH;
                default -> NORTH;
            };
        };
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        // Only a real placement starts the poll loop; the POWERED changes that tick makes through
        // setBlock reach onPlace with the same block and are skipped here.
        if (!level.isClientSide && !state.is(oldState.getBlock())) {
            level.scheduleTick(pos, this, CHECK_INTERVAL);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // A missing block entity or a disabled scanner yields false, so the output drops even if a
        // player is present.
        PlayerScannerBlockEntity scanner = level.getBlockEntity(pos, ModBlockEntities.PLAYER_SCANNER.get()).orElse(null);
        boolean shouldPower = scanner != null && scanner.enabled() && hasPlayer(level, pos, state, scanner.radius());
        // setBlock with UPDATE_ALL alerts direct neighbours, and updateNeighbors reaches one step
        // further for blocks fed through an adjacent solid block; it uses only state.getBlock(),
        // so passing the pre-change state gives the same result.
        if (state.getValue(POWERED) != shouldPower) {
            level.setBlock(pos, state.setValue(POWERED, shouldPower), Block.UPDATE_ALL);
            updateNeighbors(level, pos, state);
        }
        // Rescheduled on every run whatever the outcome, which keeps polling alive for as long as
        // this block stays in place.
        level.scheduleTick(pos, this, CHECK_INTERVAL);
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Only the client opens the screen, and the extra Dist check plus the ClientOnly holder
        // keep the screen class out of reach on a server.
        if (level.isClientSide
                && level.getBlockEntity(pos) instanceof PlayerScannerBlockEntity scanner
                && FMLEnvironment.dist == Dist.CLIENT) {
            ClientOnly.openSettings(pos, scanner.radius(), scanner.enabled());
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block becomes a different block, and only a powered scanner needs to
        // tell neighbours that its signal is gone.
        if (!state.is(newState.getBlock())) {
            if (state.getValue(POWERED)) {
                updateNeighbors(level, pos, state);
            }
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        // Strength is 15 on every side whenever POWERED is set, and getDirectSignal matches, so
        // the scanner also strongly powers the block next to it.
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction side) {
        return state.getValue(POWERED) ? 15 : 0;
    }

    @Override
    protected boolean isSignalSource(BlockState state) {
        return true;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PlayerScannerBlockEntity(pos, state);
    }

    private static boolean hasPlayer(Level level, BlockPos pos, BlockState state, int radius) {
        // Spectators are filtered out; any other player whose bounding box meets the scan box
        // counts.
        return !level.getEntitiesOfClass(Player.class, scanBox(pos, state, radius), player -> !player.isSpectator()).isEmpty();
    }

    /**
     * Coordinates are block-corner based and a plate is one block wide, so the side margin is
     * added beyond x+1 and z+1.
     */
    private static AABB scanBox(BlockPos pos, BlockState state, int radius) {
        double x = pos.getX();
        double y = pos.getY();
        double z = pos.getZ();
        double plate = 1.0;

        if (state.getValue(FACE) == AttachFace.FLOOR) {
            // Radius 2 gives side 1.5, a box from x-1.5 to x+2.5 that is 4 blocks wide and reaches
            // 1.75 up; the 0.15 floor only matters below radius 0.65, which the block entity's
            // clamp to at least 2 rules out.
            double side = Math.max(0.15, radius - 0.5);
            return new AABB(x - side, y, z - side, x + plate + side, y + 1.75, z + plate + side);
        }

        if (state.getValue(FACE) == AttachFace.CEILING) {
            // Mirror of the floor case: the box hangs 1.75 below the block and ends at its top.
            double side = Math.max(0.15, radius - 0.5);
            return new AABB(x - side, y - 1.75, z - side, x + plate + side, y + plate, z + plate + side);
        }

        Direction facing = state.getValue(FACING);
        // Radius 2 gives forward 2.2 and side 1.25; facing NORTH that is z-2.2 to z+0.2, reaching
        // 0.2 into the wall behind, 3.5 wide and from y-0.2 to y+1.75.
        double forward = radius + 0.20;
        double side = Math.max(0.25, radius - 0.75);
        return switch (facing) {
            case NORTH -> new AABB(x - side, y - 0.20, z - forward, x + plate + side, y + plate + 0.75, z + 0.20);
            case EAST -> new AABB(x + plate - 0.20, y - 0.20, z - side, x + plate + forward, y + plate + 0.75, z + plate + side);
            case WEST -> new AABB(x - forward, y - 0.20, z - side, x + 0.20, y + plate + 0.75, z + plate + side);
            case SOUTH -> new AABB(x - side, y - 0.20, z + plate - 0.20, x + plate + side, y + plate + 0.75, z + plate + forward);
            // FACING holds only horizontal directions, so this arm only keeps the switch
            // exhaustive.
            default -> new AABB(x - 0.15, y, z - 0.15, x + plate + 0.15, y + plate + 0.35, z + plate + 0.15);
        };
    }

    /**
     * Notifies around the scanner and around each of its six neighbours, so blocks two steps away
     * also react to a strong signal passed through a solid block.
     */
    public static void updateNeighbors(Level level, BlockPos pos, BlockState state) {
        level.updateNeighborsAt(pos, state.getBlock());
        for (Direction direction : Direction.values()) {
            level.updateNeighborsAt(pos.relative(direction), state.getBlock());
        }
    }

    // Keeps the client-only screen class from being loaded on a dedicated server.
    private static final class ClientOnly {
        private static void openSettings(BlockPos pos, int radius, boolean enabled) {
            PlayerScannerSettingsScreen.open(pos, radius, enabled);
        }
    }
}

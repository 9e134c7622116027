/*
 * Base class for scout entities that carry a game mode. The mode is a synced data entry that
 * starts at the default mode, is read and written through getGameMode and setGameMode, and is
 * saved and loaded under the "game_mode" key. The class also shuts off the tame-animal food and
 * breeding logic: it accepts no item as food and produces no offspring.
 */
package net.peldelio.peak.world.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.peldelio.peak.network.syncher.PeakEntityDataSerializers;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractScoutEntity extends TamableAnimal {
    /**
     * The serializer's get() is called once, when this class initializes, because defineId runs in
     * the static initializer.
     */
    private static final EntityDataAccessor<GameType> GAME_MODE = SynchedEntityData.defineId(AbstractScoutEntity.class, PeakEntityDataSerializers.GAME_MODE.get());

    protected AbstractScoutEntity(EntityType<? extends AbstractScoutEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // The entry must be defined here before getGameMode or setGameMode can use it; the default
        // mode is its value until something sets it.
        builder.define(GAME_MODE, GameType.DEFAULT_MODE);
    }

    public GameType getGameMode() {
        return this.entityData.get(GAME_MODE);
    }

    public void setGameMode(GameType gameMode) {
        this.entityData.set(GAME_MODE, gameMode);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.store("game_mode", GameType.CODEC, this.getGameMode());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing or unreadable entry falls back to the default mode, so saves without the key
        // still load.
        this.setGameMode(input.read("game_mode", GameType.CODEC).orElse(GameType.DEFAULT_MODE));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // No item counts as food, so the inherited feeding logic never triggers; item use is left
        // to subclass overrides such as UnconsciousScout.mobInteract.
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel serverLevel, AgeableMob ageableMob) {
        return null;
    }
}

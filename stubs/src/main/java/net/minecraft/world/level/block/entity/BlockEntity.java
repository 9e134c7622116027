// Stand-in: Minecraft's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.attachment.*;

public abstract class BlockEntity extends AttachmentHolder {
	private BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	protected Level level;
	public BlockEntity(BlockEntityType<?> type, BlockPos worldPosition, BlockState blockState) {
		this.type = type;
		this.worldPosition = worldPosition;
		this.blockState = blockState;
	}
	protected void saveAdditional(ValueOutput output) {
	}
	protected void loadAdditional(ValueInput input) {
	}
	/**
	 * Writes only subclass data and attachments; Minecraft also saves the block entity's data
	 * components, and loadWithComponents likewise reads them back.
	 */
	public final void saveWithoutMetadata(ValueOutput output) { saveAdditional(output); saveAttachments(output); }
	public final void loadWithComponents(ValueInput input) { loadAdditional(input); loadAttachments(input); }
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState blockState) { this.blockState = blockState; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
}

// Stand-in: Minecraft's EquipmentClientInfo.
package net.minecraft.client.resources.model;

public interface EquipmentClientInfo {
	/**
	 * Minecraft's enum has more layer types than these two.
	 */
	enum LayerType { HUMANOID, HUMANOID_LEGGINGS }
}

// Stand-in: NeoForge's RegisterDataMapTypesEvent.
package net.neoforged.neoforge.registries.datamaps;

import java.util.*;

import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterDataMapTypesEvent extends Event implements IModBusEvent {
	public static final List<DataMapType<?, ?>> TYPES = new ArrayList<>();
	/**
	 * Duplicates are simply added again here, unlike NeoForge, which throws on them.
	 */
	public <T, R> void register(DataMapType<R, T> type) { TYPES.add(type); }
}

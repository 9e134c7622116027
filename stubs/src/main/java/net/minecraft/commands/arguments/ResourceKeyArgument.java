// Stand-in: Minecraft's ResourceKeyArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;

import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public class ResourceKeyArgument<T> implements ArgumentType<ResourceKey<T>> {
	private ResourceKey<? extends Registry<T>> registryKey;
	private ResourceKeyArgument(ResourceKey<? extends Registry<T>> registryKey) { this.registryKey = registryKey; }
	public static <T> ResourceKeyArgument<T> key(ResourceKey<? extends Registry<T>> registryKey) { return new ResourceKeyArgument<>(registryKey); }
	public static <T> ResourceKey<T> getRegistryKey(CommandContext<CommandSourceStack> context, String name, ResourceKey<Registry<T>> registryKey, DynamicCommandExceptionType exception) throws CommandSyntaxException {
		ResourceKey<?> key = context.getArgument(name, ResourceKey.class);
		if (!key.isFor(registryKey) || !context.getSource().registryAccess().lookupOrThrow(registryKey).containsKey((ResourceKey<T>) key)) throw exception.create(key.location());
		return (ResourceKey<T>) key;
	}
	/**
	 * Takes every character up to the next space as the id, while Minecraft stops at the first
	 * character not allowed in a resource location.
	 */
	public ResourceKey<T> parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		while (reader.canRead() && reader.peek() != ' ') reader.skip();
		return ResourceKey.create(registryKey, ResourceLocation.parse(reader.getString().substring(start, reader.getCursor())));
	}
}

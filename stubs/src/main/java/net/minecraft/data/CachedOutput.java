// Stand-in: Minecraft's CachedOutput.
package net.minecraft.data;

import java.nio.file.*;

/**
 * No hash code is passed, unlike Minecraft's, which also takes the data's hash.
 */
public interface CachedOutput { void writeIfNeeded(Path path, byte[] data); }

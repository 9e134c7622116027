// Stand-in for Brigadier's RootCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.*;
import com.mojang.brigadier.context.*;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() { super(null, source -> true); }
	public String getName() { return ""; }

	public void parse(StringReader reader, CommandContextBuilder<S> contextBuilder) {
	}
}

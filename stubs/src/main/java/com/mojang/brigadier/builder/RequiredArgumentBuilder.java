// Stand-in: Brigadier's RequiredArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.tree.*;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private String name;
	private ArgumentType<T> type;
	private RequiredArgumentBuilder(String name, ArgumentType<T> type) { this.name = name; this.type = type; }
	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) { return new RequiredArgumentBuilder<>(name, type); }
	public ArgumentCommandNode<S, T> build() {
		ArgumentCommandNode<S, T> node = new ArgumentCommandNode<>(name, type, command, requirement);
		arguments.forEach(node::addChild);
		return node;
	}
}

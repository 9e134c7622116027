// Stand-in: DataFixerUpper's Pair.
package com.mojang.datafixers.util;

/**
 * Pairs here compare by identity, since equals and hashCode are not overridden as they are in
 * DataFixerUpper's Pair.
 */
public class Pair<F, S> {
	private F first;
	private S second;
	public Pair(F first, S second) { this.first = first; this.second = second; }
	public static <F, S> Pair<F, S> of(F first, S second) { return new Pair<>(first, second); }
	public F getFirst() { return first; }
	public S getSecond() { return second; }
}

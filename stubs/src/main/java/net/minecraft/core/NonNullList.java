// Stand-in: Minecraft's NonNullList.
package net.minecraft.core;

import java.util.*;

public class NonNullList<E> extends AbstractList<E> {
	private List<E> list;
	private NonNullList(List<E> list) { this.list = list; }
	public static <E> NonNullList<E> withSize(int size, E defaultValue) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, defaultValue))); }
	public E get(int index) { return list.get(index); }
	/**
	 * Accepts null here, while Minecraft's NonNullList rejects it.
	 */
	public E set(int index, E value) { return list.set(index, value); }
	public int size() { return list.size(); }
}

// Stand-in: Minecraft's Connection.
package net.minecraft.network;

import java.util.*;

public class Connection {
	private Deque<Runnable> toServer = new ArrayDeque<>();
	private Deque<Runnable> toClient = new ArrayDeque<>();
	public void sendToServer(Runnable packet) { toServer.add(packet); }
	public void sendToClient(Runnable packet) { toClient.add(packet); }
	/**
	 * Packets are Runnables queued in memory here, not sent over a channel.
	 */
	public void handleServerbound() { for (int i = toServer.size(); i > 0; i--) toServer.poll().run(); }
	public void handleClientbound() { for (int i = toClient.size(); i > 0; i--) toClient.poll().run(); }
}

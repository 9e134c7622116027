// Stand-in for Minecraft's Connection.
package net.minecraft.network;

import java.util.*;

public class Connection {
	private final Deque<Runnable> toServer = new ArrayDeque<>();
	private final Deque<Runnable> toClient = new ArrayDeque<>();
	public void sendToServer(Runnable packet) { this.toServer.add(packet); }
	public void sendToClient(Runnable packet) { this.toClient.add(packet); }
	public void handleServerbound() { for (int i = this.toServer.size(); i > 0; i--) this.toServer.poll().run(); }
	public void handleClientbound() { for (int i = this.toClient.size(); i > 0; i--) this.toClient.poll().run(); }
}

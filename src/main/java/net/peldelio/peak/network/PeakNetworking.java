/*
 * Registers every custom payload of the mod under the peak namespace, pairing each Type constant
 * with its record's stream codec and handler; each record's type() returns the matching constant
 * here, so the two must stay in step.
 */
package net.peldelio.peak.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.peldelio.peak.Peak;

@EventBusSubscriber(modid = "peak")
public class PeakNetworking {
    public static final CustomPacketPayload.Type<SyncDataMessage> SYNC_DATA = new CustomPacketPayload.Type<>(Peak.id("sync_data"));
    public static final CustomPacketPayload.Type<SyncPlayersMessage> SYNC_PLAYERS = new CustomPacketPayload.Type<>(Peak.id("sync_players"));
    public static final CustomPacketPayload.Type<LungeMessage> LUNGE = new CustomPacketPayload.Type<>(Peak.id("lunge"));
    public static final CustomPacketPayload.Type<AssistMessage> ASSIST = new CustomPacketPayload.Type<>(Peak.id("assist"));
    public static final CustomPacketPayload.Type<PlacePitonMessage> PLACE_PITON = new CustomPacketPayload.Type<>(Peak.id("place_piton"));
    public static final CustomPacketPayload.Type<GrabPitonMessage> GRAB_PITON = new CustomPacketPayload.Type<>(Peak.id("grab_piton"));

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // Versioning with Peak.MOD_VERSION makes NeoForge compare the version on both ends when it
        // negotiates these payloads.
        final var registrar = event.registrar("peak").versioned(Peak.MOD_VERSION);
        // playToServer registers a payload that the client sends, and playToClient one that the
        // server sends; this direction is what lets each handler switch on a single flow.
        registrar.playToServer(SYNC_DATA, SyncDataMessage.CODEC, SyncDataMessage::handle);
        registrar.playToClient(SYNC_PLAYERS, SyncPlayersMessage.CODEC, SyncPlayersMessage::handle);
        registrar.playToServer(LUNGE, LungeMessage.CODEC, LungeMessage::handle);
        registrar.playToClient(ASSIST, AssistMessage.CODEC, AssistMessage::handle);
        registrar.playToServer(PLACE_PITON, PlacePitonMessage.CODEC, PlacePitonMessage::handle);
        registrar.playToServer(GRAB_PITON, GrabPitonMessage.CODEC, GrabPitonMessage::handle);
    }
}

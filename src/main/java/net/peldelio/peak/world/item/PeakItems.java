/*
 * Declares every standalone item of the mod as deferred registry entries, each built from the
 * Item.Properties the register supplies through the private register helper. Most food-like items
 * carry two consumable components: the vanilla one, which controls the eating animation, sound and
 * particles, and the mod's PeakConsumable. The PeakConsumable pairs a map of affliction changes
 * with a second value, which is 0 on each raw item and 0.1F on each cooked one. The remaining
 * items are single-stack items, two of which use custom item classes. Nothing here is registered
 * until register(IEventBus) attaches the register to the mod bus.
 */
package net.peldelio.peak.world.item;

import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.Consumable;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.peldelio.peak.core.component.PeakDataComponents;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.world.item.component.PeakConsumable;

public class PeakItems {
    /**
     * Item register for the "peak" namespace; entries are constructed lazily when the registry
     * event fires, so the DeferredItem fields must not be resolved before then.
     */
    public static final DeferredRegister.Items REGISTER = DeferredRegister.createItems("peak");
    /**
     * Affliction values are negative here, so eating lowers hunger by 0.2; the cooked variant
     * below lowers it by 0.4 and sets the second value to 0.1F.
     */
    public static final DeferredItem<Item> MARSHMALLOW = register("marshmallow", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.HUNGER, -0.2F
    ), 0)).rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> COOKED_MARSHMALLOW = register("cooked_marshmallow", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.HUNGER, -0.4F
    ), 0.1F)).rarity(Rarity.UNCOMMON)));
    /**
     * The vanilla consumable is configured with the shield-block animation, the empty sound and no
     * particles, so applying bandages does not look or sound like eating. The mod's component
     * lowers injury by 0.3.
     */
    public static final DeferredItem<Item> BANDAGES = register("bandages", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.BLOCK).sound(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY)).hasConsumeParticles(false).build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.INJURY, -0.3F
    ), 0)))
    );
    /**
     * Identical to raw bandages except for the second PeakConsumable value, 0.1F instead of 0; the
     * injury change stays at -0.3.
     */
    public static final DeferredItem<Item> COOKED_BANDAGES = register("cooked_bandages", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.BLOCK).sound(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY)).hasConsumeParticles(false).build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.INJURY, -0.3F
    ), 0.1F)))
    );
    /**
     * Lowers two afflictions at once, injury and poison by 1 each; Map.of rejects duplicate keys,
     * so each affliction can appear only once per map.
     */
    public static final DeferredItem<Item> FIRST_AID_KIT = register("first_aid_kit", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.BLOCK).sound(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY)).hasConsumeParticles(false).build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.INJURY, -1F,
            AfflictionTypes.POISON, -1F
    ), 0)))
    );
    /**
     * Same affliction map as the raw kit; only the second PeakConsumable value differs.
     */
    public static final DeferredItem<Item> COOKED_FIRST_AID_KIT = register("cooked_first_aid_kit", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.BLOCK).sound(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.EMPTY)).hasConsumeParticles(false).build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.INJURY, -1F,
            AfflictionTypes.POISON, -1F
    ), 0.1F)))
    );
    /**
     * durability(3) gives the antidote a maximum damage of 3 and limits the stack to one item. It
     * uses the drink animation and sound, and each use lowers poison by 0.35 and the hot
     * affliction by 0.1.
     */
    public static final DeferredItem<Item> ANTIDOTE = register("antidote", props -> new Item(props.durability(3).component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.DRINK).sound(SoundEvents.GENERIC_DRINK).hasConsumeParticles(false).build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.POISON, -0.35F,
            AfflictionTypes.HOT, -0.1F
    ), 0)).rarity(Rarity.UNCOMMON))
    );
    /**
     * Same durability, sound and affliction map as the raw antidote; only the second value changes
     * to 0.1F.
     */
    public static final DeferredItem<Item> COOKED_ANTIDOTE = register("cooked_antidote", props -> new Item(props.durability(3).component(DataComponents.CONSUMABLE, Consumable.builder().animation(ItemUseAnimation.DRINK).sound(SoundEvents.GENERIC_DRINK).hasConsumeParticles(false).build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.POISON, -0.35F,
            AfflictionTypes.HOT, -0.1F
    ), 0.1F)).rarity(Rarity.UNCOMMON))
    );
    /**
     * Besides a small hunger change of -0.05, this sets the mod's infinite-stamina component to
     * 11F; the cooked variant doubles the hunger change to -0.1 and keeps 11F.
     */
    public static final DeferredItem<Item> BIG_LOLLIPOP = register("big_lollipop", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.HUNGER, -0.05F
    ), 0)).component(PeakDataComponents.INFINITE_STAMINA, 11F).rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> COOKED_BIG_LOLLIPOP = register("cooked_big_lollipop", props -> new Item(props.component(DataComponents.CONSUMABLE, Consumable.builder().build()).component(PeakDataComponents.CONSUMABLE, new PeakConsumable(Map.of(
            AfflictionTypes.HUNGER, -0.1F
    ), 0.1F)).component(PeakDataComponents.INFINITE_STAMINA, 11F).rarity(Rarity.UNCOMMON)));
    /**
     * Behaviour lives in BlowgunItem; these properties only cap the stack at one and set rarity.
     */
    public static final DeferredItem<Item> BLOWGUN = register("blowgun", props -> new BlowgunItem(props.stacksTo(1).rarity(Rarity.UNCOMMON)));
    /**
     * Uses ScoutEffigyItem for its use-on-block behaviour; stacksTo(1) means each use consumes the
     * whole stack.
     */
    public static final DeferredItem<Item> SCOUT_EFFIGY = register("scout_effigy", props -> new ScoutEffigyItem(props.stacksTo(1).rarity(Rarity.RARE)));
    public static final DeferredItem<Item> BING_BONG = register("bing_bong", props -> new Item(props.stacksTo(1).rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> ANCIENT_IDOL = register("ancient_idol", props -> new Item(props.stacksTo(1).rarity(Rarity.EPIC)));

    /**
     * Delegates to the register, which creates the properties for the id and calls the factory
     * lazily at registration time; the generic type lets callers keep a subclass type in the
     * returned holder.
     */
    private static <T extends Item> DeferredItem<T> register(String id, Function<Item.Properties, T> function) {
        return REGISTER.registerItem(id, function);
    }

    /**
     * Must be called with the mod event bus during setup, or none of the items above exist at
     * runtime.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}

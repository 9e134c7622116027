/*
 * Creates the mod's single creative-mode tab and defines which entries it shows, in display order.
 * The tab is not built when the class loads: the register stores a supplier, and the supplier
 * builds the tab only when the registry event fires. That happens only after the public
 * register(IEventBus) has attached the register to the mod bus. The private register helper gives
 * every tab a translatable title, so a tab definition only has to supply the icon and the
 * contents.
 */
package net.peldelio.peak.world.item;

import java.util.function.UnaryOperator;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.peldelio.peak.Peak;
import net.peldelio.peak.world.level.block.PeakBlocks;

public class PeakCreativeModeTabs {
    /**
     * Holds tab entries under the "peak" namespace until the bus registers them, so entries added
     * after register(IEventBus) has run would be missed.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTER = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "peak");

    /**
     * Holder for the tab; the tab itself only exists once registration has run, and the icon
     * lambda is evaluated lazily so the item it points to exists by then.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> PEAK = register(
            "peak",
            builder -> builder
                    .icon(PeakItems.BING_BONG::toStack)
                    .displayItems((itemDisplayParameters, output) -> {
                        // Entries appear in the tab in the order they are accepted, so reordering
                        // these calls reorders the tab; raw and cooked variants are kept adjacent
                        // and block-backed entries from PeakBlocks are interleaved with items.
                        output.accept(PeakItems.MARSHMALLOW);
                        output.accept(PeakItems.COOKED_MARSHMALLOW);
                        output.accept(PeakItems.BANDAGES);
                        output.accept(PeakItems.COOKED_BANDAGES);
                        output.accept(PeakItems.FIRST_AID_KIT);
                        output.accept(PeakItems.COOKED_FIRST_AID_KIT);
                        output.accept(PeakItems.ANTIDOTE);
                        output.accept(PeakItems.COOKED_ANTIDOTE);
                        output.accept(PeakItems.BIG_LOLLIPOP);
                        output.accept(PeakItems.COOKED_BIG_LOLLIPOP);
                        output.accept(PeakItems.BLOWGUN);
                        output.accept(PeakBlocks.PITON);
                        output.accept(PeakItems.SCOUT_EFFIGY);
                        output.accept(PeakBlocks.EXPLOSIVE_BULB);
                        output.accept(PeakBlocks.DYNAMITE);
                        output.accept(PeakBlocks.ANCIENT_STATUE);
                        output.accept(PeakBlocks.SANDY_ANCIENT_STATUE);
                        output.accept(PeakBlocks.MOSSY_ANCIENT_STATUE);
                        output.accept(PeakBlocks.SNOWY_ANCIENT_STATUE);
                        output.accept(PeakBlocks.DESERT_ANCIENT_STATUE);
                        output.accept(PeakBlocks.CHARRED_ANCIENT_STATUE);
                        output.accept(PeakBlocks.GRASSY_ANCIENT_STATUE);
                        output.accept(PeakItems.BING_BONG);
                        output.accept(PeakItems.ANCIENT_IDOL);
                    }));

    /**
     * Seeds the builder with a translated title before handing it to the caller's operator, so the
     * title key is derived from the id with the itemGroup prefix; the caller's operator may still
     * overwrite it, and build() runs inside the supplier, deferring construction until
     * registration.
     */
    private static DeferredHolder<CreativeModeTab, CreativeModeTab> register(String id, UnaryOperator<CreativeModeTab.Builder> builder) {
        return REGISTER.register(id, () -> builder.apply(CreativeModeTab.builder().title(Component.translatable(Peak.id(id).toLanguageKey("itemGroup")))).build());
    }

    /**
     * Must be called with the mod event bus during mod setup; without it none of the tabs are ever
     * registered.
     */
    public static void register(IEventBus bus) {
        REGISTER.register(bus);
    }
}

/*
 * Generates the mod's data and resource files during client data generation: affliction type
 * registry entries, item tags, item data maps for weight, consumables and poisonous foods, cooking
 * recipes, block and item models with blockstates, and English translations. One static event
 * handler builds every provider in turn. Each provider is an anonymous subclass that fills one
 * output through the library's builder calls, and it does its work only when the generator later
 * runs it. The static model templates and the tint slot are shared by the model provider's helper
 * methods, which pair each template with a per-block texture mapping. The item tags created here
 * are also keys of the weight data map, so tag names and weight entries have to change together.
 */
package net.peldelio.peak.datagen;

import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.client.data.models.BlockModelGenerators;
import net.minecraft.client.data.models.ItemModelGenerators;
import net.minecraft.client.data.models.ModelProvider;
import net.minecraft.client.data.models.MultiVariant;
import net.minecraft.client.data.models.blockstates.MultiVariantGenerator;
import net.minecraft.client.data.models.blockstates.PropertyDispatch;
import net.minecraft.client.data.models.model.ItemModelUtils;
import net.minecraft.client.data.models.model.ModelLocationUtils;
import net.minecraft.client.data.models.model.ModelTemplate;
import net.minecraft.client.data.models.model.ModelTemplates;
import net.minecraft.client.data.models.model.TextureMapping;
import net.minecraft.client.data.models.model.TextureSlot;
import net.minecraft.client.data.models.model.TexturedModel;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CampfireCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmokingRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.BlockTagCopyingItemTagProvider;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.DataMapProvider;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.peldelio.peak.Peak;
import net.peldelio.peak.core.registries.PeakDataMaps;
import net.peldelio.peak.core.registries.PeakRegistries;
import net.peldelio.peak.stamina.AfflictionType;
import net.peldelio.peak.stamina.AfflictionTypes;
import net.peldelio.peak.tags.PeakTags;
import net.peldelio.peak.world.entity.PeakEntityTypes;
import net.peldelio.peak.world.item.PeakCreativeModeTabs;
import net.peldelio.peak.world.item.PeakItems;
import net.peldelio.peak.world.item.component.PeakConsumable;
import net.peldelio.peak.world.item.component.Poisonous;
import net.peldelio.peak.world.level.block.AncientStatueBlock;
import net.peldelio.peak.world.level.block.PeakBlocks;

/**
 * Registers the static handler below for NeoForge's client data event, so it runs only when data
 * generation is launched for the client side, the side that provides the model generator classes
 * imported from net.minecraft.client.data.
 */
@EventBusSubscriber(modid = "peak", value = Dist.CLIENT)
public class PeakDataGenerator {
    /**
     * Item templates with a single TEXTURE slot; each generated item model names one of these as
     * its parent and fills TEXTURE with the item's own texture. BING_BONG is also used for the
     * ancient idol, not only for the bing bong item.
     */
    public static final ModelTemplate BING_BONG = ModelTemplates.createItem("peak:template_bing_bong", TextureSlot.TEXTURE);
    public static final ModelTemplate BLOWGUN = ModelTemplates.createItem("peak:template_blowgun", TextureSlot.TEXTURE);
    public static final ModelTemplate BLOWGUN_BLOWING = ModelTemplates.createItem("peak:template_blowgun_blowing", TextureSlot.TEXTURE);
    /**
     * Block templates for the two statue halves and for the broken upper half; besides TEXTURE
     * they declare a PARTICLE slot, which defaultTextureAndParticle fills explicitly with the
     * particle block's texture.
     */
    public static final ModelTemplate ANCIENT_STATUE_LOWER = ModelTemplates.create("peak:template_ancient_statue_lower", TextureSlot.TEXTURE, TextureSlot.PARTICLE);
    public static final ModelTemplate ANCIENT_STATUE_UPPER = ModelTemplates.create("peak:template_ancient_statue_upper", TextureSlot.TEXTURE, TextureSlot.PARTICLE);
    public static final ModelTemplate ANCIENT_STATUE_UPPER_BROKEN = ModelTemplates.create("peak:template_ancient_statue_upper_broken", TextureSlot.TEXTURE, TextureSlot.PARTICLE);
    /**
     * Custom slot named tint, used only by the tinted statue templates below. It must stay
     * declared above them: static fields initialize in textual order, and Java rejects a forward
     * reference to TINT by simple name in those initializers.
     */
    public static final TextureSlot TINT = TextureSlot.create("tint");
    /**
     * Tinted variants of the statue templates, taking TEXTURE, TINT and PARTICLE;
     * defaultTextureAndTintAndParticle fills TEXTURE from a base block and TINT from the tinted
     * block itself.
     */
    public static final ModelTemplate ANCIENT_STATUE_TINTED_LOWER = ModelTemplates.create("peak:template_ancient_statue_tinted_lower", TextureSlot.TEXTURE, TINT, TextureSlot.PARTICLE);
    public static final ModelTemplate ANCIENT_STATUE_TINTED_UPPER = ModelTemplates.create("peak:template_ancient_statue_tinted_upper", TextureSlot.TEXTURE, TINT, TextureSlot.PARTICLE);
    public static final ModelTemplate ANCIENT_STATUE_TINTED_UPPER_BROKEN = ModelTemplates.create("peak:template_ancient_statue_tinted_upper_broken", TextureSlot.TEXTURE, TINT, TextureSlot.PARTICLE);

    /**
     * Called once per client data run; each create call below adds one provider to the event's
     * generator, and the anonymous provider bodies run only later, when the generator executes
     * them.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent.Client event) {
        // Bootstraps the affliction type entries of the datapack registry and has them written as
        // data; each affliction key may be registered only once in this bootstrap.
        event.createDatapackRegistryObjects(new RegistrySetBuilder()
            .add(PeakRegistries.AFFLICTION_TYPE, context -> {
                // Arguments go positionally to the AfflictionType constructor: a hex int, a float,
                // an int, an id under peak:stamina_bar/, and an optional Recovery. The int rises
                // along the list, 0, 20, 40 and on to 160, with crab at 130 between hot and curse,
                // and injury is the only entry whose float is 1.0F rather than 2.0F.
                context.register(AfflictionTypes.WEIGHT, new AfflictionType(0x9F5A1D, 2.0F, 0, Peak.id("stamina_bar/weight"), Optional.empty()));
                context.register(AfflictionTypes.HUNGER, new AfflictionType(0xFFC800, 2.0F, 20, Peak.id("stamina_bar/hunger"), Optional.empty()));
                // Recovery takes an int and a float. The expression 3.0F / 4000 is a float
                // constant equal to 0.00075, so that quotient, not the fraction, is what gets
                // stored.
                context.register(AfflictionTypes.COLD, new AfflictionType(0x07B9F1, 2.0F, 40, Peak.id("stamina_bar/cold"), Optional.of(new AfflictionType.Recovery(60, 3.0F / 4000))));
                context.register(AfflictionTypes.INJURY, new AfflictionType(0xF95104, 1.0F, 60, Peak.id("stamina_bar/injury"), Optional.empty()));
                // 1.0F / 5000 evaluates to 0.0002; drowsy reuses cold's 3.0F / 4000 rate with a
                // larger int, 200 against 60, and hot writes its rate, 0.00065F, as a literal.
                context.register(AfflictionTypes.POISON, new AfflictionType(0x9F36FB, 2.0F, 80, Peak.id("stamina_bar/poison"), Optional.of(new AfflictionType.Recovery(600, 1.0F / 5000))));
                context.register(AfflictionTypes.DROWSY, new AfflictionType(0xE85BA6, 2.0F, 100, Peak.id("stamina_bar/drowsy"), Optional.of(new AfflictionType.Recovery(200, 3.0F / 4000))));
                context.register(AfflictionTypes.HOT, new AfflictionType(0xCD0D18, 2.0F, 120, Peak.id("stamina_bar/hot"), Optional.of(new AfflictionType.Recovery(160, 0.00065F))));
                context.register(AfflictionTypes.CRAB, new AfflictionType(0xE03142, 2.0F, 130, Peak.id("stamina_bar/crab"), Optional.empty()));
                context.register(AfflictionTypes.CURSE, new AfflictionType(0x120832, 2.0F, 140, Peak.id("stamina_bar/curse"), Optional.empty()));
                // Thorns shares poison's Recovery int of 600 but passes 2F as its float. Only
                // cold, poison, drowsy, hot and thorns carry a Recovery; the other five pass
                // Optional.empty().
                context.register(AfflictionTypes.THORNS, new AfflictionType(0x718A00, 2.0F, 160, Peak.id("stamina_bar/thorns"), Optional.of(new AfflictionType.Recovery(600, 2F))));
            })
        );
        // Tag providers come as a pair. The block provider adds no tags, and the item provider
        // built beside it is constructed with the block provider's tag lookup, which is what
        // BlockTagCopyingItemTagProvider copies from.
        event.createBlockAndItemTags((output, completableFuture) -> new BlockTagsProvider(output, completableFuture, "peak") {
            @Override
            protected void addTags(HolderLookup.Provider provider) {

            }
        }, (output, lookup, tags) -> new BlockTagCopyingItemTagProvider(output, lookup, tags, "peak") {
            @Override
            protected void addTags(HolderLookup.Provider provider) {
                // Requesting the builder with no entries still registers WEIGHS_0, so its tag file
                // is written with an empty value list and the weight data map entry keyed on that
                // tag refers to a tag that exists.
                this.tag(PeakTags.Items.WEIGHS_0);
                // These three items become WEIGHS_5 members. Adding an item here gives it the
                // weight that the data map below pairs with WEIGHS_5, which is 0.05.
                this.tag(PeakTags.Items.WEIGHS_5).add(PeakItems.FIRST_AID_KIT.get(), PeakItems.COOKED_FIRST_AID_KIT.get(), PeakItems.BING_BONG.get());
            }
        });
        // The cast selects the event's output-plus-lookup factory type so the lambda's two
        // parameters get their types; DataMapProvider then receives the pack output and the
        // registry lookup future.
        event.createProvider((GatherDataEvent.DataProviderFromOutputLookup) (output, completableFuture) -> new DataMapProvider(output, completableFuture) {
            @Override
            protected void gather(HolderLookup.Provider provider) {
                // builder returns the same builder for a given data map type on each call, so
                // these three calls add to one ITEM_WEIGHTS file. The final false leaves replace
                // off for each entry. Tag keys and a single item id can be mixed in one map:
                // WEIGHS_0 maps to 0.0, WEIGHS_5 to 0.05, and the ancient idol, by its registry
                // id, to 0.4.
                this.builder(PeakDataMaps.ITEM_WEIGHTS)
                        .add(PeakTags.Items.WEIGHS_0, 0.0F, false);
                this.builder(PeakDataMaps.ITEM_WEIGHTS)
                        .add(PeakTags.Items.WEIGHS_5, 0.05F, false);
                this.builder(PeakDataMaps.ITEM_WEIGHTS)
                        .add(BuiltInRegistries.ITEM.getKey(PeakItems.ANCIENT_IDOL.get()), 0.4F, false);

                // Each consumable pairs a map from affliction key to a signed float with one more
                // float. Map.of builds the pairs and the fastutil constructor copies them into a
                // primitive float map. Map.of has overloads for at most ten pairs and throws on a
                // repeated key, so an item listing the same affliction twice fails as soon as this
                // provider gathers.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.APPLE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.BAKED_POTATO), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.15F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.BEEF), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.15F)), 0.0F), false);
                // Beetroot and beetroot soup carry negative values for both HUNGER and POISON; the
                // soup's -0.15 and -0.35 are six and three and a half times the raw beetroot's
                // -0.025 and -0.1.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.BEETROOT), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.025F,
                        AfflictionTypes.POISON, -0.1F
                )), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.BEETROOT_SOUP), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.15F,
                        AfflictionTypes.POISON, -0.35F
                )), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.BREAD), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.1F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.CARROT), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.CHICKEN), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.15F)), 0.0F), false);
                // Chorus fruit's -2F for DROWSY and for THORNS are the largest magnitudes among
                // all these consumables, above the enchanted golden apple's -1.05F.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.CHORUS_FRUIT), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.05F,
                        AfflictionTypes.DROWSY, -2F,
                        AfflictionTypes.THORNS, -2F
                )), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COD), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.1F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_BEEF), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.3F)), 0.1F), false);
                // Cooked chicken is the only plain cooked meat that also lists COLD; the other
                // cooked meats list HUNGER alone.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_CHICKEN), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.3F,
                        AfflictionTypes.COLD, -0.35F
                )), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_COD), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.2F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_MUTTON), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.2F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_PORKCHOP), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.3F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_RABBIT), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.15F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKED_SALMON), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.2F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.COOKIE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.25F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.DRIED_KELP), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.025F)), 0.0F), false);
                // The enchanted golden apple's figures are three times the golden apple's: 0.2 × 3
                // = 0.6 for HUNGER, 0.35 × 3 = 1.05 for the six middle afflictions, 0.05 × 3 =
                // 0.15 for CURSE, and 0.1 × 3 = 0.3 for the second float. With eight pairs it
                // stays within Map.of's ten-pair limit; WEIGHT and THORNS are not listed.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.ENCHANTED_GOLDEN_APPLE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.6F,
                        AfflictionTypes.COLD, -1.05F,
                        AfflictionTypes.INJURY, -1.05F,
                        AfflictionTypes.POISON, -1.05F,
                        AfflictionTypes.DROWSY, -1.05F,
                        AfflictionTypes.HOT, -1.05F,
                        AfflictionTypes.CRAB, -1.05F,
                        AfflictionTypes.CURSE, -0.15F
                )), 0.3F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.GLOW_BERRIES), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.1F), false);
                // Eight pairs, the same afflictions as the enchanted golden apple at a third of
                // its values; CURSE gets the smallest share, -0.05.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.GOLDEN_APPLE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.2F,
                        AfflictionTypes.COLD, -0.35F,
                        AfflictionTypes.INJURY, -0.35F,
                        AfflictionTypes.POISON, -0.35F,
                        AfflictionTypes.DROWSY, -0.35F,
                        AfflictionTypes.HOT, -0.35F,
                        AfflictionTypes.CRAB, -0.35F,
                        AfflictionTypes.CURSE, -0.05F
                )), 0.1F), false);
                // Golden carrot lists seven afflictions at -0.25 and leaves out CURSE, WEIGHT and
                // THORNS; its second float, 0.3, matches the enchanted golden apple's rather than
                // the golden apple's 0.1.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.GOLDEN_CARROT), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.15F,
                        AfflictionTypes.COLD, -0.25F,
                        AfflictionTypes.INJURY, -0.25F,
                        AfflictionTypes.POISON, -0.25F,
                        AfflictionTypes.DROWSY, -0.25F,
                        AfflictionTypes.HOT, -0.25F,
                        AfflictionTypes.CRAB, -0.25F
                )), 0.3F), false);
                // Honey bottle has the largest second float of all the consumables here, 0.5, and
                // matches mushroom stew's -0.5 for POISON.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.HONEY_BOTTLE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.15F,
                        AfflictionTypes.POISON, -0.5F
                )), 0.5F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.MELON_SLICE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.MUSHROOM_STEW), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.3F,
                        AfflictionTypes.POISON, -0.5F
                )), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.MUTTON), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.1F)), 0.0F), false);
                // Items that are also poisonous get a second entry, under the same item id, in the
                // separate POISONOUS data map; the two maps are written as separate files, so an
                // item can appear in either one or in both.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.POISONOUS_POTATO), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.1F)), 0.0F), false);
                // Poisonous takes two floats: poisonous potato and rotten flesh share 8F and 2F,
                // pufferfish has 16F and 1F, and spider eye has 24F and 2F.
                this.builder(PeakDataMaps.POISONOUS).add(BuiltInRegistries.ITEM.getKey(Items.POISONOUS_POTATO), new Poisonous(8F, 2F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.PORKCHOP), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.15F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.POTATO), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.075F)), 0.0F), false);
                // Pufferfish is the only consumable with positive values, 0.05 for INJURY and 0.4
                // for POISON, next to a negative HUNGER value.
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.PUFFERFISH), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.05F,
                        AfflictionTypes.INJURY, 0.05F,
                        AfflictionTypes.POISON, 0.4F
                )), 0.0F), false);
                this.builder(PeakDataMaps.POISONOUS).add(BuiltInRegistries.ITEM.getKey(Items.PUFFERFISH), new Poisonous(16F, 1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.PUMPKIN_PIE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.3F,
                        AfflictionTypes.INJURY, -0.1F,
                        AfflictionTypes.POISON, -0.1F
                )), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.RABBIT), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.075F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.RABBIT_STEW), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(
                        AfflictionTypes.HUNGER, -0.4F,
                        AfflictionTypes.INJURY, -0.15F,
                        AfflictionTypes.POISON, -0.15F,
                        AfflictionTypes.HOT, -0.15F
                )), 0.2F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.ROTTEN_FLESH), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.0F), false);
                this.builder(PeakDataMaps.POISONOUS).add(BuiltInRegistries.ITEM.getKey(Items.ROTTEN_FLESH), new Poisonous(8F, 2F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.SALMON), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.1F)), 0.0F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.SPIDER_EYE), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.025F)), 0.0F), false);
                this.builder(PeakDataMaps.POISONOUS).add(BuiltInRegistries.ITEM.getKey(Items.SPIDER_EYE), new Poisonous(24F, 2F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.SUSPICIOUS_STEW), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.15F)), 0.1F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.SWEET_BERRIES), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.025F)), 0.05F), false);
                this.builder(PeakDataMaps.CONSUMABLES).add(BuiltInRegistries.ITEM.getKey(Items.TROPICAL_FISH), new PeakConsumable(new Object2FloatOpenHashMap<>(Map.of(AfflictionTypes.HUNGER, -0.05F)), 0.0F), false);
            }
        });
        // RecipeProvider.Runner supplies the registry lookup; createRecipeProvider is called with
        // that lookup and the output sink, and the anonymous RecipeProvider inside writes every
        // recipe through this.output.
        event.createProvider((GatherDataEvent.DataProviderFromOutputLookup) (output, completableFuture) -> new RecipeProvider.Runner(output, completableFuture) {
            @Override
            protected RecipeProvider createRecipeProvider(HolderLookup.Provider provider, RecipeOutput recipeOutput) {
                return new RecipeProvider(provider, recipeOutput) {
                    @Override
                    protected void buildRecipes() {
                        // Furnace recipes take 200 ticks and give 0.35 experience. Saved with no
                        // explicit id, each one takes the result item's id, so a result can have
                        // only one recipe saved this way.
                        SimpleCookingRecipeBuilder.smelting(Ingredient.of(PeakItems.MARSHMALLOW), RecipeCategory.FOOD, PeakItems.COOKED_MARSHMALLOW, 0.35F, 200).unlockedBy("has_marshmallow", this.has(PeakItems.MARSHMALLOW)).save(this.output);
                        SimpleCookingRecipeBuilder.smelting(Ingredient.of(PeakItems.BANDAGES), RecipeCategory.FOOD, PeakItems.COOKED_BANDAGES, 0.35F, 200).unlockedBy("has_bandages", this.has(PeakItems.BANDAGES)).save(this.output);
                        SimpleCookingRecipeBuilder.smelting(Ingredient.of(PeakItems.FIRST_AID_KIT), RecipeCategory.FOOD, PeakItems.COOKED_FIRST_AID_KIT, 0.35F, 200).unlockedBy("has_first_aid_kit", this.has(PeakItems.FIRST_AID_KIT)).save(this.output);
                        SimpleCookingRecipeBuilder.smelting(Ingredient.of(PeakItems.ANTIDOTE), RecipeCategory.FOOD, PeakItems.COOKED_ANTIDOTE, 0.35F, 200).unlockedBy("has_antidote", this.has(PeakItems.ANTIDOTE)).save(this.output);
                        SimpleCookingRecipeBuilder.smelting(Ingredient.of(PeakItems.BIG_LOLLIPOP), RecipeCategory.FOOD, PeakItems.COOKED_BIG_LOLLIPOP, 0.35F, 200).unlockedBy("has_big_lollipop", this.has(PeakItems.BIG_LOLLIPOP)).save(this.output);
                        // Smoking at 100 ticks and campfire cooking at 3 × 200 = 600 ticks reuse
                        // the same five input and output pairs through cookRecipes. An item added
                        // to the smelting list above also needs its line in cookRecipes, or it
                        // will cook only in a furnace.
                        this.cookRecipes("smoking", RecipeSerializer.SMOKING_RECIPE, SmokingRecipe::new, 100);
                        this.cookRecipes("campfire_cooking", RecipeSerializer.CAMPFIRE_COOKING_RECIPE, CampfireCookingRecipe::new, 3 * 200);
                    }

                    // simpleCookingRecipe, from the vanilla RecipeProvider, saves each recipe
                    // under the result's item name followed by _from_ and the method, so for a
                    // result path p the smoking id is p_from_smoking. These ids therefore never
                    // clash with the furnace recipes saved under the bare result id, and each gets
                    // a has_ unlock criterion on its input like the ones written out above.
                    protected <T extends AbstractCookingRecipe> void cookRecipes(String method, RecipeSerializer<T> serializer, AbstractCookingRecipe.Factory<T> factory, int time) {
                        simpleCookingRecipe(method, serializer, factory, time, PeakItems.MARSHMALLOW, PeakItems.COOKED_MARSHMALLOW, 0.35F);
                        simpleCookingRecipe(method, serializer, factory, time, PeakItems.BANDAGES, PeakItems.COOKED_BANDAGES, 0.35F);
                        simpleCookingRecipe(method, serializer, factory, time, PeakItems.FIRST_AID_KIT, PeakItems.COOKED_FIRST_AID_KIT, 0.35F);
                        simpleCookingRecipe(method, serializer, factory, time, PeakItems.ANTIDOTE, PeakItems.COOKED_ANTIDOTE, 0.35F);
                        simpleCookingRecipe(method, serializer, factory, time, PeakItems.BIG_LOLLIPOP, PeakItems.COOKED_BIG_LOLLIPOP, 0.35F);
                    }
                };
            }

            // Name under which the generator reports this provider; provider names within one
            // generator must differ, since a duplicate name is rejected when the provider is
            // added.
            @Override
            public String getName() {
                return "Peak Recipes";
            }
        });
        // getKnownBlocks and getKnownItems decide which registry entries must end up with a
        // blockstate or an item model, and registerModels has to produce them; a listed entry left
        // without output makes the provider fail its check when it runs.
        event.createProvider((GatherDataEvent.DataProviderFromOutput) output -> new ModelProvider(output, "peak") {
            @Override
            protected Stream<? extends Holder<Block>> getKnownBlocks() {
                // Every block in the peak namespace except piton and dynamite must get a
                // blockstate here; those two are filtered out, so nothing below is required to
                // produce their blockstates. modId is the namespace passed to the constructor.
                return BuiltInRegistries.BLOCK.listElements().filter((holder) -> holder.getKey().location().getNamespace().equals(modId) && !holder.getKey().location().getPath().equals("piton") && !holder.getKey().location().getPath().equals("dynamite"));
            }

            @Override
            protected Stream<? extends Holder<Item>> getKnownItems() {
                // Items use the same namespace filter but exclude only dynamite, so the piton item
                // still needs a model and gets one from the flat item call in registerModels.
                return BuiltInRegistries.ITEM.listElements().filter((holder) -> holder.getKey().location().getNamespace().equals(modId) && !holder.getKey().location().getPath().equals("dynamite"));
            }

            @Override
            protected void registerModels(BlockModelGenerators blockModels, ItemModelGenerators itemModels) {
                // Each plain statue writes three block models, a sixteen-case blockstate and a
                // flat item model. All of them pass stone as the particle block, so their particle
                // texture is stone's block texture.
                this.generateAncientStatue(blockModels, itemModels, PeakBlocks.ANCIENT_STATUE.get(), Blocks.STONE);
                this.generateAncientStatue(blockModels, itemModels, PeakBlocks.SANDY_ANCIENT_STATUE.get(), Blocks.STONE);
                this.generateAncientStatue(blockModels, itemModels, PeakBlocks.MOSSY_ANCIENT_STATUE.get(), Blocks.STONE);
                this.generateAncientStatue(blockModels, itemModels, PeakBlocks.SNOWY_ANCIENT_STATUE.get(), Blocks.STONE);
                this.generateAncientStatue(blockModels, itemModels, PeakBlocks.DESERT_ANCIENT_STATUE.get(), Blocks.STONE);
                this.generateAncientStatue(blockModels, itemModels, PeakBlocks.CHARRED_ANCIENT_STATUE.get(), Blocks.STONE);
                // The grassy statue takes TEXTURE from the plain ancient statue and TINT from its
                // own texture. The base block is only read for a texture location, so no models
                // for the plain statue are written a second time.
                this.generateTintedAncientStatue(blockModels, itemModels, PeakBlocks.ANCIENT_STATUE.get(), PeakBlocks.GRASSY_ANCIENT_STATUE.get(), Blocks.STONE);

                // Explosive bulb gets a cross-shaped block model, its blockstate and an item model
                // in one call, with no tint.
                blockModels.createCrossBlockWithDefaultItem(PeakBlocks.EXPLOSIVE_BULB.get(), BlockModelGenerators.PlantType.NOT_TINTED);
                // The piton block is excluded from the known blocks, but its item is still a known
                // item, so only a flat item model is made for it here.
                itemModels.generateFlatItem(PeakBlocks.PITON.asItem(), ModelTemplates.FLAT_ITEM);

                // The two marshmallow items use the handheld flat template and the other flat
                // items the plain one; each model's texture is that item's own texture under
                // item/.
                itemModels.generateFlatItem(PeakItems.MARSHMALLOW.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
                itemModels.generateFlatItem(PeakItems.COOKED_MARSHMALLOW.get(), ModelTemplates.FLAT_HANDHELD_ITEM);
                itemModels.generateFlatItem(PeakItems.BANDAGES.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.COOKED_BANDAGES.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.FIRST_AID_KIT.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.COOKED_FIRST_AID_KIT.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.ANTIDOTE.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.COOKED_ANTIDOTE.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.BIG_LOLLIPOP.get(), ModelTemplates.FLAT_ITEM);
                itemModels.generateFlatItem(PeakItems.COOKED_BIG_LOLLIPOP.get(), ModelTemplates.FLAT_ITEM);
                // The blowgun needs two models and a switch between them, so it goes through
                // generateBlowgun instead of a flat model.
                this.generateBlowgun(itemModels, PeakItems.BLOWGUN.get());
                itemModels.generateFlatItem(PeakItems.SCOUT_EFFIGY.get(), ModelTemplates.FLAT_ITEM);

                // Bing bong and ancient idol both use the BING_BONG template: each writes its own
                // model at its item's model location with its own item texture, then registers a
                // plain item model pointing to it. Template models go out through
                // itemModels.modelOutput, while the item definitions go through
                // itemModels.itemModelOutput.
                itemModels.itemModelOutput.accept(PeakItems.BING_BONG.get(), ItemModelUtils.plainModel(BING_BONG.create(ModelLocationUtils.getModelLocation(PeakItems.BING_BONG.get()), TextureMapping.defaultTexture(TextureMapping.getItemTexture(PeakItems.BING_BONG.get())), itemModels.modelOutput)));
                itemModels.itemModelOutput.accept(PeakItems.ANCIENT_IDOL.get(), ItemModelUtils.plainModel(BING_BONG.create(ModelLocationUtils.getModelLocation(PeakItems.ANCIENT_IDOL.get()), TextureMapping.defaultTexture(TextureMapping.getItemTexture(PeakItems.ANCIENT_IDOL.get())), itemModels.modelOutput)));
            }

            // Writes the statue's three block models under the block's name plus _lower, _upper
            // and _upper_broken, so a block ns:p gives ns:block/p_lower and so on. It then writes
            // one blockstate that maps each FACING, HALF and BROKEN combination to one of them,
            // and finally a flat item model.
            private void generateAncientStatue(BlockModelGenerators blockModels, ItemModelGenerators itemModels, Block block, Block particle) {
                // The provider returned by lower(particle) is handed the statue block itself, so
                // TEXTURE comes from that block and PARTICLE from the particle block.
                MultiVariant lower = BlockModelGenerators.plainVariant(lower(particle).createWithSuffix(block, "_lower", blockModels.modelOutput));
                MultiVariant upper = BlockModelGenerators.plainVariant(upper(particle).createWithSuffix(block, "_upper", blockModels.modelOutput));
                MultiVariant broken = BlockModelGenerators.plainVariant(upperBroken(particle).createWithSuffix(block, "_upper_broken", blockModels.modelOutput));
                // The sixteen selects are 4 facings × 2 halves × 2 broken values; NORTH is
                // unrotated, and EAST, SOUTH and WEST add 90, 180 and 270 degrees about Y. The
                // lower half uses the same model whether broken or not, and only an upper half
                // with BROKEN true uses the broken model. A new value for any of these properties
                // needs selects of its own.
                blockModels.blockStateOutput
                        .accept(
                                MultiVariantGenerator.dispatch(block)
                                        .with(
                                                PropertyDispatch.initial(AncientStatueBlock.FACING, AncientStatueBlock.HALF, AncientStatueBlock.BROKEN)
                                                        .select(Direction.NORTH, DoubleBlockHalf.LOWER, false, lower)
                                                        .select(Direction.EAST, DoubleBlockHalf.LOWER, false, lower.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.LOWER, false, lower.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.LOWER, false, lower.with(BlockModelGenerators.Y_ROT_270))
                                                        .select(Direction.NORTH, DoubleBlockHalf.LOWER, true, lower)
                                                        .select(Direction.EAST, DoubleBlockHalf.LOWER, true, lower.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.LOWER, true, lower.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.LOWER, true, lower.with(BlockModelGenerators.Y_ROT_270))
                                                        .select(Direction.NORTH, DoubleBlockHalf.UPPER, false, upper)
                                                        .select(Direction.EAST, DoubleBlockHalf.UPPER, false, upper.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.UPPER, false, upper.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.UPPER, false, upper.with(BlockModelGenerators.Y_ROT_270))
                                                        .select(Direction.NORTH, DoubleBlockHalf.UPPER, true, broken)
                                                        .select(Direction.EAST, DoubleBlockHalf.UPPER, true, broken.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.UPPER, true, broken.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.UPPER, true, broken.with(BlockModelGenerators.Y_ROT_270))
                                        )
                        );

                // The statue's item is a flat sprite taken from its item texture, not a rendering
                // of the block model.
                itemModels.generateFlatItem(block.asItem(), ModelTemplates.FLAT_ITEM);
            }

            // Same layout as generateAncientStatue, but the models are written under the tinted
            // block's name while TEXTURE is read from base, so one base texture can be shared by a
            // statue with a different tint texture.
            private void generateTintedAncientStatue(BlockModelGenerators blockModels, ItemModelGenerators itemModels, Block base, Block block, Block particle) {
                // The tinted providers capture base and particle when made; the block they are
                // handed here is the tinted block, which supplies TINT and the model names.
                MultiVariant lower = BlockModelGenerators.plainVariant(tintedLower(base, particle).createWithSuffix(block, "_lower", blockModels.modelOutput));
                MultiVariant upper = BlockModelGenerators.plainVariant(tintedUpper(base, particle).createWithSuffix(block, "_upper", blockModels.modelOutput));
                MultiVariant broken = BlockModelGenerators.plainVariant(tintedUpperBroken(base, particle).createWithSuffix(block, "_upper_broken", blockModels.modelOutput));
                // Identical sixteen-case dispatch to the plain statue, so both methods must be
                // updated together when the statue's properties change.
                blockModels.blockStateOutput
                        .accept(
                                MultiVariantGenerator.dispatch(block)
                                        .with(
                                                PropertyDispatch.initial(AncientStatueBlock.FACING, AncientStatueBlock.HALF, AncientStatueBlock.BROKEN)
                                                        .select(Direction.NORTH, DoubleBlockHalf.LOWER, false, lower)
                                                        .select(Direction.EAST, DoubleBlockHalf.LOWER, false, lower.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.LOWER, false, lower.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.LOWER, false, lower.with(BlockModelGenerators.Y_ROT_270))
                                                        .select(Direction.NORTH, DoubleBlockHalf.LOWER, true, lower)
                                                        .select(Direction.EAST, DoubleBlockHalf.LOWER, true, lower.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.LOWER, true, lower.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.LOWER, true, lower.with(BlockModelGenerators.Y_ROT_270))
                                                        .select(Direction.NORTH, DoubleBlockHalf.UPPER, false, upper)
                                                        .select(Direction.EAST, DoubleBlockHalf.UPPER, false, upper.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.UPPER, false, upper.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.UPPER, false, upper.with(BlockModelGenerators.Y_ROT_270))
                                                        .select(Direction.NORTH, DoubleBlockHalf.UPPER, true, broken)
                                                        .select(Direction.EAST, DoubleBlockHalf.UPPER, true, broken.with(BlockModelGenerators.Y_ROT_90))
                                                        .select(Direction.SOUTH, DoubleBlockHalf.UPPER, true, broken.with(BlockModelGenerators.Y_ROT_180))
                                                        .select(Direction.WEST, DoubleBlockHalf.UPPER, true, broken.with(BlockModelGenerators.Y_ROT_270))
                                        )
                        );

                itemModels.generateFlatItem(block.asItem(), ModelTemplates.FLAT_ITEM);
            }

            // Mapping for the plain statue templates: TEXTURE is the block's texture, ns:block/p
            // for a block ns:p, and PARTICLE is the particle block's texture, which here is always
            // stone's.
            private static TextureMapping defaultTextureAndParticle(Block block, Block particle) {
                return (new TextureMapping())
                        .put(TextureSlot.TEXTURE, TextureMapping.getBlockTexture(block))
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(particle));
            }

            // Three-slot mapping for the tinted templates; base, block and particle can be three
            // different blocks, so callers must pass the base first and the tinted block second.
            private static TextureMapping defaultTextureAndTintAndParticle(Block base, Block block, Block particle) {
                return (new TextureMapping())
                        .put(TextureSlot.TEXTURE, TextureMapping.getBlockTexture(base))
                        .put(TINT, TextureMapping.getBlockTexture(block))
                        .put(TextureSlot.PARTICLE, TextureMapping.getBlockTexture(particle));
            }

            // Each factory returns a TexturedModel.Provider that defers the choice of block: the
            // block passed later by createWithSuffix fills TEXTURE, while the particle block is
            // fixed when the provider is made.
            private static TexturedModel.Provider lower(Block particle) {
                return block -> new TexturedModel(defaultTextureAndParticle(block, particle), ANCIENT_STATUE_LOWER);
            }

            private static TexturedModel.Provider upper(Block particle) {
                return block -> new TexturedModel(defaultTextureAndParticle(block, particle), ANCIENT_STATUE_UPPER);
            }

            private static TexturedModel.Provider upperBroken(Block particle) {
                return block -> new TexturedModel(defaultTextureAndParticle(block, particle), ANCIENT_STATUE_UPPER_BROKEN);
            }

            // The tinted factories also fix base when made, so the later block fills only TINT,
            // while TEXTURE always points at the base.
            private static TexturedModel.Provider tintedLower(Block base, Block particle) {
                return block -> new TexturedModel(defaultTextureAndTintAndParticle(base, block, particle), ANCIENT_STATUE_TINTED_LOWER);
            }

            private static TexturedModel.Provider tintedUpper(Block base, Block particle) {
                return block -> new TexturedModel(defaultTextureAndTintAndParticle(base, block, particle), ANCIENT_STATUE_TINTED_UPPER);
            }

            private static TexturedModel.Provider tintedUpperBroken(Block base, Block particle) {
                return block -> new TexturedModel(defaultTextureAndTintAndParticle(base, block, particle), ANCIENT_STATUE_TINTED_UPPER_BROKEN);
            }

            // Writes two item models from the same item texture: the normal one at the item's
            // model location and one with _blowing appended to its path. It then registers a
            // conditional item model that chooses between them by whether the item is in use.
            public void generateBlowgun(ItemModelGenerators itemModels, Item item) {
                ItemModel.Unbaked normal = ItemModelUtils.plainModel(BLOWGUN.create(ModelLocationUtils.getModelLocation(item), TextureMapping.defaultTexture(TextureMapping.getItemTexture(item)), itemModels.modelOutput));
                // withPath appends to the full path, so a model location ns:item/p becomes
                // ns:item/p_blowing; the texture mapping stays the plain item texture.
                ItemModel.Unbaked blowing = ItemModelUtils.plainModel(BLOWGUN_BLOWING.create(ModelLocationUtils.getModelLocation(item).withPath(path -> path + "_blowing"), TextureMapping.defaultTexture(TextureMapping.getItemTexture(item)), itemModels.modelOutput));
                // conditional takes the property first, then the model for true, then the one for
                // false, so the blowing model shows only while the item is being used.
                itemModels.itemModelOutput.accept(item, ItemModelUtils.conditional(ItemModelUtils.isUsingItem(), blowing, normal));
            }
        });
        // Writes the en_us language file; each add derives the key from the block, item or entity
        // type passed to it, and adding a key twice makes the provider throw, so every entry must
        // be unique.
        event.createProvider((GatherDataEvent.DataProviderFromOutput) output -> new LanguageProvider(output, "peak", "en_us") {
            @Override
            protected void addTranslations() {
                this.add(PeakBlocks.PITON.get(), "Piton");
                this.add(PeakBlocks.ANCIENT_STATUE.get(), "Ancient Statue");
                this.add(PeakBlocks.SANDY_ANCIENT_STATUE.get(), "Sandy Ancient Statue");
                this.add(PeakBlocks.MOSSY_ANCIENT_STATUE.get(), "Mossy Ancient Statue");
                this.add(PeakBlocks.SNOWY_ANCIENT_STATUE.get(), "Snowy Ancient Statue");
                this.add(PeakBlocks.DESERT_ANCIENT_STATUE.get(), "Desert Ancient Statue");
                this.add(PeakBlocks.CHARRED_ANCIENT_STATUE.get(), "Charred Ancient Statue");
                this.add(PeakBlocks.GRASSY_ANCIENT_STATUE.get(), "Grassy Ancient Statue");
                this.add(PeakBlocks.EXPLOSIVE_BULB.get(), "Explosive Bulb");
                // Dynamite gets no model from this generator but still gets a translation here.
                this.add(PeakBlocks.DYNAMITE.get(), "Dynamite");
                this.add(PeakItems.MARSHMALLOW.get(), "Marshmallow");
                this.add(PeakItems.COOKED_MARSHMALLOW.get(), "Cooked Marshmallow");
                this.add(PeakItems.BANDAGES.get(), "Bandages");
                this.add(PeakItems.COOKED_BANDAGES.get(), "Cooked Bandages");
                this.add(PeakItems.FIRST_AID_KIT.get(), "First Aid Kit");
                this.add(PeakItems.COOKED_FIRST_AID_KIT.get(), "Cooked First Aid Kit");
                this.add(PeakItems.ANTIDOTE.get(), "Antidote");
                this.add(PeakItems.COOKED_ANTIDOTE.get(), "Cooked Antidote");
                this.add(PeakItems.BIG_LOLLIPOP.get(), "Big Lollipop");
                this.add(PeakItems.COOKED_BIG_LOLLIPOP.get(), "Cooked Big Lollipop");
                this.add(PeakItems.BLOWGUN.get(), "Blowgun");
                this.add(PeakItems.SCOUT_EFFIGY.get(), "Scout Effigy");
                this.add(PeakItems.BING_BONG.get(), "Bing Bong");
                this.add(PeakItems.ANCIENT_IDOL.get(), "Ancient Idol");
                // The creative tab's id is turned into a key with itemGroup as prefix, so an id
                // ns:p becomes itemGroup.ns.p.
                this.add(PeakCreativeModeTabs.PEAK.getId().toLanguageKey("itemGroup"), "PEAK");
                this.add(PeakEntityTypes.UNCONSCIOUS_SCOUT.get(), "Unconscious Scout");
                this.add(PeakEntityTypes.FALLEN_SCOUT.get(), "Fallen Scout");
                // Literal keys are added as written; %s is a format placeholder filled when the
                // text is shown, so the code showing these keys must pass one argument.
                this.add("gui.tooltip.lunge", "Press %s to lunge");
                this.add("gui.tooltip.place_piton", "Press %s to place piton");
                this.add("gui.tooltip.grab_piton", "Press %s to grab piton");
                this.add("gui.tooltip.cannibalism", "Hold %s to eat");
                this.add("gui.death.give_up", "Give up: %s");
                this.add("gui.death.ghost", "You are a ghost.");
                this.add("gui.death.revive", "Get revived at the statue.");
                // The peakBiome keys are plain strings with no registry object behind them here,
                // so the code that looks them up must use exactly the same spelling.
                this.add("peakBiome.shore", "Shore");
                this.add("peakBiome.tropics", "Tropics");
                this.add("peakBiome.alpine", "Alpine");
                this.add("peakBiome.mesa", "Mesa");
                this.add("peakBiome.caldera", "Caldera");
                this.add("peakBiome.kiln", "The Kiln");
                this.add("peakBiome.peak", "Peak");
            }
        });
    }
}

/*
 * Maps foods carrying one of three item tags in the foodcompat namespace onto a MineColonies food
 * item of the matching tier. getFakeItem does the mapping, and the other two methods build on it.
 * isOurFood reports whether a tag changed the item, and getGuiItem gives the mapped item for
 * display. Untagged stacks keep their own item throughout.
 */
package com.example.minecoloniesphfc;

import com.minecolonies.api.items.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodHelper {
    /**
     * A stack carrying several tier tags maps to the highest tier, because getFakeItem checks tier
     * 3 first.
     */
    private static final TagKey<Item> TIER_1_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("foodcompat", "tier_1"));
    private static final TagKey<Item> TIER_2_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("foodcompat", "tier_2"));
    private static final TagKey<Item> TIER_3_TAG = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("foodcompat", "tier_3"));

    public static Item getGuiItem(ItemStack stack) {
        // Null or empty stacks yield null, not an item.
        if (stack == null || stack.m_41619_()) return null;

        Item fake = getFakeItem(stack);

        // For a non-empty stack, both branches return the same item as getFakeItem.
        if (fake != stack.m_41720_()) {
            return fake;
        }

        return stack.m_41720_();
    }

    /**
     * This is true only when a tag changed the item, so a tier 3 tagged stack whose item is
     * already hand_pie returns false.
     */
    public static boolean isOurFood(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        return getFakeItem(stack) != stack.m_41720_();
    }

    // Maps a tagged food onto a MineColonies food of the matching tier; untagged stacks keep their own item.
    public static Item getFakeItem(ItemStack stack) {
        // The order of these checks sets the precedence, so tier 3 wins over 2 and tier 2 wins
        // over 1.
        if (stack.m_204117_(TIER_3_TAG)) return ModItems.hand_pie;
        if (stack.m_204117_(TIER_2_TAG)) return ModItems.manchet_bread;
        if (stack.m_204117_(TIER_1_TAG)) return ModItems.cheddar_cheese;
        return stack.m_41720_();
    }
}

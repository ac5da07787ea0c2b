// Stand-in for MineColonies' stored item.
package com.minecolonies.api.crafting;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Holds one stack and reads its item through the stack's runtime-named getter.
 */
public record ItemStorage(ItemStack getItemStack) {
    public Item getItem() { return getItemStack.m_41720_(); }
}

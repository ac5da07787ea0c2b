// Stand-in for Minecraft's item stack; a null item is the empty stack.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;

/**
 * Answers emptiness, item, tag membership, name and food from one wrapped item; it has no count.
 */
public record ItemStack(Item item) {
    public boolean m_41619_() { return item == null; }

    public Item m_41720_() { return item; }

    public boolean m_204117_(TagKey<Item> tag) { return item != null && item.tags.contains(tag); }

    public Component m_41786_() { return new Component(item.name); }

    public FoodProperties getFoodProperties(Object entity) { return item == null ? null : item.food; }
}

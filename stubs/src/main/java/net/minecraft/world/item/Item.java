// Stand-in for Minecraft's item; in the game a datapack binds its tags.
package net.minecraft.world.item;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;

/**
 * A name, optional food and a mutable tag set that callers fill.
 */
public class Item {
    public final String name;
    public final FoodProperties food;
    public final Set<TagKey<Item>> tags = new HashSet<>();

    public Item(String name, FoodProperties food) {
        this.name = name;
        this.food = food;
    }
}

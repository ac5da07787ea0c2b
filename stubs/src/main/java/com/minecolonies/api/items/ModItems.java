// Stand-in for MineColonies' items: one food of each tier.
package com.minecolonies.api.items;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * Three foods of tiers 1 to 3, with nutrition 4 + 2 × tier: 6, 8 and 10.
 */
public class ModItems {
    public static final Item cheddar_cheese = new FoodItem("cheddar cheese", 1);
    public static final Item manchet_bread = new FoodItem("manchet bread", 2);
    public static final Item hand_pie = new FoodItem("hand pie", 3);

    private static class FoodItem extends Item implements IMinecoloniesFoodItem {
        private final int tier;

        FoodItem(String name, int tier) {
            super(name, new FoodProperties(4 + 2 * tier));
            this.tier = tier;
        }

        public int getTier() { return tier; }
    }
}

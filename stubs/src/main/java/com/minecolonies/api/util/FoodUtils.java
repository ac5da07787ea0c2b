// Stand-in for MineColonies' food rules, with a plain food value of its own.
package com.minecolonies.api.util;

import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.items.IMinecoloniesFoodItem;

import java.util.List;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

/**
 * Computes food value by a fixed formula, and picks or detects food only through the tier
 * interface, never through tags.
 */
public class FoodUtils {
    public static double getFoodValue(ItemStack stack, FoodProperties food, double research) {
        return food.m_38744_() * (1 + research) / 2;
    }

    public static ItemStorage getBestFoodForCitizen(List<ItemStorage> storages) {
        ItemStorage best = null;
        int bestTier = 0;
        for (ItemStorage storage : storages) {
            if (storage.getItem() instanceof IMinecoloniesFoodItem food && food.getTier() > bestTier) {
                best = storage;
                bestTier = food.getTier();
            }
        }
        return best;
    }

    public static boolean checkForFoodInBuilding(List<ItemStorage> storages) {
        for (ItemStorage storage : storages) {
            if (storage.getItem() instanceof IMinecoloniesFoodItem) return true;
        }
        return false;
    }
}

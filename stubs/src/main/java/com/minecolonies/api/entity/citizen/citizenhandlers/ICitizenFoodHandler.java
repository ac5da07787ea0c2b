// Stand-in for MineColonies' citizen food handler.
package com.minecolonies.api.entity.citizen.citizenhandlers;

import java.util.List;

import net.minecraft.world.item.Item;

/**
 * Declares the recent-food list and the diversity and quality counts taken from it.
 */
public interface ICitizenFoodHandler {
    List<Item> getLastEatenFoods();

    CitizenFoodStats getFoodHappinessStats();

    record CitizenFoodStats(int diversity, int quality) {}
}

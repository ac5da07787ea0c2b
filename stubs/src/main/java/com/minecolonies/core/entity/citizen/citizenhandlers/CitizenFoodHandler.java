// Stand-in for MineColonies' citizen food handler.
package com.minecolonies.core.entity.citizen.citizenhandlers;

import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenFoodHandler;
import com.minecolonies.api.items.IMinecoloniesFoodItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.world.item.Item;

/**
 * Diversity counts distinct items eaten; quality counts every entry that implements the tier
 * interface, repeats included.
 */
public class CitizenFoodHandler implements ICitizenFoodHandler {
    private final List<Item> lastEatenFoods = new ArrayList<>();

    public List<Item> getLastEatenFoods() { return lastEatenFoods; }

    public CitizenFoodStats getFoodHappinessStats() {
        int quality = 0;
        for (Item item : lastEatenFoods) {
            if (item instanceof IMinecoloniesFoodItem) quality++;
        }
        return new CitizenFoodStats(new HashSet<>(lastEatenFoods).size(), quality);
    }
}

// Stand-in for MineColonies' food item type.
package com.minecolonies.api.items;

/**
 * Marks an item as a tiered colony food.
 */
public interface IMinecoloniesFoodItem {
    int getTier();
}

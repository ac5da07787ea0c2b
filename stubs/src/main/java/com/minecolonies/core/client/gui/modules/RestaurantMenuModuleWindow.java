// Stand-in for MineColonies' restaurant menu window (client GUI), without a screen.
package com.minecolonies.core.client.gui.modules;

import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.items.IMinecoloniesFoodItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts the caller's own list in place by display name, then collects the untiered entries as
 * warnings; no screen is involved.
 */
public class RestaurantMenuModuleWindow {
    public final List<ItemStorage> stock;
    public final List<ItemStorage> warnings = new ArrayList<>();

    public RestaurantMenuModuleWindow(List<ItemStorage> stock) {
        this.stock = stock;
    }

    public void updateStockList() {
        applySorting();
        warnings.clear();
        for (ItemStorage storage : stock) {
            if (!(storage.getItem() instanceof IMinecoloniesFoodItem)) warnings.add(storage);
        }
    }

    private void applySorting() {
        stock.sort(Comparator.comparing(storage -> storage.getItemStack().m_41786_().getString()));
    }
}

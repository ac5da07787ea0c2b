/*
 * Changes the restaurant menu window so that tier-tagged foods show up as MineColonies foods. In
 * updateStockList, each ItemStorage item lookup returns the tier-mapped item. The list sort in
 * applySorting is replaced outright, and the comparator passed in is ignored. The new order puts
 * MineColonies foods first by descending tier, then other entries by descending nutrition, with
 * names breaking ties.
 */
package com.example.minecoloniesphfc.mixin;

import com.example.minecoloniesphfc.FoodHelper;
import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.items.IMinecoloniesFoodItem;
import com.minecolonies.core.client.gui.modules.RestaurantMenuModuleWindow;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(RestaurantMenuModuleWindow.class)
public class RestaurantWindowMixin {

    @Redirect(
            method = "updateStockList",
            at = @At(value = "INVOKE", target = "Lcom/minecolonies/api/crafting/ItemStorage;getItem()Lnet/minecraft/world/item/Item;"),
            remap = false
    )
    private Item redirectWarningCheck(ItemStorage storage) {
        // For an empty stack getGuiItem returns null, so updateStockList sees null for it.
        return FoodHelper.getGuiItem(storage.getItemStack());
    }

    @Redirect(
            method = "applySorting",
            at = @At(value = "INVOKE", target = "Ljava/util/List;sort(Ljava/util/Comparator;)V"),
            remap = false
    )
    private void hijackSorting(List<ItemStorage> list, Comparator<ItemStorage> originalComparator) {
        list.sort((o1, o2) -> {
            // Scores use the mapped item, so a tagged food ranks by its tier rather than by its
            // own nutrition.
            Item item1 = FoodHelper.getGuiItem(o1.getItemStack());
            Item item2 = FoodHelper.getGuiItem(o2.getItemStack());

            // The sort is ascending. Tier 3 scores -300 and goes before tier 1 at -100. Other food
            // with nutrition 6 scores -6, and non-food scores 0.
            int score1 = (item1 instanceof IMinecoloniesFoodItem f1) ? f1.getTier() * -100 : -getNutrition(o1.getItemStack());
            int score2 = (item2 instanceof IMinecoloniesFoodItem f2) ? f2.getTier() * -100 : -getNutrition(o2.getItemStack());

            // Equal scores, such as two tier 2 foods or two items with the same nutrition, fall
            // through to the name order.
            int scoreComparison = Integer.compare(score1, score2);
            if (scoreComparison != 0) return scoreComparison;

            // Display names are lowercased with a fixed locale so the order doesn't change with
            // the user's language.
            return o1.getItemStack().m_41786_().getString().toLowerCase(Locale.US)
                    .compareTo(o2.getItemStack().m_41786_().getString().toLowerCase(Locale.US));
        });
    }

    private int getNutrition(ItemStack stack) {
        // The lookup passes a null entity; a stack without food properties scores 0, which ties it
        // with non-food entries.
        if (stack.getFoodProperties(null) != null) {
            return stack.getFoodProperties(null).m_38744_();
        }
        return 0;
    }
}

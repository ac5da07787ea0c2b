/*
 * Changes two MineColonies food utilities so they treat tier-tagged foods as MineColonies foods.
 * For a tagged stack, the food value is computed from nutrition and research alone and replaces
 * the original result, while other stacks fall through to the original code. In the best-food and
 * building-food searches, each ItemStorage item lookup returns the tier-mapped item, so a tagged
 * food looks like its tier's MineColonies food there.
 */
package com.example.minecoloniesphfc.mixin;

import com.example.minecoloniesphfc.FoodHelper;
import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.util.FoodUtils;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FoodUtils.class)
public class FoodUtilsMixin {

    /**
     * The hook runs at the head and cancels the original only when it sets a return value, so an
     * early return lets the original calculation run.
     */
    @Inject(method = "getFoodValue", at = @At("HEAD"), cancellable = true, remap = false)
    private static void forceGoodFood(ItemStack stack, FoodProperties food, double research, CallbackInfoReturnable<Double> cir) {
        try {
            // Check food properties first
            if (food == null) return;

            // Check stack validity
            if (stack == null || stack.m_41619_()) return;

            // Only nutrition and the research factor enter the result.
            if (FoodHelper.isOurFood(stack)) {
                // For example, nutrition 6 and research 0.2 give 6 * 1.2 / 1.2 = 6.0.
                cir.setReturnValue(food.m_38744_() * (1.0 + research) / 1.2);
            }
        } catch (Throwable t) {
            // Any error falls back to the original calculation
            System.out.println("[FoodCompat] Error in saturation check: " + t.getMessage());
        }
    }

    @Redirect(
            method = {"getBestFoodForCitizen", "checkForFoodInBuilding"},
            at = @At(value = "INVOKE", target = "Lcom/minecolonies/api/crafting/ItemStorage;getItem()Lnet/minecraft/world/item/Item;", remap = false),
            remap = false
    )
    private static Item redirectItemStorageCheck(ItemStorage storage) {
        // Untagged stacks return their own item, so the searches treat them as before.
        return FoodHelper.getFakeItem(storage.getItemStack());
    }
}

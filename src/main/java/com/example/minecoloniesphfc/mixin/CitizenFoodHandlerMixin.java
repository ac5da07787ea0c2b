/*
 * Recomputes a citizen's food happiness stats after MineColonies has produced them. It keeps the
 * original diversity value and replaces the quality value with a fresh count over the citizen's
 * last eaten foods. An entry counts as quality food if a tier tag maps it to a different item or
 * if it is itself a MineColonies food item.
 */
package com.example.minecoloniesphfc.mixin;

import com.example.minecoloniesphfc.FoodHelper;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenFoodHandler;
import com.minecolonies.api.items.IMinecoloniesFoodItem;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenFoodHandler;

import java.util.Collection;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CitizenFoodHandler.class)
public abstract class CitizenFoodHandlerMixin {

    /**
     * Runs after the original computes its stats, keeping diversity but replacing the quality.
     */
    @Inject(method = "getFoodHappinessStats", at = @At("RETURN"), cancellable = true, remap = false)
    private void boostFoodStats(CallbackInfoReturnable<ICitizenFoodHandler.CitizenFoodStats> cir) {
        ICitizenFoodHandler.CitizenFoodStats original = cir.getReturnValue();
        int qualityCount = 0;

        // The double cast lets the mixin class reach the target's interface methods at runtime,
        // since it doesn't implement the interface itself.
        ICitizenFoodHandler self = (ICitizenFoodHandler) (Object) this;
        Collection<Item> history = self.getLastEatenFoods();

        // A null history leaves the quality count at zero.
        if (history != null) {
            for (Item item : history) {
                if (isQualityFood(item)) {
                    qualityCount++;
                }
            }
        }

        // For example, a history holding one tier-tagged food, one MineColonies food and one
        // untagged other item gives quality 2.
        cir.setReturnValue(new ICitizenFoodHandler.CitizenFoodStats(original.diversity(), qualityCount));
    }

    private boolean isQualityFood(Item item) {
        // A one-item stack is built so that FoodHelper's tag checks can run on the bare item.
        ItemStack stack = new ItemStack(item);
        if (FoodHelper.isOurFood(stack)) return true;
        return item instanceof IMinecoloniesFoodItem;
    }
}

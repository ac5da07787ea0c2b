/*
 * Checks that items carrying foodcompat tier tags are treated as colony food once the stubbed
 * MineColonies classes are transformed: food value, picking and detecting food, quality counting
 * and menu order. The stub bodies alone only know the tier interface and give other results. So
 * these expectations hold only when the JVM runs with the Launcher agent.
 */
package com.example.minecoloniesphfc;

import static com.minecolonies.api.util.FoodUtils.*;
import static org.junit.Assert.*;

import com.minecolonies.api.crafting.ItemStorage;
import com.minecolonies.api.entity.citizen.citizenhandlers.ICitizenFoodHandler.CitizenFoodStats;
import com.minecolonies.api.items.ModItems;
import com.minecolonies.core.client.gui.modules.RestaurantMenuModuleWindow;
import com.minecolonies.core.entity.citizen.citizenhandlers.CitizenFoodHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.Test;

import standin.Launcher;

public class FoodCompatTest {
    /**
     * Stew is nutrition 6 with tag tier_3; apple is nutrition 4 with no tag.
     */
    private final Item stew = food("stew", 6, "tier_3"), apple = food("Apple", 4, null);

    private static Item food(String name, int nutrition, String tier) {
        Item item = new Item(name, new FoodProperties(nutrition));
        // The tag uses the item registry key and the foodcompat namespace, and is added straight
        // into the item's tag set.
        if (tier != null) item.tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("foodcompat", tier)));
        return item;
    }

    private static List<ItemStorage> stock(Item... items) {
        List<ItemStorage> stock = new ArrayList<>();
        for (Item item : items) stock.add(new ItemStorage(new ItemStack(item)));
        return stock;
    }

    @Test
    public void loadConstructsTheModAndAppliesEveryMixin() throws Exception {
        // Constructs ExampleMod reflectively, audits every Mixin target and fails if any earlier
        // class transform threw.
        Launcher.main(ExampleMod.class.getName());
    }

    @Test
    public void taggedFoodHasTheModsValueAndIsChosen() {
        // The plain formula gives 6 × (1 + 0.2) / 2 = 3.6; the tagged stew is expected to yield
        // 6.0 instead.
        assertEquals(6.0, getFoodValue(new ItemStack(stew), stew.food, 0.2), 1e-9);
        // The untagged apple, and the empty stack below it, keep the formula on the passed stew
        // properties: 3.6.
        assertEquals(3.6, getFoodValue(new ItemStack(apple), stew.food, 0.2), 1e-9);
        assertEquals(3.6, getFoodValue(new ItemStack(null), stew.food, 0.2), 1e-9);
        List<ItemStorage> stock = stock(ModItems.cheddar_cheese, stew);
        // Cheddar is tier 1, so stew wins only if its tier_3 tag ranks it above that.
        assertSame(stock.get(1), getBestFoodForCitizen(stock));
        assertTrue(checkForFoodInBuilding(stock(stew)));
        assertFalse(checkForFoodInBuilding(stock(apple)));
    }

    @Test
    public void taggedFoodCountsAsQualityFood() {
        CitizenFoodHandler handler = new CitizenFoodHandler();
        assertEquals(0, handler.getFoodHappinessStats().quality());
        handler.getLastEatenFoods().addAll(List.of(stew, stew, apple, ModItems.hand_pie));
        // Diversity 3 counts stew, apple and hand pie once each. Quality 3 is two stews plus hand
        // pie, where the interface alone gives 1.
        assertEquals(new CitizenFoodStats(3, 3), handler.getFoodHappinessStats());
    }

    @Test
    public void menuSortsByTierThenNutritionThenName() {
        Item stone = new Item("stone", null), banana = food("banana", 4, null), salad = food("salad", 5, "tier_2");
        RestaurantMenuModuleWindow window = new RestaurantMenuModuleWindow(stock(stone, banana, apple, salad, stew, ModItems.cheddar_cheese));
        window.updateStockList();
        // Tiers 3, 2 and 1 come first. Untiered apple and banana tie at nutrition 4 and go by
        // name, and the foodless stone comes last. A name-only sort would start with "Apple".
        assertEquals(stock(stew, salad, ModItems.cheddar_cheese, apple, banana, stone), window.stock);
        // Warnings keep the sorted order and list only the items without a tier.
        assertEquals(stock(apple, banana, stone), window.warnings);
    }
}

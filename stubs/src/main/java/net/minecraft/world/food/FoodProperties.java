// Stand-in for Minecraft's food properties: the nutrition, under its runtime name.
package net.minecraft.world.food;

/**
 * Carries nutrition only.
 */
public record FoodProperties(int m_38744_) {}

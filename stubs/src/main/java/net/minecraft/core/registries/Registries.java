// Stand-in for Minecraft's registry keys.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Holds only the item registry key, as a plain location.
 */
public class Registries {
    public static final ResourceLocation f_256913_ = new ResourceLocation("minecraft", "item");
}

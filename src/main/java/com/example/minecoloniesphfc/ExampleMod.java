/*
 * Registers the mod under the id minecoloniesphfc; its constructor does nothing.
 */
package com.example.minecoloniesphfc;

import net.minecraftforge.fml.common.Mod;

@Mod("minecoloniesphfc")
public class ExampleMod {
    public ExampleMod() {}
}

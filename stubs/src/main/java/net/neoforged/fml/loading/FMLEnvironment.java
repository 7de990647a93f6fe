// Stand-in (stubs/, see README) for the loader's class of this name.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    private FMLEnvironment() {
    }

    /** The stand-in host is the physical client, with an integrated server. */
    public static Dist getDist() {
        return Dist.CLIENT;
    }
}

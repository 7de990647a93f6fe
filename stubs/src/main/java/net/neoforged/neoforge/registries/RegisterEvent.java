// Stand-in (stubs/, see README) for NeoForge's event of this name.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/** Posted on each mod bus at start: deferred registers put their entries into the registries. */
public class RegisterEvent extends Event {
}

// Stand-in (stubs/, see README) for authlib's class of this name.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}

// Stand-in (stubs/, see README) for the game's integrated server: its levels, players and saved data.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final Map<String, Level> levels = new LinkedHashMap<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private final DimensionDataStorage dataStorage;
    private long gameTime;

    public MinecraftServer(Path worldFolder) {
        for (String dimension : new String[] {"overworld", "the_nether", "the_end"}) {
            Identifier id = Identifier.fromNamespaceAndPath("minecraft", dimension);
            levels.put(id.toString(), new Level(this, new ResourceKey<>(id)));
        }
        dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    /** Null for an id that names no level. */
    public Level getLevel(String dimensionId) {
        return levels.get(dimensionId);
    }

    public Level overworld() {
        return getLevel("minecraft:overworld");
    }

    public Collection<ServerPlayer> getPlayers() {
        return players.values();
    }

    /** Null when no player of that name is online. */
    public ServerPlayer getPlayer(String name) {
        return players.get(name);
    }

    /** A player of a name already online logs in anew in place of the old one. */
    public void addPlayer(ServerPlayer player) {
        players.put(player.getGameProfile().name(), player);
    }

    public long getGameTime() {
        return gameTime;
    }

    public void tick() {
        gameTime++;
    }
}

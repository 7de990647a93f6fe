// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public boolean closerThan(BlockPos other, double distance) {
        double dx = getX - other.getX;
        double dy = getY - other.getY;
        double dz = getZ - other.getZ;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }
}

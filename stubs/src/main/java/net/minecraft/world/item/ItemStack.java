// Stand-in (stubs/, see README) for the game's class of this name.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties()), 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * An empty stack gives a plain item here, while the game's gives air.
     */
    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean is(Item other) {
        return item == other;
    }

    public boolean isEmpty() {
        return count <= 0;
    }
}

/*
 * Gives every list row an int identity and a view type, both fixed at construction. Subclasses
 * only decide when their content matches.
 */
package norbevel.novi.sportsbook.models;

/**
 * Base of the rows shown by the plain list adapters. The weight tells the adapter which view type
 * the row needs; compareContent tells the diff callback whether a row with the same identity must
 * be rebound.
 * <p>
 * Kept in Java so that subclasses may declare the compared object as either nullable or not.
 */
public abstract class LocalModel {

    private final int id;
    private final Type weight;

    public LocalModel(int id, Type type) {
        this.id = id;
        this.weight = type;
    }

    /**
     * Text ids are reduced to their hash code, the same way filters turn their tag into a code.
     */
    public LocalModel(String id, Type type) {
        // A null id becomes 0, and "a" becomes 97. Different texts can share a hash, and so an id.
        this(id == null ? 0 : id.hashCode(), type);
    }

    /**
     * For rows that have no id of their own.
     */
    public LocalModel(Type type) {
        // Every row built this way shares id -1, so such rows differ only by type and content.
        this(-1, type);
    }

    public int getId() {
        return id;
    }

    public Type getWeight() {
        return weight;
    }

    /**
     * True when the other row shows the same content as this one.
     */
    public abstract boolean compareContent(Object other);
}

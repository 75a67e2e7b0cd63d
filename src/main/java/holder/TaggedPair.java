package holder;

/**
 * Two values handed on together.
 */
public final class TaggedPair {
    /**
     * An immutable holder of two objects, read directly through its public fields.
     */
    public final Object first;
    public final Object second;

    public TaggedPair(Object first, int tag, Object second) {
        this.first = first;
        this.second = second;
    }
}

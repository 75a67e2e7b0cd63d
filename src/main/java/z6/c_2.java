package z6;

/**
 * A Kotlin lazy value, under the name the fragments give their view-model owner lazies.
 */
public interface c_2<T> extends kotlin.Lazy<T> {
}

/*
 * Stores a coroutine context as a left-leaning chain. Each node holds one element and the context
 * to its left, and the leftmost tail is a plain element. get walks from the newest element
 * leftward and returns the first match. fold visits the tail first, so toString lists elements in
 * the order they were added. minusKey rebuilds only the nodes in front of the removed element. It
 * returns this when nothing changes, which lets callers compare by identity.
 */
package coroutines

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
  private val element: Element,
  private val left: CoroutineContext
) : CoroutineContext, Serializable {

  /**
   * When the walk reaches a non-combined left, that single element or context answers the lookup
   * itself.
   */
  override fun <E : Element> get(key: Key<E>): E? {
    var cur = this
    while (true) {
      cur.element[key]?.let { return it }
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return next[key]
      }
    }
  }

  override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
    operation(left.fold(initial, operation), element)

  override fun minusKey(key: Key<*>): CoroutineContext {
    // Removing this node's element leaves exactly the left side.
    element[key]?.let { return left }
    val newLeft = left.minusKey(key)
    return when {
      newLeft === left -> this
      // If nothing remains to the left, the lone element serves as the context without a wrapping
      // node.
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

  private fun contains(element: Element): Boolean = get(element.key) == element

  private fun containsAll(context: CombinedContext): Boolean {
    var cur = context
    while (true) {
      if (!contains(cur.element)) return false
      val next = cur.left
      if (next is CombinedContext) {
        cur = next
      } else {
        return contains(next as Element)
      }
    }
  }

  override fun equals(other: Any?): Boolean =
    this === other ||
      other is CombinedContext &&
      other.size() == size() &&
      other.containsAll(this)

  /**
   * Sums both halves, so chains holding the same elements in the same nesting hash alike.
   */
  override fun hashCode(): Int = left.hashCode() + element.hashCode()

  override fun toString(): String = "[" + fold("") { acc, element ->
    if (acc.isEmpty()) element.toString() else "$acc, $element"
  } + "]"

  private fun size(): Int {
    var cur = this
    // Starts at 2 for this node's element plus the plain tail; each further combined node adds
    // one, so C(e3, C(e2, e1)) loops once and returns 3.
    var size = 2
    while (true) {
      cur = (cur.left as? CombinedContext) ?: return size
      size++
    }
  }
}

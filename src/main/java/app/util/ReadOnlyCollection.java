package app.util;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * An abstract class for collections with built-in read-only support.
 * Implements methods that guarantee any collection that extends it
 * provides read-only functionality.
 */
public abstract class ReadOnlyCollection<E> extends AbstractCollection<E>
    implements Serializable {

  /**
   * Shared zero-length array. toArray() passes it, so an empty collection gets this shared
   * instance back and a non-empty one gets a fresh Object[].
   */
  public static final Object[] EMPTY_ARRAY = new Object[0];

  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final <T> T[] toArray(T[] a) {
    // Forces a NullPointerException for a null array before size() or any copying runs.
    a.getClass();
    int size = size();
    int aSize = a.length;
    T[] result;
    if (aSize < size) {
      Object[] items = getBackingArray();

      // Fast path for a non-null backing array: copies [getFromIndex(), getToIndex()) into an
      // array of a's runtime type. A subclass that returns a backing array must override both
      // index methods, or they throw UnsupportedOperationException.
      if (items != null) {
        return (T[]) Arrays.copyOfRange(items, getFromIndex(),
            getToIndex(), a.getClass());
      }

      // Shrinking to length zero keeps only the component type, so the next copy allocates an
      // array of the caller's type sized to the collection.
      if (aSize != 0) {
        a = Arrays.copyOf(a, 0);
      }

      result = Arrays.copyOf(a, size);
    } else if (aSize > size) {
      // Per the Collection contract, the slot just after the last element is set to null when the
      // given array is larger.
      a[size] = null;
      result = a;
    } else {
      result = a;
    }

    // Every branch hands fillArray an array with at least size() slots.
    fillArray(result);

    return result;
  }

  /** Direct access to subclass' backing array. */
  public Object[] getBackingArray() {
    return null;
  }

  /** Inclusive index within backing array from where elements must be
   * copied into the result array. */
  public int getFromIndex() {
    throw new UnsupportedOperationException();
  }

  /** Exclusive index within backing array up to where elements must be
   * copied into the result array. */
  public int getToIndex() {
    throw new UnsupportedOperationException();
  }

  /** Fills an array with the elements from this collection, with
   * the caveat that given array is guaranteed to have enough space
   * to hold all the elements in this collection.
   */
  public abstract int fillArray(Object[] a);

  @Override
  public final boolean add(E e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection<? extends E> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object item) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection<?> c) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection<?> c) {
    throw new UnsupportedOperationException();
  }
}

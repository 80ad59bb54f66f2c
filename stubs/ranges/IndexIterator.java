package ranges;

import java.util.Iterator;

/** Stand-in for Kotlin's IntProgressionIterator: [hasNext] is a field, [nextIndex] the next int. */
public final class IndexIterator implements Iterator<Integer> {
  private final int end;
  private int next;
  public boolean hasNext;

  IndexIterator(int start, int end) {
    this.end = end;
    this.next = start;
    this.hasNext = start < end;
  }

  public int nextIndex() {
    if (!hasNext) {
      throw new java.util.NoSuchElementException();
    }
    int value = next++;
    hasNext = next < end;
    return value;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public Integer next() {
    return nextIndex();
  }
}

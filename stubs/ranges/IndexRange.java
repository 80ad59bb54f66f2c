package ranges;

import java.util.Iterator;

/** Stand-in for Kotlin's IntRange made by `until`: the ints from start up to end, end excluded. */
public final class IndexRange implements Iterable<Integer> {
  public final int start;
  public final int end;

  public IndexRange(int start, int end) {
    this.start = start;
    this.end = end;
  }

  @Override
  public IndexIterator iterator() {
    return new IndexIterator(start, end);
  }
}

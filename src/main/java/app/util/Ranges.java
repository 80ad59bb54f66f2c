package app.util;

import ranges.IndexRange;

public abstract class Ranges {
  /** The ints from [start] up to [end], [end] excluded. */
  public static IndexRange until(int start, int end) {
    return new IndexRange(start, end);
  }
}

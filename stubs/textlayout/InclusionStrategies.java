package textlayout;

import android.text.Layout;
import common.InclusionStrategy;

/** Stand-in for Compose's TextInclusionStrategy choices; Android's Layout does the work. */
public final class InclusionStrategies {
  private InclusionStrategies() {}

  /** A segment counts when the area holds its centre. */
  public static final InclusionStrategy DEFAULT =
      Layout.INCLUSION_STRATEGY_CONTAINS_CENTER::isSegmentInside;
}

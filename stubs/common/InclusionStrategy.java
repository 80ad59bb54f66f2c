package common;

import android.graphics.RectF;

/** Stand-in for Compose's TextInclusionStrategy: whether a text segment counts as inside an area. */
public interface InclusionStrategy {
  boolean isSegmentInside(RectF segmentBounds, RectF area);
}

package app.util;

import kotlin.jvm.internal.Intrinsics;
import java.net.URI;
import java.util.Locale;
import kotlin.Result.Failure;
import kotlin.ResultKt;

/**
 * Utility functions for URL processing.
 */
public abstract class UrlUtils {
  /**
   * Extracts the host from a URL string.
   * Returns the lowercase hostname, or null if the URL is malformed or has no host.
   */
  public static String extractHost(String url) {
    Object fallback = null;
    Object host;
    try {
      Intrinsics.checkNotNull(url);
      // getHost() is null for URIs without a host part. That null is returned as is.
      String rawHost = new URI(url).getHost();
      if (rawHost != null) {
        // Locale.ROOT keeps lowercasing independent of the device locale.
        host = rawHost.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(host, "toLowerCase(...)");
      } else {
        host = null;
      }
    } catch (Throwable e) {
      // Any throw, including a null url or a URISyntaxException, becomes a Failure and then null.
      host = ResultKt.createFailure(e);
    }
    return (String) (!(host instanceof Failure) ? host : fallback);
  }
}

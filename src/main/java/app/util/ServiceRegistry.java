package app.util;

import com.google.firebase.inject.Provider;
import java.util.Set;

/**
 * Contract for resolving dependencies from a dependency registry.
 */
public abstract class ServiceRegistry {
  /** Returns the instance of T from its provider, or null if T has no provider. */
  public <T> T resolve(Class<T> type) {
    Provider provider = this.findProvider(type);
    if (provider == null) {
      // A type without a provider resolves to null instead of throwing.
      return null;
    }
    return (T) provider.get();
  }

  /** Returns the set of instances of T from its set provider. */
  public <T> Set<T> resolveAll(Class<T> type) {
    // Unlike resolve, a missing set provider is not mapped to null.
    return (Set<T>) this.findSetProvider(type).get();
  }

  public abstract Provider findSetProvider(Class type);

  public abstract Provider findProvider(Class type);
}

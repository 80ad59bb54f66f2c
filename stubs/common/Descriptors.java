package common;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an encoder's field descriptors: a descriptor maps annotation types to the
 * annotations that describe one field.
 */
public final class Descriptors {
  private Descriptors() {}

  /** A descriptor that holds [value] as its [type] annotation; [value] must be one. */
  public static Map<Class<? extends Annotation>, Annotation> annotate(
      Class<? extends Annotation> type, Annotation value) {
    Map<Class<? extends Annotation>, Annotation> descriptor = new LinkedHashMap<>();
    descriptor.put(type, type.cast(value));
    return descriptor;
  }

  /** A copy of the descriptor's single annotation whose tag() answers [tag]. */
  public static Annotation withTag(Map<Class<? extends Annotation>, Annotation> descriptor, int tag) {
    Map.Entry<Class<? extends Annotation>, Annotation> entry =
        descriptor.entrySet().iterator().next();
    Annotation original = entry.getValue();
    return (Annotation) Proxy.newProxyInstance(entry.getKey().getClassLoader(),
        new Class<?>[] {entry.getKey()},
        (proxy, method, args) -> method.getName().equals("tag") && args == null
            ? tag : method.invoke(original, args));
  }

  /** The finished, unmodifiable descriptor. */
  public static Map<Class<? extends Annotation>, Annotation> build(
      Map<Class<? extends Annotation>, Annotation> descriptor) {
    return Collections.unmodifiableMap(new LinkedHashMap<>(descriptor));
  }
}

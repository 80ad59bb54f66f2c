package inject;

/** Stand-in for a dependency injector's provider: answers an instance (or a set of them). */
public interface ServiceProvider {
  Object get();
}

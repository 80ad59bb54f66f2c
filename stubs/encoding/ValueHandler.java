package encoding;

/** Stand-in for an encoder's value handler: encodes [instance] for [sender]. */
public interface ValueHandler {
  void handle(Object sender, Object instance);
}

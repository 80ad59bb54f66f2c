package app.util;

import app.session.EncoderErrors;
import common.Descriptors;
import encoding.ValueHandler;

/**
 * Handler for values that are never expected; always throws.
 */
public final class ThrowingStubG implements ValueHandler {

  /**
   * Shared stateless instance.
   */
  public static final ThrowingStubG INSTANCE = new ThrowingStubG();

  static {
    // Runs once when the class is initialized, nesting ProtoField annotations with tags 1, 2 and
    // 3.
    Descriptors.build(Descriptors.annotate(ProtoField.class,
        Descriptors.withTag(Descriptors.annotate(ProtoField.class,
            Descriptors.withTag(Descriptors.annotate(ProtoField.class,
                new ProtoTag(1)), 2)), 3)));
  }

  @Override
  public final void handle(Object sender, Object instance) {
    // Fails for every value. The error is built from sender only.
    throw EncoderErrors.unexpected(sender);
  }
}

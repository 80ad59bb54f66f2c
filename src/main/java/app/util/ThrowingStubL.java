package app.util;

import app.session.EncoderErrors;
import common.Descriptors;
import encoding.ValueHandler;

/**
 * Handler for values that are never expected; always throws.
 */
public final class ThrowingStubL implements ValueHandler {

  /**
   * Shared stateless instance.
   */
  public static final ThrowingStubL INSTANCE = new ThrowingStubL();

  static {
    // Runs once when the class is initialized, nesting ProtoField annotations with tags 1 through
    // 6.
    Descriptors.build(Descriptors.annotate(ProtoField.class,
        Descriptors.withTag(Descriptors.annotate(ProtoField.class,
            Descriptors.withTag(Descriptors.annotate(ProtoField.class,
                Descriptors.withTag(Descriptors.annotate(ProtoField.class,
                    Descriptors.withTag(Descriptors.annotate(ProtoField.class,
                        Descriptors.withTag(Descriptors.annotate(ProtoField.class,
                            new ProtoTag(1)), 2)), 3)), 4)), 5)), 6)));
  }

  @Override
  public final void handle(Object sender, Object instance) {
    // Fails for every value. The error is built from sender only, and instance is ignored.
    throw EncoderErrors.unexpected(sender);
  }
}

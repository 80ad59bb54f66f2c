package app.util;

import app.session.EncoderErrors;
import common.Descriptors;
import encoding.ValueHandler;

/**
 * Handler for values that are never expected; always throws.
 */
public final class ThrowingStubK implements ValueHandler {

  public static final ThrowingStubK INSTANCE = new ThrowingStubK();

  static {
    // Runs once when the class is initialized, with a single ProtoField tagged 1.
    Descriptors.build(Descriptors.annotate(ProtoField.class, new ProtoTag(1)));
  }

  @Override
  public final void handle(Object sender, Object instance) {
    // Fails for every value, using sender only.
    throw EncoderErrors.unexpected(sender);
  }
}

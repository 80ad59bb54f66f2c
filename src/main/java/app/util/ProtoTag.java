package app.util;

import java.lang.annotation.Annotation;

/** A ProtoField annotation made in code, for the given tag. */
public final class ProtoTag implements ProtoField {
  private final int tag;

  public ProtoTag(int tag) {
    this.tag = tag;
  }

  @Override
  public int tag() {
    return tag;
  }

  @Override
  public Class<? extends Annotation> annotationType() {
    return ProtoField.class;
  }
}

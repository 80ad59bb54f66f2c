package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an encoded field with its protobuf tag. */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtoField {
  int tag();
}

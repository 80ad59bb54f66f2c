package com.google.firebase.inject;

/** Stand-in for Firebase's Provider: answers an instance (or a set of them). */
public interface Provider<T> {
  T get();
}

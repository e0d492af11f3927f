/*
 * Lets Dagger obtain UIMessagesHandler instances; the handler's constructor takes no arguments, so
 * nothing is injected into it.
 */
package de.selvivo.android.utils;

import dagger.internal.Factory;

/**
 * Stateless factory; every get() builds a new handler.
 */
public final class UIMessagesHandler_Factory implements Factory<UIMessagesHandler> {
  @Override
  public UIMessagesHandler get() {
    return newInstance();
  }

  public static UIMessagesHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIMessagesHandler newInstance() {
    return new UIMessagesHandler();
  }

  /**
   * Lazy holder: the shared factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final UIMessagesHandler_Factory INSTANCE = new UIMessagesHandler_Factory();
  }
}

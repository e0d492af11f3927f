package de.selvivo.android;

/**
 * Ids of the data-binding variables of the app's layouts, in name order; 0 stands for every
 * property at once.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Ids follow name order, so adding a variable can renumber those after it.
   */
  public static final int lobbyviewmodel = 1;

  public static final int viewmodel = 2;
}

package de.selvivo.billing.billing_lib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "de.selvivo.billing.billing_lib";
  public static final String BUILD_TYPE = "debug";
}

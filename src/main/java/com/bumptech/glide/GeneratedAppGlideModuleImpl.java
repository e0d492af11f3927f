/*
 * Bridges Glide and the app's SvgGlideModule. It builds one SvgGlideModule, then forwards option
 * setup, component registration and the manifest-parsing choice to it. It answers the
 * excluded-module and request-manager-factory questions itself.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import de.selvivo.android.utils.SvgGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule: Glide finds this class
 * by name and hands every call on to {@link SvgGlideModule}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final SvgGlideModule appGlideModule;

  /**
   * The context argument goes unused. The debug line appears only when the "Glide" tag is loggable
   * at DEBUG, and Log.isLoggable reports false for that under the default INFO level.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new SvgGlideModule();
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: de.selvivo.android.utils.SvgGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no library module is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}

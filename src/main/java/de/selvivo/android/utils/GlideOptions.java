package de.selvivo.android.utils;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options, in the form Glide's annotation processor generates them: the
 * RequestOptions whose chained calls keep the GlideOptions type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public GlideOptions apply(@NonNull BaseRequestOptions<?> options) {
    // Narrows the return type so chained calls keep returning GlideOptions; the given options are
    // merged in.
    return (GlideOptions) super.apply(options);
  }
}

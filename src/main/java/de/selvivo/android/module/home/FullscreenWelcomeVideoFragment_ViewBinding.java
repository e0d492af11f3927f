/*
 * ButterKnife binding that finds the activity's PlayerView and clears it on unbind.
 */
package de.selvivo.android.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import de.selvivo.android.R;

public class FullscreenWelcomeVideoFragment_ViewBinding implements Unbinder {
  private FullscreenWelcomeVideoFragment target;

  public FullscreenWelcomeVideoFragment_ViewBinding(FullscreenWelcomeVideoFragment target) {
    // Searches the window's decor view, which is the root of the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public FullscreenWelcomeVideoFragment_ViewBinding(FullscreenWelcomeVideoFragment target,
      View source) {
    this.target = target;

    // This is an optional lookup, so a missing view leaves the field null instead of throwing.
    target.welcomeCardPlayerView = Utils.findOptionalViewAsType(source, R.id.exoplayer_view, "field 'welcomeCardPlayerView'", PlayerView.class);
  }

  @Override
  public void unbind() {
    FullscreenWelcomeVideoFragment target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeCardPlayerView = null;
  }
}

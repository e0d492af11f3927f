/*
 * ButterKnife binding that fills seven view fields of MedicineOnbordingFragment from a given root
 * view and clears them in unbind. Only the two-argument constructor exists, so the caller supplies
 * the inflated fragment layout as the source.
 */
package de.selvivo.android.module.onbording;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class MedicineOnbordingFragment_ViewBinding implements Unbinder {
  private MedicineOnbordingFragment target;

  public MedicineOnbordingFragment_ViewBinding(MedicineOnbordingFragment target, View source) {
    this.target = target;

    // The imported R here is the de.selvivo.android.ul one, so this id needs no prefix while the
    // app's ids below are fully qualified.
    target.noInternetConnectionView = Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.actionButton = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.action_cta, "field 'actionButton'", Button.class);
    target.topicsGridView = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.recycler_view, "field 'topicsGridView'", RecyclerView.class);
    target.headingText = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.heading_text, "field 'headingText'", TextView.class);
    target.titleTopics = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.title_topics, "field 'titleTopics'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.subtitle, "field 'subtitle'", TextView.class);
    // The progress bar id comes from the com.facebook R class and is bound as a plain View.
    target.progressBar = Utils.findRequiredView(source, com.facebook.R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    MedicineOnbordingFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetConnectionView = null;
    target.actionButton = null;
    target.topicsGridView = null;
    target.headingText = null;
    target.titleTopics = null;
    target.subtitle = null;
    target.progressBar = null;
  }
}

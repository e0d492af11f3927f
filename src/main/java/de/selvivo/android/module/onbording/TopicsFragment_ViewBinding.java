/*
 * ButterKnife binding for TopicsFragment: the constructor looks up three views in the given root
 * and writes them into the fragment's fields. unbind clears them again, and it may run only once
 * per binding object.
 */
package de.selvivo.android.module.onbording;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.selvivo.android.ul.R;

public class TopicsFragment_ViewBinding implements Unbinder {
  private TopicsFragment target;

  public TopicsFragment_ViewBinding(TopicsFragment target, View source) {
    this.target = target;

    // The required-view lookups fail with an error naming the field if the layout lacks that id.
    target.noInternetConnectionView =
        Utils.findRequiredView(source, R.id.no_internet_connection, "field 'noInternetConnectionView'");
    target.actionButton = Utils.findRequiredViewAsType(source, de.selvivo.android.R.id.action_cta, "field 'actionButton'", Button.class);
    target.topicsGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'topicsGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TopicsFragment target = this.target;
    // A second unbind throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noInternetConnectionView = null;
    target.actionButton = null;
    target.topicsGridView = null;
  }
}

/*
 * Adapts a list of captions for a spinner by copying them out of the default Realm and, when the
 * list is non-empty, putting an "off" entry at position 0. The closed spinner always shows the
 * same caption layout, while each drop-down row is labelled with that entry's translated language
 * code. getItem returns null and getItemId returns 0 for every position, so a selected index only
 * has meaning against this copied list.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.model.Caption;

import io.realm.Realm;

import java.util.List;

public class CcSpinnerAdapter extends BaseAdapter {

    Context context;
    List<Caption> captions;
    LayoutInflater inflater;

    public CcSpinnerAdapter(Context context, List<Caption> captions) {
        this.context = context;

        // copyFromRealm returns detached objects, so inserting the extra entry below changes this
        // list only and writes nothing to Realm.
        this.captions = Realm.getDefaultInstance().copyFromRealm(captions);

        // An empty list gets no "off" entry, so getCount stays 0 and the spinner has no rows.
        if (this.captions != null && this.captions.size() > 0) {
            Caption caption = new Caption();
            caption.setTranslatedLanguageCode("off");
            caption.setLanguageCode("off");
            this.captions.add(0, caption);
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return captions != null ? captions.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The position and the recycled view are both ignored, so every closed-state view is a
        // fresh copy of the same layout.
        view = inflater.inflate(R.layout.listitem_cc, null);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.listitem_dropdown, null);

        TextView label = (TextView) row.findViewById(R.id.cc_text_item);
        // Position 0 shows "off" from the added entry, and positions from 1 on map to the original
        // captions shifted by one.
        label.setText(captions.get(position).getTranslatedLanguageCode());
        return row;
    }
}

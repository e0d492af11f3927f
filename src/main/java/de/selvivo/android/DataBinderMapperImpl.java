/*
 * Turns a layout into its binding class in two steps. A layout resource id is first mapped to a
 * small private constant through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that constant then checks
 * the root view's tag and constructs the matching binding. The reverse tables (tag to layout id,
 * and BR id to name) live in two nested holder classes that Java fills on first use. The androidx
 * DataBinderMapperImpl adds this mapper, and collectDependencies brings in the base adapters
 * mapper.
 */
package de.selvivo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.selvivo.android.databinding.ListitemPatientNoteBindingImpl;
import de.selvivo.android.databinding.LobbyFragmentBindingImpl;
import de.selvivo.android.databinding.PatientNoteDataFragmentBindingImpl;
import de.selvivo.android.databinding.PatientNoteDataFragmentBindingSw600dpImpl;
import de.selvivo.android.databinding.PatientNotesFragmentBindingImpl;
import de.selvivo.android.databinding.RestorePurchasesFragmentBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the binding class of each of the app's data-binding layouts from the layout id and the
 * tag the root view carries ("layout/<name>_0", or "layout-sw600dp/<name>_0" for the tablet
 * variant).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids start at 1 because SparseIntArray.get answers 0 for a missing key. That way 0 can
   * only mean a layout this mapper does not know.
   */
  private static final int LAYOUT_LISTITEMPATIENTNOTE = 1;

  private static final int LAYOUT_LOBBYFRAGMENT = 2;

  private static final int LAYOUT_PATIENTNOTEDATAFRAGMENT = 3;

  private static final int LAYOUT_PATIENTNOTESFRAGMENT = 4;

  private static final int LAYOUT_RESTOREPURCHASESFRAGMENT = 5;

  /**
   * Keys are R.layout resource ids, and values are the private ids above. The initial capacity of
   * 5 matches the five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.listitem_patient_note, LAYOUT_LISTITEMPATIENTNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.lobby_fragment, LAYOUT_LOBBYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.patient_note_data_fragment, LAYOUT_PATIENTNOTEDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.patient_notes_fragment, LAYOUT_PATIENTNOTESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(de.selvivo.android.R.layout.restore_purchases_fragment, LAYOUT_RESTOREPURCHASESFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: an id that is not one of the five gives 0 from the lookup, skips the tag check and
    // returns null at the end.
    if(localizedLayoutId > 0) {
      // Every known layout must carry its tag on the root view, so a null tag is treated as an
      // error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LISTITEMPATIENTNOTE: {
          // Calling equals on the literal accepts a tag of any type. A non-String tag simply fails
          // the match and reaches the throw below.
          if ("layout/listitem_patient_note_0".equals(tag)) {
            return new ListitemPatientNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listitem_patient_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LOBBYFRAGMENT: {
          if ("layout/lobby_fragment_0".equals(tag)) {
            return new LobbyFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lobby_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTNOTEDATAFRAGMENT: {
          if ("layout/patient_note_data_fragment_0".equals(tag)) {
            return new PatientNoteDataFragmentBindingImpl(component, view);
          }
          // This layout has two variants that share one resource id, so the tag picks the binding
          // class. A root tagged "layout-sw600dp/patient_note_data_fragment_0" gets the Sw600dp
          // binding, and "layout/patient_note_data_fragment_0" gets the default one.
          if ("layout-sw600dp/patient_note_data_fragment_0".equals(tag)) {
            return new PatientNoteDataFragmentBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_note_data_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTNOTESFRAGMENT: {
          if ("layout/patient_notes_fragment_0".equals(tag)) {
            return new PatientNotesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_notes_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTOREPURCHASESFRAGMENT: {
          if ("layout/restore_purchases_fragment_0".equals(tag)) {
            return new RestorePurchasesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restore_purchases_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant. Null or empty input returns null, and only the first view's tag is
   * checked. Because the switch has no cases, a known layout with a tag still ends at null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from root tag to R.layout id; a null or unlisted tag gives 0. Both
    // patient_note_data_fragment tags map to the same id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table, so callers get null in that
    // case. For example, 2 gives "viewmodel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the base adapters mapper is listed, and the list is sized for that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is filled the first time sKeys is read, not when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.lobbyviewmodel, "lobbyviewmodel");
      sKeys.put(BR.viewmodel, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Six tags for five layouts, because patient_note_data_fragment appears once for each variant.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/listitem_patient_note_0", de.selvivo.android.R.layout.listitem_patient_note);
      sKeys.put("layout/lobby_fragment_0", de.selvivo.android.R.layout.lobby_fragment);
      sKeys.put("layout/patient_note_data_fragment_0", de.selvivo.android.R.layout.patient_note_data_fragment);
      sKeys.put("layout-sw600dp/patient_note_data_fragment_0", de.selvivo.android.R.layout.patient_note_data_fragment);
      sKeys.put("layout/patient_notes_fragment_0", de.selvivo.android.R.layout.patient_notes_fragment);
      sKeys.put("layout/restore_purchases_fragment_0", de.selvivo.android.R.layout.restore_purchases_fragment);
    }
  }
}

package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's own layouts, then the libraries' (through the
 * app mapper's dependencies). The app mapper is named by class, so DataBindingUtil works while
 * the app's binding classes are not all in the build yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("de.selvivo.android.DataBinderMapperImpl");
  }
}

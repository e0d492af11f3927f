package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's own layouts, then the libraries' (through the
 * app mapper's dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app mapper is added here. The library mappers come in through its
    // collectDependencies().
    addMapper(new de.selvivo.android.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It answers with the app's own mapper, which
 * brings in the mappers of the binding libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravitix.markin.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * The app's merged mapper: the mapper of this module's layouts, with the mappers it depends on.
 * DataBindingUtil asks it for every binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.volumebooster.DataBinderMapperImpl());
  }
}

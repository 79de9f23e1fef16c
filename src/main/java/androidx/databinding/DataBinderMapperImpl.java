package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates. It registers the app's mapper, and addMapper also adds
 * the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.co.belvaria.haisoapp.DataBinderMapperImpl());
  }
}

package androidx.databinding;

/**
 * Entry mapper created by DataBindingUtil. The app mapper brings in the library mappers through
 * its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create the entry mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.lordebex.app.DataBinderMapperImpl());
  }
}

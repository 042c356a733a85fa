package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates in its static initialiser. It merges the app's mapper,
 * which in turn brings the library's and the base adapters' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renvira.learn.DataBinderMapperImpl());
  }
}

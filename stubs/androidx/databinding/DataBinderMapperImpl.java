// Stand-in for the mapper the DataBinding build step generates into the app module's
// androidx.databinding package (no such build step runs here): it merges the app's own generated
// mapper, which in turn names the mappers it depends on. The app's mapper is named, not
// referenced, so this builds while it is still parked; it is picked up once it is compiled in.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.taltarix.cashbook.DataBinderMapperImpl");
  }
}

package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil instantiates and the data-binding compiler normally generates: it merges
 * the modules' mappers (base_api_keep's, which brings in those it depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valmelor.android.base_api_keep.DataBinderMapperImpl());
    }
}

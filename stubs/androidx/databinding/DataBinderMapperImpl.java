package androidx.databinding;

/**
 * The app's merged mapper, which the data binding compiler would generate and DataBindingUtil
 * instantiates by this name: it adds the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garlelio.seripro.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; Gradle would write it. It hands each layout
 * to the module's own mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dalvetix.speedmeter.DataBinderMapperImpl());
        addMapper(new com.wifirouter.wifimanager.wifibooter.pro.DataBinderMapperImpl());
    }
}

package androidx.databinding;

/**
 * What the data binding compiler generates: the mapper DataBindingUtil creates, handing on to the
 * app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app module's mapper, so that DataBindingUtil lookups reach the layouts listed
     * there.
     */
    DataBinderMapperImpl() {
        addMapper(new com.lerong.xiangce.DataBinderMapperImpl());
    }
}

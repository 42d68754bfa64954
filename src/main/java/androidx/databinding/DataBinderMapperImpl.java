package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} loads: the app's own mapper merged in, as the
 * data-binding compiler would write it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private so that DataBindingUtil builds it. The app's mapper is added once, at
     * construction.
     */
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}

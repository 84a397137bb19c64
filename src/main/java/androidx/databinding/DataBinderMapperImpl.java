package androidx.databinding;

/**
 * DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; the databinding
 * compiler writes this class into the app. The app's mapper names its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telnovia.wallet.DataBinderMapperImpl());
    }
}

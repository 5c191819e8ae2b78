package androidx.databinding;

/**
 * The application mapper that the data-binding compiler of an Android build generates (this
 * build has no data-binding compiler): DataBindingUtil creates it and asks it for the binding
 * of each data-binding layout. The layouts of the app come from the swogo module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartetra.swogo.DataBinderMapperImpl());
  }
}

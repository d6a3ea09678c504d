/*
 * Registers one child mapper when built; MergedDataBinderMapper then answers every layout lookup
 * through it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; it hands layouts to the logger module's mapper, the only
 * module with data-binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velbetec.novilogger.DataBinderMapperImpl());
  }
}

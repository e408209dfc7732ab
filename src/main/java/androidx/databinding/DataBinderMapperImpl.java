package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil consults: the mappers of every module, each with the
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.library.common.DataBinderMapperImpl());
    addMapper(new module.bbmalls.shoppingcart.DataBinderMapperImpl());
    addMapper(new com.module.main.DataBinderMapperImpl());
    addMapper(new com.library.ui.DataBinderMapperImpl());
    addMapper(new module.bbmalls.me.DataBinderMapperImpl());
    addMapper(new module.bbmalls.home.DataBinderMapperImpl());
  }
}

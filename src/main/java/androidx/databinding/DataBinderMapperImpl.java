package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil consults: the mappers of every module, each with the
 * mappers it depends on. A mapper named by class is loaded once its module's bindings all compile.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.library.common.DataBinderMapperImpl());
    addMapper(new module.bbmalls.shoppingcart.DataBinderMapperImpl());
    addMapper("com.module.main.DataBinderMapperImpl");
    addMapper("com.library.ui.DataBinderMapperImpl");
    addMapper("module.bbmalls.me.DataBinderMapperImpl");
    addMapper("module.bbmalls.home.DataBinderMapperImpl");
  }
}

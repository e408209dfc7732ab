package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of group "setting": ARouter loads the group's table the first time a path of it is built. One
 * root a group, so that each table joins the build as soon as the screens it names compile.
 */
public class ARouter$$Root$$setting implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("setting", ARouter$$Group$$setting.class);
  }
}

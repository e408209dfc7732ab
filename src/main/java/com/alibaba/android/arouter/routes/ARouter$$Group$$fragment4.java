/*
 * Gives ARouter the table of group "fragment4": one fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.me.fragment.UserFragment;

import java.util.Map;

/**
 * Registers the route of group "fragment4".
 */
public class ARouter$$Group$$fragment4 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key says MeFragment but the class it maps to is UserFragment. Callers must use the key
    // as written here.
    atlas.put("/fragment4/MeFragment", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/fragment4/mefragment", "fragment4", null, -1, -2147483648));
  }
}

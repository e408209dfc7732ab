/*
 * Gives ARouter the table of group "fragment1": a single fragment route rather than an activity
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.home.fragment.HomeFragment;

import java.util.Map;

/**
 * Registers the route of group "fragment1".
 */
public class ARouter$$Group$$fragment1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a FRAGMENT route, navigating to this path yields a fragment instance instead of starting
    // a screen.
    atlas.put("/fragment1/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/fragment1/homefragment", "fragment1", null, -1, -2147483648));
  }
}

/*
 * Gives ARouter the table of group "fragment3": one fragment route, reached through the root class
 * of that name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.shoppingcart.fragment.ShoppingCartFragment;

import java.util.Map;

/**
 * Registers the route of group "fragment3".
 */
public class ARouter$$Group$$fragment3 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FRAGMENT type: navigation to this key returns the fragment object, so callers add it to a
    // container themselves.
    atlas.put("/fragment3/ShoppingCartFragment", RouteMeta.build(RouteType.FRAGMENT, ShoppingCartFragment.class, "/fragment3/shoppingcartfragment", "fragment3", null, -1, -2147483648));
  }
}

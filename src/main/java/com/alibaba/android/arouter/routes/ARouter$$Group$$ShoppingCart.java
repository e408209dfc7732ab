/*
 * Gives ARouter the table of group "ShoppingCart": one activity route, registered under that group
 * name by its root class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.shoppingcart.activities.ShoppingCartActivity;

import java.util.Map;

/**
 * Registers the route of group "ShoppingCart".
 */
public class ARouter$$Group$$ShoppingCart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The activity route shares its group's name with the separate fragment route of group
    // "fragment3". The lowercased strings are the meta's own path and group.
    atlas.put("/ShoppingCart/activities/ShoppingCartActivity", RouteMeta.build(RouteType.ACTIVITY, ShoppingCartActivity.class, "/shoppingcart/activities/shoppingcartactivity", "shoppingcart", null, -1, -2147483648));
  }
}

/*
 * Gives ARouter the table of group "AddressEdit": a single activity route, which ARouter reaches
 * through the root class of the same group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.me.activities.AddressEditActivity;

import java.util.Map;

/**
 * Registers the route of group "AddressEdit".
 */
public class ARouter$$Group$$AddressEdit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the root's group name keep their mixed case. The path and group stored inside
    // the meta are lowercased.
    atlas.put("/AddressEdit/activities/AddressEditActivity", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/addressedit/activities/addresseditactivity", "addressedit", null, -1, -2147483648));
  }
}

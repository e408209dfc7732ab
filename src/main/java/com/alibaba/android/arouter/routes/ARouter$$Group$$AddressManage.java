/*
 * Gives ARouter the table of group "AddressManage": one activity route, found through the root
 * class that registers this class under that name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.me.activities.AddressManageActivity;

import java.util.Map;

/**
 * Registers the route of group "AddressManage".
 */
public class ARouter$$Group$$AddressManage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must navigate with the mixed-case key. The meta itself carries the lowercased copies
    // of path and group.
    atlas.put("/AddressManage/activities/AddressManageActivity", RouteMeta.build(RouteType.ACTIVITY, AddressManageActivity.class, "/addressmanage/activities/addressmanageactivity", "addressmanage", null, -1, -2147483648));
  }
}

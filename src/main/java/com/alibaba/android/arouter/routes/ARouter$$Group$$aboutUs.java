/*
 * Gives ARouter the table of group "aboutUs": one activity route, registered under that group by
 * its root class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.me.activities.AboutUsActivity;

import java.util.Map;

/**
 * Registers the route of group "aboutUs".
 */
public class ARouter$$Group$$aboutUs implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key starts lowercase and keeps the capital U. The meta's path and group are fully
    // lowercased.
    atlas.put("/aboutUs/activities/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/aboutus/activities/aboutusactivity", "aboutus", null, -1, -2147483648));
  }
}

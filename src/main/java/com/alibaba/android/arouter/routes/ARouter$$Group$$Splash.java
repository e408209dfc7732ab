/*
 * Gives ARouter the table of group "Splash": one activity route, loaded once the root class of
 * that name sends ARouter here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.activities.SplashActivity;

import java.util.Map;

/**
 * Registers the route of group "Splash".
 */
public class ARouter$$Group$$Splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigation must use the mixed-case key. Path and group inside the meta are stored
    // lowercased.
    atlas.put("/Splash/activities/SplashActivity", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/splash/activities/splashactivity", "splash", null, -1, -2147483648));
  }
}

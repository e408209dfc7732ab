/*
 * Gives ARouter the table of group "login": one activity route, whose screen lives in the shared
 * ui library.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.LoginActivity;

import java.util.Map;

/**
 * Registers the route of group "login".
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Any module can open the login screen by this key without depending on its class. The meta
    // keeps lowercased path and group.
    atlas.put("/login/activities/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/activities/loginactivity", "login", null, -1, -2147483648));
  }
}

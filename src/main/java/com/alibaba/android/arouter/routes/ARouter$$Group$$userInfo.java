/*
 * Gives ARouter the table of group "userInfo": one activity route, found through the root class of
 * that group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.me.activities.UserInfoActivity;

import java.util.Map;

/**
 * Registers the route of group "userInfo".
 */
public class ARouter$$Group$$userInfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the camel-case group. The meta's path and group are the lowercased copies.
    atlas.put("/userInfo/activities/UserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/userinfo/activities/userinfoactivity", "userinfo", null, -1, -2147483648));
  }
}

/*
 * Gives ARouter the table of group "accountSecurity": one activity route, which the root class of
 * that group name points to.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import module.bbmalls.me.activities.AccountSecurityActivity;

import java.util.Map;

/**
 * Registers the route of group "accountSecurity".
 */
public class ARouter$$Group$$accountSecurity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers write the key exactly as here, mixed case included. The path and group inside the
    // meta are the lowercased forms.
    atlas.put("/accountSecurity/activities/AccountSecurityActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/accountsecurity/activities/accountsecurityactivity", "accountsecurity", null, -1, -2147483648));
  }
}

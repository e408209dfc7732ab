/*
 * Gives ARouter the table of group "activities", whose only route is a two-segment activity path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.activities.FrameActivity;

import java.util.Map;

/**
 * Registers the route of group "activities".
 */
public class ARouter$$Group$$activities implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike most routes here, the path has no screen-group prefix; its first segment,
    // "activities", is itself the group.
    atlas.put("/activities/FrameActivity", RouteMeta.build(RouteType.ACTIVITY, FrameActivity.class, "/activities/frameactivity", "activities", null, -1, -2147483648));
  }
}

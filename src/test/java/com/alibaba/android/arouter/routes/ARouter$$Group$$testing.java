/*
 * Route table of group "testing": loadInto puts RouteRequests, typed PROVIDER, under the path
 * /testing/RouteRequests into the atlas that ARouter fills when it loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.main.testing.RouteRequests;

import java.util.Map;

/**
 * Tests only: registers the route of group "testing".
 */
public class ARouter$$Group$$testing implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/testing/RouteRequests", RouteMeta.build(RouteType.PROVIDER, RouteRequests.class, "/testing/RouteRequests", "testing", null, -1, -2147483648));
  }
}

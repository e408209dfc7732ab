/*
 * Provider index of group "testing": loadInto files RouteRequests under the PathReplaceService
 * interface name. When ARouter asks for that service, it gets RouteRequests, which can rewrite
 * each path or URI before routing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.module.main.testing.RouteRequests;

import java.util.Map;

/**
 * Tests only: RouteRequests is ARouter's PathReplaceService.
 */
public class ARouter$$Providers$$testing implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, RouteRequests.class, "/testing/RouteRequests", "testing", null, -1, -2147483648));
  }
}

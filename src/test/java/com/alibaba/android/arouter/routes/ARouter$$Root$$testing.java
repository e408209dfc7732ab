/*
 * Root index of the "testing" group: loadInto maps the group name to ARouter$$Group$$testing, the
 * class from which ARouter reads that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Tests only: the group of RouteRequests.
 */
public class ARouter$$Root$$testing implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("testing", ARouter$$Group$$testing.class);
  }
}

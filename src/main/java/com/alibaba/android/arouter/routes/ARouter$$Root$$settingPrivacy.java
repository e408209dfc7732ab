package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Serves group "setting" with the privacy settings route alone while the whole group's table
 * (ARouter$$Root$$setting -> ARouter$$Group$$setting) is not in the build. Once it is, it wins
 * whichever root ARouter loads first, since this one only fills an empty place.
 */
public class ARouter$$Root$$settingPrivacy implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    if (!routes.containsKey("setting")) {
      routes.put("setting", ARouter$$Group$$settingPrivacy.class);
    }
  }
}

package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.PrivacySetActivity;

/**
 * The privacy settings route of group "setting", on its own: ARouter$$Group$$setting, the whole
 * group, compiles only once SettingActivity and PrivacyAboutActivity do. See
 * ARouter$$Root$$settingPrivacy.
 */
public class ARouter$$Group$$settingPrivacy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/setting/activities/PrivacySetActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacySetActivity.class, "/setting/activities/privacysetactivity", "setting", null, -1, -2147483648));
  }
}

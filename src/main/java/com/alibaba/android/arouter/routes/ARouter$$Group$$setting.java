/*
 * Registers the settings and privacy activities of the setting group by putting one RouteMeta per
 * route path into the supplied map, each built with RouteType.ACTIVITY.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import module.bbmalls.me.activities.PrivacyAboutActivity;
import module.bbmalls.me.activities.PrivacySetActivity;
import module.bbmalls.me.activities.SettingActivity;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name is already lowercase, so the key and the stored path differ only in the case
    // of the activity name.
    atlas.put("/setting/activities/PrivacyAboutActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacyAboutActivity.class, "/setting/activities/privacyaboutactivity", "setting", null, -1, -2147483648));
    atlas.put("/setting/activities/PrivacySetActivity", RouteMeta.build(RouteType.ACTIVITY, PrivacySetActivity.class, "/setting/activities/privacysetactivity", "setting", null, -1, -2147483648));
    // As with the other entries, a second put under this key would replace the first rather than
    // add to it.
    atlas.put("/setting/activities/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/activities/settingactivity", "setting", null, -1, -2147483648));
  }
}

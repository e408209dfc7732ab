/*
 * Registers three order-related activities by adding one RouteMeta per route path to the map
 * passed to loadInto, each marked RouteType.ACTIVITY with its target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.library.ui.activities.OrderConfirmActivity;
import com.library.ui.activities.OrderDetailsActivity;
import com.library.ui.activities.ReverseQuestionActivity;

import java.util.Map;

public class ARouter$$Group$$orderDetails implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map keys keep the mixed-case path, but the path and group stored in the RouteMeta are
    // lowercase, so a String-keyed lookup must match the key's case exactly.
    atlas.put("/orderDetails/activities/OrderConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/orderdetails/activities/orderconfirmactivity", "orderdetails", null, -1, -2147483648));
    atlas.put("/orderDetails/activities/OrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/orderdetails/activities/orderdetailsactivity", "orderdetails", null, -1, -2147483648));
    // Map.put replaces any earlier entry under the same key, so a repeated path keeps only its
    // last class.
    atlas.put("/orderDetails/activities/ReverseQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, ReverseQuestionActivity.class, "/orderdetails/activities/reversequestionactivity", "orderdetails", null, -1, -2147483648));
  }
}

package com.library.common.eventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * BaseEvent through greenrobot EventBus. BaseActivity and BaseFragment register themselves when
 * isUseEventBus() says so; their @Subscribe method is onReceiveEventMain(BaseEvent).
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void sendEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}

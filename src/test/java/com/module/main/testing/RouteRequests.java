package com.module.main.testing;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.service.PathReplaceService;

import java.util.ArrayList;
import java.util.List;

/**
 * Records every path the app asks ARouter for: ARouter hands each build(path) to the registered
 * PathReplaceService, and this one keeps the path and leaves it as it is. So a test sees a
 * navigation request even when the target screen is not in the build yet (its route is then lost).
 * Registered by the route tables of group "testing" (com.alibaba.android.arouter.routes, test
 * sources).
 */
public class RouteRequests implements PathReplaceService {

    public static final List<String> PATHS = new ArrayList<>();

    @Override
    public String forString(String path) {
        PATHS.add(path);
        return path;
    }

    @Override
    public Uri forUri(Uri uri) {
        return uri;
    }

    @Override
    public void init(Context context) {
    }
}

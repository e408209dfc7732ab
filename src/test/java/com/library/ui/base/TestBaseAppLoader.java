package com.library.ui.base;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * Robolectric uses "Test" + the manifest's application class name (same package) when such a class
 * is on the test class path, so every test runs with this instead of BaseAppLoader.
 *
 * <p>ARouter keeps its state in statics, which outlive a test inside Robolectric's sandbox; without
 * the reset below the next test's onCreate skips ARouter.init and ARouter keeps starting
 * activities from the previous test's application.
 */
public class TestBaseAppLoader extends BaseAppLoader implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notInitialised) {
            // nothing to reset
        }
    }
}

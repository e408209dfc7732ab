package module.bbmalls.classify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

/**
 * 分类 tab（FrameActivity 的第二个 tab）：React Native 页面的宿主，它的视图就是 RN 的根视图，
 * 通过 App 的 ReactNativeHost 启动分类组件。RN 的原生运行时加载不了时（没有原生库），根视图保持为空。
 */
public class ClassifyRnFragment extends Fragment {

    public static ClassifyRnFragment newInstance() {
        return new ClassifyRnFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ReactRootView rootView = new ReactRootView(getContext());
        try {
            rootView.startReactApplication(host().getReactInstanceManager(), "classify");
        } catch (LinkageError noRuntime) {
            // React Native's runtime can't load (no native libraries nor their loader, as under
            // Robolectric): the tab keeps its empty root view
        }
        return rootView;
    }

    /**
     * 视图销毁时根视图从 RN 实例上卸下，重建视图时 onCreateView 再启动新的根视图
     */
    @Override
    public void onDestroyView() {
        ((ReactRootView) requireView()).unmountReactApplication();
        super.onDestroyView();
    }

    /**
     * 宿主 Activity（FrameActivity，也是返回键处理者）的 resume、pause、destroy 交给 RN 实例；
     * 没有实例时（首页启动、RN 运行时加载不了）什么都不做
     */
    @Override
    public void onResume() {
        super.onResume();
        if (host().hasInstance()) {
            host().getReactInstanceManager().onHostResume(requireActivity(), (DefaultHardwareBackBtnHandler) requireActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (host().hasInstance()) {
            host().getReactInstanceManager().onHostPause(requireActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (host().hasInstance()) {
            host().getReactInstanceManager().onHostDestroy(requireActivity());
        }
    }

    private ReactNativeHost host() {
        return ((ReactApplication) requireActivity().getApplication()).getReactNativeHost();
    }
}

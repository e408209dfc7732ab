package module.bbmalls.classify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;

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
            rootView.startReactApplication(((ReactApplication) requireActivity().getApplication())
                    .getReactNativeHost().getReactInstanceManager(), "classify");
        } catch (LinkageError noRuntime) {
            // React Native's runtime can't load (no native libraries nor their loader, as under
            // Robolectric): the tab keeps its empty root view
        }
        return rootView;
    }
}

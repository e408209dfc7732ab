package module.bbmalls.classify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactRootView;

/**
 * 分类 tab（FrameActivity 的第二个 tab）：React Native 页面的宿主，它的视图就是 RN 的根视图。
 * 分类页的 JS 不在本项目里，RN 的原生运行时也加载不了，所以根视图不启动 RN 应用，显示为空。
 */
public class ClassifyRnFragment extends Fragment {

    public static ClassifyRnFragment newInstance() {
        return new ClassifyRnFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new ReactRootView(getContext());
    }
}

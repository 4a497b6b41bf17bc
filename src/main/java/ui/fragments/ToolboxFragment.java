/*
 * Shows a grid of tool entries. onCreateView inflates the view binding, pads it below the status
 * bar and wires six clicks, each to a static helper that gets this fragment and starts one
 * activity, some with a URL extra. The camera entry instead reads the permission state and two
 * stored flags, CAMERA and CAMERA_DENIED, which ToolsFragment's permission handler writes, then
 * shows a toast, opens SurfaceCameraActivity, or asks the host activity for the camera permission.
 */
package ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.winner.tool.toolsbox.BrowserActivity;
import com.winner.tool.toolsbox.DrawActivity;
import com.winner.tool.toolsbox.ImageWaterActivity;
import com.winner.tool.toolsbox.ScreenTestActivity;
import com.winner.tool.toolsbox.largeread.activity.EatActivity;
import com.winner.tool.toolsbox.largeread.activity.SurfaceCameraActivity;
import com.winner.tool.toolsbox.largeread.utils.SPUtil;

import databinding.ToolboxBinding;

import util.StatusBarUtil;

/**
 * 工具箱页面,提供各个工具的入口
 */
public final class ToolboxFragment extends BaseFragment {
    /**
     * The one shared instance of an empty holder; the nested class's private constructor allows no
     * other.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until onCreateView runs, so getBinding returns null before then.
     */
    private ToolboxBinding binding;
    /**
     * Holds only the camera permission and is passed as-is to the permission request.
     */
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ToolboxBinding.inflate(inflater, container, false);
        // The height is read twice; a height of 0 leaves the layout's own padding.
        if (StatusBarUtil.getStatusBarHeight(getContext()) > 0) {
            binding.layoutPadding.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }

        // Each lambda hands this fragment to a static helper, which uses it for the context and
        // for startActivity.
        binding.imageWater.setOnClickListener(view -> openImageWater(this, view));
        binding.wordCount.setOnClickListener(view -> openBrowserWordCount(this, view));
        binding.cameraTool.setOnClickListener(view -> openCameraOrRequest(this, view));
        binding.eatFading.setOnClickListener(view -> openEatFading(this, view));
        binding.screenTest.setOnClickListener(view -> openScreenTest(this, view));
        binding.draw.setOnClickListener(view -> openDraw(this, view));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    public final ToolboxBinding getBinding() {
        return binding;
    }

    public final String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public void setupView(View view) {
        // Click listeners are already set in onCreateView
    }

    private static void openImageWater(ToolboxFragment fragment, View view) {
        Intent imageWaterIntent = new Intent(fragment.getContext(), ImageWaterActivity.class);
        fragment.startActivity(imageWaterIntent);
    }

    private static void openBrowserWordCount(ToolboxFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), BrowserActivity.class);
        // Key and page address are inline literals here, whereas the game entry takes its key from
        // EatActivity.Companion.getUrlKey().
        intent.putExtra("网址", "https://www.dute.org/word-count");
        fragment.startActivity(intent);
    }

    private static void openCameraOrRequest(ToolboxFragment fragment, View view) {
        // After a denial, only the toast until the permission is held.
        boolean granted = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        // CAMERA_DENIED reads as false when never written, so a first tap never reaches the toast.
        if (!granted && SPUtil.getInstance(fragment.getActivity()).prefs().getBoolean("CAMERA_DENIED", false)) {
            Toast.makeText(fragment.getActivity(), "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
            return;
        }

        // 已经同意授权,直接直接打开
        if (granted && SPUtil.getInstance(fragment.getActivity()).prefs().getBoolean("CAMERA", false)) {
            // Opening directly needs both the permission and the CAMERA flag; with the permission
            // held but the flag false, the request below is still made.
            fragment.openSurfaceCamera();
        } else {
            // 权限请求处理不在Fragment中实现，可以调用Activity的方法
            FragmentActivity activity = fragment.getActivity();
            // getActivity() is null once the fragment is detached; the request is then skipped and
            // the tap has no effect.
            if (activity != null) {
                // Request code 1; since the request goes through the activity, its result reaches
                // the activity's onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, fragment.getCameraPermissions(), 1);
            }
        }
    }

    private static void openEatFading(ToolboxFragment fragment, View view) {
        Intent eatIntent =  new Intent(fragment.getContext(), EatActivity.class);
        // The value is a game page inside the app's assets, stored under the key EatActivity
        // itself defines.
        eatIntent.putExtra(EatActivity.Companion.getUrlKey(), "file:///android_asset/game/fadingjiejiari/index.html");
        fragment.startActivity(eatIntent);
    }

    private static void openScreenTest(ToolboxFragment fragment, View view) {
        Intent screenTestIntent = new Intent(fragment.getContext(), ScreenTestActivity.class);
        fragment.startActivity(screenTestIntent);
    }

    private static void openDraw(ToolboxFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), DrawActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Open the surface camera activity
     */
    private void openSurfaceCamera() {
        // Called only from openCameraOrRequest, after both checks there passed.
        Intent intent = new Intent(getContext(), SurfaceCameraActivity.class);
        startActivity(intent);
    }

    // 静态伴生类，对应Kotlin中的companion object
    public static final class Companion {
        private Companion() {
        }
    }
}

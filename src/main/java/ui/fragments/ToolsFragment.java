/*
 * Shows a second tool grid. onCreateView inflates the view binding, pads it below the status bar,
 * makes the status bar transparent, and wires seven clicks to static helpers that each start one
 * activity. Four helpers start RecognizeCameraActivity and differ only in the integer
 * recognize_type extra, 1 to 4; one starts EatActivity with an asset game page. The fragment also
 * handles permission results for request code 1, writing the CAMERA and CAMERA_DENIED flags that
 * ToolboxFragment reads and opening SurfaceCameraActivity on a grant.
 */
package ui.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.winner.tool.toolsbox.FengJingActivity;
import com.winner.tool.toolsbox.camera.RecognizeCameraActivity;
import com.winner.tool.toolsbox.largeread.activity.EatActivity;
import com.winner.tool.toolsbox.largeread.activity.MultiFunctionActivity;
import com.winner.tool.toolsbox.largeread.activity.SurfaceCameraActivity;
import com.winner.tool.toolsbox.largeread.utils.SPUtil;

import databinding.ToolsBinding;

import util.StatusBarUtil;

/**
 * Tools Fragment that displays the tool buttons and functionality
 */
public final class ToolsFragment extends BaseFragment {
    /**
     * The one shared instance of an empty holder; its private constructor allows no other.
     */
    public static final Companion Companion = new Companion();
    /**
     * Null until onCreateView runs, so getBinding returns null before then.
     */
    private ToolsBinding binding;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ToolsBinding.inflate(inflater, container, false);

        if (StatusBarUtil.getStatusBarHeight(getContext()) > 0) {
            binding.layoutPadding.setPadding(0, StatusBarUtil.getStatusBarHeight(getContext()), 0, 0);
        }

        // 状态栏设置透明
        StatusBarUtil.setStatusBarTransparent(getActivity());

        // Each button has its own helper, so the order of these calls has no effect.
        binding.eatGame.setOnClickListener(view -> openEatGame(this, view));
        binding.recognizeType3.setOnClickListener(view -> openRecognizeType3(this, view));
        binding.recognizeType2.setOnClickListener(view -> openRecognizeType2(this, view));
        binding.recognizeType1.setOnClickListener(view -> openRecognizeType1(this, view));
        binding.recognizeType4.setOnClickListener(view -> openRecognizeType4(this, view));
        binding.fengJing.setOnClickListener(view -> openFengJing(this, view));
        binding.multiFunction.setOnClickListener(view -> openMultiFunction(this, view));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    public final ToolsBinding getBinding() {
        return binding;
    }

    public void setupView(View view) {
        // Click listeners are already set in onCreateView
    }

    private static void openEatGame(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), EatActivity.class);
        // Same extra key as the toolbox's game entry, with a different asset page.
        intent.putExtra(EatActivity.Companion.getUrlKey(), "file:///android_asset/game/jintianchishenme/index.html");
        fragment.startActivity(intent);
    }

    private static void openRecognizeType3(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), RecognizeCameraActivity.class);
        // The value 3 is the only difference from the other three recognize helpers.
        intent.putExtra("recognize_type", 3);
        fragment.startActivity(intent);
    }

    private static void openRecognizeType2(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), RecognizeCameraActivity.class);
        intent.putExtra("recognize_type", 2);
        fragment.startActivity(intent);
    }

    private static void openRecognizeType1(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), RecognizeCameraActivity.class);
        intent.putExtra("recognize_type", 1);
        fragment.startActivity(intent);
    }

    private static void openRecognizeType4(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), RecognizeCameraActivity.class);
        intent.putExtra("recognize_type", 4);
        fragment.startActivity(intent);
    }

    private static void openFengJing(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), FengJingActivity.class);
        fragment.startActivity(intent);
    }

    private static void openMultiFunction(ToolsFragment fragment, View view) {
        Intent intent = new Intent(fragment.getContext(), MultiFunctionActivity.class);
        fragment.startActivity(intent);
    }

    // Fragment lifecycle methods
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is never read: the outcome comes from checkSelfPermission, so the current
        // state decides even when grantResults is empty, as happens when the request is
        // interrupted.
        switch (requestCode) {
            // Only code 1 is handled, the code ToolboxFragment uses; any other code returns with
            // no flag written.
            case 1:
                // A denial sets CAMERA_DENIED, which makes ToolboxFragment show a toast until the
                // permission is held. A grant sets CAMERA, so later taps open the camera directly
                // while it stays held.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    SPUtil.getInstance(getContext()).prefs().putBoolean("CAMERA", false);
                    SPUtil.getInstance(getContext()).prefs().putBoolean("CAMERA_DENIED", true);
                } else {
                    SPUtil.getInstance(getContext()).prefs().putBoolean("CAMERA", true);
                    // The camera opens right after the grant, with no second tap.
                    openSurfaceCamera();
                }
                break;
            default:
                return;
        }
    }

    /**
     * Open the surface camera activity
     */
    public final void openSurfaceCamera() {
        // Public here, unlike the private copy in ToolboxFragment, so other classes can call it.
        Intent intent = new Intent(getContext(), SurfaceCameraActivity.class);
        startActivity(intent);
    }

    // Companion object for any shared functionality
    public static final class Companion {
        private Companion() {
            // Private constructor to prevent instantiation
        }
    }
}

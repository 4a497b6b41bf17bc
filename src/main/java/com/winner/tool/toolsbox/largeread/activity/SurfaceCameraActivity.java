/*
 * Camera preview screen. onCreate adds a SurfaceView as the page's first child. Once its surface
 * exists, the old Camera API opens the default camera and streams to it, and onPause releases the
 * camera. Subclasses may delay addPreview and may read camera, which is null before the surface
 * exists and after a pause.
 */
package com.winner.tool.toolsbox.largeread.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.*;
import android.widget.LinearLayout;

import com.winner.tool.toolsbox.BaseActivity;

import java.io.IOException;

public class SurfaceCameraActivity extends BaseActivity implements SurfaceHolder.Callback {
    protected Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreview();
    }

    protected void addPreview() {
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        // Index 0 puts the preview above anything subclasses add. Height 0 with weight 1 makes it
        // take whatever space is left.
        page.addView(preview, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Camera.open() opens the first back-facing camera and returns null when the device has
        // none.
        camera = Camera.open();
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A surface that cannot take the preview makes the screen fail.
            throw new IllegalStateException(e);
        }
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on pause so the camera is not held while the screen is away. surfaceCreated
        // opens it again when a surface is next created.
        if (camera != null) camera.release();
        camera = null;
    }
}

/*
 * Camera screen that sends a snapshot to a recognition service. The preview is added only once
 * CAMERA is granted. The button takes a JPEG, restarts the preview and uploads the bytes on a
 * worker thread, and the first line of the reply is shown below. The type extra picks the title
 * and is passed to the service.
 */
package com.winner.tool.toolsbox.camera;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hyctswt.qswnh.R;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.winner.tool.toolsbox.largeread.activity.SurfaceCameraActivity;

import java.io.*;
import java.net.*;
import java.util.Scanner;

public class RecognizeCameraActivity extends SurfaceCameraActivity {
    private static final String[] NAMES = {"植物识别", "动物识别", "菜品识别", "果蔬识别"};
    private int type;
    private TextView answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1. Values are 1-based, so type 3 picks NAMES[2], and a value outside 1 to 4
        // throws here.
        type = getIntent().getIntExtra("recognize_type", 1);
        setTitle(NAMES[type - 1]);
        addButton("识别", v -> {
            // Does nothing until surfaceCreated has opened the camera; camera is null again after
            // onPause.
            if (camera != null) camera.takePicture(null, null, (jpeg, c) -> {
                // The old Camera API stops the preview after a capture, so it is restarted before
                // the upload begins.
                c.startPreview();
                // Network calls may not run on the main thread, so each capture gets its own
                // thread.
                new Thread(() -> send(jpeg)).start();
            });
        });
        answer = new TextView(this);
        page.addView(answer);
    }

    /** Asks for CAMERA: answered at once where it is held. */
    @Override
    protected void addPreview() {
        // Replaces the parent's direct add: the preview waits for the answer handled below.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array counts as a denial. The request code is not checked. With a grant
        // the parent adds the preview; without one the screen shows a toast and closes.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            super.addPreview();
        } else {
            toast("没有相机授权");
            finish();
        }
    }

    private void send(byte[] jpeg) {
        try {
            // Appends the type as a query to the configured address, so type 3 gives
            // <address>?type=3.
            URLConnection connection = new URL(getString(R.string.recognize_url) + "?type=" + type).openConnection();
            // With output enabled, the JPEG bytes are sent as the request body, which makes an
            // HTTP connection send a POST.
            connection.setDoOutput(true);
            connection.getOutputStream().write(jpeg);
            // Reads only the first line of the reply, decoded as UTF-8.
            String result = new Scanner(connection.getInputStream(), "UTF-8").nextLine();
            // Posted back to the UI thread, since this runs on the worker thread.
            runOnUiThread(() -> answer.setText(result));
        } catch (IOException e) {
            runOnUiThread(() -> toast("识别失败"));
        }
    }
}

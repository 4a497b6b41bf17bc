/*
 * Two light switches. The torch acts on the first camera that reports a flash. The screen light
 * forces full window brightness and a white page. Each button flips its own flag, and that state
 * lives only in this activity.
 */
package com.winner.tool.toolsbox.largeread.activity;

import android.graphics.Color;
import android.hardware.camera2.*;
import android.os.Bundle;
import android.view.WindowManager;

import com.winner.tool.toolsbox.BaseActivity;

public class MultiFunctionActivity extends BaseActivity {
    private boolean torchOn;
    private boolean screenLightOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addButton("手电筒", v -> toggleTorch());
        addButton("屏幕补光", v -> toggleScreenLight());
    }

    private void toggleTorch() {
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Only the first camera reporting a flash is switched; the loop returns after it.
            for (String id : manager.getCameraIdList()) {
                if (Boolean.TRUE.equals(manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    // Flips the flag and passes the new value in one step, so false becomes true
                    // and turns the torch on.
                    manager.setTorchMode(id, torchOn = !torchOn);
                    return;
                }
            }
        } catch (CameraAccessException ignored) {
        }
        toast("没有可用的闪光灯");
    }

    private void toggleScreenLight() {
        screenLightOn = !screenLightOn;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // 1f is full brightness; BRIGHTNESS_OVERRIDE_NONE hands control back to the system
        // setting.
        attributes.screenBrightness = screenLightOn ? 1f : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(attributes);
        // Transparent restores the page's plain look when the light is off.
        page.setBackgroundColor(screenLightOn ? Color.WHITE : Color.TRANSPARENT);
    }
}

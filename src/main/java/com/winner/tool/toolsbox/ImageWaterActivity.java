/*
 * Adds a text watermark to a picked image. One button opens the system picker, and its result is
 * decoded into picture. A second button draws the entered text on a copy, shows the copy and saves
 * it as a JPEG in the app's external pictures folder. Page children in order are the pick button,
 * the text field, the mark button and the image view.
 */
package com.winner.tool.toolsbox;

import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.provider.MediaStore;
import android.widget.*;

import java.io.*;

public class ImageWaterActivity extends BaseActivity {
    /**
     * Null until a pick succeeds; each later successful pick replaces it.
     */
    private Bitmap picture;
    private EditText text;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addButton("选择图片", v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        text = new EditText(this);
        text.setHint("水印文字");
        page.addView(text);
        addButton("添加水印", v -> addWatermark());
        image = new ImageView(this);
        page.addView(image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The request code is not checked. data is read only on RESULT_OK, and a cancel leaves
            // the earlier picture in place.
            if (resultCode == RESULT_OK) picture = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
        } catch (IOException e) {
            toast("图片读取失败");
        }
    }

    private void addWatermark() {
        // Both inputs are checked, and a missing picture is reported before missing text.
        if (picture == null || text.length() == 0) {
            toast(picture == null ? "请先选择图片" : "请输入水印文字");
            return;
        }
        // Canvas needs a mutable bitmap, so the text goes on an ARGB_8888 copy. The picked
        // original stays unmarked, so pressing again does not stack a second text layer.
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text size scales with the width; a 1200-pixel-wide picture gets 100-pixel text.
        paint.setTextSize(result.getWidth() / 12f);
        // The baseline sits 16 pixels above the bottom edge and the text starts 16 pixels in from
        // the left.
        new Canvas(result).drawText(text.getText().toString(), 16, result.getHeight() - 16, paint);
        image.setImageBitmap(result);
        // The millisecond timestamp gives each save its own name of the form water_<millis>.jpg.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "water_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Saves at quality 90 of 100. The preview was already set, so a failed save still
            // leaves the marked image on screen.
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            toast("已保存 " + file.getName());
        } catch (IOException e) {
            toast("保存失败");
        }
    }
}

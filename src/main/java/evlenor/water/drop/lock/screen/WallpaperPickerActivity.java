/*
 * Wallpaper editor whose button1 opens the system content picker for an image. The picked image is
 * decoded into the static LockApplication.wallpaperBitmap and shown in a fullscreen dialog, where
 * it can be dragged and rotated inside a frame. Apply, cancel and rotate are handled by listener
 * classes, and captureLayout turns the frame into a bitmap of what it shows.
 */
package evlenor.water.drop.lock.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.InputStream;

import mom.dad.lock.screen.view.CropImageView;

/**
 * Picks a gallery image, places and rotates it in a frame, and applies it as the wallpaper.
 */
public class WallpaperPickerActivity extends Activity {
    SharedPreferences.Editor editor;
    View button1, button2, button3, button4, button5, button6, button7, button8, button9, button10;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        this.editor = getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        this.button1 = findViewById(R.id.button1);
        this.button2 = findViewById(R.id.button2);
        this.button3 = findViewById(R.id.button3);
        this.button4 = findViewById(R.id.button4);
        this.button5 = findViewById(R.id.button5);
        this.button6 = findViewById(R.id.button6);
        this.button7 = findViewById(R.id.button7);
        this.button8 = findViewById(R.id.button8);
        this.button9 = findViewById(R.id.button9);
        this.button10 = findViewById(R.id.button10);
        // Any image MIME type is accepted; the result comes back under request code 1.
        this.button1.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result without data opens no dialog and changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // try-with-resources closes the stream; a failure to open or read returns before any
        // dialog is built.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            LockApplication.wallpaperBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return;
        }
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_crop);
        RelativeLayout frame = dialog.findViewById(R.id.frame);
        CropImageView image = dialog.findViewById(R.id.crop);
        image.setImageBitmap(LockApplication.wallpaperBitmap);
        // CropImageView calls this listener after every drag step.
        image.setListener(new EmptyCallbackAdapter(this));
        dialog.findViewById(R.id.rotate).setOnClickListener(new RotateImageListener(this, image));
        dialog.findViewById(R.id.apply).setOnClickListener(new ApplyWallpaperListener(this, frame, dialog));
        dialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * The frame as it shows, drawn into a bitmap of its size; null when it has no size yet.
     */
    static Bitmap captureLayout(RelativeLayout layout) {
        // Before its first layout a view measures 0 by 0, and Bitmap.createBitmap rejects a zero
        // size, hence the early null.
        if (layout.getWidth() == 0 || layout.getHeight() == 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 by 1920 frame needs 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame draws its children with their transforms, so the picture's current
        // drag offset is captured as shown.
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
}

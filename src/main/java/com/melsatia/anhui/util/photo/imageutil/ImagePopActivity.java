/*
 * Launches one picker at creation, chosen by the intent: the camera after the camera permission, a
 * multi-select album when isMore, or else a single album pick. Each result stores files in the
 * cache directory, appends them to ImageMoreValue.selectPath and calls done, which broadcasts
 * returnName, or "refreshCutPic" when it is absent, and finishes. The launchers are fields because
 * registration must happen before the activity starts. The photo path survives recreation through
 * the saved state.
 */
package com.melsatia.anhui.util.photo.imageutil;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;

import com.melsatia.anhui.util.model.SelPicInfo;
import com.melsatia.anhui.util.photo.imageutil.popup.PopBottomMenuMode;
import com.melsatia.anhui.util.photo.imageutil.utils.ImageMoreValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Takes a photo or picks pictures from the album (as picType asks; several when isMore, up to max in all), adds them
 * to ImageMoreValue.selectPath and broadcasts returnName so that the waiting screen shows them. No screen of its own.
 */
public class ImagePopActivity extends ComponentActivity {

    /**
     * Set just before the camera is launched; the camera writes into this file through a
     * FileProvider uri.
     */
    private File photo;

    private final ActivityResultLauncher<Uri> camera = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), taken -> {
                if (taken) {
                    // Only a photo the camera reports as taken is added. A cancel adds nothing but
                    // still finishes.
                    ImageMoreValue.selectPath.add(new SelPicInfo(photo.getPath()));
                }
                done();
            });

    private final ActivityResultLauncher<String> cameraPermission = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    photo = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                    // The authority must match the app's declared FileProvider, the same one
                    // OpenFiles uses.
                    camera.launch(FileProvider.getUriForFile(this, "anhui.hwazhan.fileprovider", photo));
                } else {
                    done();
                }
            });

    private final ActivityResultLauncher<String> album = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> add(uri == null ? Collections.<Uri>emptyList() : Collections.singletonList(uri)));

    private final ActivityResultLauncher<String> albumMore = registerForActivityResult(
            new ActivityResultContracts.GetMultipleContents(), this::add);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the pickers are not launched again. The pending result comes to the
        // registered launchers, so only photo needs restoring.
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photo");
            photo = path == null ? null : new File(path);
            return;
        }
        // Any picType other than PIC_CAMERA, a missing one included, opens the album.
        if (getIntent().getIntExtra("picType", PopBottomMenuMode.PIC_PHOTO) == PopBottomMenuMode.PIC_CAMERA) {
            cameraPermission.launch(Manifest.permission.CAMERA);
        } else if (getIntent().getBooleanExtra("isMore", false)) {
            albumMore.launch("image/*");
        } else {
            album.launch("image/*");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photo != null) {
            outState.putString("photo", photo.getPath());
        }
    }

    /** Copies the picked pictures into files of the app, as many as there is room for. */
    private void add(List<Uri> uris) {
        // Room left under max, which defaults to 9. With 7 already picked and max 9, at most 2
        // chosen pictures are copied; zero or negative room copies none.
        int room = getIntent().getIntExtra("max", 9) - ImageMoreValue.selectPath.size();
        for (int i = 0; i < uris.size() && i < room; i++) {
            // The time and index in the name keep the files of one pick apart.
            File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + i + ".jpg");
            // Album content uris are copied into files so that the upload can open them by path.
            try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                }
                ImageMoreValue.selectPath.add(new SelPicInfo(file.getPath()));
            } catch (IOException e) {
                // A picture that fails to copy is dropped and its partial file removed; the others
                // still go on.
                file.delete();
            }
        }
        done();
    }

    private void done() {
        String returnName = getIntent().getStringExtra("returnName");
        // Sent even when nothing was added, so the waiting screen hears back every time.
        sendBroadcast(new Intent(returnName == null ? "refreshCutPic" : returnName));
        finish();
    }
}

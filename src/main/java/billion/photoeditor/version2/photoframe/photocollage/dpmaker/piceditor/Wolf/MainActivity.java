/*
 * Starts the flow: the pick button asks the system for any image, and the returned address goes to
 * FreeCropActivity as the "uri" extra. The grid below lists the PNGs already saved. savedPhotos
 * builds that list the same way on every call, so the grid and view_photo agree on which index
 * means which file, as long as the folder has not changed between them.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.PhotoAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.crop.FreeCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks a photo to crop, and lists the pictures saved so far.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request code that onActivityResult checks to tell this pick apart from other results.
     */
    private static final int PICK_PHOTO = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.pick).setOnClickListener(this);
        ((RecyclerView) findViewById(R.id.photos)).setAdapter(new PhotoAdapter(this, savedPhotos(this)));
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an address, is ignored and the screen stays as it
        // is.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent it = new Intent(this, FreeCropActivity.class);
            it.putExtra("uri", data.getData().toString());
            startActivity(it);
        }
    }

    /** The app's own pictures folder, where the text screen saves. */
    public static File photoFolder(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The saved PNGs, newest first; the grid and view_photo both index this list. */
    public static ArrayList<File> savedPhotos(Context context) {
        ArrayList<File> photos = new ArrayList<>();
        // listFiles gives null when the folder cannot be listed, which leaves the list empty.
        File[] files = photoFolder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".png")) {
                    photos.add(file);
                }
            }
        }
        // Names are compared as strings in reverse, so photo_2.png comes before photo_1.png. For
        // save's millisecond names of equal length, that order is newest first.
        Collections.sort(photos, Collections.reverseOrder());
        return photos;
    }
}

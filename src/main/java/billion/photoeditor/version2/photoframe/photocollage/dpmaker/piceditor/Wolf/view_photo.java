/*
 * Opens a saved picture by index: it rebuilds MainActivity's list and decodes, at full size, the
 * file at the "pos" extra, or the first file if the extra is absent.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the saved photo at the "pos" extra of MainActivity's list.
 */
public class view_photo extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_photo);
        // The index matches the tapped cell only if the folder is unchanged since the grid was
        // built.
        File photo = MainActivity.savedPhotos(this).get(getIntent().getIntExtra("pos", 0));
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
    }
}

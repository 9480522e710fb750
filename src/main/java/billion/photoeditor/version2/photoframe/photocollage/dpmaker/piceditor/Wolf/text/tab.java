/*
 * Last editing step: shows ImageStore's picture with a text view over it. The bottom area switches
 * between a keyboard tab, a font list built from assets/fonts and a shadow tab. Fonts and
 * fragments reach the text through the static textView, which points at the screen created last.
 * Save clears the hint and cursor, flattens text_area into a PNG in MainActivity's folder, then
 * returns to MainActivity and closes this screen.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.MainActivity;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Text typed over the photo, with tabs for the keyboard, the font and the shadow; Save writes
 * the picture with its text into the app's pictures folder.
 */
public class tab extends AppCompatActivity implements View.OnClickListener {
    public static TextView textView;
    private View fontList, tabContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab);
        textView = findViewById(R.id.text);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(ImageStore.bitmap);
        ArrayList<FontItem> fonts = new ArrayList<>();
        try {
            // Each file under assets/fonts becomes one font entry, in the order the asset listing
            // gives; a failed listing leaves the font strip empty.
            for (String name : getAssets().list("fonts")) {
                FontItem font = new FontItem();
                font.setFontPath("fonts/" + name);
                fonts.add(font);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((RecyclerView) findViewById(R.id.fonts)).setAdapter(new FontAdapter(this, fonts));
        fontList = findViewById(R.id.font_list);
        tabContent = findViewById(R.id.tab_content);
        // All four buttons share onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.keyboard, R.id.font, R.id.shadow, R.id.save}) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(new BlankFragment());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.keyboard:
                showTab(new BlankFragment());
                break;
            case R.id.font:
                // The font list is not a fragment: it is swapped in by visibility over the tab
                // area, and showTab swaps it back.
                tabContent.setVisibility(View.GONE);
                fontList.setVisibility(View.VISIBLE);
                break;
            case R.id.shadow:
                showTab(new ShadowFragment());
                break;
            case R.id.save:
                save();
                break;
        }
    }

    private void showTab(Fragment fragment) {
        fontList.setVisibility(View.GONE);
        tabContent.setVisibility(View.VISIBLE);
        // replace drops whatever fragment was in tab_content, so each tab click builds its tab
        // afresh.
        getSupportFragmentManager().beginTransaction().replace(R.id.tab_content, fragment).commit();
    }

    private void save() {
        // Neither the hint nor the cursor belongs in the picture.
        textView.setHint(null);
        textView.setCursorVisible(false);
        // The millisecond in the name keeps saves apart and gives savedPhotos its newest-first
        // order.
        File file = new File(MainActivity.photoFolder(this), "photo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Full-quality PNG. An I/O failure is only logged, and the screen still moves on to
            // MainActivity.
            ImageStore.capture(findViewById(R.id.text_area)).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

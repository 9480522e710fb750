/*
 * Launcher screen that reads the promoted apps once, shows them in two strips (one plain, one with
 * ratings) and opens Start from its button. The two section views are static so code outside this
 * screen can reach them, and they point at the Splash2 created last.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.AppAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.AppRatingAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.AppInfo;

import java.util.ArrayList;

/**
 * The launcher: two lists of promoted apps, whose icon loads show or hide their sections, and a
 * button that opens Start.
 */
public class Splash2 extends AppCompatActivity implements View.OnClickListener {
    public static View appsLayout;
    public static View ratedAppsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash2);
        appsLayout = findViewById(R.id.apps_layout);
        ratedAppsLayout = findViewById(R.id.rated_apps_layout);
        // One list from assets/apps.txt feeds both adapters; if the file cannot be read, both
        // strips are empty.
        ArrayList<AppInfo> apps = AppInfo.load(this);
        ((RecyclerView) findViewById(R.id.apps)).setAdapter(new AppAdapter(this, apps));
        ((RecyclerView) findViewById(R.id.rated_apps)).setAdapter(new AppRatingAdapter(this, apps));
        findViewById(R.id.start).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, Start.class));
    }
}

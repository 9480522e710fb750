/*
 * Second screen, opened from Splash2: it fills a strip with the promoted apps, read again from
 * assets, and a pager from VideoPagerAdapter. Its start button goes on to MainActivity.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.AppStyleAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.VideoPagerAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.AppInfo;

/**
 * How-to videos in a pager, every promoted app, and the button that opens MainActivity.
 */
public class Start extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static so other code can reach the apps section; it refers to the Start screen created last.
     */
    public static View appsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        appsLayout = findViewById(R.id.apps_layout);
        ((RecyclerView) findViewById(R.id.apps)).setAdapter(new AppStyleAdapter(this, AppInfo.load(this)));
        ((ViewPager) findViewById(R.id.pager)).setAdapter(new VideoPagerAdapter(this));
        findViewById(R.id.start).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Start stays on the back stack, since it does not finish.
        startActivity(new Intent(this, MainActivity.class));
    }
}

/*
 * Parses each line of assets/apps.txt into one AppInfo, in file order, and exposes the five fields
 * through getters. On a read error it logs the error and returns the apps parsed so far.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * One promoted app, read from assets/apps.txt: a line per app with title, icon address,
 * package suffix, size and rating, split by '|'.
 */
public class AppInfo {
    private String title, icon, packageSuffix, size, rating;

    public static ArrayList<AppInfo> load(Context context) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("apps.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // split takes a regex, so the bar is escaped. Each line needs five fields: fewer
                // throws an index exception, which the IOException handler does not catch. An
                // empty last field also counts as missing, because split drops trailing empty
                // strings.
                String[] fields = line.split("\\|");
                AppInfo app = new AppInfo();
                app.title = fields[0];
                app.icon = fields[1];
                app.packageSuffix = fields[2];
                app.size = fields[3];
                app.rating = fields[4];
                apps.add(app);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return apps;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageSuffix() {
        return packageSuffix;
    }

    public String getSize() {
        return size;
    }

    public String getRating() {
        return rating;
    }
}

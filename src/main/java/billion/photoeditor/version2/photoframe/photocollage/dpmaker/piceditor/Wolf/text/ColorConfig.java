package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

/**
 * Colours of the swatches and of the text shadow, as Color.parseColor reads them.
 */
public class ColorConfig {
    /**
     * Color.parseColor throws IllegalArgumentException on an entry it cannot read.
     */
    public static String[] colors = {"#000000", "#ffffff", "#f44336", "#e91e63", "#9c27b0", "#3f51b5",
            "#2196f3", "#009688", "#4caf50", "#ffeb3b", "#ff9800", "#795548"};
}

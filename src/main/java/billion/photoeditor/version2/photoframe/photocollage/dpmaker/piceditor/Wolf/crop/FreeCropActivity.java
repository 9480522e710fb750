/*
 * Loads the photo named by the "uri" extra and scales it to fit the screen. It then shows it under
 * a CropView on which the user traces a shape, and turns the traced points into a path. On done,
 * the path is drawn with a feathered paint and the image is composited into it, keeping either the
 * inside or the outside of the shape as a preview. A delayed SaveTask then stores a capture in the
 * static ImageStore.bitmap for the Edit screen. The image field is the shared working bitmap:
 * scaling, rotation, setupCropView and both compositing methods all read or replace it, so it must
 * be sized before setupCropView runs.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.crop;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Edit;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.MainActivity;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

public class FreeCropActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Created by saveImage and dismissed by SaveTask once the capture and hand-off are done.
     */
    public ProgressDialog progressDialog;
    /**
     * Working bitmap: the decoded photo after fit-to-screen scaling and any rotations, and the
     * bitmap every CropView and composite draws from.
     */
    private Bitmap image;
    private ImageView resetIconIV;
    private ImageView rotateIconIV;
    private TextView rotateText;
    private RelativeLayout cropItLayout;
    /**
     * Set to 90 before each rotation, so every rotate tap turns the current image another quarter
     * turn from where it is.
     */
    int rotation = 0;
    ImageView closeview;
    private TextView resetText;
    private RelativeLayout lytClosebtn;
    public RelativeLayout rootRl;
    public ImageView croppedImage;

    private LinearLayout layoutReset;
    private LinearLayout layoutRotate;

    private ImageView backIV;
    private ImageView doneIV;
    /**
     * Holds the decoded size at first, then the fitted size the scaling loops settle on.
     */
    private int mImageWidth;
    private int mImageHeight;
    private int mScreenWidth;
    private int mScreenHeight;
    private InterstitialAd mInterstitialAd;
    private Uri uri;
    private CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_free_crop);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.Admob_Interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        uri = Uri.parse(getIntent().getStringExtra("uri"));
        try (InputStream in = getContentResolver().openInputStream(uri)) {

            // decodeStream returns null for undecodable data.
            ImageStore.bitmap = BitmapFactory.decodeStream(in);

        } catch (IOException e) {
            e.printStackTrace();
            ImageStore.bitmap = null;
        }
        // The local copy is what gets scaled and rotated. ImageStore.bitmap still holds the
        // decoded original. A photo that cannot be read closes the screen.
        image = ImageStore.bitmap;
        if (image == null) {
            finish();
            return;
        }
        initViews();
        TextView title= (TextView) findViewById(R.id.title);
        title.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/f2.ttf"));
        mImageWidth = image.getWidth();
        mImageHeight = image.getHeight();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        // Available area is the screen minus 1dp in width and 60dp in height, truncated to whole
        // pixels.
        int screenWidth = mScreenWidth - (int) (1 * getResources().getDisplayMetrics().density);
        int screenHeight = mScreenHeight - (int) (60 * getResources().getDisplayMetrics().density);


        // Grow small images and shrink large ones so they fit the available screen area
        if (mImageWidth < screenWidth && mImageHeight < screenHeight) {
            // Grows by 10% per step, and by at least 1px, until the width is within 20px of the
            // available width or the height reaches it. Integer truncation applies each step, so a
            // 500x400 image on a 1080px width goes 550x440, 605x484 and so on. The last step can
            // overshoot the height limit by up to 10%.
            while (mImageWidth < (screenWidth - 20) && mImageHeight < screenHeight) {
                mImageWidth = Math.max(mImageWidth + 1, (int) (mImageWidth * 1.1));
                mImageHeight = Math.max(mImageHeight + 1, (int) (mImageHeight * 1.1));
                System.out.println("mImageWidth" + mImageWidth + "mImageHeight" + mImageHeight);

            }
            image = Bitmap.createScaledBitmap(image, mImageWidth, mImageHeight, true);
            System.out.println("mImageWidth" + mImageWidth + "mImageHeight" + mImageHeight);

        }
        else {
            // Shrinks both sides by 10% with truncation until both fit. With an available area of
            // 1078x2175, a 4000x3000 photo takes 13 steps to 1013x760. An image that only equals a
            // limit on one side, with neither side above it, lands here but skips the loop and is
            // rescaled to its own size.
            while (mImageWidth > screenWidth || mImageHeight > screenHeight) {
                mImageWidth = (int) (mImageWidth * 0.9);
                mImageHeight = (int) (mImageHeight * 0.9);
                System.out.println("mImageWidth" + mImageWidth + "mImageHeight" + mImageHeight);

            }
            image = Bitmap.createScaledBitmap(image, mImageWidth, mImageHeight, true);
            System.out.println("mImageWidth" + mImageWidth + "mImageHeight" + mImageHeight);

        }

        // Needs the final image size, because the crop layout is sized from it.
        setupCropView();
    }


    @SuppressLint("WrongConstant")
    private void initViews() {
        cropItLayout = (RelativeLayout) findViewById(R.id.crop_it);
        layoutReset = (LinearLayout) findViewById(R.id.reset);
        layoutReset.setOnClickListener(this);
        doneIV = findViewById(R.id.done);
        doneIV.setOnClickListener(this);
        lytClosebtn = findViewById(R.id.closeView);
        lytClosebtn.setOnClickListener(this);
        closeview = findViewById(R.id.CloseView);
        croppedImage = findViewById(R.id.our_image);
        layoutRotate = (LinearLayout) findViewById(R.id.rotate);
        layoutRotate.setOnClickListener(this);
        backIV = findViewById(R.id.back);
        backIV.setOnClickListener(this);
        rootRl = (RelativeLayout) findViewById(R.id.rootRelative);
        rootRl.setVisibility(View.INVISIBLE);
        resetText = findViewById(R.id.tv_reset);
        resetIconIV = findViewById(R.id.iv_reset);
        rotateText = findViewById(R.id.tv_rotate);
        rotateIconIV = findViewById(R.id.iv_rotate);
        resetColors();
    }

    /**
     * Puts both reset and rotate back to the unselected colour; each action calls it first and
     * then highlights only the control it belongs to.
     */
    private void resetColors() {
        resetIconIV.setColorFilter(getResources().getColor(R.color.textselectednon));
        resetText.setTextColor(getResources().getColor(R.color.textselectednon));
        rotateIconIV.setColorFilter(getResources().getColor(R.color.textselectednon));
        rotateText.setTextColor(getResources().getColor(R.color.textselectednon));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

                case R.id.back:

                    // Leaves the crop flow by opening MainActivity and closing this screen.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    break;
                case R.id.closeView:
                   lytClosebtn.setVisibility(View.GONE);
                    break;
                case R.id.done:

                resetColors();
                rootRl.setVisibility(View.VISIBLE);
                // With no traced points there is nothing to build a path from, so a snackbar is
                // shown and nothing is composited or saved.
                if (cropView.points.size() == 0) {
                    Snackbar snackbar = Snackbar.make(rootRl, "Please Crop it", Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.show();
                } else {
                    // A true value keeps what lies inside the traced shape; false keeps what lies
                    // outside it.
                    boolean cropInside = CropView.isFreeHand();
                    System.out.println("cropInside" + cropInside);
                    // The preview is composited first; the saved output comes later from
                    // captureView.
                    applyCrop(cropInside);

                    saveImage();

                }
                break;
            case R.id.reset:
                resetColors();
                resetIconIV.setColorFilter(getResources().getColor(R.color.custom_main));
                resetText.setTextColor(getResources().getColor(R.color.custom_main));
                // Reset clears the preview and places a fresh CropView over the current image;
                // earlier rotations and scaling stay in effect.
                croppedImage.setImageBitmap(null);
                setupCropView();
                break;
            case R.id.rotate:
                resetColors();
                rotateIconIV.setColorFilter(getResources().getColor(R.color.custom_main));
                rotateText.setTextColor(getResources().getColor(R.color.custom_main));
                rotation = 90;
                // Rotates the working image itself, so the crop area is rebuilt to the new
                // dimensions right after.
                image = rotateBitmap(image, rotation);
                croppedImage.setImageBitmap(null);
                setupCropView();
                break;


        }
    }


    private void saveImage() {
        // The capture is posted to this thread's Handler 100 ms later instead of running inside
        // the click, so it runs after the click handler has returned and the dialog has been
        // shown.
        progressDialog = ProgressDialog.show(FreeCropActivity.this, "Please Wait", "Image is saving");

        Handler mHandler = new Handler();

        Runnable mRunnable = new SaveTask();
        mHandler.postDelayed(mRunnable, 100);

    }

    /**
     * Builds the saved result at the size of the passed view. The traced points are joined into a
     * path and filled with a paint blurred by a 40px radius, which feathers its edge. SRC_IN then
     * keeps image pixels only where that fill has alpha, scaled by it. The image is drawn at 0,0,
     * so the points share the image's coordinates because the crop area is sized to the image.
     */
    public Bitmap captureView(View rootRl) {
        //Create a bitmap with right height and width.Use ARGB_8888 for axact color
        Bitmap bitmap = Bitmap.createBitmap(rootRl.getWidth(), rootRl.getHeight(),
                Bitmap.Config.ARGB_8888);
        //Bind bitmap to a Canvas
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        //Create Clipping area
        Path clipPath = new Path();
        for (int i = 0; i < cropView.points.size(); i++) {
            if (i == 0)
                clipPath.moveTo(cropView.points.get(i).x, cropView.points.get(i).y);
            else
                clipPath.lineTo(cropView.points.get(i).x, cropView.points.get(i).y);

        }

        // The blurred fill becomes the destination alpha that the next draw is masked against.
        canvas.drawPath(clipPath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, 0, 0, paint);
        return bitmap;
    }

    /**
     * Renders the preview into a bitmap with the full screen's size and the image's config. The
     * traced shape is filled with a feathered paint, then the image is drawn through it. SRC_IN
     * keeps the image where the fill is opaque, and SRC_OUT keeps it only where the fill is
     * transparent, so the traced region is cut away.
     */
    public void applyCrop(boolean cropInside) {
        System.out.println("ImageCrop=-=-=-=-=-");
        Bitmap bitmap = Bitmap.createBitmap(mScreenWidth, mScreenHeight,
                image.getConfig());
        //Bind bitmap to a Canvas
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(40, BlurMaskFilter.Blur.NORMAL));
        paint.setAntiAlias(true);
        //Create Clipping area
        Path clipPath = new Path();
        for (int i = 0; i < cropView.points.size(); i++) {
            if (i == 0)
                clipPath.moveTo(cropView.points.get(i).x, cropView.points.get(i).y);
            else
                clipPath.lineTo(cropView.points.get(i).x, cropView.points.get(i).y);

        }
        System.out.println("points" + cropView.points.size());
        // Must come before the transfer mode is set, so that the fill is drawn normally and only
        // the image draw is masked.
        canvas.drawPath(clipPath, paint);
        if (cropInside)
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        else
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        canvas.drawBitmap(image, 0, 0, paint);
        croppedImage.setImageBitmap(bitmap);

    }

    /**
     * Rotates about the origin; createBitmap works out the rotated bounds, so a 90° turn of a
     * 1013x760 image gives 760x1013, and filtering smooths the result.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Resizes the crop container to exactly the current image so touch points match image pixels.
     * It then adds a new CropView built from that image.
     */
    public void setupCropView() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropItLayout.getLayoutParams();

        layoutParams.height = image.getHeight();
        layoutParams.width = image.getWidth();
        cropItLayout.setLayoutParams(layoutParams);
        cropView = new CropView(this, image);
        cropItLayout.addView(cropView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Captures the cropped result, hands it to the editor and shows the interstitial if loaded
    class SaveTask implements Runnable {

        @Override
        public void run() {

            // Replaces the decoded original in ImageStore.bitmap with the captured crop, which the
            // Edit screen reads.
            ImageStore.bitmap = captureView(rootRl);

            startActivity(new Intent(FreeCropActivity.this, Edit.class));
            finish();
            FreeCropActivity.this.overridePendingTransition(R.anim.slideleft1, R.anim.slideleft);
            // Clears the preview and rebuilds the crop view after the Edit screen has been
            // started.
            croppedImage.setImageBitmap(null);
            setupCropView();
            progressDialog.dismiss();
            // The interstitial requested in onCreate is shown only if it has finished loading by
            // now; otherwise the save goes ahead without an ad.
            if (mInterstitialAd.isLoaded())
                mInterstitialAd.show();
        }
    }
}

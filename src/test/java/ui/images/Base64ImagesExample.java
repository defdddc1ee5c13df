/*
 * Prints the pixel size and density of each image from the Base64Images getters, under Robolectric
 * with native graphics so that real Bitmap objects are produced. Each getter is called once, and
 * its result goes straight to show.
 */
package ui.images;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Shows a caller's use of Base64Images, with Robolectric as the Android host:
 * mvn -B test -Dtest=Base64ImagesExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Base64ImagesExample {

    private static void show(String name, Bitmap bitmap) {
        // A null result is reported rather than dereferenced, so one undecodable image does not
        // stop the remaining lines.
        if (bitmap == null) {
            System.out.println(name + ": null, the image could not be decoded");
        } else {
            System.out.println(name + ": " + bitmap.getWidth() + " x " + bitmap.getHeight()
                    + " px, density " + bitmap.getDensity());
        }
    }

    @Test
    public void showImages() {
        show("LOGO", Base64Images.getLOGO());
        show("NOTICE", Base64Images.getNOTICE());
        show("CC_PLAY", Base64Images.getCcPlay());
        show("DOWNLOAD_BTN_BG", Base64Images.getDownloadBtnBg());
    }
}

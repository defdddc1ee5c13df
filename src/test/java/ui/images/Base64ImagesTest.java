/*
 * Checks Base64Images under Robolectric with native graphics, so decoded images have real pixels
 * to measure and compare. One test checks each getter's size, its density of 320 and that each
 * call gives a fresh Bitmap. Another decodes the public Base64 constants separately and compares
 * the pixels with the getters' output. The last reaches the private getBitmap through reflection
 * to check how it fails.
 */
package ui.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Base64ImagesTest {

    private static void assertImage(Supplier<Bitmap> getter, int width, int height) {
        Bitmap bitmap = getter.get();
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        assertEquals(320, bitmap.getDensity());
        // A second call must give a different object, so a caller can change or recycle one result
        // without affecting later calls.
        assertNotSame(bitmap, getter.get());
    }

    @Test
    public void gettersGiveEachImageAtItsSizeMarked320Dpi() {
        assertImage(Base64Images::getLOGO, 126, 126);
        assertImage(Base64Images::getNOTICE, 286, 97);
        assertImage(Base64Images::getCcPlay, 283, 127);
        assertImage(Base64Images::getDownloadBtnBg, 42, 40);
    }

    private static void assertSameImage(String text, Bitmap fromGetter) {
        byte[] png = Base64.decode(text, Base64.DEFAULT);
        // sameAs compares dimensions, config and pixel data, so two separate objects pass when
        // their images match.
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(fromGetter));
    }

    @Test
    public void publicConstantsHoldTheGettersImages() {
        assertSameImage(Base64Images.LOGO, Base64Images.getLOGO());
        assertSameImage(Base64Images.NOTICE, Base64Images.getNOTICE());
        assertSameImage(Base64Images.CC_PLAY, Base64Images.getCcPlay());
    }

    @Test
    public void getBitmapGivesNullForBytesThatAreNoImageAndThrowsOnInvalidBase64() throws Exception {
        Method getBitmap = Base64Images.class.getDeclaredMethod("getBitmap", String.class);
        getBitmap.setAccessible(true);
        String notAnImage = Base64.encodeToString("plain text, no image".getBytes(), Base64.DEFAULT);
        // The text is valid Base64, but its bytes are no image, so the expected result is null
        // rather than an exception.
        assertNull(getBitmap.invoke(null, notAnImage));
        // One character is not a valid Base64 length, so decoding fails. Reflection wraps that
        // failure in InvocationTargetException, which is why the test checks its cause.
        InvocationTargetException thrown =
                assertThrows(InvocationTargetException.class, () -> getBitmap.invoke(null, "A"));
        assertTrue(thrown.getCause() instanceof IllegalArgumentException);
    }
}

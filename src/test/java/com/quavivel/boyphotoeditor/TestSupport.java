package com.quavivel.boyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts screens as the app starts them, waits on the main looper, and acts as the user. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Creates, starts, resumes and lays out the activity that the intent names. FileProvider keeps
     * the folders it found in a static cache, while each test gets new ones: the cache is emptied.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    /** The activity that the given one started last, started in its turn. */
    public static <T extends Activity> T next(Activity from) throws ReflectiveOperationException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(20);
        }
    }

    /** A press, or a press and a move, of one finger at the view's own coordinates, then a lift. */
    public static void touch(View view, float... xy) {
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
        idle(20);
    }

    /** What a gallery returns. Robolectric's MediaStore decodes it as a blank 100x100 bitmap. */
    public static Intent pickedPhoto() {
        return new Intent().setData(Uri.parse("content://media/external/images/media/1"));
    }

    /** A 200x100 photo, red on its left half and blue on its right. */
    public static Bitmap photo() {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
            }
        }
        return photo;
    }
}

/*
 * Stand-in for androidx.camera.view.PreviewView (CameraX is served by no package registry): shows
 * what the stand-in camera sees, the still image, scaled to fill the view and centred (CameraX's
 * FILL_CENTER), on black; black alone when there is no image.
 */
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.Preview;

public class PreviewView extends View {

    private Bitmap frame;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Frames may come from any thread; they are shown on the main thread.
     */
    public Preview.SurfaceProvider getSurfaceProvider() {
        // Frames arrive as Bitmaps, where CameraX's SurfaceProvider receives a SurfaceRequest and
        // must give it a Surface.
        return frame -> post(() -> {
            this.frame = frame;
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        if (frame == null) {
            return;
        }
        float scale = Math.max(getWidth() / (float) frame.getWidth(), getHeight() / (float) frame.getHeight());
        canvas.save();
        canvas.translate((getWidth() - frame.getWidth() * scale) / 2, (getHeight() - frame.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(frame, 0, 0, null);
        canvas.restore();
    }
}

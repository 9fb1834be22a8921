/*
 * Stand-in for com.google.ar.sceneform.rendering.ModelRenderable (Sceneform is served by no package
 * registry): a 3D model loaded from a raw resource (.sfb). The stand-in only checks that the
 * resource can be opened; the model is not parsed, since nothing is drawn.
 */
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {

    private ModelRenderable() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Context context;
        private int resourceId;

        public Builder setSource(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
            return this;
        }

        /**
         * Done at once: with the model, or with the error when the resource cannot be opened.
         */
        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
            try (InputStream ignored = context.getResources().openRawResource(resourceId)) {
                // Completed before build returns, so thenAccept callbacks run at once on the
                // calling thread; Sceneform completes the future later, after loading.
                future.complete(new ModelRenderable());
            } catch (IOException | Resources.NotFoundException e) {
                future.completeExceptionally(e);
            }
            return future;
        }
    }
}

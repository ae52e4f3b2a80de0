// Stand-in for dhaval2404 ImagePicker (not served here): starts the system camera or gallery for a
// result (request code 2404); the picked image comes back as the result Intent's data Uri, uncropped.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {

        private final Activity activity;
        private boolean camera;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            camera = true;
            return this;
        }

        public Builder galleryOnly() {
            camera = false;
            return this;
        }

        /**
         * Accepted for the callers; there is no crop screen.
         */
        public Builder crop() {
            return this;
        }

        /**
         * Accepted for the callers; there is no crop screen.
         */
        public Builder crop(float x, float y) {
            return this;
        }

        public Builder cropSquare() {
            return crop(1f, 1f);
        }

        public void start() {
            Intent intent;
            if (camera) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
            }
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}

/*
 * Stand-in for MultiImageSelector (com.github.lovetuzitong:MultiImageSelector, JitPack only), which
 * no registry serves here. Written from its caller (UserMenageActivity): a builder that starts
 * MultiImageSelectorActivity for a result; the chosen path comes back as an ArrayList<String> under
 * "select_result". Only the single-choice mode, the one the app uses, is provided.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {

    private boolean showCamera;

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** One image is chosen per start; this is the only mode of the stand-in. */
    public MultiImageSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}

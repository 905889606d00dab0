/*
 * Implements ImageViewListener with an onChanged that does nothing, so change events are ignored.
 */
package evlenor.water.drop.lock.screen;

class EmptyCallbackAdapter implements mom.dad.lock.screen.view.ImageViewListener {

    final WallpaperPickerActivity activity;

    EmptyCallbackAdapter(WallpaperPickerActivity activity) {
        this.activity = activity;
    }

    public void onChanged() {
    }
}

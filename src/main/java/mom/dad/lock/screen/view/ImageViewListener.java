/*
 * Single-method callback that implementations use to react to a changed picture position.
 */
package mom.dad.lock.screen.view;

/**
 * Told by CropImageView after each move of its picture.
 */
public interface ImageViewListener {
    void onChanged();
}

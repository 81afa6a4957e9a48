package stickers;

/**
 * Takes the layer that is in edit out of edit mode.
 */
public interface DeselectCallback {
    void deselect();
}

package models;

/**
 * One entry of the editor's sticker list: the drawable or mipmap it shows.
 */
public class StickerItem {
    private final int resourceId;

    public StickerItem(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}

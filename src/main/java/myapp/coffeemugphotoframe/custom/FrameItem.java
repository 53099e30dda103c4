package myapp.coffeemugphotoframe.custom;

/**
 * A mug frame of FrameActivity's list.
 */
public class FrameItem {
    private final int imageResourceId;

    public FrameItem(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }
}

package myapp.coffeemugphotoframe.custom;

/**
 * An effect of the editor: the thumbnail its list shows and the drawable laid over the photo.
 */
public class FrameModel {
    private final int thumbId;
    private final int frmId;

    public FrameModel(int thumbId, int frmId) {
        this.thumbId = thumbId;
        this.frmId = frmId;
    }

    public int getThumbId() {
        return thumbId;
    }

    public int getFrmId() {
        return frmId;
    }
}

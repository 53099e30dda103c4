package myapp.coffeemugphotoframe.utils;

public class Utils {
    /** The frame last tapped in FrameActivity, whose grid opens scrolled there. */
    public static int frame_pos;
}

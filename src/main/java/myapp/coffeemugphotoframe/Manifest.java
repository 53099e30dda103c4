/*
 * Holds the name of the app's C2D_MESSAGE permission as a compile-time string constant.
 */
package myapp.coffeemugphotoframe;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE =
        "myapp.coffeemugphotoframe.permission.C2D_MESSAGE";
  }
}

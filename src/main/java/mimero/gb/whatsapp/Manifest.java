/*
 * Exposes one custom permission name as a string constant for code that needs it.
 */
package mimero.gb.whatsapp;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.appcloners.dualspace.permission.C2D_MESSAGE";
  }
}

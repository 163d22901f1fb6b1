/*
 * Declares one custom permission name as a compile-time string constant for reuse.
 */
package world.lt.ZombieTouch;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String PAYMENT_BROADCAST_PERMISSION="world.cynovex.ZombieTouch.PAYMENT_BROADCAST_PERMISSION";
  }
}

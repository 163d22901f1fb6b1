package world.lt.ZombieTouch;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}

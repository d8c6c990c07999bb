package bible.b3net.qz;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

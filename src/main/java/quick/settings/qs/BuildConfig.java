package quick.settings.qs;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}

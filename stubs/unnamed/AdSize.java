// Stand-in for the ad library's banner sizes.
package unnamed;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}

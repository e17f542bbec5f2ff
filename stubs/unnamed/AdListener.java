// Stand-in for the ad library's listener: the stand-in ads never load, so it is never called.
package unnamed;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}

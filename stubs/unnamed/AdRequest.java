// Stand-in for the ad library's request.
package unnamed;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";
}

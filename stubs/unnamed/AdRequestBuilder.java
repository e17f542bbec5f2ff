// Stand-in for the ad library's request builder.
package unnamed;

public class AdRequestBuilder {

    public AdRequestBuilder addTestDevice(String deviceId) {
        return this;
    }

    public AdRequest build() {
        return new AdRequest();
    }
}

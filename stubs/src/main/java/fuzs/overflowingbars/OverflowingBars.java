// Stand-in for Overflowing Bars' main class: its config holder.
package fuzs.overflowingbars;

import fuzs.overflowingbars.config.ClientConfig;

public class OverflowingBars {
    public static final Holder CONFIG = new Holder();
    public static class Holder {
        final ClientConfig client = new ClientConfig();
        public <T> T get(Class<T> type) { return type.cast(client); }
    }
}

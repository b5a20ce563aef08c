// Stand-in for Minecraft's Util: the nil UUID, and the platform that opens an address (printed).
package net.minecraft;

import java.util.UUID;

public class Util {
    public static final UUID f_137441_ = new UUID(0L, 0L);

    public static OS m_137581_() {
        return OS.LINUX;
    }

    public enum OS {
        LINUX;

        public void m_137646_(String uri) {
            System.out.println("[open] " + uri);
        }
    }
}

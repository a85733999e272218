// Stand-in for the Paper server's ban list (stubs/): name bans kept while the stand-in server runs.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {

    public enum Type { NAME }

    private final Map<String, String> reasons = new HashMap<>();

    public void addBan(String target, String reason, Date expires, String source) {
        // The expiry is ignored here, unlike Paper.
        reasons.put(target.toLowerCase(), reason);
        Bukkit.server.print("[ban] " + target + " by " + source + ": " + reason);
    }

    String getReason(String target) {
        return reasons.get(target.toLowerCase());
    }
}

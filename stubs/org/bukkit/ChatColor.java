// Stand-in for the Bukkit API.
package org.bukkit;

/**
 * Unlike Bukkit, keeps the case of the code letter after the marker instead of lowercasing it.
 */
public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}

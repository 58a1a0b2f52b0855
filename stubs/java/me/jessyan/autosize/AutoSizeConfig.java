/*
 * Stand-in for the AutoSize screen-adaptation library (not served on Maven Central): its settings
 * entry. This stand-in does no density scaling; layouts render at the device's own density, so the
 * list of activities left out of adaptation has nothing to change.
 */
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}

/*
 * Stand-in for the AutoSize screen-adaptation library (not served on Maven Central): adaptation of
 * other libraries' activities. This stand-in does no density scaling, so leaving an activity out
 * of it changes nothing.
 */
package me.jessyan.autosize.external;

public class ExternalAdaptManager {

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        return this;
    }
}

/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls.
 */
package org.light.report;

import java.util.Map;

/** Receives the SDK's report events, each with its parameters. */
public interface LightReporter {
    void report(String event, Map<String, String> params);
}

/*
 * Plain stand-in for the engine's install options. The stand-in acts on the update strategy only:
 * COMPARE_VERSION keeps an installed copy that is not older, FORCE_UPDATE always reinstalls.
 */
package com.melsavio.supreme.remote;

public class InstallOptions {
    public enum UpdateStrategy {
        COMPARE_VERSION,
        FORCE_UPDATE
    }

    public UpdateStrategy updateStrategy = UpdateStrategy.COMPARE_VERSION;

    public static InstallOptions makeOptions(boolean useSourceApk) {
        return new InstallOptions();
    }

    public static InstallOptions makeOptions(boolean useSourceApk, boolean skipCheck, UpdateStrategy strategy) {
        InstallOptions options = new InstallOptions();
        options.updateStrategy = strategy;
        return options;
    }

    public static InstallOptions makeOptions(boolean useSourceApk, boolean skipCheck, UpdateStrategy strategy, boolean noDefer) {
        return makeOptions(useSourceApk, skipCheck, strategy);
    }
}

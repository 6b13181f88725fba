/*
 * Stand-in for the crash-reporting SDK's entry point (the crash-reporting service is not served).
 * with keeps the one set-up Fabric, with its context, kits and debug flag; no report is sent
 * anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Fabric {
    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(Builder builder) {
        context = builder.context;
        kits = builder.kits;
        debuggable = builder.debuggable;
    }

    /**
     * Sets up the given Fabric unless one is set up already, and returns the one in use.
     */
    public static synchronized Fabric with(Fabric fabric) {
        if (singleton == null) {
            singleton = fabric;
        }
        return singleton;
    }

    public static class Builder {
        private final Context context;
        private List<Kit> kits = Collections.emptyList();
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder kits(Kit... kits) {
            this.kits = Arrays.asList(kits);
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(this);
        }
    }
}

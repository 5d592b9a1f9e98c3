package co.belvino.os.util;

import co.belvino.os.model.BelvinoEnv;

/**
 * Tells which environment the terminal runs in.
 */
public interface BelvinoEnvConfigurationProvider {
    BelvinoEnv getCurrent();
}

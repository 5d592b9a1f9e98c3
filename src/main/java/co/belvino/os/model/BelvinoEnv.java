package co.belvino.os.model;

/**
 * The environment a terminal runs in, as its .belvino_env file names it.
 */
public enum BelvinoEnv {
    LIVE,
    CI;

    /**
     * The environment with this name, in any case; null for any other text.
     */
    public static BelvinoEnv findByEnv(String env) {
        for (BelvinoEnv value : values()) {
            if (value.name().equalsIgnoreCase(env.trim())) {
                return value;
            }
        }
        return null;
    }
}

package co.belvino.api.model;

/**
 * A capability provider's application, with its public key (PEM or one base64 line).
 */
public class Application {
    protected String publicKey;

    public String getPublicKey() {
        return publicKey;
    }
}

package co.belvino.os.model;

/**
 * A public key saved for a capability provider, found by the hash a processor response names.
 */
public class CapabilityProviderKeyInfo {
    private String keyHash;
    private String publicKey;
    private int capabilityId;

    public CapabilityProviderKeyInfo(String keyHash, String publicKey, int capabilityId) {
        this.keyHash = keyHash;
        this.publicKey = publicKey;
        this.capabilityId = capabilityId;
    }

    public String getKeyHash() {
        return keyHash;
    }

    public String getPublicKey() {
        return publicKey;
    }
}

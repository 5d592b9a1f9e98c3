package co.belvino.api.model;

/**
 * A processor's response to a transaction or discount, with the provider's signature over it.
 */
public class ProcessorResponse {
    protected ProviderVerification providerVerification;

    public ProviderVerification getProviderVerification() {
        return providerVerification;
    }
}

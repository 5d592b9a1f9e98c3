package co.belvino.api.model;

/**
 * A discount a capability provider granted. CapabilityProviderHelper.verifyDiscount checks the
 * provider's signature over its id followed by its amount.
 */
public class Discount {
    protected String id;

    protected long amount;

    protected ProcessorResponse processorResponse;

    public String getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public ProcessorResponse getProcessorResponse() {
        return processorResponse;
    }
}

package co.belvino.api.model;

import java.util.Map;

/**
 * A store of a business. Its attributes override the business's in PaymentSettings.create.
 */
public class Store {
    protected Map<String, String> attributes;

    protected Processor processor;

    protected Processor acquirer;

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public Processor getProcessor() {
        return processor;
    }

    public Processor getAcquirer() {
        return acquirer;
    }
}

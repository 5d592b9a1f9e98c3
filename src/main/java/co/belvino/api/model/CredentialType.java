package co.belvino.api.model;

/**
 * A field type of UserCredential and UserCredentialRequest. The SDK names none of its constants.
 */
public enum CredentialType {
}

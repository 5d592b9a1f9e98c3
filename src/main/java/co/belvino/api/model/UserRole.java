package co.belvino.api.model;

/**
 * A field type of SignupEmailRequest and UserWithRole. The SDK names none of its constants.
 */
public enum UserRole {
}

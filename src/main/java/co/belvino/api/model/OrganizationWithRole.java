package co.belvino.api.model;

/**
 * A field type of User, carried in their JSON. The SDK reads none of its members.
 */
public class OrganizationWithRole {
}

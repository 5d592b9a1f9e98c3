/*
 * Empty class with no fields or methods.
 */
package valbevan.appwbet.Model;

public class GenericBetItem {
}

/*
 * Empty interface with no methods; Odd implements it.
 */
package valbevan.appwbet.Model;

public interface OddItem {
}

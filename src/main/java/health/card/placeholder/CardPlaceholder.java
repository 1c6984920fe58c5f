/*
 * Empty class with no fields or methods.
 */
package health.card.placeholder;

public class CardPlaceholder {
}

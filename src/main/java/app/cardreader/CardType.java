package app.cardreader;

/**
 * Enum representing different types of cards supported by the card reader.
 */
public enum CardType {
    /**
     * Represents all types of cards.
     */
    ALL_CARD,

    /**
     * Represents magnetic cards.
     */
    MAGNETIC_CARD,

    /**
     * Represents IC (integrated circuit) cards.
     */
    IC_CARD,

    /**
     * Represents RF (radio frequency) cards.
     */
    RF_CARD
}

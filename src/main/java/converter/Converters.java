package converter;

/**
 * Room type converters named by AppDatabase. The notification table holds only ints and text,
 * so no conversion is needed yet.
 */
public class Converters {
}
